/*
 * Stores a record's five declared fields (enabled, isShared, capacity, evictionFactor, policy) in
 * typed Java fields, while any other key falls through to the storage inherited from MapValueImpl.
 * A new instance holds only Java defaults until $init runs CacheConfig__init_, which writes each
 * field's default by key through MapUtils.handleMapStore and can save or restore its locals in a
 * frame on the Strand. Every map override dispatches on the key string, answering declared keys
 * from the fields and delegating the rest to the parent, so the two stores behave as one map.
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
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Record value of the {@code CacheConfig} type, holding the `enabled`, `isShared`, `capacity`,
 * `evictionFactor` and `policy` fields.
 */
public class $value$CacheConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Declared fields are kept here and never in the parent map; before the initializer runs they
     * hold false, 0, 0.0 and null.
     */
    boolean enabled;
    boolean isShared;
    long capacity;
    double evictionFactor;
    /**
     * Holds whatever putValue receives, unconverted; the initializer puts the checked constant
     * string here.
     */
    Object policy;

    /**
     * Returns null on every path shown; the Strand supplies the cancel flag and the frame stack
     * used to suspend and resume this function.
     */
    public static Object CacheConfig__init_(Strand strand, MapValue self) {
        // Cancellation is checked before any field is written, so a cancelled strand leaves self
        // untouched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Locals saved to and restored from the strand frame when the function yields
        boolean enabledValue = false;
        String enabledKey = null;
        boolean isSharedValue = false;
        String isSharedKey = null;
        long capacityValue = 0L;
        String capacityKey = null;
        double evictionFactorValue = 0.0;
        String evictionFactorKey = null;
        Object policyConst = null;
        Object policyValue = null;
        String policyName = null;
        String policyKey = null;
        Object result = null;
        int state = 0;
        // A positive resumeIndex means an earlier call saved a frame. Pre-decrementing pops the
        // top one, e.g. resumeIndex 1 reads frames[0] and leaves 0; the locals, self and state are
        // then copied back.
        if (strand.resumeIndex > 0) {
            CacheConfig__init_Frame frame = (CacheConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            enabledValue = frame._2;
            enabledKey = frame._4;
            isSharedValue = frame._5;
            isSharedKey = frame._7;
            capacityValue = frame._8;
            capacityKey = frame._10;
            evictionFactorValue = frame._11;
            evictionFactorKey = frame._13;
            policyConst = frame._14;
            policyValue = frame._15;
            policyName = frame._16;
            policyKey = frame._18;
            state = frame.state;
        }
        // state chooses where execution continues; a fresh call starts at 0.
        switch (state) {
            case 0:
                {
                    int block = 0;
                    // Both flags default to false, capacity to 8388608 and evictionFactor to 0.2,
                    // each written by key rather than by assigning the field.
                    MapUtils.handleMapStore(self, "enabled", false);
                    MapUtils.handleMapStore(self, "isShared", false);
                    MapUtils.handleMapStore(self, "capacity", 8388608L);
                    MapUtils.handleMapStore(self, "evictionFactor", 0.2);
                    // The policy default is the constant string passed through
                    // TypeChecker.checkCast against a finite type whose only member is that same
                    // string.
                    String cnstRef = "CACHE_CONTROL_AND_VALIDATORS";
                    LinkedHashSet<Object> set = new LinkedHashSet<Object>();
                    set.add("CACHE_CONTROL_AND_VALIDATORS");
                    BFiniteType typeDesc = new BFiniteType("$anonType$31", set, 6);
                    MapUtils.handleMapStore(self, "policy", TypeChecker.checkCast(cnstRef, typeDesc));
                    // There is no break, so case 0 falls into case 1, whose break leaves the
                    // switch for the final return.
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
            // A state outside 0 to 3 saves every local plus state into a new frame and
            // post-increments resumeIndex, mirroring the pop above: resumeIndex 0 writes frames[0]
            // and becomes 1.
            default:
                {
                    CacheConfig__init_Frame frame = new CacheConfig__init_Frame();
                    frame._1 = result;
                    frame.$__self = self;
                    frame._2 = enabledValue;
                    frame._4 = enabledKey;
                    frame._5 = isSharedValue;
                    frame._7 = isSharedKey;
                    frame._8 = capacityValue;
                    frame._10 = capacityKey;
                    frame._11 = evictionFactorValue;
                    frame._13 = evictionFactorKey;
                    frame._14 = policyConst;
                    frame._15 = policyValue;
                    frame._16 = policyName;
                    frame._18 = policyKey;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        int block = 3;
        return result;
    }

    /**
     * Declared keys return boxed copies of the fields and other keys come from the parent map; a
     * null key throws NullPointerException in the String switch and a non-String key throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        switch (((String) key)) {
            case "enabled":
                return (V) (Boolean) enabled;
            case "isShared":
                return (V) (Boolean) isShared;
            case "capacity":
                return (V) (Long) capacity;
            case "evictionFactor":
                return (V) (Double) evictionFactor;
            case "policy":
                return (V) policy;
            default:
                return super.get(key);
        }
    }

    /**
     * Returns the previous value boxed, as Map.put does. The boolean fields unbox the cast value,
     * so null throws NullPointerException; capacity and evictionFactor are converted through
     * TypeChecker.anyToInt and anyToFloat; policy is stored as given. Declared keys never reach
     * the parent map.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        switch (((String) key)) {
            case "enabled":
                Boolean enabledOldVal = (Boolean) enabled;
                enabled = (Boolean) value;
                return (V) enabledOldVal;
            case "isShared":
                Boolean isSharedOldVal = (Boolean) isShared;
                isShared = (Boolean) value;
                return (V) isSharedOldVal;
            case "capacity":
                Long capacityOldVal = (Long) (Long) capacity;
                capacity = TypeChecker.anyToInt(value);
                return (V) capacityOldVal;
            case "evictionFactor":
                Double evictionFactorOldVal = (Double) (Double) evictionFactor;
                evictionFactor = TypeChecker.anyToFloat(value);
                return (V) evictionFactorOldVal;
            case "policy":
                Object policyOldVal = policy;
                policy = value;
                return (V) policyOldVal;
            default:
                return super.putValue((K) key, value);
        }
    }

    /**
     * Builds a fresh snapshot each call, declared fields first in fixed order and then the
     * parent's entries. The SimpleEntry objects are detached, so editing the set or calling
     * setValue does not change this record.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add((Map.Entry<K, V>) (new AbstractMap.SimpleEntry<K, V>((K) "enabled", (V) Boolean.valueOf(enabled))));
        entrySet.add((Map.Entry<K, V>) (new AbstractMap.SimpleEntry<K, V>((K) "isShared", (V) Boolean.valueOf(isShared))));
        entrySet.add((Map.Entry<K, V>) (new AbstractMap.SimpleEntry<K, V>((K) "capacity", (V) Long.valueOf(capacity))));
        entrySet.add((Map.Entry<K, V>) (new AbstractMap.SimpleEntry<K, V>((K) "evictionFactor",
                (V) Double.valueOf(evictionFactor))));
        entrySet.add((Map.Entry<K, V>) (new AbstractMap.SimpleEntry<K, V>((K) "policy", (V) policy)));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Declared keys always count as present, because their fields exist whether or not a value was
     * ever stored.
     */
    @Override
    public boolean containsKey(Object key) {
        switch (((String) key)) {
            case "evictionFactor":
                return true;
            case "enabled":
                return true;
            case "policy":
                return true;
            case "isShared":
                return true;
            case "capacity":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    /**
     * Lists values in the same order as entrySet and getKeys, copied at call time.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) (Boolean) enabled);
        values.add((V) (Boolean) isShared);
        values.add((V) (Long) capacity);
        values.add((V) (Double) evictionFactor);
        values.add((V) policy);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The five declared fields are absent from the parent map, so they are added to its count;
        // a record with no extra keys reports 5.
        int size = super.size();
        size += 5;
        return size;
    }

    @Override
    public void clear() {
        // Declared fields cannot be removed, so clearing is refused even when extra keys are
        // present.
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        // This check runs before the key is looked at, so it applies to declared and extra keys
        // alike.
        super.validateFreezeStatus();

        // Removing a declared key throws UnsupportedOperationException; other keys are removed
        // from the parent map.
        switch (((String) key)) {
            case "evictionFactor":
                throw new UnsupportedOperationException();
            case "enabled":
                throw new UnsupportedOperationException();
            case "policy":
                throw new UnsupportedOperationException();
            case "isShared":
                throw new UnsupportedOperationException();
            case "capacity":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // LinkedHashSet keeps declared keys first and drops a key the parent also reports; the
        // array is a String[] cast to K[], which holds only while keys are strings.
        Set<K> ks = new LinkedHashSet<>();
        ks.add((K) "enabled");
        ks.add((K) "isShared");
        ks.add((K) "capacity");
        ks.add((K) "evictionFactor");
        ks.add((K) "policy");
        ks.addAll(super.keySet());
        return ks.toArray((K[]) new String[ks.size()]);
    }

    /**
     * Only the type is set here; defaults appear once $init is called afterwards, the order
     * CircuitBreakerConfig uses for its nested RollingWindow.
     */
    @SuppressWarnings("unchecked")
    public $value$CacheConfig(BType type) {
        super(type);
    }

    /**
     * Runs the initializer on self and discards its return value.
     */
    public static void $init(Strand strand, MapValue self) {
        $value$CacheConfig.CacheConfig__init_(strand, self);
    }
}
