// Stand-in for the language runtime: a function type.
package org.ballerinalang.jvm.types;

public class BFunctionType extends BType {
    private final BType[] paramTypes;
    private final BType restType;
    private final BType retType;

    public BFunctionType(BType[] paramTypes, BType restType, BType retType) {
        super("function", "");
        this.paramTypes = paramTypes;
        this.restType = restType;
        this.retType = retType;
    }

    public BType[] getParameterType() {
        return paramTypes;
    }

    public BType getReturnType() {
        return retType;
    }
}
