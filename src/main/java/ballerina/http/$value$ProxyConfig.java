/*
 * Models a record-like map whose four fixed fields (host, port, userName, password) are held in
 * Java fields, while any other key is stored by the inherited MapValueImpl. The get, putValue,
 * containsKey, remove, entrySet, values, size and getKeys methods each check the four field keys
 * first and delegate the rest to the superclass. The fixed fields therefore lead every iteration
 * and are always counted. Port is kept as a primitive long and is boxed to Long on the way out.
 * $init runs ProxyConfig__init_ on a strand, which stores the defaults: empty strings and port 0.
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

public class $value$ProxyConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    String host;  // Type: string, Default value: "" 
    long port;  // Type: int, Default value: 0 
    String userName;  // Type: string, Default value: "" 
    String password;  // Type: string, Default value: "" 

    public static Object ProxyConfig__init_(Strand strand, MapValue self) {
        // Cancellation is checked first, so a cancelled strand raises a cancelled-future error
        // before any default is stored.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String local2 = null;
        String local4 = null;
        long local5 = 0L;
        String local7 = null;
        String local8 = null;
        String local10 = null;
        String local11 = null;
        String local13 = null;
        Object result = null;
        int state = 0;

        // Resume from a suspended frame if one was saved on the strand
        if (strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the most recently saved frame, restoring result,
            // self, every local and the state from which to continue.
            ProxyConfig__init_Frame frame = (ProxyConfig__init_Frame)strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            local2 = frame._2;
            local4 = frame._4;
            local5 = frame._5;
            local7 = frame._7;
            local8 = frame._8;
            local10 = frame._10;
            local11 = frame._11;
            local13 = frame._13;
            state = frame.state;
        }

        // State 0 stores the four defaults and, with no break, falls through case 1 to the shared
        // return; states 1 to 3 skip the stores; any other state saves a frame instead.
        switch(state) {
            case 0:
                int block0 = 0;
                MapUtils.handleMapStore(self, "host", "");
                MapUtils.handleMapStore(self, "port", 0L);
                MapUtils.handleMapStore(self, "userName", "");
                MapUtils.handleMapStore(self, "password", "");
                result = null;
            case 1:
                int block1 = 1;
                break;
            case 2:
                int block2 = 2;
                break;
            case 3:
                break;
            default:
                // This is the inverse of the restore above: the state and locals are pushed at
                // resumeIndex, which is then incremented so a later call on this strand pops this
                // frame.
                ProxyConfig__init_Frame newFrame = new ProxyConfig__init_Frame();
                newFrame._1 = result;
                newFrame.$__self = self;
                newFrame._2 = local2;
                newFrame._4 = local4;
                newFrame._5 = local5;
                newFrame._7 = local7;
                newFrame._8 = local8;
                newFrame._10 = local10;
                newFrame._11 = local11;
                newFrame._13 = local13;
                newFrame.state = state;
                strand.frames[strand.resumeIndex++] = newFrame;
                return result;
        }

        int block3 = 3;
        return result;
    }

    /**
     * The key is cast to String, so a non-String key throws ClassCastException and a null key
     * throws NullPointerException from the string switch.
     */
    public V get(Object key) {
        String keyName = (String) key;

        switch(keyName) {
            case "userName":
                return (V) this.userName;
            case "host":
                return (V) this.host;
            case "port":
                // Port is boxed on every read, so callers receive a Long holding the long field's
                // value.
                return (V) (Long.valueOf(this.port));
            case "password":
                return (V) this.password;
            default:
        }

        return super.get(keyName);
    }

    /**
     * Returns the previous value like Map.put; string fields cast the new value, so a value of the
     * wrong type throws ClassCastException and leaves the field unchanged.
     */
    protected V putValue(K key, V value) {
        String keyName = (String)key;

        switch(keyName) {
            case "userName":
                String oldUserName = this.userName;
                this.userName = (String) value;
                return (V) oldUserName;
            case "host":
                String oldHost = this.host;
                this.host = (String) value;
                return (V) oldHost;
            case "port":
                Long oldPort = Long.valueOf(this.port);
                // Port goes through TypeChecker.anyToInt rather than a cast; for example, storing
                // 8080L sets port to 8080 and returns the old value boxed, which is 0 right after
                // init.
                this.port = TypeChecker.anyToInt(value);
                return (V) oldPort;
            case "password":
                String oldPassword = this.password;
                this.password = (String) value;
                return (V) oldPassword;
            default:
        }

        return (V) super.putValue((K) keyName, value);
    }

    /**
     * Each call builds a fresh LinkedHashSet of SimpleEntry copies, so edits to the result never
     * reach the fields.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set entries = new LinkedHashSet();
        entries.add(new AbstractMap.SimpleEntry<>("host", this.host));
        entries.add(new AbstractMap.SimpleEntry<>("port", Long.valueOf(this.port)));
        entries.add(new AbstractMap.SimpleEntry<>("userName", this.userName));
        entries.add(new AbstractMap.SimpleEntry<>("password", this.password));
        entries.addAll(super.entrySet());
        return entries;
    }

    public boolean containsKey(Object key) {
        String keyName = (String) key;

        switch(keyName) {
            case "userName":
                return true;
            case "host":
                return true;
            case "port":
                return true;
            case "password":
                return true;
            default:
        }

        return super.containsKey(keyName);
    }

    public Collection<V> values() {
        List values = new ArrayList();
        values.add(this.host);
        values.add(Long.valueOf(this.port));
        values.add(this.userName);
        values.add(this.password);
        values.addAll(super.values());
        return values;
    }

    /**
     * The four field values live in Java fields rather than in the superclass storage, so 4 is
     * added whether or not they are set; for example, 1 extra key gives 5.
     */
    public int size() {
        int size = super.size();
        size += 4;
        return size;
    }

    /**
     * Clearing is refused because the fixed fields cannot be removed.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String keyName = (String) key;
        // The freeze check runs before the key switch, for field keys and extra keys alike.
        super.validateFreezeStatus();

        switch(keyName) {
            case "userName":
                throw new UnsupportedOperationException();
            case "host":
                throw new UnsupportedOperationException();
            case "port":
                throw new UnsupportedOperationException();
            case "password":
                throw new UnsupportedOperationException();
            default:
                return (V) super.remove(keyName);
        }
    }

    /**
     * Insertion order puts the four field keys first, and the set drops a duplicate if the
     * superclass also reports one; the array's runtime type is String[].
     */
    public K[] getKeys() {
        Set keys = new LinkedHashSet();
        keys.add("host");
        keys.add("port");
        keys.add("userName");
        keys.add("password");
        keys.addAll(super.keySet());
        return (K[])keys.toArray(new String[keys.size()]);
    }

    /**
     * Until $init runs, the string fields are null and port is 0.
     */
    public $value$ProxyConfig(BType type) {
        super(type);
    }

    /**
     * The Object returned by ProxyConfig__init_ is discarded.
     */
    public static void $init(Strand strand, MapValue self) {
        ProxyConfig__init_(strand, self);
    }
}
