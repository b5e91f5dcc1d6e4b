// Stand-in for the language runtime: an error type, known by its identity.
package org.ballerinalang.jvm.types;

public class BErrorType extends BType {
    public BErrorType(String typeName, String pkgPath) {
        super(typeName, pkgPath);
    }
}
