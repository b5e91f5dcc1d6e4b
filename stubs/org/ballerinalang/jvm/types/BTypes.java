// Stand-in for the language runtime: the built-in simple types.
package org.ballerinalang.jvm.types;

public class BTypes {
    public static final BType typeAny = new BSimpleType("any");
    public static final BType typeAnydata = new BSimpleType("anydata");
    public static final BType typeNull = new BSimpleType("()");
    public static final BType typeString = new BSimpleType("string");
    public static final BType typeInt = new BSimpleType("int");
    public static final BType typeFloat = new BSimpleType("float");
    public static final BType typeBoolean = new BSimpleType("boolean");
    public static final BType typeByte = new BSimpleType("byte");
    public static final BType typeError = new BSimpleType("error");
    public static final BType typeHandle = new BSimpleType("handle");

    static class BSimpleType extends BType {
        BSimpleType(String name) {
            super(name, "");
        }
    }
}
