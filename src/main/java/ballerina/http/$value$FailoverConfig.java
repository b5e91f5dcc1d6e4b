/*
 * Represents a failover configuration map whose "failoverCodes" and "intervalInMillis" keys are
 * held in Java fields, with every other key kept in the inherited map storage. Each accessor
 * switches on those two names before delegating, so both keys always count as present, cannot be
 * removed and are listed first. $init runs only the resumable routine below, which, started fresh,
 * stores an empty failoverCodes array and an interval of 0.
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

public class $value$FailoverConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    ArrayValue failoverCodes;
    /**
     * A primitive long that is boxed to Long on each read and converted with TypeChecker.anyToInt
     * on each store.
     */
    long intervalInMillis;

    public static Object FailoverConfig__init_(Strand __strand, MapValue map) {
        // Cancellation is checked before any restore or store.
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ArrayValue failoverCodes = null;
        long failoverCodesLength = 0;
        String failoverCodes_Frame__1 = null;
        long failoverCodes_Frame__0 = 0;
        String failoverCodes_Frame__7 = null;
        Object __error = null;
        int state = 0;
        // Restore the saved locals when the strand resumes
        if (__strand.resumeIndex > 0) {
            // Restored slots match the ones saved in the default branch, and both skip slots 4 and
            // 7, so the two lists must change together.
            FailoverConfig__init_Frame frame = ((FailoverConfig__init_Frame)__strand.frames[--__strand.resumeIndex]);
            __error = frame._1;
            map = frame.$__self;
            failoverCodes = frame._2;
            failoverCodesLength = frame._3;
            failoverCodes_Frame__1 = frame._5;
            failoverCodes_Frame__0 = frame._6;
            failoverCodes_Frame__7 = frame._8;
            state = frame.state;
        }
        switch (state) {
            // Only a fresh run in state 0 stores the defaults; it falls through into case 1's
            // break, then state becomes 3 and null is returned.
            case 0:
                {
                    state = 0;
                    // Unlike the failover client configuration, this default code list starts
                    // empty rather than holding any codes.
                    MapUtils.handleMapStore(map, "failoverCodes",
                            new ArrayValueImpl(new BArrayType(BTypes.typeInt, (int) -1L), -1L));
                    MapUtils.handleMapStore(map, "intervalInMillis", 0L);
                    __error = null;
                }
            case 1:
                {
                    state = 1;
                    break;
                }
            case 2:
                {
                    state = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    // Unknown state: save the frame so the strand can resume later
                    FailoverConfig__init_Frame frame = new FailoverConfig__init_Frame();
                    frame._1 = __error;
                    frame.$__self = map;
                    frame._2 = failoverCodes;
                    frame._3 = failoverCodesLength;
                    frame._5 = failoverCodes_Frame__1;
                    frame._6 = failoverCodes_Frame__0;
                    frame._8 = failoverCodes_Frame__7;
                    frame.state = state;
                    // Pushed at resumeIndex before incrementing, mirroring the pre-decrement pop
                    // on resume.
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return __error;
                }
        }
        state = 3;
        return __error;
    }

    @Override
    public V get(java.lang.Object key) {
        // A null key makes the switch throw NullPointerException; keys other than these two are
        // read from the inherited map.
        switch (((String)key)) {
            case "intervalInMillis":
                return ((V)((Object)(this.intervalInMillis)));
            case "failoverCodes":
                return ((V)(this.failoverCodes));
        }
        return super.get(((String)key));
    }

    @Override
    protected V putValue(K key, V value) {
        switch (((String)key)) {
            case "intervalInMillis":
                {
                    V old = ((V)((Object)(this.intervalInMillis)));
                    this.intervalInMillis = TypeChecker.anyToInt(value);
                    return old;
                }
            case "failoverCodes":
                {
                    V old = ((V)(this.failoverCodes));
                    // A value that is not an ArrayValue throws ClassCastException and leaves the
                    // previous array in place.
                    this.failoverCodes = ((ArrayValue)value);
                    return old;
                }
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // failoverCodes comes first, then intervalInMillis, then the inherited entries; values()
        // and getKeys() follow the same order.
        Set<Map.Entry<K, V>> set = new LinkedHashSet<>();
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"failoverCodes", (V)this.failoverCodes));
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"intervalInMillis", (V)((Object)this.intervalInMillis)));
        set.addAll(super.entrySet());
        return set;
    }

    @Override
    public boolean containsKey(java.lang.Object key) {
        switch (((String)key)) {
            case "intervalInMillis":
                return true;
            case "failoverCodes":
                return true;
        }
        return super.containsKey(((String)key));
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        values.add(this.failoverCodes);
        values.add(this.intervalInMillis);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int s = super.size();
        // Both field keys are always counted, so one extra stored key gives 1 + 2 = 3.
        s = (s+2);
        return s;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(java.lang.Object key) {
        // Runs before the key switch, so it also applies to the two fixed keys, which then throw.
        super.validateFreezeStatus();
        switch (((String)key)) {
            case "intervalInMillis":
                throw new UnsupportedOperationException();
            case "failoverCodes":
                throw new UnsupportedOperationException();
        }
        return super.remove(((String)key));
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K)"failoverCodes");
        keys.add((K)"intervalInMillis");
        keys.addAll(super.keySet());
        // Returns an exact-size String array; the set drops a duplicate if the inherited keys
        // repeat a fixed one.
        return keys.toArray(((K[])(new String[keys.size()])));
    }

    public $value$FailoverConfig(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue map) {
        // Unlike the failover client configuration, no common initializer runs first.
        FailoverConfig__init_(strand, map);
    }
}
