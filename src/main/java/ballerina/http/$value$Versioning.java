/*
 * Backs a versioning record with three always-present fields, a string pattern and two booleans,
 * kept in Java fields while any other key uses the inherited map storage. Each map operation
 * answers for those keys itself before deferring to the superclass, so reads, iteration and size
 * agree on which keys exist. None of the three keys can be removed, and clear is refused. The
 * static initializer, reached through $init, writes the defaults onto a record and can save or
 * restore its locals on the strand's frame stack.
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
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

// Defines the versioning configuration. The default pattern is `v{major}.{minor}`.
public class $value$Versioning<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * pattern is the only reference field of the three, so it alone can read as null, either
     * before init or after a null is stored.
     */
    String pattern;
    boolean allowNoVersion;
    boolean matchMajorVersion;

    /**
     * A cancelled strand throws first. A resumed strand restores its locals and state from the
     * frame popped at resumeIndex - 1. The method returns result, which state 0 sets to null after
     * storing the defaults.
     */
    public static Object Versioning__init_(Strand ___strand, MapValue ___record) {
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String patternValue = null;
        String patternKey = null;
        boolean allowNoVersionValue = false;
        String allowNoVersionKey = null;
        boolean matchMajorVersionValue = false;
        String matchMajorVersionKey = null;
        Object result = null;
        int state = 0;
        if (___strand.resumeIndex > 0) {
            /* Thread has been resumed, update the state and local variables */
            Versioning__init_Frame frame = (Versioning__init_Frame) ___strand.frames[--___strand.resumeIndex];
            result = frame._1;
            ___record = frame.$__self;
            patternValue = frame._2;
            patternKey = frame._4;
            allowNoVersionValue = frame._5;
            allowNoVersionKey = frame._7;
            matchMajorVersionValue = frame._8;
            matchMajorVersionKey = frame._10;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int basicBlock = 0;
                    // A record fresh from init therefore holds all three keys, with the pattern
                    // string set and both flags false.
                    MapUtils.handleMapStore(___record, "pattern", "v{major}.{minor}");
                    MapUtils.handleMapStore(___record, "allowNoVersion", false);
                    MapUtils.handleMapStore(___record, "matchMajorVersion", false);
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
                    // Fills the same frame slots that the resume block reads, then pushes the
                    // frame and advances resumeIndex for a later resume.
                    Versioning__init_Frame frame = new Versioning__init_Frame();
                    frame._1 = result;
                    frame.$__self = ___record;
                    frame._2 = patternValue;
                    frame._4 = patternKey;
                    frame._5 = allowNoVersionValue;
                    frame._7 = allowNoVersionKey;
                    frame._8 = matchMajorVersionValue;
                    frame._10 = matchMajorVersionKey;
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
        // The case order here only affects the switch; the iteration order comes from entrySet,
        // values and getKeys.
        switch ((String) key) {
        case "matchMajorVersion":
            return (V) (Boolean) this.matchMajorVersion;
        case "pattern":
            return (V) this.pattern;
        case "allowNoVersion":
            return (V) (Boolean) this.allowNoVersion;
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
        case "matchMajorVersion":
            // The old value is boxed before overwriting, so the first write after init returns
            // false.
            Boolean oldMatchMajorVersionVal = this.matchMajorVersion;
            // The Boolean casts make a null or non-Boolean value for either flag throw before the
            // field changes. pattern accepts null because a String cast allows it.
            this.matchMajorVersion = (Boolean) value;
            return (V) oldMatchMajorVersionVal;
        case "pattern":
            String oldPatternVal = this.pattern;
            this.pattern = (String) value;
            return (V) oldPatternVal;
        case "allowNoVersion":
            Boolean oldAllowNoVersionVal = this.allowNoVersion;
            this.allowNoVersion = (Boolean) value;
            return (V) oldAllowNoVersionVal;
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a new snapshot ordered pattern, allowNoVersion, matchMajorVersion, then inherited
        // entries. Editing the snapshot leaves the fields untouched.
        Set<Entry<K, V>> entrySet = new LinkedHashSet<Entry<K, V>>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "pattern", (V) this.pattern));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "allowNoVersion", (V) (Boolean) this.allowNoVersion));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "matchMajorVersion", (V) (Boolean) this.matchMajorVersion));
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
        case "matchMajorVersion":
            return true;
        case "pattern":
            return true;
        case "allowNoVersion":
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
        values.add((V) this.pattern);
        values.add((V) (Boolean) this.allowNoVersion);
        values.add((V) (Boolean) this.matchMajorVersion);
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
        // For example, with two inherited keys the result is 2 + 3, which is 5, because the three
        // built-in keys always count.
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
        // The freeze check runs ahead of the key switch, so it covers every key.
        super.validateFreezeStatus();
        switch ((String) key) {
        case "matchMajorVersion":
            throw new UnsupportedOperationException();
        case "pattern":
            throw new UnsupportedOperationException();
        case "allowNoVersion":
            throw new UnsupportedOperationException();
        default:
            return (V) super.remove((String) key);
        }
    }

    public K[] getKeys() {
        // Uses the same order as entrySet, and any inherited key equal to a built-in name appears
        // once.
        Set<String> keySet = new LinkedHashSet();
        keySet.add("pattern");
        keySet.add("allowNoVersion");
        keySet.add("matchMajorVersion");
        keySet.addAll(super.keySet());
        return (K[]) keySet.toArray(new String[keySet.size()]);
    }

    public $value$Versioning(BType type) {
        super(type);
    }

    public static void $init(Strand ___strand, MapValue ___record) {
        Versioning__init_(___strand, ___record);
    }

}
