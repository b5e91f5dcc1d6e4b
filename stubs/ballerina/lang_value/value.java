// Stand-in for the lang.value module: cloneReadOnly and toString.
package ballerina.lang_value;

import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;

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
        return v;
    }

    // A record keeps its declared fields in Java fields, so the copy is made with the record's own class.
    @SuppressWarnings("rawtypes")
    private static MapValue newMap(MapValue source) {
        try {
            return (MapValue) source.getClass().getConstructor(BType.class).newInstance(source.getType());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toString(Strand strand, Object v, boolean vSet) {
        return v == null ? "" : String.valueOf(v);
    }
}
