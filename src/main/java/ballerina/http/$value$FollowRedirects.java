/*
 * Holds a Ballerina record for redirect settings whose two declared keys, enabled and maxCount,
 * live in Java fields while any other key is kept by the MapValueImpl superclass. Each map
 * operation handles the declared keys first and then defers to the superclass, so they always
 * count as present and come first. FollowRedirects__init_, called from $init, stores the defaults
 * false and 5.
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

public class $value$FollowRedirects<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * A cancelled strand throws before any default is stored; a positive resumeIndex pops the most
     * recently saved frame and restores the locals and state from it.
     */
    public static Object FollowRedirects__init_(Strand strand, MapValue $self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // temporaries that are only carried through the suspension frame
        boolean enabledTemp = false;
        String enabledKey = null;
        long maxCountTemp = 0L;
        String maxCountKey = null;
        Object $result = null;
        int state = 0;
        // resume from a suspended frame, if any
        if (strand.resumeIndex > 0) {
            FollowRedirects__init_Frame frame = (FollowRedirects__init_Frame) strand.frames[--strand.resumeIndex];
            $result = frame._1;
            $self = frame.$__self;
            enabledTemp = frame._2;
            enabledKey = frame._4;
            maxCountTemp = frame._5;
            maxCountKey = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                MapUtils.handleMapStore($self, "enabled", false);
                // The default maxCount of 5 is a long, matching the long field that putValue
                // writes.
                MapUtils.handleMapStore($self, "maxCount", 5L);
                $result = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // Pushes the saved locals at resumeIndex and advances it, so the next resumed call
                // pops this frame first.
                FollowRedirects__init_Frame frame = new FollowRedirects__init_Frame();
                frame._1 = $result;
                frame.$__self = $self;
                frame._2 = enabledTemp;
                frame._4 = enabledKey;
                frame._5 = maxCountTemp;
                frame._7 = maxCountKey;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return $result;
        }
        return $result;
    }

    @Override
    public V get(Object obj) {
        // The key is cast to String, so a non-String key throws ClassCastException and a null key
        // throws NullPointerException.
        switch ((String) obj) {
            case "enabled":
                return (V) (Boolean) this.enabled;
            case "maxCount":
                return (V) (Long) this.maxCount;
        }
        return super.get(obj);
    }

    @Override
    protected V putValue(K key, V value) {
        switch ((String) key) {
            case "enabled":
                Boolean tempEnabled = this.enabled;
                this.enabled = (Boolean) value;
                return (V) tempEnabled;
            case "maxCount":
                Long tempMaxCount = this.maxCount;
                this.maxCount = TypeChecker.anyToInt(value);
                return (V) tempMaxCount;
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A new LinkedHashSet is built per call with the declared entries first, so edits to it do
        // not change this map.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "enabled", (V) (Boolean) this.enabled));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "maxCount", (V) (Long) this.maxCount));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        switch ((String) key) {
            case "enabled":
                return true;
            case "maxCount":
                return true;
        }
        return super.containsKey((String) key);
    }

    @Override
    public Collection<V> values() {
        List<V> valueList = new ArrayList<>();
        valueList.add((V) (Boolean) this.enabled);
        valueList.add((V) (Long) this.maxCount);
        valueList.addAll(super.values());
        return valueList;
    }

    @Override
    public int size() {
        // Both declared fields are always counted, so a record with no extra keys reports size 2.
        int size = super.size();
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        // The declared fields cannot be removed, so clearing is refused.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        // The freeze check comes before the key switch, so it applies to every key.
        super.validateFreezeStatus();
        switch ((String) key) {
            case "enabled":
                throw new UnsupportedOperationException();
            case "maxCount":
                throw new UnsupportedOperationException();
        }
        return super.remove((String) key);
    }

    public K[] getKeys() {
        // Declared keys come first, and the set drops any duplicate from the superclass keys.
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "enabled");
        keys.add((K) "maxCount");
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$FollowRedirects(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue $self) {
        FollowRedirects__init_(strand, $self);
    }

    boolean enabled;

    long maxCount;
}
