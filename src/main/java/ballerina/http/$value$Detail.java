/*
 * Represents a map value whose "message" and "cause" entries are kept in Java fields, while every
 * other key falls through to the inherited map storage. Each accessor checks those two keys first
 * and only then delegates to the superclass. "message" always counts as present, but "cause"
 * counts only from a store until a remove, as tracked by causePresent. The static init routine can
 * resume on a Strand and, when run from the start, stores nothing and returns null.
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
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$Detail<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    String message;
    ErrorValue cause;
    /**
     * Becomes true after any store to "cause", even a null one, and false after a remove; presence
     * depends on this flag, not on a null check of cause.
     */
    boolean causePresent;

    public static Object Detail__init_(Strand __strand, MapValue map) {
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object __error = null;
        int state = 0;
        // Restore the saved locals when the strand resumes
        if (__strand.resumeIndex > 0) {
            Detail__init_Frame frame = ((Detail__init_Frame)__strand.frames[--__strand.resumeIndex]);
            __error = frame._1;
            map = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            // A fresh run in state 0 clears the error and falls through to case 1's break, then
            // state is set to 3 and null is returned; only a state outside 0 to 3 reaches the
            // default branch and saves a frame.
            case 0:
                {
                    state = 0;
                    __error = null;
                }
            case 1:
                {
                    state = 1;
                    break;
                }
            case 2:
                {
                    state = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    // Unknown state: save the frame so the strand can resume later
                    Detail__init_Frame frame = new Detail__init_Frame();
                    frame._1 = __error;
                    frame.$__self = map;
                    frame.state = state;
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return __error;
                }
        }
        state = 3;
        return __error;
    }

    @Override
    public V get(java.lang.Object key) {
        // A null key makes the String switch throw NullPointerException, and a key that is not a
        // String fails the cast; "message" is returned even while it is null.
        switch (((String)key)) {
            case "message":
                return ((V)(this.message));
            case "cause":
                if (!causePresent) {
                    return null;
                }
                return ((V)(this.cause));
        }
        return super.get(((String)key));
    }

    @Override
    protected V putValue(K key, V value) {
        switch (((String)key)) {
            case "message":
                {
                    V old = ((V)(this.message));
                    this.message = ((String)value);
                    return old;
                }
            case "cause":
                {
                    V old = ((V)(this.cause));
                    this.cause = ((ErrorValue)value);
                    // Because the flag is set after any store, including null,
                    // containsKey("cause") turns true and size counts it.
                    this.causePresent = true;
                    return old;
                }
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> set = new LinkedHashSet<>();
        // "message" comes first, then "cause" if present, then the inherited entries, in the
        // LinkedHashSet's insertion order.
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"message", (V)this.message));
        if (causePresent) {
            set.add(new AbstractMap.SimpleEntry<K, V>((K)"cause", (V)this.cause));
        }
        set.addAll(super.entrySet());
        return set;
    }

    @Override
    public boolean containsKey(java.lang.Object key) {
        switch (((String)key)) {
            case "message":
                return true;
            case "cause":
                return causePresent;
        }
        return super.containsKey(((String)key));
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        values.add(this.message);
        if (causePresent) {
            values.add(this.cause);
        }
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Both fixed keys add to the inherited count: two extra stored keys plus a cause give 2 +
        // 1 + 1 = 4, and without a cause the result is 3.
        int size = super.size();
        if (causePresent) {
            size = size+1;
        }
        return size+1;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(java.lang.Object key) {
        // Runs before the key is examined, so it applies even to "message", which then throws.
        super.validateFreezeStatus();
        switch (((String)key)) {
            case "message":
                throw new UnsupportedOperationException();
            case "cause":
                {
                    V old = ((V)(this.cause));
                    this.cause = null;
                    this.causePresent = false;
                    return old;
                }
        }
        return super.remove(((String)key));
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K)"message");
        if (causePresent) {
            keys.add((K)"cause");
        }
        keys.addAll(super.keySet());
        // Fills a String array of exactly the set's size, so the runtime array type is String[]
        // whatever K is.
        return keys.toArray(((K[])(new String[keys.size()])));
    }

    public $value$Detail(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue map) {
        Detail__init_(strand, map);
    }
}
