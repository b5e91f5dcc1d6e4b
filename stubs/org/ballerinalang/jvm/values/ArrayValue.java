// Stand-in for the language runtime: a language-level array.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

public interface ArrayValue extends RefValue {
    void add(long index, Object value);

    Object get(long index);

    Object getRefValue(long index);

    String getString(long index);

    int size();

    BType getElementType();

    byte[] getBytes();

    Object shift();

    Object pop();

    void unshift(Object value);
}
