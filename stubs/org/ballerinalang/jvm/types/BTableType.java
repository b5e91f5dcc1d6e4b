// Stand-in for the language runtime: a table type with its row type.
package org.ballerinalang.jvm.types;

public class BTableType extends BType {
    private final BType constraint;

    public BTableType(BType constraint) {
        super("table<" + constraint + ">", "");
        this.constraint = constraint;
    }

    public BType getConstrainedType() {
        return constraint;
    }
}
