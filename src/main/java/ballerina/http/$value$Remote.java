/*
 * Models a record-like map with two fixed fields, a string host and a long port, which are held in
 * Java fields, while any other key is kept in the inherited MapValueImpl storage. The get,
 * putValue, containsKey, remove, entrySet, values, size and getKeys methods each answer host and
 * port directly and delegate the remaining keys to the superclass, so these two fields come first
 * and are always counted. $init runs Remote__init_ on a strand, which stores the defaults: an
 * empty host and port 0.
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

public class $value$Remote<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    String host;
    long port;

    public static Object Remote__init_(Strand strand, MapValue self) {
        // Cancellation is checked before anything is stored, so a cancelled strand throws a
        // cancelled-future error and leaves the fields untouched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String local2 = null;
        String local4 = null;
        long local5 = 0L;
        String local7 = null;
        Object result = null;
        int state = 0;

        // Resume from a suspended frame if one was saved on the strand
        if (strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the frame pushed last, restoring result, self, the
            // locals and the state from which to continue.
            Remote__init_Frame frame = (Remote__init_Frame)strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            local2 = frame._2;
            local4 = frame._4;
            local5 = frame._5;
            local7 = frame._7;
            state = frame.state;
        }

        // State 0 stores the defaults and falls without a break into case 1, then reaches the
        // shared return; states 1 to 3 skip the stores; any other state saves a frame.
        switch(state) {
            case 0:
                int block0 = 0;
                MapUtils.handleMapStore(self, "host", "");
                MapUtils.handleMapStore(self, "port", 0L);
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
                // This mirrors the restore: the locals and state are pushed at resumeIndex, which
                // is then incremented so a later call on this strand resumes from here.
                Remote__init_Frame newFrame = new Remote__init_Frame();
                newFrame._1 = result;
                newFrame.$__self = self;
                newFrame._2 = local2;
                newFrame._4 = local4;
                newFrame._5 = local5;
                newFrame._7 = local7;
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
            case "host":
                return (V) this.host;
            case "port":
                return (V) (Long.valueOf(this.port));
            default:
        }

        return super.get(keyName);
    }

    /**
     * Like Map.put, the old value is returned; port is converted with TypeChecker.anyToInt, so
     * storing 443L sets port to 443 and returns the previous port boxed as a Long.
     */
    protected V putValue(K key, V value) {
        String keyName = (String)key;

        switch(keyName) {
            case "host":
                String oldHost = this.host;
                this.host = (String) value;
                return (V) oldHost;
            case "port":
                Long oldPort = Long.valueOf(this.port);
                this.port = TypeChecker.anyToInt(value);
                return (V) oldPort;
            default:
        }

        return (V) super.putValue((K) keyName, value);
    }

    /**
     * A fresh snapshot is built on every call, so changes to it are not written back to host or
     * port.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set entries = new LinkedHashSet();
        entries.add(new AbstractMap.SimpleEntry<>("host", this.host));
        entries.add(new AbstractMap.SimpleEntry<>("port", Long.valueOf(this.port)));
        entries.addAll(super.entrySet());
        return entries;
    }

    public boolean containsKey(Object key) {
        String keyName = (String) key;

        switch(keyName) {
            case "host":
                return true;
            case "port":
                return true;
            default:
        }

        return super.containsKey(keyName);
    }

    public Collection<V> values() {
        List values = new ArrayList();
        values.add(this.host);
        values.add(Long.valueOf(this.port));
        values.addAll(super.values());
        return values;
    }

    /**
     * Host and port are held in Java fields rather than in the superclass storage, so 2 is always
     * added; for example, an empty superclass gives 2.
     */
    public int size() {
        int size = super.size();
        size += 2;
        return size;
    }

    /**
     * Clearing is refused because host and port cannot be removed.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String keyName = (String) key;
        // The freeze check runs before the key is examined, for every key.
        super.validateFreezeStatus();

        switch(keyName) {
            case "host":
                throw new UnsupportedOperationException();
            case "port":
                throw new UnsupportedOperationException();
            default:
                return (V) super.remove(keyName);
        }
    }

    /**
     * Host and port lead the key order, and the set drops a duplicate if the superclass also
     * reports one of them.
     */
    public K[] getKeys() {
        Set keys = new LinkedHashSet();
        keys.add("host");
        keys.add("port");
        keys.addAll(super.keySet());
        return (K[])keys.toArray(new String[keys.size()]);
    }

    /**
     * Until $init runs, host is null and port is 0.
     */
    public $value$Remote(BType type) {
        super(type);
    }

    /**
     * The Object returned by Remote__init_ is discarded.
     */
    public static void $init(Strand strand, MapValue self) {
        Remote__init_(strand, self);
    }
}
