/*
 * Holds a circuit-breaker record whose four declared fields (rollingWindow, failureThreshold,
 * resetTimeInMillis, statusCodes) live in typed Java fields, with any other key kept in the
 * inherited MapValueImpl storage. After construction, $init runs CircuitBreakerConfig__init_,
 * which builds and initialises a nested RollingWindow record, stores it, and writes the remaining
 * defaults by key; its locals can be saved to or restored from a frame on the Strand. The map
 * overrides switch on the key string, serving declared keys from fields and passing the rest to
 * the parent.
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

/**
 * Record value of the {@code CircuitBreakerConfig} type.
 */
public class $value$CircuitBreakerConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * rollingWindow and statusCodes hold references to other values; putValue stores them by
     * reference, without copying.
     */
    MapValue rollingWindow;
    double failureThreshold;
    long resetTimeInMillis;
    ArrayValue statusCodes;

    /**
     * Returns null on every path shown; the Strand carries the cancel flag and the frame stack for
     * suspension.
     */
    public static Object CircuitBreakerConfig__init_(Strand strand, MapValue self) {
        // Checked first, so a cancelled strand writes no field and builds no nested record.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Locals saved to and restored from the strand frame when the function yields
        MapValue rollingWindowValue = null;
        String rollingWindowKey = null;
        double failureThresholdValue = 0.0;
        String failureThresholdKey = null;
        long resetTimeInMillisValue = 0L;
        String resetTimeInMillisKey = null;
        ArrayValue statusCodesValue = null;
        long statusCodesSize = 0L;
        String statusCodesKey = null;
        Object result = null;
        int state = 0;
        // resumeIndex above zero pops a saved frame with a pre-decrement, e.g. 2 reads frames[1]
        // and leaves 1, then restores every local and the state.
        if (strand.resumeIndex > 0) {
            CircuitBreakerConfig__init_Frame frame = (CircuitBreakerConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            rollingWindowValue = frame._2;
            rollingWindowKey = frame._6;
            failureThresholdValue = frame._7;
            failureThresholdKey = frame._9;
            resetTimeInMillisValue = frame._10;
            resetTimeInMillisKey = frame._12;
            statusCodesValue = frame._13;
            statusCodesSize = frame._14;
            statusCodesKey = frame._16;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int block = 0;
                    // The nested record takes its type from ___init.$type$RollingWindow and runs
                    // its own $init on the same strand before being stored, so the stored map
                    // already has its defaults.
                    $value$RollingWindow value$RollingWindow = new $value$RollingWindow<>(___init.$type$RollingWindow);
                    $value$RollingWindow.$init(strand, value$RollingWindow);
                    MapValue mapValue = (MapValue) value$RollingWindow;
                    MapUtils.handleMapStore(self, "rollingWindow", mapValue);
                    // failureThreshold starts at 0.0 and resetTimeInMillis at 0.
                    MapUtils.handleMapStore(self, "failureThreshold", 0.0);
                    MapUtils.handleMapStore(self, "resetTimeInMillis", 0L);
                    // statusCodes gets a new int array value on each initialisation, so two
                    // records never share one instance from here.
                    Object o = new ArrayValueImpl(new BArrayType(BTypes.typeInt, -1), -1L);
                    MapUtils.handleMapStore(self, "statusCodes", (ArrayValue) o);
                    // No break: case 0 falls into case 1, whose break exits to the final return.
                    result = null;
                }
            case 1:
                {
                    int block = 1;
                    break;
                }
            case 2:
                {
                    int block = 2;
                    break;
                }
            case 3:
                break;
            // Any other state packs all locals and state into a new frame at
            // strand.frames[resumeIndex] and post-increments the index, the inverse of the restore
            // above.
            default:
                {
                    CircuitBreakerConfig__init_Frame frame = new CircuitBreakerConfig__init_Frame();
                    frame._1 = result;
                    frame.$__self = self;
                    frame._2 = rollingWindowValue;
                    frame._6 = rollingWindowKey;
                    frame._7 = failureThresholdValue;
                    frame._9 = failureThresholdKey;
                    frame._10 = resetTimeInMillisValue;
                    frame._12 = resetTimeInMillisKey;
                    frame._13 = statusCodesValue;
                    frame._14 = statusCodesSize;
                    frame._16 = statusCodesKey;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        int block = 3;
        return result;
    }

    /**
     * Declared keys read from fields, with failureThreshold and resetTimeInMillis boxed; any other
     * key comes from the parent. A null key throws NullPointerException in the String switch.
     */
    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        switch (((String) key)) {
            case "rollingWindow":
                return (V) rollingWindow;
            case "failureThreshold":
                return (V) (Double) failureThreshold;
            case "resetTimeInMillis":
                return (V) (Long) resetTimeInMillis;
            case "statusCodes":
                return (V) statusCodes;
            default:
                return super.get(key);
        }
    }

    /**
     * Returns the old value. rollingWindow and statusCodes are cast, so a value of another kind
     * throws ClassCastException; the numeric fields are converted with TypeChecker.anyToFloat and
     * anyToInt. Only undeclared keys reach the parent map.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        switch (((String) key)) {
            case "rollingWindow":
                MapValue rollingWindowOldVal = rollingWindow;
                rollingWindow = (MapValue) value;
                return (V) rollingWindowOldVal;
            case "failureThreshold":
                Double failureThresholdOldVal = (Double) (Double) failureThreshold;
                failureThreshold = TypeChecker.anyToFloat(value);
                return (V) failureThresholdOldVal;
            case "resetTimeInMillis":
                Long resetTimeInMillisOldVal = (Long) (Long) resetTimeInMillis;
                resetTimeInMillis = TypeChecker.anyToInt(value);
                return (V) resetTimeInMillisOldVal;
            case "statusCodes":
                ArrayValue statusCodesOldVal = statusCodes;
                statusCodes = (ArrayValue) value;
                return (V) statusCodesOldVal;
            default:
                return super.putValue((K) key, value);
        }
    }

    /**
     * Returns a new snapshot set, declared entries first in fixed order and then the parent's;
     * changes to it or its entries do not flow back into the fields.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add((Map.Entry<K, V>) (new AbstractMap.SimpleEntry<K, V>((K) "rollingWindow", (V) rollingWindow)));
        entrySet.add((Map.Entry<K, V>) (new AbstractMap.SimpleEntry<K, V>((K) "failureThreshold", (V) Double.valueOf(failureThreshold))));
        entrySet.add((Map.Entry<K, V>) (new AbstractMap.SimpleEntry<K, V>((K) "resetTimeInMillis", (V) Long.valueOf(resetTimeInMillis))));
        entrySet.add((Map.Entry<K, V>) (new AbstractMap.SimpleEntry<K, V>((K) "statusCodes", (V) statusCodes)));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Declared keys are always present, because their fields cannot be absent.
     */
    @Override
    public boolean containsKey(Object key) {
        switch (((String) key)) {
            case "rollingWindow":
                return true;
            case "failureThreshold":
                return true;
            case "resetTimeInMillis":
                return true;
            case "statusCodes":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    /**
     * Values follow the same order as entrySet and getKeys and are taken at call time.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) rollingWindow);
        values.add((V) Double.valueOf(failureThreshold));
        values.add((V) Long.valueOf(resetTimeInMillis));
        values.add((V) statusCodes);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The parent counts only extra keys, so the four declared fields are added; a record with
        // none reports 4.
        int size = super.size();
        size += 4;
        return size;
    }

    @Override
    public void clear() {
        // Clearing would have to drop declared fields, so it is refused outright.
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        // Runs for every key before the switch, including the declared keys that throw below.
        super.validateFreezeStatus();

        // Declared keys cannot be removed and throw UnsupportedOperationException; other keys go
        // to the parent map.
        switch (((String) key)) {
            case "rollingWindow":
                throw new UnsupportedOperationException();
            case "failureThreshold":
                throw new UnsupportedOperationException();
            case "resetTimeInMillis":
                throw new UnsupportedOperationException();
            case "statusCodes":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // Declared keys come first; LinkedHashSet discards any the parent repeats, and the
        // String[] cast to K[] assumes string keys.
        Set<K> ks = new LinkedHashSet<>();
        ks.add((K) "rollingWindow");
        ks.add((K) "failureThreshold");
        ks.add((K) "resetTimeInMillis");
        ks.add((K) "statusCodes");
        ks.addAll(super.keySet());
        return ks.toArray((K[]) new String[ks.size()]);
    }

    /**
     * Sets only the record type; fields stay at Java defaults until $init is called.
     */
    @SuppressWarnings("unchecked")
    public $value$CircuitBreakerConfig(BType type) {
        super(type);
    }

    /**
     * Runs the initializer on self and ignores its return value.
     */
    public static void $init(Strand strand, MapValue self) {
        $value$CircuitBreakerConfig.CircuitBreakerConfig__init_(strand, self);
    }
}
