/*
 * Represents a CORS configuration record as a map whose six declared fields, four string arrays
 * plus allowCredentials and maxAge, are held in Java fields, not in the inherited MapValueImpl
 * storage. Each map operation switches on the key: declared names are served from the fields and
 * any other name falls through to the superclass. All six fields are required, so they are always
 * reported as present, always counted in size and never removable. CorsConfig__init_ fills their
 * defaults through MapUtils.handleMapStore, and $init is the entry point for that step.
 */
package ballerina.http;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$CorsConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V>{

    /**
     * The default step gives each of the four array fields its own new array, so changing one list
     * leaves the others, and other records, unaffected.
     */
    ArrayValue allowHeaders;
    ArrayValue allowMethods;
    ArrayValue allowOrigins;
    ArrayValue exposeHeaders;
    boolean allowCredentials;
    /**
     * Written through TypeChecker.anyToInt in putValue; the default step stores -1.
     */
    long maxAge;

    /**
     * Writes defaults for all six fields in one pass, since cases 0 to 3 each return.
     */
    public static Object CorsConfig__init_(Strand strand, MapValue $__self) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ArrayValue arrayValue1 = null;
        long value2 = 0;
        String fieldName2 = null;
        ArrayValue arrayValue3 = null;
        long value4 = 0;
        String fieldName4 = null;
        ArrayValue arrayValue = null;
        long value1 = 0;
        String fieldName18 = null;
        ArrayValue arrayValue6 = null;
        long value6 = 0;
        String fieldName6 = null;
        boolean bool1 = false;
        String fieldName7 = null;
        long value7 = 0;
        String fieldName8 = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // A resumed call restores the record and the saved locals, then returns at the stored
            // state without writing defaults again, because only state 0 writes them.
            var frame = (CorsConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            $__self = frame.$__self;
            arrayValue1 = frame._2;
            value2 = frame._3;
            fieldName2 = frame._5;
            arrayValue3 = frame._6;
            value4 = frame._7;
            fieldName4 = frame._9;
            arrayValue = frame._10;
            value1 = frame._11;
            fieldName18 = frame._13;
            arrayValue6 = frame._14;
            value6 = frame._15;
            fieldName6 = frame._17;
            bool1 = frame._18;
            fieldName7 = frame._20;
            value7 = frame._21;
            fieldName8 = frame._23;
            state = frame.state;
        }
        switch (state) {
            case 0: state = 1;
                // Default field values of the record.
                MapUtils.handleMapStore($__self, "allowHeaders",
                        new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1));
                MapUtils.handleMapStore($__self, "allowMethods",
                        new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1));
                MapUtils.handleMapStore($__self, "allowOrigins",
                        new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1));
                MapUtils.handleMapStore($__self, "exposeHeaders",
                        new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1));
                MapUtils.handleMapStore($__self, "allowCredentials", false);
                // maxAge defaults to -1 boxed as a Long; putValue converts it with
                // TypeChecker.anyToInt into the long field.
                MapUtils.handleMapStore($__self, "maxAge", (long) -1);
                result = null;
            case 1:
                return result;
            case 2:
                return result;
            case 3:
                return result;
        }
        var frame = new CorsConfig__init_Frame();
        frame._1 = result;
        frame.$__self = $__self;
        frame._2 = arrayValue1;
        frame._3 = value2;
        frame._5 = fieldName2;
        frame._6 = arrayValue3;
        frame._7 = value4;
        frame._9 = fieldName4;
        frame._10 = arrayValue;
        frame._11 = value1;
        frame._13 = fieldName18;
        frame._14 = arrayValue6;
        frame._15 = value6;
        frame._17 = fieldName6;
        frame._18 = bool1;
        frame._20 = fieldName7;
        frame._21 = value7;
        frame._23 = fieldName8;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public V get(Object k) {
        // The key is cast to String, so a non-String key fails with ClassCastException; names
        // outside the six declared ones go to the superclass lookup.
        switch ((String) k) {
            case "maxAge":
                return (V) (Long) maxAge;
            case "exposeHeaders":
                return (V) (ArrayValue) exposeHeaders;
            case "allowHeaders":
                return (V) (ArrayValue) allowHeaders;
            case "allowMethods":
                return (V) (ArrayValue) allowMethods;
            case "allowCredentials":
                return (V) (Boolean) allowCredentials;
            case "allowOrigins":
                return (V) (ArrayValue) allowOrigins;
        }
        return super.get((String) k);
    }

    protected V putValue(K k, V value) {
        switch ((String) k) {
            case "maxAge":
                Long old0 = maxAge;
                // maxAge goes through anyToInt while the array fields take a plain cast; each
                // branch returns the previous value, boxed for the two primitive fields.
                maxAge = TypeChecker.anyToInt(value);
                return (V) old0;
            case "exposeHeaders":
                ArrayValue old1 = exposeHeaders;
                exposeHeaders = (ArrayValue) value;
                return (V) old1;
            case "allowHeaders":
                ArrayValue old2 = allowHeaders;
                allowHeaders = (ArrayValue) value;
                return (V) old2;
            case "allowMethods":
                ArrayValue old3 = allowMethods;
                allowMethods = (ArrayValue) value;
                return (V) old3;
            case "allowCredentials":
                Boolean old4 = allowCredentials;
                // Unboxing through the Boolean cast means a null value here throws
                // NullPointerException.
                allowCredentials = (Boolean) value;
                return (V) old4;
            case "allowOrigins":
                ArrayValue old5 = allowOrigins;
                allowOrigins = (ArrayValue) value;
                return (V) old5;
        }
        return super.putValue(k, value);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        Set set = new LinkedHashSet<Map.Entry<K, V>>();
        set.add(new AbstractMap.SimpleEntry("allowHeaders", (Object) allowHeaders));
        set.add(new AbstractMap.SimpleEntry("allowMethods", (Object) allowMethods));
        set.add(new AbstractMap.SimpleEntry("allowOrigins", (Object) allowOrigins));
        set.add(new AbstractMap.SimpleEntry("exposeHeaders", (Object) exposeHeaders));
        set.add(new AbstractMap.SimpleEntry("allowCredentials", allowCredentials));
        set.add(new AbstractMap.SimpleEntry("maxAge", maxAge));
        // Declared fields come first in declaration order, then inherited entries; LinkedHashSet
        // keeps that order.
        set.addAll(super.entrySet());
        return set;
    }

    public boolean containsKey(Object k) {
        switch ((String) k) {
            case "maxAge":
                return true;
            case "exposeHeaders":
                return true;
            case "allowHeaders":
                return true;
            case "allowMethods":
                return true;
            case "allowCredentials":
                return true;
            case "allowOrigins":
                return true;
        }
        return super.containsKey((String) k);
    }

    public Collection<V> values() {
        List values = new ArrayList<V>();
        values.add((V) (ArrayValue) allowHeaders);
        values.add((V) (ArrayValue) allowMethods);
        values.add((V) (ArrayValue) allowOrigins);
        values.add((V) (ArrayValue) exposeHeaders);
        values.add((V) (Boolean) allowCredentials);
        values.add((V) (Long) maxAge);
        // Same order as entrySet, with the primitive fields boxed as Long and Boolean.
        values.addAll(super.values());
        return values;
    }

    public int size() {
        int size = super.size();
        // There are no optional fields, so the six declared ones always add to the inherited
        // count: a record with one extra field has size 7.
        size += 6;
        return size;
    }

    public void clear() {
        // clear always throws, matching remove, which throws for each of the six declared keys.
        throw new UnsupportedOperationException();
    }

    public V remove(Object k) {
        // The freeze check runs before the key switch, so it also covers removals of extra fields
        // passed to the superclass.
        super.validateFreezeStatus();
        switch ((String) k) {
            case "maxAge":
                throw new UnsupportedOperationException();
            case "exposeHeaders":
                throw new UnsupportedOperationException();
            case "allowHeaders":
                throw new UnsupportedOperationException();
            case "allowMethods":
                throw new UnsupportedOperationException();
            case "allowCredentials":
                throw new UnsupportedOperationException();
            case "allowOrigins":
                throw new UnsupportedOperationException();
        }
        // Only extra fields, held by the superclass, can be removed.
        return super.remove((String) k);
    }

    public K[] getKeys() {
        Set set = new LinkedHashSet<String>();
        set.add("allowHeaders");
        set.add("allowMethods");
        set.add("allowOrigins");
        set.add("exposeHeaders");
        set.add("allowCredentials");
        set.add("maxAge");
        set.addAll(super.keySet());
        // Keys come back as a String[] cast to K[], in the same order that entrySet uses.
        return (K[]) set.toArray(new String[set.size()]);
    }

    public $value$CorsConfig(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue $__self) {
        // Needs a record that is already constructed, since the defaults are stored into the map
        // passed in.
        $value$CorsConfig.CorsConfig__init_(strand, $__self);
    }
}
