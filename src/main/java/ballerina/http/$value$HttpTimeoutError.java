/*
 * Holds a record with message, cause and statusCode entries as a map whose three keys live in Java
 * fields, statusCode as a primitive long. $init runs HttpTimeoutError__init_ on a strand to store
 * "", null and 0 as defaults. The map overrides route those keys to the fields, boxing and
 * converting statusCode on the way, and pass every other key to MapValueImpl, listing the three
 * fixed keys first. remove refuses the fixed keys and clear always throws.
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

public class $value$HttpTimeoutError<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    String message;
    Object cause;
    long statusCode;

    /**
     * Resumable in the same way: a saved frame on the strand restores locals and state; state 0
     * stores the defaults and falls through, while a state outside 0 to 3 pushes a new frame
     * before returning.
     */
    public static Object HttpTimeoutError__init_(Strand strand, MapValue $obj) {
        // A cancelled strand stops with a cancelled-future error before any default is stored.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $self_message = null;
        String $message_1 = null;
        Object $self_cause = null;
        Object $cause_3 = null;
        String $self_status_code = null;
        long $status_code_4 = 0L;
        String $__message_6 = null;
        Object $result$ = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            HttpTimeoutError__init_Frame currentFrame = (HttpTimeoutError__init_Frame) strand.frames[--strand.resumeIndex];
            $result$ = currentFrame._1;
            $obj = currentFrame.$__self;
            $self_message = currentFrame._2;
            $message_1 = currentFrame._4;
            $self_cause = currentFrame._5;
            $cause_3 = currentFrame._6;
            $self_status_code = currentFrame._8;
            $status_code_4 = currentFrame._9;
            $__message_6 = currentFrame._11;
            state = currentFrame.state;
        }
        switch (state) {
            case 0: {
                // runs the field initialisers, then falls through to completion
                MapUtils.handleMapStore($obj, "message", "");
                // cause starts as null, yet containsKey still reports it present.
                MapUtils.handleMapStore($obj, "cause", null);
                MapUtils.handleMapStore($obj, "statusCode", 0L);
                $result$ = null;
            }
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Copies locals and state into a new frame at resumeIndex and increments it, so the
            // next call on this strand resumes from that state.
            default: {
                HttpTimeoutError__init_Frame currentFrame = new HttpTimeoutError__init_Frame();
                currentFrame._1 = $result$;
                currentFrame.$__self = $obj;
                currentFrame._2 = $self_message;
                currentFrame._4 = $message_1;
                currentFrame._5 = $self_cause;
                currentFrame._6 = $cause_3;
                currentFrame._8 = $self_status_code;
                currentFrame._9 = $status_code_4;
                currentFrame._11 = $__message_6;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return $result$;
            }
        }
        return $result$;
    }

    @Override
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "message": return (V) message;
            case "cause": return (V) cause;
            // The primitive is boxed on each read, so after $init this returns Long 0.
            case "statusCode": return (V) Long.valueOf(statusCode);
        }
        return (V) super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "message": {
                String oldValue = this.message;
                this.message = (String) value;
                return (V) oldValue;
            }
            case "cause": {
                Object oldValue = this.cause;
                this.cause = value;
                return (V) oldValue;
            }
            // The incoming value is converted by TypeChecker.anyToInt into the long field, and the
            // old value is returned boxed.
            case "statusCode": {
                Long oldValue = Long.valueOf(statusCode);
                this.statusCode = TypeChecker.anyToInt(value);
                return (V) oldValue;
            }
        }
        return (V) super.putValue((K) fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A fresh snapshot: the three fixed entries, then base-map entries; edits to it do not
        // reach the map.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "message", (V) message));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "cause", (V) cause));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "statusCode", (V) Long.valueOf(statusCode)));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        // The fixed keys always report present, whatever their value.
        switch (fieldName) {
            case "message": return true;
            case "cause": return true;
            case "statusCode": return true;
        }
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        // A detached list in the same order as entrySet.
        List<V> values = new ArrayList<>();
        values.add((V) message);
        values.add((V) cause);
        values.add((V) Long.valueOf(statusCode));
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Base-map entries plus the three fixed keys; with no extra keys the size is 3.
        int size = super.size();
        size += 3;
        return size;
    }

    @Override
    public void clear() {
        // Refused outright, since the fixed keys can never be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze-status check runs first, so it applies even to the fixed keys that then
        // throw.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "message": throw new UnsupportedOperationException();
            case "cause": throw new UnsupportedOperationException();
            case "statusCode": throw new UnsupportedOperationException();
        }
        return (V) super.remove(fieldName);
    }

    public K[] getKeys() {
        // Same order as entrySet, returned as a String array typed as K[]; a base-map key equal to
        // a fixed key appears once.
        Set<String>keySet = new LinkedHashSet<>();
        keySet.add("message");
        keySet.add("cause");
        keySet.add("statusCode");
        keySet.addAll((Set) super.keySet());
        return (K[]) keySet.toArray(new String[keySet.size()]);
    }

public $value$HttpTimeoutError(BType type) {
    // statusCode stays 0 and the other fields null until $init or putValue sets them.
    super(type);
}

public static void $init(Strand strand, MapValue $obj) {
    // The initialiser's result is discarded.
    HttpTimeoutError__init_(strand, $obj);
}
}
