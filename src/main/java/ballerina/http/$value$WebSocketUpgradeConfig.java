/*
 * Holds a record with two declared fields, upgradePath and upgradeService, in Java fields, and
 * keeps any other key in the inherited MapValueImpl storage. Each map operation checks the two
 * declared names first and falls back to the superclass for anything else, so lookups, counts and
 * key listings combine both sources. upgradePath is treated as always present, while
 * upgradeService is optional and its presence is tracked by a separate flag. The init function
 * stores a default upgradePath through the map store helper and can suspend and resume on a Strand
 * by saving its locals in a frame.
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
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$WebSocketUpgradeConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Required field: containsKey always reports it, size always counts it and remove refuses it,
     * so it counts as present even while null.
     */
    String upgradePath;

    ObjectValue upgradeService;
    /**
     * Presence flag for the optional field: putValue sets it, remove clears it, and get,
     * containsKey, entrySet, values, size and getKeys all consult it.
     */
    boolean upgradeService$isPresent;

    /**
     * Checks for cancellation first, then pops the saved frame when resumeIndex is above zero to
     * restore result, self, the slots and state. State 0 does the store, states 1 to 3 return
     * directly, and any other state pushes a new frame and advances resumeIndex so the next call
     * resumes here.
     */
    public static Object WebSocketUpgradeConfig__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String slot2 = null;
        String slot4 = null;
        Object result = null;
        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            WebSocketUpgradeConfig__init_Frame frame = (WebSocketUpgradeConfig__init_Frame) strand
                    .frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            slot2 = frame._2;
            slot4 = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The store goes through the map helper rather than writing the field, so the same
                // put path as any other map write is used.
                MapUtils.handleMapStore(self, "upgradePath", "");
                result = null;
            // Case 0 has no break, so it falls into this case and leaves the switch.
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default: {
                WebSocketUpgradeConfig__init_Frame frame = new WebSocketUpgradeConfig__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame._2 = slot2;
                frame._4 = slot4;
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
        switch (fieldName) {
            case "upgradePath":
                return (V) this.upgradePath;

            case "upgradeService":
                // When the flag is clear this returns null without consulting the inherited map.
                if (!this.upgradeService$isPresent) {
                    return null;
                }
                return (V) this.upgradeService;

        }
        return (V) super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "upgradePath":
                String old_upgradePath = this.upgradePath;
                this.upgradePath = (String) value;
                return (V) old_upgradePath;

            case "upgradeService":
                ObjectValue old_upgradeService = this.upgradeService;
                this.upgradeService = (ObjectValue) value;
                // Any put marks the field present, even when the value stored is null.
                this.upgradeService$isPresent = true;
                return (V) old_upgradeService;

        }
        return (V) super.putValue(fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<Map.Entry<K, V>>();
        // Declared fields come first and inherited entries follow, and the LinkedHashSet keeps
        // that order; each SimpleEntry is a detached copy, so setValue on it does not change the
        // record.
        entrySet.add(new AbstractMap.SimpleEntry<>(((K) "upgradePath"), (V) this.upgradePath));
                { if (this.upgradeService$isPresent) entrySet.add(new AbstractMap.SimpleEntry<>(((K) "upgradeService"), (V) this.upgradeService)); }
        entrySet.addAll(super.entrySet());
        return entrySet;

    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "upgradePath":
                return true;

            case "upgradeService":
                return this.upgradeService$isPresent;

        }
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.add((V) this.upgradePath);
                { if (this.upgradeService$isPresent) values.add((V) this.upgradeService); }
        values.addAll(super.values());

        return values;

    }

    @Override
    public int size() {
        int size = super.size();
                { if (this.upgradeService$isPresent) size += 1; }
        // The required field always adds one; for example, with upgradeService present and two
        // extra keys in the superclass, the size is 2 + 1 + 1 = 4.
        size += 1;

        return size;

    }

    @Override
    public void clear() { // clear() operation is forbidden in record operation
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check runs before the switch, so a frozen record fails here before any field
        // is touched.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "upgradePath":
                throw new UnsupportedOperationException();

            case "upgradeService":
                // Clearing the flag before nulling the field makes later get and containsKey
                // report the key as absent; the previous value is returned.
                this.upgradeService$isPresent = false;
                ObjectValue old_upgradeService = this.upgradeService;
                this.upgradeService = null;
                return (V) old_upgradeService;

        }
        return (V) super.remove(fieldName);
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();

        keys.add(((K) "upgradePath"));
                { if (this.upgradeService$isPresent) keys.add(((K) "upgradeService")); }
        keys.addAll(super.keySet());

        // The array is created as String[], so every key held here must be a String.
        return keys.toArray((K[]) new String[keys.size()]);
    }

    public $value$WebSocketUpgradeConfig(BType type) {
        super(type);
    }

    /**
     * Entry point that runs the init function and discards its result.
     */
    public static void $init(Strand strand, MapValue self) {
        WebSocketUpgradeConfig__init_(strand, self);
    }

}
