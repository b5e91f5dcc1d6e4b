/*
 * A Ballerina record value with two fixed fields. host is held as a String and port as a long, in
 * Java fields rather than in the inherited map. Every other key goes on to MapValueImpl. Each map
 * operation checks the two fixed names first and then delegates to the superclass, so reads,
 * writes, listings and counts put the fields ahead of any extra entries. $init runs Local__init_,
 * which stores the defaults "" and 0 through MapUtils.handleMapStore.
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

public class $value$Local<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    String host;
    long port;

    /**
     * A cancelled strand fails at once. A fresh call, at state 0, writes both defaults and returns
     * null. The temp locals are only copied to and from a saved frame.
     */
    public static Object Local__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String temp2 = null;
        String temp4 = null;
        long temp5 = 0L;
        String temp7 = null;
        Object result = null;
        int state = 0;
        // Resume from a frame saved by an earlier suspended call
        if (strand.resumeIndex > 0) {
            Local__init_Frame frame = (Local__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            temp2 = frame._2;
            temp4 = frame._4;
            temp5 = frame._5;
            temp7 = frame._7;
            state = frame.state;
        }
        // State 0 falls through into the empty cases 1 to 3 and breaks, so the defaults are
        // written once. Any other state packs the locals into a frame, pushes it at
        // strand.resumeIndex and bumps the index. The resume block pre-decrements that index, so
        // frames come back in last-in, first-out order.
        switch (state) {
            case 0:
                MapUtils.handleMapStore(self, "host", "");

                MapUtils.handleMapStore(self, "port", 0l);

                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                Local__init_Frame frame = new Local__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame._2 = temp2;
                frame._4 = temp4;
                frame._5 = temp5;
                frame._7 = temp7;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

   //MapValue interface

    @Override
    public V get(Object fieldName) {
        // The key is cast to String before the switch. A non-String key throws ClassCastException,
        // and a null key throws NullPointerException. port is boxed on each read, so a stored 8080
        // comes back as Long.valueOf(8080).
        switch ((String) fieldName) {
            case "host":
                return (V) host;

            case "port":
                return (V) Long.valueOf(port);

            default:
                return super.get(fieldName);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "host":
                String hostOldVal = host;
                // The cast means a non-String host value throws ClassCastException before the
                // field changes.
                host = (String) value;
                return (V) hostOldVal;

            case "port":
                // The old port is boxed before the field is overwritten. The new value is
                // converted to a long by TypeChecker.anyToInt.
                Long portOldVal = port;
                port = TypeChecker.anyToInt(value);
                return (V) portOldVal;

            default:
                return super.putValue((K) fieldName, value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A new ordered set is built on each call: host, then port, then the inherited entries.
        // The two field entries are AbstractMap.SimpleEntry copies, so calling setValue on them
        // does not change the fields.
        Set<Map.Entry<K, V>> ballerinaLocalEntrySet = new LinkedHashSet<>();
        ballerinaLocalEntrySet.add(new AbstractMap.SimpleEntry<>((K) "host", (V) host));

        ballerinaLocalEntrySet.add(new AbstractMap.SimpleEntry<>((K) "port", (V) Long.valueOf(port)));

        ballerinaLocalEntrySet.addAll(super.entrySet());

        return ballerinaLocalEntrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "host":
                // host and port always report present, whatever value they hold.
                return true;

            case "port":
                return true;

            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> localTypeValues = new ArrayList<>();
        localTypeValues.add((V) host);

        localTypeValues.add((V) Long.valueOf(port));

        for (V value : super.values()) {
            localTypeValues.add(value);
        }

        return localTypeValues;
    }

    @Override
    public int size() {
        // Adds the two fixed fields to the inherited count, so one extra key gives a size of 3.
        int size = 0;
        size += 2;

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
        // The freeze check runs first, so a frozen map fails here even for keys outside the fixed
        // pair. host and port can never be removed.
        super.validateFreezeStatus();
        switch (key) {
            case "host":
                throw new UnsupportedOperationException();

            case "port":
                throw new UnsupportedOperationException();

            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        // The LinkedHashSet keeps host and port first and drops any repeat from the inherited key
        // set. The runtime array type is String[].
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "host");

        keys.add((K) "port");

        keys.addAll(super.keySet());

        return (K[]) keys.toArray(new String[keys.size()]);
    }

    /**
     * The record type is passed to MapValueImpl. The fields keep the Java defaults null and 0
     * until $init runs.
     */
    public $value$Local(BType type) {
        super(type);
    }

    /**
     * The Object returned by Local__init_ is discarded.
     */
    public static void $init(Strand strand, MapValue map) {
        Local__init_(strand, map);
    }
}
