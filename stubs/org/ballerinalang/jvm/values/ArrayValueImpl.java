// Stand-in for the language runtime: a typed, growable array with indexed add and get.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

public class ArrayValueImpl implements ArrayValue {
    private final BArrayType type;
    private final List<Object> elements = new ArrayList<>();

    public ArrayValueImpl(BArrayType type, long size) {
        this.type = type;
        for (long i = 0; i < size; i++) {
            elements.add(filler());
        }
    }

    public ArrayValueImpl(String[] values) {
        this(new BArrayType(BTypes.typeString, -1), 0);
        for (String value : values) {
            elements.add(value);
        }
    }

    public ArrayValueImpl(byte[] values) {
        this(new BArrayType(BTypes.typeByte, -1), 0);
        for (byte value : values) {
            elements.add((long) (value & 0xff));
        }
    }

    private Object filler() {
        BType elementType = type.getElementType();
        if (elementType == BTypes.typeInt || elementType == BTypes.typeByte) {
            return 0L;
        } else if (elementType == BTypes.typeString) {
            return "";
        } else if (elementType == BTypes.typeBoolean) {
            return false;
        } else if (elementType == BTypes.typeFloat) {
            return 0.0d;
        }
        return null;
    }

    @Override
    public BType getType() {
        return type;
    }

    @Override
    public BType getElementType() {
        return type.getElementType();
    }

    @Override
    public synchronized void add(long index, Object value) {
        if (value instanceof Integer) {
            value = ((Integer) value).longValue();
        }
        while (elements.size() <= index) {
            elements.add(filler());
        }
        elements.set((int) index, value);
    }

    @Override
    public synchronized Object get(long index) {
        if (index < 0 || index >= elements.size()) {
            throw BallerinaErrors.createError("{ballerina/lang.array}IndexOutOfRange",
                    "array index out of range: index: " + index + ", size: " + elements.size());
        }
        return elements.get((int) index);
    }

    @Override
    public Object getRefValue(long index) {
        return get(index);
    }

    @Override
    public String getString(long index) {
        return (String) get(index);
    }

    @Override
    public synchronized int size() {
        return elements.size();
    }

    @Override
    public synchronized byte[] getBytes() {
        byte[] bytes = new byte[elements.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = ((Number) elements.get(i)).byteValue();
        }
        return bytes;
    }

    @Override
    public synchronized Object shift() {
        get(0);
        return elements.remove(0);
    }

    @Override
    public synchronized Object pop() {
        get(elements.size() - 1);
        return elements.remove(elements.size() - 1);
    }

    @Override
    public synchronized void unshift(Object value) {
        elements.add(0, value);
    }

    @Override
    public synchronized String toString() {
        return elements.toString();
    }
}
