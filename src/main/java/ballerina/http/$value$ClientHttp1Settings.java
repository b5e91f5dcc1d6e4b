/*
 * Holds HTTP/1 client settings as a Ballerina map value. Its three fixed keys, keepAlive, chunking
 * and proxy, live in Java fields, and any other key falls through to the inherited MapValueImpl
 * storage. Running $init stores the defaults: "AUTO" for keepAlive and chunking, each checked
 * against a one-member finite type, and null for proxy, all written through
 * MapUtils.handleMapStore. Reads, key lists, entries, values and size merge the three fields with
 * the inherited map, fields first, while remove and clear refuse to drop the fixed keys.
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

public class $value$ClientHttp1Settings<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    
    /**
     * Writes the defaults into $__self and returns null. The state switch lets a suspended strand
     * resume: a fresh call uses state 0, which runs every store and then falls into case 1's
     * break.
     */
    public static Object ClientHttp1Settings__init_(Strand strand,  MapValue $__self) {
        // A cancelled strand stops here, before any store touches $__self.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
       Object  $result$ = null;
       Object  keepAlive$arg1 = null;
       Object  keepAlive$cast1 = null;
       String  $const$0 = null;
       String  keepAlive$1 = null;
       
       Object  chunking$arg3 = null;
       Object  chunking$cast3 = null;
       String  $const$2 = null;
       String  chunking$3 = null;
       
       Object  proxy$arg5 = null;
       Object  proxy$cast5 = null;
       String  proxy$5 = null;
       
       int state = 0;
       // resume from the frame saved when the strand was suspended
       if (strand.resumeIndex > 0) {
           ClientHttp1Settings__init_Frame frame = 
                    (ClientHttp1Settings__init_Frame) strand.frames[--strand.resumeIndex];
           $result$ = frame._1;
           $__self = frame.$__self;
           keepAlive$arg1 = frame._2;
           keepAlive$cast1 = frame._3;
           $const$0 = frame._4;
           keepAlive$1 = frame._6;
           chunking$arg3 = frame._7;
           chunking$cast3 = frame._8;
           $const$2 = frame._9;
           chunking$3 = frame._11;
           proxy$arg5 = frame._12;
           proxy$cast5 = frame._13;
           proxy$5 = frame._15;
           state = frame.state;
       }
       switch (state) {
            case 0:;
            String keepAlive$const = "AUTO";
            
            Set<Object> keepAlive$anonType$182Values = new LinkedHashSet<Object>();
            keepAlive$anonType$182Values.add ("AUTO");
            // A finite type whose only member is "AUTO" makes checkCast accept exactly that string
            // before it is stored.
            BFiniteType keepAlive$anonType$182 = new BFiniteType("$anonType$182", keepAlive$anonType$182Values, 6);
            MapUtils.handleMapStore($__self, "keepAlive", TypeChecker.checkCast(keepAlive$const, keepAlive$anonType$182));
            String chunking$const = "AUTO";
            
            Set<Object> chunking$anonType$68Values = new LinkedHashSet<Object>();
            chunking$anonType$68Values.add ("AUTO");
            BFiniteType chunking$anonType$68 = new BFiniteType("$anonType$68", chunking$anonType$68Values, 6);
            MapUtils.handleMapStore($__self, "chunking", TypeChecker.checkCast(chunking$const, chunking$anonType$68));
            // Proxy defaults to null, so containsKey still reports it while get returns null.
            MapUtils.handleMapStore($__self, "proxy", null);
            $result$ = null;
            
        // Cases 1 to 3 do nothing, so the frame-saving default branch runs only for a state
        // outside 0 to 3.
        case 1:;
            break;
        case 2:;
            break;
        case 3:;
            break;
        default:
            // save the locals so the strand can resume here later
            ClientHttp1Settings__init_Frame frame = new ClientHttp1Settings__init_Frame();
            frame._1 = $result$;
            frame.$__self = $__self;
            frame._2 = keepAlive$arg1;
            frame._3 = keepAlive$cast1;
            frame._4 = $const$0;
            frame._6 = keepAlive$1;
            frame._7 = chunking$arg3;
            frame._8 = chunking$cast3;
            frame._9 = $const$2;
            frame._11 = chunking$3;
            frame._12 = proxy$arg5;
            frame._13 = proxy$cast5;
            frame._15 = proxy$5;
            frame.state = state;
            // Pushing at resumeIndex and then incrementing it mirrors the pop at the top of the
            // method.
            strand.frames[strand.resumeIndex++] = frame;
            return $result$;
       }
       return $result$;
    }
    /**
     * These back the fixed keys and stay null until $init stores the defaults.
     */
    Object keepAlive;
    Object chunking;
    Object proxy;
    
    /**
     * The key is cast to String, so a non-String key throws ClassCastException, and a null key
     * throws NullPointerException in the string switch.
     */
    public V get(Object key) {
        String name = (String) key;
        switch (name) {
            case "proxy":
                return (V) this.proxy;
            case "chunking":
                return (V) this.chunking;
            case "keepAlive":
                return (V) this.keepAlive;
        }
        return super.get(name);
    }
    
    /**
     * As with Map.put, it returns the previous value. Fixed keys never reach the inherited
     * storage, which keeps super.size() counting only the extra keys.
     */
    protected V putValue(K key, V value) {
        String name = (String) key;
        switch (name) {
            case "proxy":
                Object previousProxy = this.proxy;
                this.proxy = (Object) value;
                return (V) previousProxy;
            case "chunking":
                Object previousChunking = this.chunking;
                this.chunking = (Object) value;
                return (V) previousChunking;
            case "keepAlive":
                Object previousKeepAlive = this.keepAlive;
                this.keepAlive = (Object) value;
                return (V) previousKeepAlive;
        }
        return super.putValue(key, value);
    }
    
    /**
     * Builds a new set on each call, in the order keepAlive, chunking, proxy, then the inherited
     * entries. Edits to the set or its entries don't write back to the fields.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<Map.Entry<K, V>>();
        entries.add((Map.Entry) new AbstractMap.SimpleEntry("keepAlive", this.keepAlive));
        entries.add((Map.Entry) new AbstractMap.SimpleEntry("chunking", this.chunking));
        entries.add((Map.Entry) new AbstractMap.SimpleEntry("proxy", this.proxy));
        entries.addAll(super.entrySet());
        return entries;
    }
    
    /**
     * Fixed keys always count as present, whatever their field holds.
     */
    public boolean containsKey(Object key) {
        String name = (String) key;
        switch (name) {
            case "proxy":
                return true;
            case "chunking":
                return true;
            case "keepAlive":
                return true;
        }
        return super.containsKey(name);
    }
    
    public Collection<V> values() {
        List<V> result = new ArrayList<V>();
        result.add((V) this.keepAlive);
        result.add((V) this.chunking);
        result.add((V) this.proxy);
        result.addAll(super.values());
        return result;
    }
    
    /**
     * Adds 3 for the field-backed keys, so a map with one extra key reports 4.
     */
    public int size() {
        int size = super.size();
        size += 3;
        return size;
    }
    
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * The freeze check runs before dispatch, so it applies to fixed and extra keys alike.
     */
    public V remove(Object key) {
        String name = (String) key;
        super.validateFreezeStatus();
        switch (name) {
            case "proxy":
                throw new UnsupportedOperationException();
            case "chunking":
                throw new UnsupportedOperationException();
            case "keepAlive":
                throw new UnsupportedOperationException();
        }
        return super.remove(name);
    }
    
    /**
     * The linked set keeps the fixed keys first and drops any duplicate from super.keySet(). The
     * String[] target means every key must be a String.
     */
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<K>();
        keys.add((K) "keepAlive");
        keys.add((K) "chunking");
        keys.add((K) "proxy");
        keys.addAll((Collection<? extends K>) super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    public $value$ClientHttp1Settings(BType type) {
        super(type);
    }

    
/**
 * Runs the default initialiser and discards its null result.
 */
public static void $init(Strand strand, MapValue $__self) {
        ClientHttp1Settings__init_(strand, $__self);
    }
}
