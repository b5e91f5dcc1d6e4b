/*
 * Represents a record type with no declared fields, so every map operation passes straight through
 * to MapValueImpl. The switches on the key's hash code contain only a default branch, which means
 * they always delegate. The init function performs no stores, but it keeps the same cancel, resume
 * and suspend frame handling as the other record inits. clear is refused outright, and remove
 * checks the freeze status before delegating.
 */
package ballerina.http;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$_anonType_195<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Throws if the strand is cancelled, restores result, self and state from the top frame when
     * resumeIndex is above zero, and pushes a new frame for any state outside 0 to 3.
     */
    public static Object $anonType$195__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            $anonType$195__init_Frame frame = ($anonType$195__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Nothing is initialised: state 0 only resets result and then falls through to the
                // break.
                result = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default: {
                $anonType$195__init_Frame frame = new $anonType$195__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    @Override
    public V get(Object key) {
        String fieldName = (String) key;
        // The switch has only a default branch, so every key reaches the superclass; the String
        // cast still throws ClassCastException for a key that is not a String.
        switch (fieldName.hashCode()) {
            default:
                return (V) super.get(fieldName);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName.hashCode()) {
            default:
                return (V) super.putValue(fieldName, value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<Map.Entry<K, V>>();
        // The set is copied into a new LinkedHashSet, so changes to the returned set do not reach
        // the map.
        entrySet.addAll(super.entrySet());
        return entrySet;

    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName.hashCode()) {
            default:
                return super.containsKey(fieldName);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.addAll(super.values());

        return values;

    }

    @Override
    public int size() {
        int size = super.size();
        // There are no declared fields, so the count is exactly the superclass size.
        size += 0;

        return size;

    }

    @Override
    public void clear() { // clear() operation is forbidden in record operation
        // clear always throws, even when the map is empty.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check comes before the delegated remove.
        super.validateFreezeStatus();
        switch (fieldName.hashCode()) {
            default:
                return (V) super.remove(fieldName);
        }
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.addAll(super.keySet());

        // The array is created as String[], so a non-String key would fail when it is stored in
        // the array.
        return keys.toArray((K[]) new String[keys.size()]);
    }

    public $value$_anonType_195(BType type) {
        super(type);
    }

    /**
     * Runs the init function and drops its return value.
     */
    public static void $init(Strand strand, MapValue self) {
        $anonType$195__init_(strand, self);
    }

}
