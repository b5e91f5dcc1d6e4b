/*
 * Keeps a map in which pathParamOrder, a nested map typed to hold int values, is stored in its own
 * Java field, while other keys live in the inherited MapValueImpl storage. The static $init runs
 * HttpParamOrderConfig__init_. On a fresh strand it puts a new empty int-valued map under
 * pathParamOrder. On a resuming strand it first restores its locals from a popped frame, and for
 * states past 3 it pushes a frame back. The overridden map methods each answer pathParamOrder
 * themselves and pass everything else to the superclass, so the field is counted, listed and
 * looked up like any other key.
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
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$HttpParamOrderConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    MapValue pathParamOrder;
    /**
     * A normal call runs state 0 and then breaks out of case 1, returning null. States 1 to 3 do
     * nothing.
     */
    public static Object HttpParamOrderConfig__init_(Strand __strand, MapValue $__self){
        if (__strand.cancel){
             throw BallerinaErrors.createCancelledFutureError();
        }
        // frame slots carried across a suspension, saved and restored as-is
        MapValue temp2 = null;
        String temp6 = null;
        Object $result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            HttpParamOrderConfig__init_Frame frame = (HttpParamOrderConfig__init_Frame)__strand.frames[--__strand.resumeIndex];
            $result = frame._1;
            $__self = frame.$__self;
            temp2 = frame._2;
            temp6 = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0: {
                // Every init call builds a fresh map whose value type is int, so two configs never
                // share the same default map.
                MapValue pathParamOrderValue = new MapValueImpl(new BMapType(BTypes.typeInt));
                MapUtils.handleMapStore($__self, "pathParamOrder", pathParamOrderValue);//end of field init
                $result = null;
            }
                // falls through
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default: {
                // unknown state: park the frame so the strand can resume it later
                HttpParamOrderConfig__init_Frame frame = new HttpParamOrderConfig__init_Frame();
                frame._1 = $result;
                frame.$__self = $__self;
                frame._2 = temp2;
                frame._6 = temp6;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return $result;
            }
        }
        return $result;
    }

    @Override
    public V get(Object key) {
        // Casting to String throws ClassCastException for a non-String key, and a null key fails
        // in the string switch.
        String name = (String) key;
        switch (name) {
            case "pathParamOrder":
                return (V) pathParamOrder;
        }

        return super.get(name);
    }

    @Override
    protected V putValue(K key, V value) {
        String name = (String) key;
        switch (name) {
            case "pathParamOrder":
                MapValue oldValue = pathParamOrder;
                // The new value is cast to MapValue, so a value of another type fails with
                // ClassCastException instead of reaching the inherited storage.
                pathParamOrder = (MapValue) value;
                return (V) oldValue;
        }

        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // pathParamOrder is placed first; inherited entries follow in their own order.
        Set entries = new LinkedHashSet();
        entries.add(new AbstractMap.SimpleEntry("pathParamOrder", pathParamOrder));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String name = (String) key;
        switch (name) {
            case "pathParamOrder":
                return true;
        }
        return super.containsKey(name);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        values.add(pathParamOrder);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The field is always counted, so an empty inherited map still reports a size of 1.
        int size = super.size();
        size++;
        return size;
    }

    @Override
    public void clear() {
        // Clearing would have to drop pathParamOrder, which this map never allows.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String name = (String) key;
        // The freeze check comes first, so a frozen map rejects every removal before the key is
        // examined.
        validateFreezeStatus();
        switch (name) {
            case "pathParamOrder":
                throw new UnsupportedOperationException();
        }

        return super.remove(name);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // pathParamOrder leads the key array, and the array is always a String[] whatever K is.
        Set keys = new LinkedHashSet<>();
        keys.add("pathParamOrder");
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    public $value$HttpParamOrderConfig(BType type){
        super(type);
    }
/**
 * The init result is discarded here, so callers of $init only see its side effects on $__self.
 */
public static void $init(Strand strand,MapValue $__self){
HttpParamOrderConfig__init_(strand,$__self);
}
}
