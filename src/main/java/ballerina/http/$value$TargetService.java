/*
 * Backs a target-service record with two always-present fields, a string url and an untyped
 * secure-socket value, and sends any other key to the inherited map storage. Each map operation
 * answers for these two keys itself before deferring to the superclass. Neither key can be
 * removed, and clear is refused. The static initializer, reached through $init, writes both
 * defaults onto a record and can park or restore its locals on the strand's frame stack.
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

public class $value$TargetService<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    String url;
    Object secureSocket;

    /**
     * A cancelled strand throws first. A resumed strand restores its locals from the popped frame.
     * The method returns result, which state 0 sets to null after storing both defaults and
     * falling through to case 1.
     */
    public static Object TargetService__init_(Strand ___strand, MapValue ___record) {
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String urlValue = null;
        String urlKey = null;
        Object secureSocketDefault = null;
        Object secureSocketValue = null;
        String secureSocketKey = null;
        Object result = null;
        int state = 0;
        if (___strand.resumeIndex > 0) {
            /* Thread has been resumed, update the state and local variables */
            TargetService__init_Frame frame = (TargetService__init_Frame) ___strand.frames[--___strand.resumeIndex];
            result = frame._1;
            ___record = frame.$__self;
            urlValue = frame._2;
            urlKey = frame._4;
            secureSocketDefault = frame._5;
            secureSocketValue = frame._6;
            secureSocketKey = frame._8;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int basicBlock = 0;
                    // url gets an empty string and secureSocket gets an explicit null, so both
                    // keys are written to the record during init.
                    MapUtils.handleMapStore(___record, "url", "");
                    MapUtils.handleMapStore(___record, "secureSocket", null);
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
                    // Saves the locals into the frame slots that the resume block reads, then
                    // pushes the frame and advances resumeIndex.
                    TargetService__init_Frame frame = new TargetService__init_Frame();
                    frame._1 = result;
                    frame.$__self = ___record;
                    frame._2 = urlValue;
                    frame._4 = urlKey;
                    frame._5 = secureSocketDefault;
                    frame._6 = secureSocketValue;
                    frame._8 = secureSocketKey;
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
        case "url":
            return (V) this.url;
        case "secureSocket":
            // secureSocket has no presence flag, so null here means either the default or a stored
            // null, and containsKey still reports true.
            return (V) this.secureSocket;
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
        case "url":
            String oldUrlVal = this.url;
            // A non-String value for url throws ClassCastException before the field changes, while
            // a null passes the cast and is stored.
            this.url = (String) value;
            return (V) oldUrlVal;
        case "secureSocket":
            Object oldSecureSocketVal = this.secureSocket;
            this.secureSocket = value;
            return (V) oldSecureSocketVal;
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Returns a new ordered snapshot of url, secureSocket, then inherited entries. Editing the
        // snapshot does not change the fields.
        Set<Entry<K, V>> entrySet = new LinkedHashSet<Entry<K, V>>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "url", (V) this.url));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "secureSocket", (V) this.secureSocket));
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
        case "url":
            return true;
        case "secureSocket":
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
        values.add((V) this.url);
        values.add((V) this.secureSocket);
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
        // For example, with one inherited key the result is 1 + 1 + 1, which is 3, because both
        // built-in keys always count.
        int count = super.size();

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
        // The freeze check runs before the switch, so it applies even to the keys that then throw.
        super.validateFreezeStatus();
        switch ((String) key) {
        case "url":
            throw new UnsupportedOperationException();
        case "secureSocket":
            throw new UnsupportedOperationException();
        default:
            return (V) super.remove((String) key);
        }
    }

    public K[] getKeys() {
        // Uses the same order as entrySet and values, and any inherited key equal to a built-in
        // name appears once.
        Set<String> keySet = new LinkedHashSet();
        keySet.add("url");
        keySet.add("secureSocket");
        keySet.addAll(super.keySet());
        return (K[]) keySet.toArray(new String[keySet.size()]);
    }

    public $value$TargetService(BType type) {
        super(type);
    }

    public static void $init(Strand ___strand, MapValue ___record) {
        TargetService__init_(___strand, ___record);
    }

}
