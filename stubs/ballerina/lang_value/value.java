// Stand-in for the lang.value module: cloneReadOnly and toString.
package ballerina.lang_value;

import java.util.Map;
import java.util.StringJoiner;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class value {

    public static Object cloneReadOnly(Strand strand, Object v, boolean vSet) {
        return deepClone(v);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object deepClone(Object v) {
        if (v instanceof MapValue) {
            MapValue source = (MapValue) v;
            MapValue copy = newMap(source);
            for (Object e : source.entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                copy.put(entry.getKey(), deepClone(entry.getValue()));
            }
            copy.freezeDirect();
            return copy;
        }
        if (v instanceof ArrayValue && ((ArrayValue) v).getType() instanceof BArrayType) {
            ArrayValue source = (ArrayValue) v;
            ArrayValue copy = new ArrayValueImpl((BArrayType) source.getType(), 0);
            for (int i = 0; i < source.size(); i++) {
                copy.add(i, deepClone(source.get(i)));
            }
            return copy;
        }
        return v;
    }

    // A record keeps its declared fields in Java fields, so the copy is made with the record's own class.
    @SuppressWarnings("rawtypes")
    private static MapValue newMap(MapValue source) {
        try {
            return (MapValue) source.getClass().getConstructor(BType.class).newInstance(source.getType());
        } catch (ReflectiveOperationException | RuntimeException e) {
            return new MapValueImpl(source.getType());
        }
    }

    public static String toString(Strand strand, Object v, boolean vSet) {
        return stringOf(v);
    }

    private static String stringOf(Object v) {
        if (v == null) {
            return "";
        }
        if (v instanceof ArrayValue) {
            ArrayValue array = (ArrayValue) v;
            StringJoiner joiner = new StringJoiner(" ");
            for (int i = 0; i < array.size(); i++) {
                joiner.add(stringOf(array.get(i)));
            }
            return joiner.toString();
        }
        if (v instanceof MapValue) {
            StringJoiner joiner = new StringJoiner(" ");
            for (Object e : ((MapValue<?, ?>) v).entrySet()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) e;
                joiner.add(entry.getKey() + "=" + stringOf(entry.getValue()));
            }
            return joiner.toString();
        }
        if (v instanceof ErrorValue) {
            ErrorValue error = (ErrorValue) v;
            return error.getDetails() == null ? error.getReason()
                    : error.getReason() + " " + stringOf(error.getDetails());
        }
        return String.valueOf(v);
    }
}
