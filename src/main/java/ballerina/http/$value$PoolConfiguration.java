/*
 * A Ballerina record value for connection pool settings, with four long fields held in Java
 * fields. Any other key falls through to MapValueImpl. PoolConfiguration__init_ fills the fields
 * in a fixed order. For each one it asks config.getAsInt for a key with a default, then stores the
 * result through MapUtils.handleMapStore. Any lookup can yield the strand, so the method is a
 * resumable state machine. Its locals and current state go into a frame on strand.frames, and a
 * later call restores them and re-enters at the pending lookup. The map methods check the four
 * names before delegating, so listings put the fields first.
 */
package ballerina.http;

import ballerina.config.config;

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

public class $value$PoolConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * The four fields are plain longs, and get, entrySet and values box them with Long.valueOf on
     * every read.
     */
    long maxActiveConnections;
    long maxIdleConnections;
    long waitTimeInMillis;
    long maxActiveStreamsPerConnection;

    /**
     * Every field has four locals: the config key, a default, the looked-up value and the field
     * name. All of them are copied into the frame so that a yield loses nothing.
     */
    public static Object PoolConfiguration__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String configKey = null;
        long defaultValue = 0L;
        long configValue = 0L;
        String maxActiveConnectionsKey = null;
        String configKey1 = null;
        long defaultValue1 = 0L;
        long configValue1 = 0L;
        String maxIdleConnectionsKey = null;
        String configKey2 = null;
        long defaultValue2 = 0L;
        long configValue2 = 0L;
        String waitTimeInMillisKey = null;
        String configKey3 = null;
        long defaultValue3 = 0L;
        long configValue3 = 0L;
        String maxActiveStreamsPerConnectionKey = null;
        Object result = null;
        int state = 0;
        // Resume from a frame saved when a config lookup yielded
        if (strand.resumeIndex > 0) {
            PoolConfiguration__init_Frame frame =
                    (PoolConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            configKey = frame._2;
            defaultValue = frame._3;
            configValue = frame._4;
            maxActiveConnectionsKey = frame._6;
            configKey1 = frame._7;
            defaultValue1 = frame._8;
            configValue1 = frame._9;
            maxIdleConnectionsKey = frame._11;
            configKey2 = frame._12;
            defaultValue2 = frame._13;
            configValue2 = frame._14;
            waitTimeInMillisKey = frame._16;
            configKey3 = frame._17;
            defaultValue3 = frame._18;
            configValue3 = frame._19;
            maxActiveStreamsPerConnectionKey = frame._21;
            state = frame.state;
        }
        switch (state) {
            // Case 0 sets the first key and its default of -1, then falls into case 1.
            case 0:
                configKey = "b7a.http.pool.maxActiveConnections";
                defaultValue = -1l;
            case 1:
                // The state is recorded before the lookup. If getAsInt yields, the saved frame
                // holds 1, and the resumed call jumps straight back here with the key and default
                // restored.
                state = 1;
                configValue = config.getAsInt(strand, configKey, true, defaultValue, true);
                // On a yield, break leaves the switch before the store, and control reaches the
                // frame save below. For example, if the first lookup yields, state 1 is saved. On
                // resume, case 1 repeats the lookup and then carries on to the second field.
                if (strand.isYielded()) {
                    break;
                }

                maxActiveConnectionsKey = "maxActiveConnections";
                // Fields are written one at a time in order. A yield at case 3 leaves the first
                // two fields already stored, and resuming there does not redo them.
                MapUtils.handleMapStore(self, maxActiveConnectionsKey, configValue);

                configKey1 = "b7a.http.pool.maxIdleConnections";
                // The second field uses a default of 100. The third and fourth below use 30000 and
                // 50.
                defaultValue1 = 100l;
            case 2:
                state = 2;
                configValue1 = config.getAsInt(strand, configKey1, true, defaultValue1, true);
                if (strand.isYielded()) {
                    break;
                }

                maxIdleConnectionsKey = "maxIdleConnections";
                MapUtils.handleMapStore(self, maxIdleConnectionsKey, configValue1);

                configKey2 = "b7a.http.pool.waitTimeInMillis";
                defaultValue2 = 30000l;
            case 3:
                state = 3;
                configValue2 = config.getAsInt(strand, configKey2, true, defaultValue2, true);
                if (strand.isYielded()) {
                    break;
                }

                waitTimeInMillisKey = "waitTimeInMillis";
                MapUtils.handleMapStore(self, waitTimeInMillisKey, configValue2);

                configKey3 = "b7a.http.pool.maxActiveStreamsPerConnection";
                defaultValue3 = 50l;
            case 4:
                state = 4;
                configValue3 = config.getAsInt(strand, configKey3, true, defaultValue3, true);
                if (strand.isYielded()) {
                    break;
                }

                // The field name is a literal here, so maxActiveStreamsPerConnectionKey
                // stays null.
                MapUtils.handleMapStore(self, "maxActiveStreamsPerConnection", configValue3);

                // After the fourth store, result is set to null and control falls through to cases
                // 5 to 7. Those cases return at once and skip the frame save, so a finished call
                // pushes nothing.
                result = null;
            case 5:
            case 6:
            case 7:
                return result;
            // An unknown state also breaks to the frame save, the same as a yield does.
            default:
                break;
        }
        // A lookup yielded: save the frame so the call can resume at the current state
        PoolConfiguration__init_Frame frame = new PoolConfiguration__init_Frame();
        frame._1 = result;
        frame.$__self = self;
        frame._2 = configKey;
        frame._3 = defaultValue;
        frame._4 = configValue;
        frame._6 = maxActiveConnectionsKey;
        frame._7 = configKey1;
        frame._8 = defaultValue1;
        frame._9 = configValue1;
        frame._11 = maxIdleConnectionsKey;
        frame._12 = configKey2;
        frame._13 = defaultValue2;
        frame._14 = configValue2;
        frame._16 = waitTimeInMillisKey;
        frame._17 = configKey3;
        frame._18 = defaultValue3;
        frame._19 = configValue3;
        frame._21 = maxActiveStreamsPerConnectionKey;
        frame.state = state;
        // The frame goes into the slot at resumeIndex before the increment. The resume block
        // pre-decrements to read that same slot back.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

   //MapValue interface

    @Override
    public V get(Object fieldName) {
        // The String cast makes a non-String key throw ClassCastException, and a null key makes
        // the switch throw NullPointerException.
        switch ((String) fieldName) {
            case "maxActiveConnections":
                return (V) Long.valueOf(maxActiveConnections);

            case "maxIdleConnections":
                return (V) Long.valueOf(maxIdleConnections);

            case "waitTimeInMillis":
                return (V) Long.valueOf(waitTimeInMillis);

            case "maxActiveStreamsPerConnection":
                return (V) Long.valueOf(maxActiveStreamsPerConnection);

            default:
                return super.get(fieldName);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "maxActiveConnections":
                // The old value is boxed before the overwrite. The new value passes through
                // TypeChecker.anyToInt, so every field stays a long. The other three cases follow
                // the same pattern.
                Long maxActiveConnectionsOldVal = maxActiveConnections;
                maxActiveConnections = TypeChecker.anyToInt(value);
                return (V) maxActiveConnectionsOldVal;

            case "maxIdleConnections":
                Long maxIdleConnectionsOldVal = maxIdleConnections;
                maxIdleConnections = TypeChecker.anyToInt(value);
                return (V) maxIdleConnectionsOldVal;

            case "waitTimeInMillis":
                Long waitTimeInMillisOldVal = waitTimeInMillis;
                waitTimeInMillis = TypeChecker.anyToInt(value);
                return (V) waitTimeInMillisOldVal;

            case "maxActiveStreamsPerConnection":
                Long maxActiveStreamsPerConnectionOldVal = maxActiveStreamsPerConnection;
                maxActiveStreamsPerConnection = TypeChecker.anyToInt(value);
                return (V) maxActiveStreamsPerConnectionOldVal;

            default:
                return super.putValue((K) fieldName, value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A new set is built on each call, in field order and then the inherited entries. Changes
        // made through the SimpleEntry copies do not reach the fields.
        Set<Map.Entry<K, V>> poolConfigurationEntrySet = new LinkedHashSet<>();
        poolConfigurationEntrySet.add(new AbstractMap.SimpleEntry<>((K) "maxActiveConnections", (V) Long.valueOf(maxActiveConnections)));

        poolConfigurationEntrySet.add(new AbstractMap.SimpleEntry<>((K) "maxIdleConnections", (V) Long.valueOf(maxIdleConnections)));

        poolConfigurationEntrySet.add(new AbstractMap.SimpleEntry<>((K) "waitTimeInMillis", (V) Long.valueOf(waitTimeInMillis)));

        poolConfigurationEntrySet.add(new AbstractMap.SimpleEntry<>((K) "maxActiveStreamsPerConnection", (V) Long.valueOf(maxActiveStreamsPerConnection)));

        poolConfigurationEntrySet.addAll(super.entrySet());

        return poolConfigurationEntrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            // All four names always report present, whatever value they hold.
            case "maxActiveConnections":
                return true;

            case "maxIdleConnections":
                return true;

            case "waitTimeInMillis":
                return true;

            case "maxActiveStreamsPerConnection":
                return true;

            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        // A new list is built with the four boxed fields first, in the same order as entrySet.
        List<V> values = new ArrayList<>();
        values.add((V) Long.valueOf(maxActiveConnections));

        values.add((V) Long.valueOf(maxIdleConnections));

        values.add((V) Long.valueOf(waitTimeInMillis));

        values.add((V) Long.valueOf(maxActiveStreamsPerConnection));

        for (V value : super.values()) {
            values.add(value);
        }

        return values;
    }

    @Override
    public int size() {
        int size = 0;
        // Four fixed fields are counted on top of the inherited entries, so one extra key gives 5.
        size += 4;

        size += super.size();

        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object fieldName) {
        String key = (String) fieldName;
        // The freeze check applies before any key is looked at. None of the four fields can be
        // removed.
        super.validateFreezeStatus();
        switch (key) {
            case "maxActiveConnections":
                throw new UnsupportedOperationException();

            case "maxIdleConnections":
                throw new UnsupportedOperationException();

            case "waitTimeInMillis":
                throw new UnsupportedOperationException();

            case "maxActiveStreamsPerConnection":
                throw new UnsupportedOperationException();

            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        // The four names come first in declaration order, and duplicates from the inherited key
        // set are dropped. The array is a String[].
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "maxActiveConnections");

        keys.add((K) "maxIdleConnections");

        keys.add((K) "waitTimeInMillis");

        keys.add((K) "maxActiveStreamsPerConnection");

        keys.addAll(super.keySet());

        return (K[]) keys.toArray(new String[keys.size()]);
    }

    /**
     * The fields hold 0 until $init stores the config results.
     */
    public $value$PoolConfiguration(BType type) {
        super(type);
    }

    /**
     * $init returns as soon as PoolConfiguration__init_ does, including after a yield with a frame
     * pushed and some fields still unset.
     */
    public static void $init(Strand strand, MapValue map) {
        PoolConfiguration__init_(strand, map);
    }
}
