/*
 * Models a record-like map whose two fixed fields, a string name and an array of string versions,
 * are kept in Java fields, while any other key is left to the inherited MapValueImpl storage. The
 * get, putValue, containsKey, remove, entrySet, values, size and getKeys methods each handle the
 * two field keys first and hand every other key to the superclass. As a result, the fixed fields
 * come first in iteration and are always counted. $init runs Protocols__init_ on a strand, which
 * stores the defaults: an empty name and a new empty string array.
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
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$Protocols<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
   
    String name;
    ArrayValue versions;
    
    public static Object Protocols__init_(Strand strand, MapValue self) {
        // Cancellation is checked before any work, so a cancelled strand raises a cancelled-future
        // error and no defaults are written.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String local2 = null;
        String local4 = null;
        ArrayValue local5 = null;
        long local6 = 0L;
        String local8 = null;
        Object result = null;
        int state = 0;

        // Resume from a suspended frame if one was saved on the strand
        if (strand.resumeIndex > 0) {
            // Frames are stacked on strand.frames, and pre-decrementing resumeIndex pops the most
            // recently pushed one, restoring result, self, the locals and the state to continue
            // from.
            Protocols__init_Frame frame = (Protocols__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            local2 = frame._2;
            local4 = frame._4;
            local5 = frame._5;
            local6 = frame._6;
            local8 = frame._8;
            state = frame.state;
        }

        // State 0 stores the defaults and, having no break, falls into case 1 before reaching the
        // shared return; states 1 to 3 skip the stores; any other state saves a frame instead.
        switch(state) {
            case 0:
                int block0 = 0;
                MapUtils.handleMapStore(self, "name", "");
                // A new array is built on every call, so two initialised instances never share one
                // versions array.
                MapUtils.handleMapStore(self, "versions", new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L));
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
                // This mirrors the restore above: the locals and state are pushed at resumeIndex,
                // which is then incremented, so the next call on this strand pops this frame.
                Protocols__init_Frame newFrame = new Protocols__init_Frame();
                newFrame._1 = result;
                newFrame.$__self = self;
                newFrame._2 = local2;
                newFrame._4 = local4;
                newFrame._5 = local5;
                newFrame._6 = local6;
                newFrame._8 = local8;
                newFrame.state = state;
                strand.frames[strand.resumeIndex++] = newFrame;
                return result;
        }

        int block3 = 3;
        return result;
    }

    /**
     * The key is cast to String before the switch, so a non-String key throws ClassCastException
     * and a null key throws NullPointerException from the string switch.
     */
    public V get(Object key) {
        String keyName = (String) key;

        switch(keyName) {
            case "versions":
                return (V) this.versions;
            case "name":
                return (V) this.name;
            default:
        }

        return super.get(keyName);
    }

    /**
     * Like Map.put, the previous value is returned; a field key casts the new value, so a value of
     * the wrong type throws ClassCastException and leaves the field unchanged.
     */
    protected V putValue(K key, V value) {
        String keyName = (String)key;

        switch(keyName) {
            case "versions":
                ArrayValue oldVersions = this.versions;
                this.versions = (ArrayValue) value;
                return (V) oldVersions;
            case "name":
                String oldName = this.name;
                this.name = (String) value;
                return (V) oldName;
            default:
        }

        return (V) super.putValue((K) keyName, value);
    }

    /**
     * Each call builds a new snapshot, so changing the returned set or its entries does not write
     * back to the fields.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set entries = new LinkedHashSet();
        entries.add(new AbstractMap.SimpleEntry<>("name", this.name));
        entries.add(new AbstractMap.SimpleEntry<>("versions", this.versions));
        entries.addAll(super.entrySet());
        return entries;
    }

    public boolean containsKey(Object key) {
        String keyName = (String) key;

        switch(keyName) {
            case "versions":
                return true;
            case "name":
                return true;
            default:
        }

        return super.containsKey(keyName);
    }

    public Collection<V> values() {
        List values = new ArrayList();
        values.add(this.name);
        values.add(this.versions);
        values.addAll(super.values());
        return values;
    }

    /**
     * The two field values live in Java fields rather than in the superclass storage, so 2 is
     * added even when they are null; for example, 3 extra keys give 5.
     */
    public int size() {
        int size = super.size();
        size += 2;
        return size;
    }

    /**
     * Clearing is refused because the fixed fields cannot be removed.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * validateFreezeStatus runs before the key is examined, for field keys and extra keys alike.
     */
    public V remove(Object key) {
        String keyName = (String) key;
        super.validateFreezeStatus();

        switch(keyName) {
            case "versions":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
            default:
                return (V) super.remove(keyName);
        }
    }

    /**
     * The LinkedHashSet keeps name and versions first and drops a duplicate if the superclass also
     * reports one of them; the runtime array is a String[] even though it is returned as K[].
     */
    public K[] getKeys() {
        Set keys = new LinkedHashSet();
        keys.add("name");
        keys.add("versions");
        keys.addAll(super.keySet());
        return (K[])keys.toArray(new String[keys.size()]);
    }

    /**
     * Until $init runs, the fields hold Java defaults: null for name and versions.
     */
    public $value$Protocols(BType type) {
        super(type);
    }

    /**
     * The Object returned by Protocols__init_ is discarded.
     */
    public static void $init(Strand strand, MapValue self) {
        Protocols__init_(strand, self);
    }
}
