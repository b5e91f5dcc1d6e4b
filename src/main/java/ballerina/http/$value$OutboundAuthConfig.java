/*
 * A Ballerina record value with one fixed field, authHandler. It is an ObjectValue held in a Java
 * field, and any other key is passed on to MapValueImpl. Each map method checks that single name
 * before delegating, and listings put authHandler first. $init runs OutboundAuthConfig__init_,
 * which stores nothing, so authHandler keeps the null it got at construction until a put sets it.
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
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$OutboundAuthConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    ObjectValue authHandler;

    /**
     * Only the cancel check and the state handling do any work. No field store happens here, and a
     * fresh call returns null.
     */
    public static Object OutboundAuthConfig__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Resume from a frame saved by an earlier suspended call
        if (strand.resumeIndex > 0) {
            OutboundAuthConfig__init_Frame frame =
                    (OutboundAuthConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        // State 0 sets result to null and falls through to the break. Any other state saves a
        // frame with result, self and state, and pushes it at strand.resumeIndex.
        switch (state) {
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                OutboundAuthConfig__init_Frame frame = new OutboundAuthConfig__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

   //MapValue interface

    @Override
    public V get(Object fieldName) {
        // The String cast makes a non-String key throw ClassCastException, and a null key makes
        // the switch throw NullPointerException.
        switch ((String) fieldName) {
            case "authHandler":
                return (V) authHandler;

            default:
                return super.get(fieldName);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "authHandler":
                ObjectValue authHandlerOldVal = authHandler;
                // The cast makes any value that is not an ObjectValue throw ClassCastException
                // before the field is replaced. The previous handler is returned.
                authHandler = (ObjectValue) value;
                return (V) authHandlerOldVal;

            default:
                return super.putValue((K) fieldName, value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A new set is built on each call, with a SimpleEntry copy of authHandler first and then
        // the inherited entries.
        Set<Map.Entry<K, V>> outboundAuthConfigEntrySet = new LinkedHashSet<>();
        outboundAuthConfigEntrySet.add(new AbstractMap.SimpleEntry<>((K) "authHandler", (V) authHandler));

        outboundAuthConfigEntrySet.addAll(super.entrySet());

        return outboundAuthConfigEntrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "authHandler":
                // authHandler always reports present, even while it is still null.
                return true;

            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) authHandler);

        for (V value : super.values()) {
            values.add(value);
        }

        return values;
    }

    @Override
    public int size() {
        int size = 0;
        // One fixed field is counted on top of the inherited entries, so two extra keys give a
        // size of 3.
        size++;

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
        // The freeze check comes first for every key. authHandler itself can never be removed.
        super.validateFreezeStatus();
        switch (key) {
            case "authHandler":
                throw new UnsupportedOperationException();

            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        // The LinkedHashSet puts authHandler first and drops it if the inherited key set repeats
        // it. The array is built as String[].
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "authHandler");

        keys.addAll(super.keySet());

        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$OutboundAuthConfig(BType type) {
        super(type);
    }

    /**
     * The result of OutboundAuthConfig__init_ is discarded.
     */
    public static void $init(Strand strand, MapValue map) {
        OutboundAuthConfig__init_(strand, map);
    }
}
