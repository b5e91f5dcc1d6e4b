/*
 * Keeps a retry configuration as a map. Its four known keys (three integer counts or intervals and
 * one floating back-off factor) live in primitive fields, and any other key is stored by the
 * inherited MapValueImpl. The static init routine writes the defaults, and $init runs it on a
 * strand. Every key-based method switches on the key name first and only defers to the superclass
 * for other keys, so enumeration lists the four fixed keys first and size always counts them.
 */
package ballerina.http;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Keys are cast to String throughout, so a null or non-String key throws before any lookup.
 */
public class $value$WebSocketRetryConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    long maxCount;
    long intervalInMillis;
    /**
     * The only floating field: reads box it as Double, and writes convert through
     * TypeChecker.anyToFloat.
     */
    double backOffFactor;
    long maxWaitIntervalInMillis;

    /**
     * Resumable like the other init routines: a cancelled strand throws at once, and a positive
     * resumeIndex pops the saved frame. A fresh call runs state 0, which stores the four defaults
     * and returns null.
     */
    public static Object WebSocketRetryConfig__init_(Strand strand, MapValue config) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Locals kept in the suspendable frame, named after the frame fields holding them
        long slot2 = 0L;
        String slot4 = null;
        long slot5 = 0L;
        String slot7 = null;
        double slot8 = 0.0;
        String slot10 = null;
        long slot11 = 0L;
        String slot13 = null;
        Object result = null;
        int state = 0;
        // Pops with a pre-decrement to match the post-increment push in the default branch.
        if (strand.resumeIndex > 0) {
            // Resume from the frame saved when the strand was suspended
            WebSocketRetryConfig__init_Frame frame =
                    (WebSocketRetryConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            config = frame.$__self;
            slot2 = frame._2;
            slot4 = frame._4;
            slot5 = frame._5;
            slot7 = frame._7;
            slot8 = frame._8;
            slot10 = frame._10;
            slot11 = frame._11;
            slot13 = frame._13;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Defaults are 0 for maxCount, 1000 for intervalInMillis, 1.0 for backOffFactor
                // and 30000 for maxWaitIntervalInMillis.
                MapUtils.handleMapStore(config, "maxCount", 0L);
                MapUtils.handleMapStore(config, "intervalInMillis", 1000L);
                MapUtils.handleMapStore(config, "backOffFactor", 1.0);
                MapUtils.handleMapStore(config, "maxWaitIntervalInMillis", 30000L);
                result = null;
                // falls through
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Only a state outside 0 to 3 saves the locals and state and pushes them for a later
            // resume.
            default: {
                // Save the frame so the strand can resume here later
                WebSocketRetryConfig__init_Frame frame = new WebSocketRetryConfig__init_Frame();
                frame._1 = result;
                frame.$__self = config;
                frame._2 = slot2;
                frame._4 = slot4;
                frame._5 = slot5;
                frame._7 = slot7;
                frame._8 = slot8;
                frame._10 = slot10;
                frame._11 = slot11;
                frame._13 = slot13;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    /**
     * Until init or a put writes them, known keys read as 0 or 0.0.
     */
    public V get(Object key) {
        switch ((String) key) {
            case "maxCount":
                return (V) (Long) maxCount;
            case "intervalInMillis":
                return (V) (Long) intervalInMillis;
            case "backOffFactor":
                return (V) (Double) backOffFactor;
            case "maxWaitIntervalInMillis":
                return (V) (Long) maxWaitIntervalInMillis;
            default:
                return (V) super.get((String) key);

        }
    }

    /**
     * Returns the previous field value, boxed. For instance, putting 3 for maxCount after init
     * returns 0 and stores 3.
     */
    protected V putValue(K key, V value) {
        switch ((String) key) {
            case "maxCount":
                long l_maxCount = this.maxCount;
                this.maxCount = TypeChecker.anyToInt(value);
                return (V) (Long) l_maxCount;
            case "intervalInMillis":
                long l_intervalInMillis = this.intervalInMillis;
                this.intervalInMillis = TypeChecker.anyToInt(value);
                return (V) (Long) l_intervalInMillis;
            case "backOffFactor":
                double l_backOffFactor = this.backOffFactor;
                // backOffFactor goes through anyToFloat instead of anyToInt, so a value like 1.5
                // is kept as a double rather than narrowed to a long.
                this.backOffFactor = TypeChecker.anyToFloat(value);
                return (V) (Double) l_backOffFactor;
            case "maxWaitIntervalInMillis":
                long l_maxWaitIntervalInMillis = this.maxWaitIntervalInMillis;
                this.maxWaitIntervalInMillis = TypeChecker.anyToInt(value);
                return (V) (Long) l_maxWaitIntervalInMillis;
            default:
                return (V) super.putValue(key, value);

        }
    }

    /**
     * Returns a fresh set of copied entries with the fixed keys first; changing an entry does not
     * change the map.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<Map.Entry<K, V>>();
        entrySet.add(new AbstractMap.SimpleEntry("maxCount", (Long) this.maxCount));
        entrySet.add(new AbstractMap.SimpleEntry("intervalInMillis", (Long) this.intervalInMillis));
        entrySet.add(new AbstractMap.SimpleEntry("backOffFactor", (Double) this.backOffFactor));
        entrySet.add(new AbstractMap.SimpleEntry("maxWaitIntervalInMillis", (Long) this.maxWaitIntervalInMillis));
        entrySet.addAll(super.entrySet());
        return entrySet;

    }

    /**
     * Fixed keys are always reported present, whatever their value.
     */
    public boolean containsKey(Object key) {
        switch ((String) key) {
            case "maxCount":
                return true;
            case "intervalInMillis":
                return true;
            case "backOffFactor":
                return true;
            case "maxWaitIntervalInMillis":
                return true;
            default:
                return super.containsKey((String) key);
        }
    }

    public Collection<V> values() {
        Collection<V> values = new ArrayList<>();
        values.add((V) (Long) this.maxCount);
        values.add((V) (Long) this.intervalInMillis);
        values.add((V) (Double) this.backOffFactor);
        values.add((V) (Long) this.maxWaitIntervalInMillis);
        values.addAll(super.values());
        return values;

    }

    /**
     * Counts the four fixed keys unconditionally: with one extra key stored, size is 1 + 4 = 5.
     */
    public int size() {
        int size = super.size();
        size += 4;
        return size;
    }

    /**
     * Refused, since fixed keys cannot be removed.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String name = (String) key;
        // The freeze check runs before the key switch, so it applies to every key, fixed or not.
        this.validateFreezeStatus();
        switch (name) {
            case "maxCount":
                throw new UnsupportedOperationException();
            case "intervalInMillis":
                throw new UnsupportedOperationException();
            case "backOffFactor":
                throw new UnsupportedOperationException();
            case "maxWaitIntervalInMillis":
                throw new UnsupportedOperationException();
            default:
                return (V) super.remove(name);
        }
    }

    /**
     * Fixed keys in declaration order come first, then inherited keys; the result is a String[]
     * cast to K[].
     */
    public K[] getKeys() {
        Set<K> keySet = new LinkedHashSet<>();
        keySet.add((K) "maxCount");
        keySet.add((K) "intervalInMillis");
        keySet.add((K) "backOffFactor");
        keySet.add((K) "maxWaitIntervalInMillis");
        keySet.addAll(super.keySet());
        return keySet.toArray((K[]) new String[keySet.size()]);

    }

    public $value$WebSocketRetryConfig(BType type) {
        super(type);
    }

    /**
     * Runs the init routine and discards its result.
     */
    public static void $init(Strand strand, MapValue mapValue) {
        WebSocketRetryConfig__init_(strand, mapValue);
    }

}
