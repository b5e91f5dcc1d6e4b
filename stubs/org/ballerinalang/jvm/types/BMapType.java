// Stand-in for the language runtime: a map type with a value constraint.
package org.ballerinalang.jvm.types;

public class BMapType extends BType {
    private final BType constraint;

    public BMapType(BType constraint) {
        super("map<" + constraint + ">", "");
        this.constraint = constraint;
    }

    public BType getConstrainedType() {
        return constraint;
    }
}
