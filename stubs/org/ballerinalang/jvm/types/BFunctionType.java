// Stand-in for the language runtime: a function type. Parameter and return types are not kept.
package org.ballerinalang.jvm.types;

public class BFunctionType extends BType {

    public BFunctionType(BType[] paramTypes, BType restType, BType retType) {
        super("function", "");
    }
}
