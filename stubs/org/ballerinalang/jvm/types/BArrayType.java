// Stand-in for the language runtime: an array type (size -1 is open).
package org.ballerinalang.jvm.types;

public class BArrayType extends BType {
    private final BType elementType;
    private final int size;

    public BArrayType(BType elementType, int size) {
        super(elementType + "[]", "");
        this.elementType = elementType;
        this.size = size;
    }

    public BArrayType(BType elementType) {
        this(elementType, -1);
    }

    public BType getElementType() {
        return elementType;
    }

    public int getSize() {
        return size;
    }
}
