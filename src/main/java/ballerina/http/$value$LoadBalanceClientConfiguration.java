/*
 * Holds a load-balancing client configuration record as a map whose sixteen known keys live in
 * typed Java fields, while any other key falls through to the inherited MapValueImpl storage.
 * Every map operation first switches on the key name to reach the matching field and only then
 * delegates to the superclass, so the fixed keys always appear present and cannot be removed.
 * $init fills defaults in two passes: the common client configuration defaults first, then
 * LoadBalanceClientConfiguration__init_ stores the targets, lbRule and failover defaults. The init
 * routine can suspend and resume on a Strand by pushing and popping frames.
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
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * K and V are cast unchecked throughout; keys are expected to be Strings, since every key-based
 * method casts the key to String and getKeys builds a String array.
 */
public class $value$LoadBalanceClientConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * These are the sixteen keys handled by fields. get, putValue, containsKey, remove, entrySet,
     * values and getKeys each list all sixteen, and size adds a fixed 16, so adding or dropping a
     * key means changing every one of them together.
     */
    ArrayValue targets;
    Object lbRule;
    /**
     * A primitive, so get and entrySet box it with Boolean.valueOf and putValue unboxes the
     * incoming value. A null value makes that unboxing throw NullPointerException. It is false
     * until LoadBalanceClientConfiguration__init_ stores true.
     */
    boolean failover;
    String httpVersion;
    MapValue http1Settings;
    MapValue http2Settings;
    /**
     * A primitive long that starts at 0. putValue converts the incoming value with
     * TypeChecker.anyToInt rather than a plain cast, and reads box it with Long.valueOf.
     */
    long timeoutInMillis;
    String forwarded;
    Object followRedirects;
    Object poolConfig;
    MapValue cache;
    Object compression;
    Object auth;
    Object circuitBreaker;
    Object retryConfig;
    Object cookieConfig;

    /**
     * Stores this record's own defaults into config and returns null. It throws a cancelled-future
     * error at once if the strand has been cancelled.
     */
    public static Object LoadBalanceClientConfiguration__init_(Strand __strand, MapValue config) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue targetArray = null;
        long targetArrayLength = 0L;
        String stringOne = null;
        Object objectOne = null;
        Object objectTwo = null;
        String stringTwo = null;
        boolean flag = false;
        String stringThree = null;
        Object result = null;
        int state = 0;
        // A positive resumeIndex means an earlier call parked a frame. The pre-decrement pops the
        // top frame, and every local, including state, is restored from it before the switch.
        if (__strand.resumeIndex > 0) {
            LoadBalanceClientConfiguration__init_Frame frame = (LoadBalanceClientConfiguration__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            config = frame.$__self;
            targetArray = frame._2;
            targetArrayLength = frame._3;
            stringOne = frame._5;
            objectOne = frame._6;
            objectTwo = frame._7;
            stringTwo = frame._9;
            flag = frame._10;
            stringThree = frame._12;
            state = frame.state;
        }
        switch (state) {
            // State 0 runs the whole body and falls through into case 1, whose break leads to the
            // final return. Any state outside 0 to 3 reaches the default branch instead.
            case 0: {
                int step = 0;
                // targets defaults to a new array with the TargetService element type, lbRule to
                // null and failover to true. The writes go through MapUtils.handleMapStore on
                // config rather than direct field access.
                MapUtils.handleMapStore(config, "targets", new ArrayValueImpl(new BArrayType(___init.$type$TargetService, -1), -1));
                MapUtils.handleMapStore(config, "lbRule", null);
                MapUtils.handleMapStore(config, "failover", true);
                result = null;
            }
            case 1: {
                int step = 1;
                break;
            }
            case 2: {
                int step = 2;
                break;
            }
            case 3:
                break;
            default: {
                // Suspended: store the local state so the strand can resume here
                LoadBalanceClientConfiguration__init_Frame frame = new LoadBalanceClientConfiguration__init_Frame();
                frame._1 = result;
                frame.$__self = config;
                frame._2 = targetArray;
                frame._3 = targetArrayLength;
                frame._5 = stringOne;
                frame._6 = objectOne;
                frame._7 = objectTwo;
                frame._9 = stringTwo;
                frame._10 = flag;
                frame._12 = stringThree;
                frame.state = state;
                // Pushes the frame at resumeIndex and post-increments it, the mirror of the pop at
                // the top, so a later call on the same strand resumes at the saved state.
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
            }
        }
        int step = 3;
        return result;
    }

    /**
     * Returns the matching field for the sixteen fixed keys, boxing failover and timeoutInMillis,
     * and otherwise asks the inherited map. A fixed key whose field is null yields null, the same
     * as an absent key. A null key makes the String switch throw NullPointerException.
     */
    public V get(Object key) {
        String name = (String) key;
        switch (name) {
            case "targets" : {
                return  (V) targets;
            }
            case "lbRule" : {
                return  (V) lbRule;
            }
            case "failover" : {
                return  (V) Boolean.valueOf(failover);
            }
            case "httpVersion" : {
                return  (V) httpVersion;
            }
            case "http1Settings" : {
                return  (V) http1Settings;
            }
            case "http2Settings" : {
                return  (V) http2Settings;
            }
            case "timeoutInMillis" : {
                return  (V) Long.valueOf(timeoutInMillis);
            }
            case "forwarded" : {
                return  (V) forwarded;
            }
            case "followRedirects" : {
                return  (V) followRedirects;
            }
            case "poolConfig" : {
                return  (V) poolConfig;
            }
            case "cache" : {
                return  (V) cache;
            }
            case "compression" : {
                return  (V) compression;
            }
            case "auth" : {
                return  (V) auth;
            }
            case "circuitBreaker" : {
                return  (V) circuitBreaker;
            }
            case "retryConfig" : {
                return  (V) retryConfig;
            }
            case "cookieConfig" : {
                return  (V) cookieConfig;
            }
        }
        return (V) super.get(name);
    }

    /**
     * Returns the previous value and replaces the field for a fixed key; other keys go to the
     * inherited storage. Each cast throws ClassCastException when the value has the wrong Java
     * type, for example a String stored under http1Settings.
     */
    protected V putValue(K key, V value) {
        String name = (String) key;
        switch (name) {
            case "targets" : {
                V oldVal = (V) targets;
                targets = (ArrayValue) value;
                return oldVal;
            }
            case "lbRule" : {
                V oldVal = (V) lbRule;
                lbRule = (Object) value;
                return oldVal;
            }
            case "failover" : {
                V oldVal = (V) Boolean.valueOf(failover);
                failover = (Boolean) value;
                return oldVal;
            }
            case "httpVersion" : {
                V oldVal = (V) httpVersion;
                httpVersion = (String) value;
                return oldVal;
            }
            case "http1Settings" : {
                V oldVal = (V) http1Settings;
                http1Settings = (MapValue) value;
                return oldVal;
            }
            case "http2Settings" : {
                V oldVal = (V) http2Settings;
                http2Settings = (MapValue) value;
                return oldVal;
            }
            case "timeoutInMillis" : {
                // The old value is boxed before anyToInt converts the new one. For example,
                // storing 5000 after the field held 0 returns 0 and leaves 5000 in the field.
                V oldVal = (V) (Long) timeoutInMillis;
                timeoutInMillis = TypeChecker.anyToInt(value);
                return oldVal;
            }
            case "forwarded" : {
                V oldVal = (V) forwarded;
                forwarded = (String) value;
                return oldVal;
            }
            case "followRedirects" : {
                V oldVal = (V) followRedirects;
                followRedirects = (Object) value;
                return oldVal;
            }
            case "poolConfig" : {
                V oldVal = (V) poolConfig;
                poolConfig = (Object) value;
                return oldVal;
            }
            case "cache" : {
                V oldVal = (V) cache;
                cache = (MapValue) value;
                return oldVal;
            }
            case "compression" : {
                V oldVal = (V) compression;
                compression = (Object) value;
                return oldVal;
            }
            case "auth" : {
                V oldVal = (V) auth;
                auth = (Object) value;
                return oldVal;
            }
            case "circuitBreaker" : {
                V oldVal = (V) circuitBreaker;
                circuitBreaker = (Object) value;
                return oldVal;
            }
            case "retryConfig" : {
                V oldVal = (V) retryConfig;
                retryConfig = (Object) value;
                return oldVal;
            }
            case "cookieConfig" : {
                V oldVal = (V) cookieConfig;
                cookieConfig = (Object) value;
                return oldVal;
            }
        }
        return super.putValue((K) name, value);
    }

    /**
     * Builds a fresh ordered snapshot: the sixteen fixed entries in declaration order, then the
     * inherited entries. SimpleEntry keeps its own value slot, so setValue on a returned entry
     * changes only that entry, not this map.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "targets", (V) targets));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "lbRule", (V) lbRule));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "failover", (V) Boolean.valueOf(failover)));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "httpVersion", (V) httpVersion));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "http1Settings", (V) http1Settings));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "http2Settings", (V) http2Settings));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "timeoutInMillis", (V) Long.valueOf(timeoutInMillis)));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "forwarded", (V) forwarded));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "followRedirects", (V) followRedirects));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "poolConfig", (V) poolConfig));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "cache", (V) cache));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "compression", (V) compression));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "auth", (V) auth));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "circuitBreaker", (V) circuitBreaker));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "retryConfig", (V) retryConfig));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "cookieConfig", (V) cookieConfig));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Answers true for every fixed key even when its field is null or 0, which matches size
     * counting all sixteen; other keys go to the inherited map.
     */
    public boolean containsKey(Object key) {
        String name = (String) key;
        switch (name) {
            case "targets" : {
                return true;
            }
            case "lbRule" : {
                return true;
            }
            case "failover" : {
                return true;
            }
            case "httpVersion" : {
                return true;
            }
            case "http1Settings" : {
                return true;
            }
            case "http2Settings" : {
                return true;
            }
            case "timeoutInMillis" : {
                return true;
            }
            case "forwarded" : {
                return true;
            }
            case "followRedirects" : {
                return true;
            }
            case "poolConfig" : {
                return true;
            }
            case "cache" : {
                return true;
            }
            case "compression" : {
                return true;
            }
            case "auth" : {
                return true;
            }
            case "circuitBreaker" : {
                return true;
            }
            case "retryConfig" : {
                return true;
            }
            case "cookieConfig" : {
                return true;
            }
        }
        return super.containsKey(name);
    }

    /**
     * Values come in the same order as entrySet and getKeys: the sixteen fields first, boxed where
     * primitive, then the inherited values, all in a new list.
     */
    public Collection<V> values() {
        List<V> vals = new ArrayList<V>();
        vals.add((V) targets);
        vals.add((V) lbRule);
        vals.add((V) Boolean.valueOf(failover));
        vals.add((V) httpVersion);
        vals.add((V) http1Settings);
        vals.add((V) http2Settings);
        vals.add((V) Long.valueOf(timeoutInMillis));
        vals.add((V) forwarded);
        vals.add((V) followRedirects);
        vals.add((V) poolConfig);
        vals.add((V) cache);
        vals.add((V) compression);
        vals.add((V) auth);
        vals.add((V) circuitBreaker);
        vals.add((V) retryConfig);
        vals.add((V) cookieConfig);
        vals.addAll(super.values());
        return vals;
    }

    /**
     * The fixed keys are counted whether or not they hold a value. An instance with two extra keys
     * in the inherited storage reports 18, and one with none reports 16.
     */
    public int size() {
        int size = super.size();
        size += 16;
        return size;
    }

    /**
     * Clearing always throws, so the sixteen fixed keys and the inherited entries all survive.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String name = (String) key;
        // The freeze check runs before the key switch, so it applies to fixed and extra keys
        // alike. Fixed keys then always throw, and only extra keys are removed from the inherited
        // map.
        super.validateFreezeStatus();
        switch (name) {
            case "targets" : {
                throw new UnsupportedOperationException();
            }
            case "lbRule" : {
                throw new UnsupportedOperationException();
            }
            case "failover" : {
                throw new UnsupportedOperationException();
            }
            case "httpVersion" : {
                throw new UnsupportedOperationException();
            }
            case "http1Settings" : {
                throw new UnsupportedOperationException();
            }
            case "http2Settings" : {
                throw new UnsupportedOperationException();
            }
            case "timeoutInMillis" : {
                throw new UnsupportedOperationException();
            }
            case "forwarded" : {
                throw new UnsupportedOperationException();
            }
            case "followRedirects" : {
                throw new UnsupportedOperationException();
            }
            case "poolConfig" : {
                throw new UnsupportedOperationException();
            }
            case "cache" : {
                throw new UnsupportedOperationException();
            }
            case "compression" : {
                throw new UnsupportedOperationException();
            }
            case "auth" : {
                throw new UnsupportedOperationException();
            }
            case "circuitBreaker" : {
                throw new UnsupportedOperationException();
            }
            case "retryConfig" : {
                throw new UnsupportedOperationException();
            }
            case "cookieConfig" : {
                throw new UnsupportedOperationException();
            }
        }
        return super.remove(name);
    }

    /**
     * Collects the sixteen fixed names first and then the inherited key set; the LinkedHashSet
     * keeps that order and drops a name that appears twice. The result is a String array cast to
     * K[], so it only suits String keys.
     */
    public K[] getKeys() {
        Set<K> key = new LinkedHashSet<>();
        key.add((K) "targets");
        key.add((K) "lbRule");
        key.add((K) "failover");
        key.add((K) "httpVersion");
        key.add((K) "http1Settings");
        key.add((K) "http2Settings");
        key.add((K) "timeoutInMillis");
        key.add((K) "forwarded");
        key.add((K) "followRedirects");
        key.add((K) "poolConfig");
        key.add((K) "cache");
        key.add((K) "compression");
        key.add((K) "auth");
        key.add((K) "circuitBreaker");
        key.add((K) "retryConfig");
        key.add((K) "cookieConfig");
        key.addAll(super.keySet());
        return key.toArray((K[])new String[key.size()]);
    }

    /**
     * All fields start at Java defaults (null, false, 0) until $init stores values.
     */
    public $value$LoadBalanceClientConfiguration(BType type) {
        super(type);
    }


    /**
     * Order matters: the common configuration defaults are applied first and this record's three
     * defaults second, so for any key both set, the later store here wins.
     */
    public static void $init(Strand strand, MapValue configuration) {
        $value$CommonClientConfiguration.$init(strand, configuration);
        LoadBalanceClientConfiguration__init_(strand, configuration);
    }
}
