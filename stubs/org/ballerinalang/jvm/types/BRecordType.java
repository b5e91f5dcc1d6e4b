// Stand-in for the language runtime: a record type, known by its identity.
package org.ballerinalang.jvm.types;

public class BRecordType extends BType {
    public BRecordType(String typeName, String pkgPath) {
        super(typeName, pkgPath);
    }
}
