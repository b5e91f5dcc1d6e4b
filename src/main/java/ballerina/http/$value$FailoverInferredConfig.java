/*
 * Holds a Ballerina failover configuration record whose three declared keys, failoverClientsArray,
 * failoverCodesIndex and failoverInterval, live in Java fields, while any other key is kept by the
 * MapValueImpl superclass. Every map operation checks the declared keys first and only then defers
 * to the superclass, so the declared keys always count as present and always come first in
 * iteration. FailoverInferredConfig__init_, reached through $init, writes the default for each
 * declared key through MapUtils.handleMapStore.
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
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$FailoverInferredConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Stores the defaults: a new array of Client-or-nil, a new boolean array and an interval of 0.
     * A cancelled strand throws before anything is touched; a positive resumeIndex means a saved
     * frame exists, and its locals and state are restored before the switch.
     */
    public static Object FailoverInferredConfig__init_(Strand strand, MapValue $self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // temporaries that are only carried through the suspension frame
        ArrayValue clientsArrayTemp = null;
        long clientsArrayLength = 0L;
        String clientsArrayKey = null;
        ArrayValue codesIndexTemp = null;
        long codesIndexLength = 0L;
        String codesIndexKey = null;
        long intervalTemp = 0L;
        String intervalKey = null;
        Object $result = null;
        int state = 0;
        // resume from a suspended frame, if any
        if (strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex takes the frame most recently pushed, the mirror of the
            // post-increment used when a frame is saved.
            FailoverInferredConfig__init_Frame frame = (FailoverInferredConfig__init_Frame) strand.frames[--strand.resumeIndex];
            $result = frame._1;
            $self = frame.$__self;
            clientsArrayTemp = frame._2;
            clientsArrayLength = frame._3;
            clientsArrayKey = frame._5;
            codesIndexTemp = frame._6;
            codesIndexLength = frame._7;
            codesIndexKey = frame._9;
            intervalTemp = frame._10;
            intervalKey = frame._12;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The element type is a two-member union of the Client type from ___init and nil,
                // so each slot may hold a client or ().
                BType[] tempUnionMembersfailover = new BType[(int) 2];
                tempUnionMembersfailover[(int) 0] = ___init.$type$Client;
                tempUnionMembersfailover[(int) 1] = BTypes.typeNull;
                MapUtils.handleMapStore($self, "failoverClientsArray", new ArrayValueImpl(new BArrayType(new BUnionType(tempUnionMembersfailover, 1), (int) -1), (long) -1));
                MapUtils.handleMapStore($self, "failoverCodesIndex", new ArrayValueImpl(new BArrayType(BTypes.typeBoolean, (int) -1), (long) -1));
                MapUtils.handleMapStore($self, "failoverInterval", 0L);
                $result = null;
            // State 0 falls through to here and returns with $result null.
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // Copies every local into a new frame and pushes it at resumeIndex, so the next
                // resumed call pops this frame back.
                FailoverInferredConfig__init_Frame frame = new FailoverInferredConfig__init_Frame();
                frame._1 = $result;
                frame.$__self = $self;
                frame._2 = clientsArrayTemp;
                frame._3 = clientsArrayLength;
                frame._5 = clientsArrayKey;
                frame._6 = codesIndexTemp;
                frame._7 = codesIndexLength;
                frame._9 = codesIndexKey;
                frame._10 = intervalTemp;
                frame._12 = intervalKey;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return $result;
        }
        return $result;
    }

    @Override
    public V get(Object obj) {
        // The key is cast to String, so a non-String key throws ClassCastException and a null key
        // throws NullPointerException from the string switch.
        switch ((String) obj) {
            case "failoverClientsArray":
                return (V) this.failoverClientsArray;
            case "failoverCodesIndex":
                return (V) this.failoverCodesIndex;
            case "failoverInterval":
                return (V) (Long) this.failoverInterval;
        }
        return super.get(obj);
    }

    @Override
    protected V putValue(K key, V value) {
        switch ((String) key) {
            case "failoverClientsArray":
                ArrayValue tempFailoverClientsArray = this.failoverClientsArray;
                this.failoverClientsArray = (ArrayValue) value;
                return (V) tempFailoverClientsArray;
            case "failoverCodesIndex":
                ArrayValue tempFailoverCodesIndex = this.failoverCodesIndex;
                this.failoverCodesIndex = (ArrayValue) value;
                return (V) tempFailoverCodesIndex;
            case "failoverInterval":
                Long tempFailoverInterval = this.failoverInterval;
                this.failoverInterval = TypeChecker.anyToInt(value);
                return (V) tempFailoverInterval;
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A fresh LinkedHashSet is built on each call, declared entries first, so changes to the
        // returned set do not reach this map.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "failoverClientsArray", (V) this.failoverClientsArray));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "failoverCodesIndex", (V) this.failoverCodesIndex));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "failoverInterval", (V) (Long) this.failoverInterval));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        switch ((String) key) {
            case "failoverClientsArray":
                return true;
            case "failoverCodesIndex":
                return true;
            case "failoverInterval":
                return true;
        }
        return super.containsKey((String) key);
    }

    @Override
    public Collection<V> values() {
        List<V> valueList = new ArrayList<>();
        valueList.add((V) this.failoverClientsArray);
        valueList.add((V) this.failoverCodesIndex);
        valueList.add((V) (Long) this.failoverInterval);
        valueList.addAll(super.values());
        return valueList;
    }

    @Override
    public int size() {
        // The declared fields are always counted, so a record with no extra keys reports size 3.
        int size = super.size();
        size += 3;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        // The freeze check runs before the key is inspected, so it applies to declared and extra
        // keys alike.
        super.validateFreezeStatus();
        switch ((String) key) {
            case "failoverClientsArray":
                throw new UnsupportedOperationException();
            case "failoverCodesIndex":
                throw new UnsupportedOperationException();
            case "failoverInterval":
                throw new UnsupportedOperationException();
        }
        return super.remove((String) key);
    }

    public K[] getKeys() {
        // The LinkedHashSet keeps the declared keys first and drops any duplicate coming from the
        // superclass key set.
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "failoverClientsArray");
        keys.add((K) "failoverCodesIndex");
        keys.add((K) "failoverInterval");
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$FailoverInferredConfig(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue $self) {
        FailoverInferredConfig__init_(strand, $self);
    }

    ArrayValue failoverClientsArray;

    ArrayValue failoverCodesIndex;

    /**
     * Held as a primitive, so it reads 0 before init runs and can never be null.
     */
    long failoverInterval;
}
