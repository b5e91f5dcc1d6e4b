/*
 * Backs a certificate-validation record with three always-present fields, a boolean and two long
 * counters stored as Java primitives, while other keys use the inherited map storage. Each map
 * operation resolves those keys itself and boxes the primitives on the way out, then defers to the
 * superclass for the rest. None of the three keys can be removed, and clear is refused. The static
 * initializer, reached through $init, writes the false and zero defaults onto a record and can
 * save or restore its locals on the strand's frame stack.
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
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

// Represents the certificate validation configuration.
public class $value$ValidateCert<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * These are held as primitives, so a read never yields null. Before init they hold the Java
     * defaults, false and 0.
     */
    boolean enable;
    long cacheSize;
    long cacheValidityPeriod;

    /**
     * A cancelled strand throws first. A resumed strand pops the frame at resumeIndex - 1 to
     * restore its locals and state. The method returns result, which state 0 sets to null after
     * writing all three defaults.
     */
    public static Object ValidateCert__init_(Strand ___strand, MapValue ___record) {
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean enableValue = false;
        String enableKey = null;
        long cacheSizeValue = 0L;
        String cacheSizeKey = null;
        long cacheValidityPeriodValue = 0L;
        String cacheValidityPeriodKey = null;
        Object result = null;
        int state = 0;
        if (___strand.resumeIndex > 0) {
            /* Thread has been resumed, update the state and local variables */
            ValidateCert__init_Frame frame = (ValidateCert__init_Frame) ___strand.frames[--___strand.resumeIndex];
            result = frame._1;
            ___record = frame.$__self;
            enableValue = frame._2;
            enableKey = frame._4;
            cacheSizeValue = frame._5;
            cacheSizeKey = frame._7;
            cacheValidityPeriodValue = frame._8;
            cacheValidityPeriodKey = frame._10;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int basicBlock = 0;
                    // After this block the record carries enable set to false and both counters
                    // set to 0.
                    MapUtils.handleMapStore(___record, "enable", false);
                    MapUtils.handleMapStore(___record, "cacheSize", 0L);
                    MapUtils.handleMapStore(___record, "cacheValidityPeriod", 0L);
                    result = null;
                }
                // falls through
            case 1:
                {
                    int basicBlock = 1;
                    break;
                }
            case 2:
                {
                    int basicBlock = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    // Stores the locals in the same frame slots that the resume block reads back,
                    // then pushes the frame for a later resume.
                    ValidateCert__init_Frame frame = new ValidateCert__init_Frame();
                    frame._1 = result;
                    frame.$__self = ___record;
                    frame._2 = enableValue;
                    frame._4 = enableKey;
                    frame._5 = cacheSizeValue;
                    frame._7 = cacheSizeKey;
                    frame._8 = cacheValidityPeriodValue;
                    frame._10 = cacheValidityPeriodKey;
                    frame.state = state;
                    ___strand.frames[___strand.resumeIndex++] = frame;
                    return result;
                }
        }
        int basicBlock = 3;
        return result;
    }

    @Override
    public V get(Object key) {
        switch ((String) key) {
        case "enable":
            // Each primitive is boxed per call, so the returned value does not follow later
            // writes.
            return (V) (Boolean) this.enable;
        case "cacheValidityPeriod":
            return (V) (Long) this.cacheValidityPeriod;
        case "cacheSize":
            return (V) (Long) this.cacheSize;
        default:
            return (V) super.get(key);
        }
    }

    /**
     * Populates this map with given value.
     * 
     * @param key   The key to be added
     * @param value The value to be added
     * @return old value
     */
    @Override
    protected V putValue(K key, V value) {

        switch ((String) key) {
        case "enable":
            Boolean oldEnableVal = this.enable;
            this.enable = (Boolean) value;
            return (V) oldEnableVal;
        case "cacheValidityPeriod":
            // The old value is boxed before the field is overwritten, so the return is the prior
            // number, for example 0 on the first write after init.
            Long oldCacheValidityPeriodVal = this.cacheValidityPeriod;
            // The counters are converted by TypeChecker.anyToInt rather than cast. enable uses a
            // plain Boolean cast, and a null value there fails on unboxing.
            this.cacheValidityPeriod = TypeChecker.anyToInt(value);
            return (V) oldCacheValidityPeriodVal;
        case "cacheSize":
            Long oldCacheSizeVal = this.cacheSize;
            this.cacheSize = TypeChecker.anyToInt(value);
            return (V) oldCacheSizeVal;
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a snapshot in the order enable, cacheSize, cacheValidityPeriod, then inherited
        // entries. Changes to the snapshot do not reach the fields.
        Set<Entry<K, V>> entrySet = new LinkedHashSet<Entry<K, V>>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "enable", (V) (Boolean) this.enable));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "cacheSize", (V) (Long) this.cacheSize));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "cacheValidityPeriod", (V) (Long) this.cacheValidityPeriod));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Returns true if this map contains the given key.
     *
     * @return true if the key is present
     */
    @Override
    public boolean containsKey(Object key) {
        switch ((String) key) {
        case "enable":
            return true;
        case "cacheValidityPeriod":
            return true;
        case "cacheSize":
            return true;
        default:
            return super.containsKey(key);
        }
    }

    /**
     * Returns a {@link Collection} view of the values contained in this map.
     *
     * @return a collection view of the values contained in this map.
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList();
        values.add((V) (Boolean) this.enable);
        values.add((V) (Long) this.cacheSize);
        values.add((V) (Long) this.cacheValidityPeriod);
        values.addAll(super.values());
        return values;
    }

    /**
     * Returns the size of this map.
     *
     * @return the size of this map
     */
    @Override
    public int size() {
        // For example, with no inherited keys the result is 0 + 3, which is 3.
        int count = super.size();

    count += 1;
    count += 1;
    count += 1;
        return count;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        // The freeze check runs first, so it applies to every key before the built-in keys refuse
        // removal.
        super.validateFreezeStatus();
        switch ((String) key) {
        case "enable":
            throw new UnsupportedOperationException();
        case "cacheValidityPeriod":
            throw new UnsupportedOperationException();
        case "cacheSize":
            throw new UnsupportedOperationException();
        default:
            return (V) super.remove((String) key);
        }
    }

    public K[] getKeys() {
        // Uses the same order as entrySet, and any inherited key equal to a built-in name appears
        // once.
        Set<String> keySet = new LinkedHashSet();
        keySet.add("enable");
        keySet.add("cacheSize");
        keySet.add("cacheValidityPeriod");
        keySet.addAll(super.keySet());
        return (K[]) keySet.toArray(new String[keySet.size()]);
    }

    public $value$ValidateCert(BType type) {
        super(type);
    }

    public static void $init(Strand ___strand, MapValue ___record) {
        ValidateCert__init_(___strand, ___record);
    }

}
