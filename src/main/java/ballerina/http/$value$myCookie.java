/*
 * Holds a record with eleven required fields in Java fields: eight strings and maxAge, httpOnly,
 * secure and hostOnly as primitives. Any other key goes to the inherited MapValueImpl. get boxes
 * the primitive fields, and putValue converts incoming values back into the Java field types.
 * containsKey always reports the eleven names, remove refuses them, and size, values, entrySet and
 * getKeys list them in a fixed order ahead of the inherited entries. The init function sets no
 * fields and only carries the strand frame logic.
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
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$myCookie<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * The primitive fields start at 0 and false, so get returns 0L or false for them before any
     * put, never null; string fields return null until set.
     */
    String name;
    String value;
    String domain;
    String path;
    String expires;
    long maxAge;
    boolean httpOnly;
    boolean secure;
    String createdTime;
    String lastAccessedTime;
    boolean hostOnly;

    /**
     * After the cancel check, the saved frame is popped when resumeIndex is above zero; state 0
     * stores nothing, states 1 to 3 return, and any other state pushes a frame and advances
     * resumeIndex.
     */
    public static Object myCookie__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            myCookie__init_Frame frame = (myCookie__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                result = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default: {
                myCookie__init_Frame frame = new myCookie__init_Frame();
                frame._1 = result;
                frame.$__self = self;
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
        // The switch order here differs from the listing order used in entrySet, values and
        // getKeys, but every name maps to the same field in both.
        switch (fieldName) {
            case "domain":
                return (V) this.domain;

            case "expires":
                return (V) this.expires;

            case "maxAge":
                // The long is boxed to Long before the cast to V, so callers receive a Long
                // object.
                return (V) (Long) (this.maxAge);

            case "secure":
                return (V) (Boolean) (this.secure);

            case "createdTime":
                return (V) this.createdTime;

            case "hostOnly":
                return (V) (Boolean) (this.hostOnly);

            case "httpOnly":
                return (V) (Boolean) (this.httpOnly);

            case "name":
                return (V) this.name;

            case "path":
                return (V) this.path;

            case "value":
                return (V) this.value;

            case "lastAccessedTime":
                return (V) this.lastAccessedTime;

        }
        return (V) super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "domain":
                String old_domain = this.domain;
                this.domain = (String) value;
                return (V) old_domain;

            case "expires":
                String old_expires = this.expires;
                this.expires = (String) value;
                return (V) old_expires;

            case "maxAge":
                // The old value is boxed before it is overwritten, and the new value is converted
                // to a long through TypeChecker.anyToInt instead of a direct cast.
                Long old_maxAge = (Long) (this.maxAge);
                this.maxAge = TypeChecker.anyToInt(value);
                return (V) old_maxAge;

            case "secure":
                Boolean old_secure = (Boolean) (this.secure);
                // This unboxing cast needs a non-null Boolean; the same applies to hostOnly and
                // httpOnly below.
                this.secure = (Boolean) value;
                return (V) old_secure;

            case "createdTime":
                String old_createdTime = this.createdTime;
                this.createdTime = (String) value;
                return (V) old_createdTime;

            case "hostOnly":
                Boolean old_hostOnly = (Boolean) (this.hostOnly);
                this.hostOnly = (Boolean) value;
                return (V) old_hostOnly;

            case "httpOnly":
                Boolean old_httpOnly = (Boolean) (this.httpOnly);
                this.httpOnly = (Boolean) value;
                return (V) old_httpOnly;

            case "name":
                String old_name = this.name;
                this.name = (String) value;
                return (V) old_name;

            case "path":
                String old_path = this.path;
                this.path = (String) value;
                return (V) old_path;

            case "value":
                String old_value = this.value;
                this.value = (String) value;
                return (V) old_value;

            case "lastAccessedTime":
                String old_lastAccessedTime = this.lastAccessedTime;
                this.lastAccessedTime = (String) value;
                return (V) old_lastAccessedTime;

        }
        // Names other than the eleven fields are stored in the inherited map.
        return (V) super.putValue(fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<Map.Entry<K, V>>();
        // The fixed listing order starts with name and value and ends with hostOnly, and it is
        // shared with values and getKeys; the entries are copies, so edits to them do not write
        // back to the record.
        entrySet.add(new AbstractMap.SimpleEntry<>(((K) "name"), (V) this.name));
        entrySet.add(new AbstractMap.SimpleEntry<>(((K) "value"), (V) this.value));
        entrySet.add(new AbstractMap.SimpleEntry<>(((K) "domain"), (V) this.domain));
        entrySet.add(new AbstractMap.SimpleEntry<>(((K) "path"), (V) this.path));
        entrySet.add(new AbstractMap.SimpleEntry<>(((K) "expires"), (V) this.expires));
        entrySet.add(new AbstractMap.SimpleEntry<>(((K) "maxAge"), (V) (Long) this.maxAge));
        entrySet.add(new AbstractMap.SimpleEntry<>(((K) "httpOnly"), (V) (Boolean) this.httpOnly));
        entrySet.add(new AbstractMap.SimpleEntry<>(((K) "secure"), (V) (Boolean) this.secure));
        entrySet.add(new AbstractMap.SimpleEntry<>(((K) "createdTime"), (V) this.createdTime));
        entrySet.add(new AbstractMap.SimpleEntry<>(((K) "lastAccessedTime"), (V) this.lastAccessedTime));
        entrySet.add(new AbstractMap.SimpleEntry<>(((K) "hostOnly"), (V) (Boolean) this.hostOnly));
        entrySet.addAll(super.entrySet());
        return entrySet;

    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "domain":
                // Each of the eleven field names returns true whatever the field holds, including
                // a null string.
                return true;

            case "expires":
                return true;

            case "maxAge":
                return true;

            case "secure":
                return true;

            case "createdTime":
                return true;

            case "hostOnly":
                return true;

            case "httpOnly":
                return true;

            case "name":
                return true;

            case "path":
                return true;

            case "value":
                return true;

            case "lastAccessedTime":
                return true;

        }
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.add((V) this.name);
        values.add((V) this.value);
        values.add((V) this.domain);
        values.add((V) this.path);
        values.add((V) this.expires);
        values.add((V) (Long) this.maxAge);
        values.add((V) (Boolean) this.httpOnly);
        values.add((V) (Boolean) this.secure);
        values.add((V) this.createdTime);
        values.add((V) this.lastAccessedTime);
        values.add((V) (Boolean) this.hostOnly);
        values.addAll(super.values());

        return values;

    }

    @Override
    public int size() {
        int size = super.size();
        // All eleven fields are always counted; for example, with three extra keys in the
        // superclass, the size is 3 + 11 = 14.
        size += 11;

        return size;

    }

    @Override
    public void clear() { // clear() operation is forbidden in record operation
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check runs first, so a frozen record fails before any key is examined.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "domain":
                // Every declared field is required, so removing any of the eleven names throws and
                // leaves the record unchanged.
                throw new UnsupportedOperationException();

            case "expires":
                throw new UnsupportedOperationException();

            case "maxAge":
                throw new UnsupportedOperationException();

            case "secure":
                throw new UnsupportedOperationException();

            case "createdTime":
                throw new UnsupportedOperationException();

            case "hostOnly":
                throw new UnsupportedOperationException();

            case "httpOnly":
                throw new UnsupportedOperationException();

            case "name":
                throw new UnsupportedOperationException();

            case "path":
                throw new UnsupportedOperationException();

            case "value":
                throw new UnsupportedOperationException();

            case "lastAccessedTime":
                throw new UnsupportedOperationException();

        }
        return (V) super.remove(fieldName);
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        // The keys are added in the same order as entrySet and values, so positions line up across
        // the three listings.
        keys.add(((K) "name"));
        keys.add(((K) "value"));
        keys.add(((K) "domain"));
        keys.add(((K) "path"));
        keys.add(((K) "expires"));
        keys.add(((K) "maxAge"));
        keys.add(((K) "httpOnly"));
        keys.add(((K) "secure"));
        keys.add(((K) "createdTime"));
        keys.add(((K) "lastAccessedTime"));
        keys.add(((K) "hostOnly"));
        keys.addAll(super.keySet());

        // The array is created as String[], so every key must be a String.
        return keys.toArray((K[]) new String[keys.size()]);
    }

    public $value$myCookie(BType type) {
        super(type);
    }

    /**
     * Runs the init function and drops its return value.
     */
    public static void $init(Strand strand, MapValue self) {
        myCookie__init_(strand, self);
    }

}
