/*
 * Holds HTTP/2 client settings as a Ballerina map value. Its one fixed key, http2PriorKnowledge,
 * is stored in a primitive boolean field, and other keys go to the inherited MapValueImpl storage.
 * Running $init stores false for that key through MapUtils.handleMapStore. The map overrides merge
 * the field, boxed, with the inherited entries, and removing the key or clearing the map throws.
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

public class $value$ClientHttp2Settings<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    
    /**
     * Stores the false default. On a fresh call, state 0 performs the store and then falls into
     * case 1's break, so the frame-saving default branch runs only for a state outside 0 to 3.
     */
    public static Object ClientHttp2Settings__init_(Strand strand,  MapValue $__self) {
        // A cancelled strand throws before the default is written.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
       Object  $result$ = null;
       boolean  http2PriorKnowledge$arg1 = false;
       String  $const$0 = null;
       
       
       int state = 0;
       // resume from the frame saved when the strand was suspended
       if (strand.resumeIndex > 0) {
           ClientHttp2Settings__init_Frame frame = 
                    (ClientHttp2Settings__init_Frame) strand.frames[--strand.resumeIndex];
           $result$ = frame._1;
           $__self = frame.$__self;
           http2PriorKnowledge$arg1 = frame._2;
           $const$0 = frame._4;
           state = frame.state;
       }
       switch (state) {
            case 0:;
            MapUtils.handleMapStore($__self, "http2PriorKnowledge", false);
            $result$ = null;
            
        case 1:;
            break;
        case 2:;
            break;
        case 3:;
            break;
        default:
            // save the locals so the strand can resume here later
            ClientHttp2Settings__init_Frame frame = new ClientHttp2Settings__init_Frame();
            frame._1 = $result$;
            frame.$__self = $__self;
            frame._2 = http2PriorKnowledge$arg1;
            frame._4 = $const$0;
            frame.state = state;
            // Saves the frame at resumeIndex and then advances it, so the next resume pops this
            // frame.
            strand.frames[strand.resumeIndex++] = frame;
            return $result$;
       }
       return $result$;
    }
    /**
     * Because the field is primitive, the key reads as false even before $init runs, never as
     * null.
     */
    boolean http2PriorKnowledge;
    
    /**
     * The field is boxed on each read. A null key fails in the string switch.
     */
    public V get(Object key) {
        String name = (String) key;
        switch (name) {
            case "http2PriorKnowledge":
                return (V) Boolean.valueOf(this.http2PriorKnowledge);
        }
        return super.get(name);
    }
    
    /**
     * The value is cast and unboxed, so storing null or a non-Boolean under this key throws
     * instead of storing.
     */
    protected V putValue(K key, V value) {
        String name = (String) key;
        switch (name) {
            case "http2PriorKnowledge":
                // The old value is boxed before the overwrite so it can be returned, as with
                // Map.put.
                Boolean previous = Boolean.valueOf(this.http2PriorKnowledge);
                this.http2PriorKnowledge = ((Boolean) value).booleanValue();
                return (V) previous;
        }
        return super.putValue(key, value);
    }
    
    /**
     * Returns a fresh set with the fixed key first, so edits don't reach the field.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<Map.Entry<K, V>>();
        entries.add((Map.Entry) new AbstractMap.SimpleEntry("http2PriorKnowledge", Boolean.valueOf(this.http2PriorKnowledge)));
        entries.addAll(super.entrySet());
        return entries;
    }
    
    /**
     * Always true for the fixed key, since a primitive can't be absent.
     */
    public boolean containsKey(Object key) {
        String name = (String) key;
        switch (name) {
            case "http2PriorKnowledge":
                return true;
        }
        return super.containsKey(name);
    }
    
    public Collection<V> values() {
        List<V> result = new ArrayList<V>();
        result.add((V) Boolean.valueOf(this.http2PriorKnowledge));
        result.addAll(super.values());
        return result;
    }
    
    /**
     * Adds 1 for the field-backed key, which the inherited storage never holds.
     */
    public int size() {
        int size = super.size();
        size += 1;
        return size;
    }
    
    /**
     * Clearing would have to drop the fixed key, so it is refused outright.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * The freeze check runs first, and then removing the fixed key throws.
     */
    public V remove(Object key) {
        String name = (String) key;
        super.validateFreezeStatus();
        switch (name) {
            case "http2PriorKnowledge":
                throw new UnsupportedOperationException();
        }
        return super.remove(name);
    }
    
    /**
     * Puts the fixed key first, and the linked set drops any duplicate from the inherited keys.
     */
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<K>();
        keys.add((K) "http2PriorKnowledge");
        keys.addAll((Collection<? extends K>) super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    public $value$ClientHttp2Settings(BType type) {
        super(type);
    }

    
/**
 * Entry point that applies the default and discards the result.
 */
public static void $init(Strand strand, MapValue $__self) {
        ClientHttp2Settings__init_(strand, $__self);
    }
}
