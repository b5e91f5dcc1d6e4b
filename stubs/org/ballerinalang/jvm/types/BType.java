// Stand-in for the language runtime: the base of every type descriptor.
package org.ballerinalang.jvm.types;

public abstract class BType {
    protected final String typeName;
    protected final String pkgPath;

    protected BType(String typeName, String pkgPath) {
        this.typeName = typeName;
        this.pkgPath = pkgPath;
    }

    public String getName() {
        return typeName;
    }

    @Override
    public String toString() {
        return pkgPath == null || pkgPath.isEmpty() ? typeName : pkgPath + ":" + typeName;
    }
}
