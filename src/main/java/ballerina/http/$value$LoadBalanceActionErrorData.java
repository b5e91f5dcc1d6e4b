/*
 * Holds the detail record of a load-balance action error as a Ballerina map. httpActionErr is a
 * required key, while message and cause are optional keys whose presence is tracked by separate
 * flags rather than by null. Every map method checks those flags, so an optional key reads, counts
 * and lists as present only after putValue sets it and until remove clears it. Other keys go to
 * MapValueImpl. LoadBalanceActionErrorData__init_, reached through $init, stores a new empty array
 * as the default httpActionErr and uses the strand's frame stack to save or resume its locals.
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
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$LoadBalanceActionErrorData<K, V> extends MapValueImpl<K, V> implements org.ballerinalang.jvm.values.MapValue<K, V> {

    ArrayValue httpActionErr;

    String message;

    /**
     * Set true when putValue stores message, even if the stored value is null, and set false again
     * by remove. Every map method that reports message reads this flag.
     */
    boolean message$isPresent;

    ErrorValue cause;

    boolean cause$isPresent;

    /**
     * Uses the same cancel check, frame pop, state switch and frame push as
     * ListenerSecureSocket__init_. Only state 0 does work, storing one default, and every path
     * shown returns null.
     */
    public static Object LoadBalanceActionErrorData__init_(Strand $strand, MapValue $__self) {

        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }


        ArrayValue temp2 = null;

        long temp3 = 0L;

        String temp5 = null;
        
        Object returnValue = null;
        int state = 0;

        // resume from a previously saved frame
        if ($strand.resumeIndex > 0) {
            LoadBalanceActionErrorData__init_Frame frame = (LoadBalanceActionErrorData__init_Frame) $strand.frames[--$strand.resumeIndex];
            returnValue = frame._1;
            $__self = frame.$__self;
            temp2 = frame._2;
            temp3 = frame._3;
            temp5 = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:

                // element type is error|()
                BType[] memberTypes = new BType[2];
                memberTypes[0] = BTypes.typeError;
                memberTypes[1] = BTypes.typeNull;
                // A new array is built on each run, so two maps never share one error list.
                // message and cause get no default and stay absent.
                MapUtils.handleMapStore($__self,"httpActionErr", (Object) new ArrayValueImpl(new BArrayType(new BUnionType(memberTypes, 5), -1), -1L));
                // Falls through into case 1 and its break, so a fresh run returns null without
                // saving a frame.
                returnValue = null;

            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // save the current state so the strand can resume here
                LoadBalanceActionErrorData__init_Frame frame = new LoadBalanceActionErrorData__init_Frame();
                frame._1 = returnValue;
                frame.$__self = $__self;
                frame._2 = temp2;
                frame._3 = temp3;
                frame._5 = temp5;
                frame.state = state;
                // Push with post-increment, paired with the pre-decrement pop at the top of the
                // method.
                $strand.frames[$strand.resumeIndex++] = frame;
                return returnValue;
            }
        return returnValue;
    }

    /**
     * An absent optional key reads as null, just like a present key stored with null. Use
     * containsKey to tell the two apart.
     */
    @Override
    public V get(Object key) {
        String key_ = (String) key;
        switch (key_) {

            default:
                break;
            case "message":
                if ((boolean) this.message$isPresent) {
                    return (V)(String) (this.message);
                } else {
                    return (V) null;
                }

            case "cause":
                if ((boolean) this.cause$isPresent) {
                    return (V)(ErrorValue) (this.cause);
                } else {
                    return (V) null;
                }

            case "httpActionErr":
                return (V)(this.httpActionErr);

        }
        return super.get(key_);
    }

    /**
     * Storing either optional key marks it present. The cast comes before both the field write and
     * the flag write, so a ClassCastException leaves both unchanged.
     */
    @Override
    protected V putValue(K key, V value) {
        String key_ = (String) key;
        switch (key_) {

            default:
                break;
            case "message":
                String message = this.message;
                this.message = (String) value;
                this.message$isPresent = true;
                return (V) message;

            case "cause":
                ErrorValue cause = this.cause;
                this.cause = (ErrorValue) value;
                this.cause$isPresent = true;
                return (V) cause;

            case "httpActionErr":
                ArrayValue httpActionErr = this.httpActionErr;
                this.httpActionErr = (ArrayValue) value;
                return (V) httpActionErr;

        }
        return super.putValue((K) key_, value);
    }

    /**
     * httpActionErr always comes first, then whichever optional keys are present, then super's
     * entries.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "httpActionErr", (V) this.httpActionErr));

        if ((boolean) this.message$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) "message", (V) this.message));
        }
        if ((boolean) this.cause$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) "cause", (V) this.cause));
        }

        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * httpActionErr is always present, while message and cause report their flags.
     */
    @Override
    public boolean containsKey(Object key) {
        String key_ = (String) key;
        switch (key_) {

            default:
                break;
            case "message":
                return message$isPresent;

            case "cause":
                return cause$isPresent;

            case "httpActionErr":
                return true;

        }
        return super.containsKey(key_);
    }

    /**
     * Returns a new list with httpActionErr first and only present optional values after it.
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.httpActionErr);

        if ((boolean) this.message$isPresent) {
            values.add((V) this.message);
        }
        if ((boolean) this.cause$isPresent) {
            values.add((V) this.cause);
        }

        values.addAll(super.values());
        return values;
    }

    /**
     * Example: with message set, cause never set and no extra keys, this returns 0 + 1 + 0 + 1 =
     * 2.
     */
    @Override
    public int size() {
        int size = 0;
        size += super.size();
        if ((boolean) this.message$isPresent) {
            size += 1;
        }
        if ((boolean) this.cause$isPresent) {
            size += 1;
        }
        size += 1;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * An optional key loses both its flag and its field, and the old value is returned, which is
     * null if the key was absent. httpActionErr cannot be removed. validateFreezeStatus runs
     * before any of this.
     */
    @Override
    public V remove(Object key) {
        String key_ = (String) key;
        validateFreezeStatus();
        switch (key_) {

            default:
                break;
            case "message":
                this.message$isPresent = false;
                String message = this.message;
                this.message = null;
                return (V) message;

            case "cause":
                this.cause$isPresent = false;
                ErrorValue cause = this.cause;
                this.cause = null;
                return (V) cause;

            case "httpActionErr":
                throw new UnsupportedOperationException();

        }
        return super.remove(key_);
    }

    /**
     * httpActionErr comes first, then the present optional keys, then super's keys. The array's
     * runtime type is String[].
     */
    public K[] getKeys() {
        Set<K> keySet = new LinkedHashSet<>();
        keySet.add((K) "httpActionErr");
        if ((boolean) this.message$isPresent) {
            keySet.add((K) "message");
        }
        if ((boolean) this.cause$isPresent) {
            keySet.add((K) "cause");
        }
        keySet.addAll(super.keySet());
        return keySet.toArray((K[]) new String[keySet.size()]);
    }

    public $value$LoadBalanceActionErrorData(BType type) {
        super(type);
    }

    /**
     * Runs the init function and discards its result.
     */
    public static void $init(Strand $strand, MapValue $__self) {
        LoadBalanceActionErrorData__init_($strand, $__self);
    }
}
