/*
 * A Ballerina record value with two fixed fields, status and base64EncodedCert. Both are typed
 * Object and kept in Java fields rather than in the inherited map. Every map operation tests these
 * two names first and hands any other key to MapValueImpl. Listings therefore show the fields
 * before the extra entries, and size counts both fields. $init calls MutualSslHandshake__init_,
 * which writes null into both fields through MapUtils.handleMapStore, so each starts out present
 * but empty.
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

public class $value$MutualSslHandshake<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    Object status;
    Object base64EncodedCert;

    /**
     * A cancelled strand throws before anything is stored. The six temps are only carried to and
     * from a saved frame.
     */
    public static Object MutualSslHandshake__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object temp2 = null;
        Object temp3 = null;
        String temp5 = null;
        Object temp6 = null;
        Object temp7 = null;
        String temp9 = null;
        Object result = null;
        int state = 0;
        // Resume from a frame saved by an earlier suspended call
        if (strand.resumeIndex > 0) {
            MutualSslHandshake__init_Frame frame =
                    (MutualSslHandshake__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            temp2 = frame._2;
            temp3 = frame._3;
            temp5 = frame._5;
            temp6 = frame._6;
            temp7 = frame._7;
            temp9 = frame._9;
            state = frame.state;
        }
        // From state 0, both stores run and control falls through the empty cases 1 to 3 to return
        // null. Any other state pushes a frame holding result, self, the temps and the state at
        // strand.resumeIndex, then increments the index.
        switch (state) {
            case 0:
                MapUtils.handleMapStore(self, "status", null);

                MapUtils.handleMapStore(self, "base64EncodedCert", null);

                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                MutualSslHandshake__init_Frame frame = new MutualSslHandshake__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame._2 = temp2;
                frame._3 = temp3;
                frame._5 = temp5;
                frame._6 = temp6;
                frame._7 = temp7;
                frame._9 = temp9;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

   //MapValue interface

    @Override
    public V get(Object fieldName) {
        // The String cast makes a non-String key throw ClassCastException, and a null key throws
        // NullPointerException from the switch. Unlike a boxed numeric field, both fields are
        // returned exactly as stored.
        switch ((String) fieldName) {
            case "status":
                return (V) status;

            case "base64EncodedCert":
                return (V) base64EncodedCert;

            default:
                return super.get(fieldName);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "status":
                Object statusOldVal = status;
                // The value is stored as given, with no cast or conversion, so any value type is
                // accepted. The previous value, which may be null, is returned.
                status = value;
                return (V) statusOldVal;

            case "base64EncodedCert":
                Object base64EncodedCertOldVal = base64EncodedCert;
                base64EncodedCert = value;
                return (V) base64EncodedCertOldVal;

            default:
                return super.putValue((K) fieldName, value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A fresh set is built on each call, ordered status, base64EncodedCert, then the inherited
        // entries. The field entries are SimpleEntry copies, so changes made through them do not
        // reach the fields.
        Set<Map.Entry<K, V>> mutualSslHandshakeEntrySet = new LinkedHashSet<>();
        mutualSslHandshakeEntrySet.add(new AbstractMap.SimpleEntry<>((K) "status", (V) status));

        mutualSslHandshakeEntrySet.add(new AbstractMap.SimpleEntry<>((K) "base64EncodedCert", (V) base64EncodedCert));

        mutualSslHandshakeEntrySet.addAll(super.entrySet());

        return mutualSslHandshakeEntrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "status":
                // Both names always report true, even when the value is null. Right after $init,
                // containsKey("status") is true while get("status") returns null.
                return true;

            case "base64EncodedCert":
                return true;

            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        // The list is a new copy with the two fields first, in the same order as entrySet and
        // getKeys.
        values.add((V) status);

        values.add((V) base64EncodedCert);

        for (V value : super.values()) {
            values.add(value);
        }

        return values;
    }

    @Override
    public int size() {
        // The two fixed fields are counted on top of the inherited entries, so an empty inherited
        // map gives 2.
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
        // validateFreezeStatus runs before the switch, so a frozen map is rejected for any key.
        // Neither fixed field can be removed.
        super.validateFreezeStatus();
        switch (key) {
            case "status":
                throw new UnsupportedOperationException();

            case "base64EncodedCert":
                throw new UnsupportedOperationException();

            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        // Insertion order puts the fixed names first. The set removes any duplicate coming from
        // the inherited keys, and the resulting array is a String[].
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "status");

        keys.add((K) "base64EncodedCert");

        keys.addAll(super.keySet());

        return (K[]) keys.toArray(new String[keys.size()]);
    }

    /**
     * Both fields stay null from construction until $init or a put sets them.
     */
    public $value$MutualSslHandshake(BType type) {
        super(type);
    }

    /**
     * Whatever MutualSslHandshake__init_ returns is dropped.
     */
    public static void $init(Strand strand, MapValue map) {
        MutualSslHandshake__init_(strand, map);
    }
}
