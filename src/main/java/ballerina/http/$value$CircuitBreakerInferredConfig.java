/*
 * Holds an inferred circuit-breaker record with five declared fields (failureThreshold,
 * resetTimeInMillis, statusCodes, noOfBuckets, rollingWindow) in typed Java fields, while
 * undeclared keys use the inherited MapValueImpl storage. CircuitBreakerInferredConfig__init_, run
 * through $init after construction, writes defaults by key in that field order, including a nested
 * RollingWindow initialised on the same strand. It can save its locals to the Strand's frame stack
 * or restore them from it. The map overrides switch on the key, answering declared keys from
 * fields and delegating the rest, so size, keys, values and entries cover both stores.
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
 * Record value of the {@code CircuitBreakerInferredConfig} type.
 */
public class $value$CircuitBreakerInferredConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * The five declared fields are never stored in the parent map; until initialisation they hold
     * 0, 0.0 or null.
     */
    double failureThreshold;
    long resetTimeInMillis;
    ArrayValue statusCodes;
    long noOfBuckets;
    MapValue rollingWindow;

    /**
     * Returns null on every path shown; the Strand gives the cancel flag and the frames used to
     * suspend and resume.
     */
    public static Object CircuitBreakerInferredConfig__init_(Strand strand, MapValue self) {
        // Checked before any write, so cancellation leaves self unchanged.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Locals saved to and restored from the strand frame when the function yields
        double failureThresholdValue = 0.0;
        String failureThresholdKey = null;
        long resetTimeInMillisValue = 0L;
        String resetTimeInMillisKey = null;
        ArrayValue statusCodesValue = null;
        long statusCodesSize = 0L;
        String statusCodesKey = null;
        long noOfBucketsValue = 0L;
        String noOfBucketsKey = null;
        MapValue rollingWindowValue = null;
        String rollingWindowKey = null;
        Object result = null;
        int state = 0;
        // When resumeIndex is positive the top frame is popped with a pre-decrement, e.g. 1 reads
        // frames[0] and leaves 0, and the locals and state are restored from it.
        if (strand.resumeIndex > 0) {
            CircuitBreakerInferredConfig__init_Frame frame = (CircuitBreakerInferredConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            failureThresholdValue = frame._2;
            failureThresholdKey = frame._4;
            resetTimeInMillisValue = frame._5;
            resetTimeInMillisKey = frame._7;
            statusCodesValue = frame._8;
            statusCodesSize = frame._9;
            statusCodesKey = frame._11;
            noOfBucketsValue = frame._12;
            noOfBucketsKey = frame._14;
            rollingWindowValue = frame._15;
            rollingWindowKey = frame._19;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int block = 0;
                    // Numeric defaults are 0.0 for failureThreshold, 0 for resetTimeInMillis and 0
                    // for noOfBuckets.
                    MapUtils.handleMapStore(self, "failureThreshold", 0.0);
                    MapUtils.handleMapStore(self, "resetTimeInMillis", 0L);
                    // statusCodes receives a new array value on every initialisation, so records
                    // do not share it.
                    Object o = new ArrayValueImpl(new BArrayType(BTypes.typeBoolean, -1), -1L);
                    MapUtils.handleMapStore(self, "statusCodes", (ArrayValue) o);
                    MapUtils.handleMapStore(self, "noOfBuckets", 0L);
                    // The nested RollingWindow is built from ___init.$type$RollingWindow and
                    // initialised on this strand before it is stored, so it already holds its own
                    // defaults.
                    $value$RollingWindow value$RollingWindow = new $value$RollingWindow<>(___init.$type$RollingWindow);
                    $value$RollingWindow.$init(strand, value$RollingWindow);
                    MapValue mapValue = (MapValue) value$RollingWindow;
                    MapUtils.handleMapStore(self, "rollingWindow", mapValue);
                    // No break, so case 0 falls into case 1, whose break leads to the final
                    // return.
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
            // Any other state stores all locals and state into a new frame at
            // strand.frames[resumeIndex] and then increments the index, the reverse of the restore
            // above.
            default:
                {
                    CircuitBreakerInferredConfig__init_Frame frame = new CircuitBreakerInferredConfig__init_Frame();
                    frame._1 = result;
                    frame.$__self = self;
                    frame._2 = failureThresholdValue;
                    frame._4 = failureThresholdKey;
                    frame._5 = resetTimeInMillisValue;
                    frame._7 = resetTimeInMillisKey;
                    frame._8 = statusCodesValue;
                    frame._9 = statusCodesSize;
                    frame._11 = statusCodesKey;
                    frame._12 = noOfBucketsValue;
                    frame._14 = noOfBucketsKey;
                    frame._15 = rollingWindowValue;
                    frame._19 = rollingWindowKey;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        int block = 3;
        return result;
    }

    /**
     * The switch order here differs from entrySet, but each declared key maps to its own field;
     * numeric fields are boxed, other keys come from the parent, and a null key throws
     * NullPointerException.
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
            case "noOfBuckets":
                return (V) (Long) noOfBuckets;
            default:
                return super.get(key);
        }
    }

    /**
     * Returns the previous value. rollingWindow and statusCodes are cast, so an unsuitable value
     * throws ClassCastException; resetTimeInMillis and noOfBuckets go through TypeChecker.anyToInt
     * and failureThreshold through anyToFloat. Undeclared keys go to the parent.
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
            case "noOfBuckets":
                Long noOfBucketsOldVal = (Long) (Long) noOfBuckets;
                noOfBuckets = TypeChecker.anyToInt(value);
                return (V) noOfBucketsOldVal;
            default:
                return super.putValue((K) key, value);
        }
    }

    /**
     * Builds a new snapshot each call in initialisation order, declared entries first and then the
     * parent's; edits to the set or its entries leave the fields unchanged.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add((Map.Entry<K, V>) (new AbstractMap.SimpleEntry<K, V>((K) "failureThreshold", (V) Double.valueOf(failureThreshold))));
        entrySet.add((Map.Entry<K, V>) (new AbstractMap.SimpleEntry<K, V>((K) "resetTimeInMillis", (V) Long.valueOf(resetTimeInMillis))));
        entrySet.add((Map.Entry<K, V>) (new AbstractMap.SimpleEntry<K, V>((K) "statusCodes", (V) statusCodes)));
        entrySet.add((Map.Entry<K, V>) (new AbstractMap.SimpleEntry<K, V>((K) "noOfBuckets", (V) Long.valueOf(noOfBuckets))));
        entrySet.add((Map.Entry<K, V>) (new AbstractMap.SimpleEntry<K, V>((K) "rollingWindow", (V) rollingWindow)));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Each of the five declared keys reports true, whether or not a value has been stored.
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
            case "noOfBuckets":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    /**
     * Values follow the entrySet and getKeys order and are copied when this is called.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) Double.valueOf(failureThreshold));
        values.add((V) Long.valueOf(resetTimeInMillis));
        values.add((V) statusCodes);
        values.add((V) Long.valueOf(noOfBuckets));
        values.add((V) rollingWindow);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The declared fields are missing from the parent's count, so five is added; with no extra
        // keys the size is 5.
        int size = super.size();
        size += 5;
        return size;
    }

    @Override
    public void clear() {
        // Declared fields cannot be removed, so clear is always refused.
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        // Runs before the switch for every key, declared or not.
        super.validateFreezeStatus();

        // Declared keys throw UnsupportedOperationException; other keys are removed from the
        // parent map.
        switch (((String) key)) {
            case "rollingWindow":
                throw new UnsupportedOperationException();
            case "failureThreshold":
                throw new UnsupportedOperationException();
            case "resetTimeInMillis":
                throw new UnsupportedOperationException();
            case "statusCodes":
                throw new UnsupportedOperationException();
            case "noOfBuckets":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // Declared keys come first in initialisation order; LinkedHashSet drops repeats from the
        // parent, and the String[] cast to K[] relies on string keys.
        Set<K> ks = new LinkedHashSet<>();
        ks.add((K) "failureThreshold");
        ks.add((K) "resetTimeInMillis");
        ks.add((K) "statusCodes");
        ks.add((K) "noOfBuckets");
        ks.add((K) "rollingWindow");
        ks.addAll(super.keySet());
        return ks.toArray((K[]) new String[ks.size()]);
    }

    /**
     * Sets only the type; $init must follow before the fields hold their defaults.
     */
    @SuppressWarnings("unchecked")
    public $value$CircuitBreakerInferredConfig(BType type) {
        super(type);
    }

    /**
     * Runs the initializer on self and discards the returned value.
     */
    public static void $init(Strand strand, MapValue self) {
        $value$CircuitBreakerInferredConfig.CircuitBreakerInferredConfig__init_(strand, self);
    }
}
