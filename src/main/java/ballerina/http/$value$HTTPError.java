/*
 * Keeps a string map in which the key message lives in its own Java field, while every other key
 * goes to the inherited MapValueImpl storage. The static $init entry runs HTTPError__init_. On a
 * fresh strand that method stores an empty string under message. When the strand is resuming, it
 * first rebuilds its locals from a popped frame. The overridden read, write and view methods each
 * handle message in its own branch and then defer to the superclass, so the field and the
 * inherited entries appear as one map.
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

public class $value$HTTPError<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    String message;
    /**
     * When resumeIndex is positive the top frame is consumed and its state picks the branch.
     * Otherwise state 0 stores the default and falls into case 1, so a plain call returns null.
     */
    public static Object HTTPError__init_(Strand __strand, MapValue $__self){
        if (__strand.cancel){
             throw BallerinaErrors.createCancelledFutureError();
        }
        // frame slots carried across a suspension, saved and restored as-is
        String temp2 = null;
        String temp4 = null;
        Object $result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            HTTPError__init_Frame frame = (HTTPError__init_Frame)__strand.frames[--__strand.resumeIndex];
            $result = frame._1;
            $__self = frame.$__self;
            temp2 = frame._2;
            temp4 = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                MapUtils.handleMapStore($__self, "message", "");//end of field init
                $result = null;
                // falls through
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default: {
                // unknown state: park the frame so the strand can resume it later
                HTTPError__init_Frame frame = new HTTPError__init_Frame();
                frame._1 = $result;
                frame.$__self = $__self;
                frame._2 = temp2;
                frame._4 = temp4;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return $result;
            }
        }
        return $result;
    }

    @Override
    public V get(Object key) {
        // A key that is not a String fails this cast with ClassCastException. A null key makes the
        // string switch throw NullPointerException before super.get is reached.
        String name = (String) key;
        switch (name) {
            case "message":
                return (V) message;
        }

        return super.get(name);
    }

    @Override
    protected V putValue(K key, V value) {
        // A write to message replaces the field and returns the previous value, which is null
        // before init has run. Other keys go to the inherited storage.
        String name = (String) key;
        switch (name) {
            case "message":
                String oldValue = message;
                message = (String) value;
                return (V) oldValue;
        }

        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps message first, followed by the inherited entries in their own order.
        Set entries = new LinkedHashSet();
        entries.add(new AbstractMap.SimpleEntry("message", message));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String name = (String) key;
        switch (name) {
            case "message":
                return true;
        }
        return super.containsKey(name);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        values.add(message);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // message always counts as present, so two inherited keys give a size of 3.
        int size = super.size();
        size++;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused because the message slot cannot be emptied.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String name = (String) key;
        // The freeze check runs before the key test, so a frozen map fails here even for message.
        validateFreezeStatus();
        switch (name) {
            case "message":
                throw new UnsupportedOperationException();
        }

        return super.remove(name);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        Set keys = new LinkedHashSet<>();
        keys.add("message");
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    public $value$HTTPError(BType type){
        super(type);
    }
public static void $init(Strand strand,MapValue $__self){
HTTPError__init_(strand,$__self);
}
}
