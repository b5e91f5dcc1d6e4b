/*
 * Represents a failover client configuration as a map whose sixteen known keys are stored in typed
 * Java fields, with any other key kept by the inherited map. Each accessor first switches on the
 * sixteen names and only delegates to the superclass for the rest, so those keys always count as
 * present, cannot be removed, and are listed first in a fixed order. $init first runs the common
 * client configuration's initializer on the same map, then this class's own resumable routine,
 * which stores defaults for targets, failoverCodes and intervalInMillis.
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
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$FailoverClientConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Fields typed ArrayValue, String or MapValue are cast on store, so a value of another class
     * fails with ClassCastException; the seven Object fields accept anything.
     */
    ArrayValue targets;
    ArrayValue failoverCodes;
    /**
     * Held as a primitive long: reads box it to Long, stores convert through TypeChecker.anyToInt,
     * and before any store it reads as the Java default 0.
     */
    long intervalInMillis;
    String httpVersion;
    MapValue http1Settings;
    MapValue http2Settings;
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

    public static Object FailoverClientConfiguration__init_(Strand __strand, MapValue map) {
        // A cancelled strand throws before any frame is restored or any default is stored.
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ArrayValue failoverCodes = null;
        long failoverCodesLength = 0;
        String failoverCodes_Frame__1 = null;
        ArrayValue failoverCodes_Frame__3 = null;
        long failoverCodes_Frame__6 = 0;
        long failoverCodes_Frame__0 = 0;
        long failoverCodes_Frame__2 = 0;
        long failoverCodes_Frame__4 = 0;
        long failoverCodes_Frame__5 = 0;
        long failoverCodes_Frame__8 = 0;
        long failoverCodes_Frame__11 = 0;
        long failoverCodes_Frame__14 = 0;
        long failoverCodes_Frame__16 = 0;
        String failoverCodes_Frame__18 = null;
        long failoverCodes_Frame__20 = 0;
        String failoverCodes_Frame__21 = null;
        Object __error = null;
        int state = 0;
        // Restore the saved locals when the strand resumes
        if (__strand.resumeIndex > 0) {
            // Restored slots pair one-to-one with the save in the default branch, and both places
            // skip slots 4, 16 and 19, so edits must keep the two lists aligned.
            FailoverClientConfiguration__init_Frame frame = ((FailoverClientConfiguration__init_Frame)__strand.frames[--__strand.resumeIndex]);
            __error = frame._1;
            map = frame.$__self;
            failoverCodes = frame._2;
            failoverCodesLength = frame._3;
            failoverCodes_Frame__1 = frame._5;
            failoverCodes_Frame__3 = frame._6;
            failoverCodes_Frame__6 = frame._7;
            failoverCodes_Frame__0 = frame._8;
            failoverCodes_Frame__2 = frame._9;
            failoverCodes_Frame__4 = frame._10;
            failoverCodes_Frame__5 = frame._11;
            failoverCodes_Frame__8 = frame._12;
            failoverCodes_Frame__11 = frame._13;
            failoverCodes_Frame__14 = frame._14;
            failoverCodes_Frame__16 = frame._15;
            failoverCodes_Frame__18 = frame._17;
            failoverCodes_Frame__20 = frame._18;
            failoverCodes_Frame__21 = frame._20;
            state = frame.state;
        }
        switch (state) {
            // State 0 is the only path that stores defaults; it falls through into case 1's break,
            // after which state becomes 3 and null is returned, so a frame resumed in state 1, 2
            // or 3 skips the stores.
            case 0:
                {
                    state = 0;
                    // targets starts as an empty array whose element type is the TargetService
                    // type, replacing any targets value already on this map.
                    MapUtils.handleMapStore(map, "targets",
                            new ArrayValueImpl(new BArrayType(___init.$type$TargetService, (int) -1L), -1L));
                    // The default codes are filled by index, so positions 0 to 3 hold 501, 502,
                    // 503 and 504 and a fresh configuration reports a four-element failoverCodes
                    // array.
                    ArrayValue defaultCodes = new ArrayValueImpl(new BArrayType(BTypes.typeInt, (int) -1L), -1L);
                    defaultCodes.add(0L, 501L);
                    defaultCodes.add(1L, 502L);
                    defaultCodes.add(2L, 503L);
                    defaultCodes.add(3L, 504L);
                    MapUtils.handleMapStore(map, "failoverCodes", defaultCodes);
                    // Stored as a long literal; these three keys are written each time the routine
                    // runs from state 0, so they replace any values an earlier initializer stored
                    // under the same names.
                    MapUtils.handleMapStore(map, "intervalInMillis", 0L);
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
                    FailoverClientConfiguration__init_Frame frame = new FailoverClientConfiguration__init_Frame();
                    frame._1 = __error;
                    frame.$__self = map;
                    frame._2 = failoverCodes;
                    frame._3 = failoverCodesLength;
                    frame._5 = failoverCodes_Frame__1;
                    frame._6 = failoverCodes_Frame__3;
                    frame._7 = failoverCodes_Frame__6;
                    frame._8 = failoverCodes_Frame__0;
                    frame._9 = failoverCodes_Frame__2;
                    frame._10 = failoverCodes_Frame__4;
                    frame._11 = failoverCodes_Frame__5;
                    frame._12 = failoverCodes_Frame__8;
                    frame._13 = failoverCodes_Frame__11;
                    frame._14 = failoverCodes_Frame__14;
                    frame._15 = failoverCodes_Frame__16;
                    frame._17 = failoverCodes_Frame__18;
                    frame._18 = failoverCodes_Frame__20;
                    frame._20 = failoverCodes_Frame__21;
                    frame.state = state;
                    // Pushes at resumeIndex and then increments, mirroring the pre-decrement pop
                    // above, and hands the current error back to the caller.
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return __error;
                }
        }
        state = 3;
        return __error;
    }

    @Override
    public V get(java.lang.Object key) {
        // A null key makes the String switch throw NullPointerException; keys outside the sixteen
        // are read from the inherited map.
        switch (((String)key)) {
            case "intervalInMillis":
                // Boxes the primitive long, so reading before any store gives 0, not null.
                return ((V)((Object)(this.intervalInMillis)));
            case "timeoutInMillis":
                return ((V)((Object)(this.timeoutInMillis)));
            case "forwarded":
                return ((V)(this.forwarded));
            case "followRedirects":
                return ((V)(this.followRedirects));
            case "poolConfig":
                return ((V)(this.poolConfig));
            case "cache":
                return ((V)(this.cache));
            case "compression":
                return ((V)(this.compression));
            case "auth":
                return ((V)(this.auth));
            case "circuitBreaker":
                return ((V)(this.circuitBreaker));
            case "retryConfig":
                return ((V)(this.retryConfig));
            case "cookieConfig":
                return ((V)(this.cookieConfig));
            case "targets":
                return ((V)(this.targets));
            case "failoverCodes":
                return ((V)(this.failoverCodes));
            case "httpVersion":
                return ((V)(this.httpVersion));
            case "http1Settings":
                return ((V)(this.http1Settings));
            case "http2Settings":
                return ((V)(this.http2Settings));
        }
        return super.get(((String)key));
    }

    @Override
    protected V putValue(K key, V value) {
        switch (((String)key)) {
            case "intervalInMillis":
                {
                    V old = ((V)((Object)(this.intervalInMillis)));
                    // anyToInt turns the incoming value into a long; the previous value is
                    // returned boxed.
                    this.intervalInMillis = TypeChecker.anyToInt(value);
                    return old;
                }
            case "timeoutInMillis":
                {
                    V old = ((V)((Object)(this.timeoutInMillis)));
                    this.timeoutInMillis = TypeChecker.anyToInt(value);
                    return old;
                }
            case "forwarded":
                {
                    V old = ((V)(this.forwarded));
                    this.forwarded = ((String)value);
                    return old;
                }
            case "followRedirects":
                {
                    V old = ((V)(this.followRedirects));
                    // Stored as is with no cast, unlike the typed fields, and the same holds for
                    // the other Object fields below.
                    this.followRedirects = value;
                    return old;
                }
            case "poolConfig":
                {
                    V old = ((V)(this.poolConfig));
                    this.poolConfig = value;
                    return old;
                }
            case "cache":
                {
                    V old = ((V)(this.cache));
                    // A value that is not a MapValue throws ClassCastException before the
                    // assignment, leaving the previous cache in place.
                    this.cache = ((MapValue)value);
                    return old;
                }
            case "compression":
                {
                    V old = ((V)(this.compression));
                    this.compression = value;
                    return old;
                }
            case "auth":
                {
                    V old = ((V)(this.auth));
                    this.auth = value;
                    return old;
                }
            case "circuitBreaker":
                {
                    V old = ((V)(this.circuitBreaker));
                    this.circuitBreaker = value;
                    return old;
                }
            case "retryConfig":
                {
                    V old = ((V)(this.retryConfig));
                    this.retryConfig = value;
                    return old;
                }
            case "cookieConfig":
                {
                    V old = ((V)(this.cookieConfig));
                    this.cookieConfig = value;
                    return old;
                }
            case "targets":
                {
                    V old = ((V)(this.targets));
                    // The cast runs before the field changes, so a value of the wrong class throws
                    // and the old array stays.
                    this.targets = ((ArrayValue)value);
                    return old;
                }
            case "failoverCodes":
                {
                    V old = ((V)(this.failoverCodes));
                    this.failoverCodes = ((ArrayValue)value);
                    return old;
                }
            case "httpVersion":
                {
                    V old = ((V)(this.httpVersion));
                    this.httpVersion = ((String)value);
                    return old;
                }
            case "http1Settings":
                {
                    V old = ((V)(this.http1Settings));
                    this.http1Settings = ((MapValue)value);
                    return old;
                }
            case "http2Settings":
                {
                    V old = ((V)(this.http2Settings));
                    this.http2Settings = ((MapValue)value);
                    return old;
                }
        }
        // Any key outside the sixteen is stored in the inherited map.
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The sixteen fixed entries come first in declaration order, including those whose value
        // is null, then the inherited entries; values() and getKeys() use the same order, so their
        // positions line up.
        Set<Map.Entry<K, V>> set = new LinkedHashSet<>();
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"targets", (V)this.targets));
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"failoverCodes", (V)this.failoverCodes));
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"intervalInMillis", (V)((Object)this.intervalInMillis)));
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"httpVersion", (V)this.httpVersion));
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"http1Settings", (V)this.http1Settings));
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"http2Settings", (V)this.http2Settings));
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"timeoutInMillis", (V)((Object)this.timeoutInMillis)));
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"forwarded", (V)this.forwarded));
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"followRedirects", (V)this.followRedirects));
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"poolConfig", (V)this.poolConfig));
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"cache", (V)this.cache));
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"compression", (V)this.compression));
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"auth", (V)this.auth));
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"circuitBreaker", (V)this.circuitBreaker));
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"retryConfig", (V)this.retryConfig));
        set.add(new AbstractMap.SimpleEntry<K, V>((K)"cookieConfig", (V)this.cookieConfig));
        set.addAll(super.entrySet());
        return set;
    }

    @Override
    public boolean containsKey(java.lang.Object key) {
        // Reports all sixteen keys as present whatever their value, so get returning null for one
        // of them does not mean the key is absent.
        switch (((String)key)) {
            case "intervalInMillis":
                return true;
            case "timeoutInMillis":
                return true;
            case "forwarded":
                return true;
            case "followRedirects":
                return true;
            case "poolConfig":
                return true;
            case "cache":
                return true;
            case "compression":
                return true;
            case "auth":
                return true;
            case "circuitBreaker":
                return true;
            case "retryConfig":
                return true;
            case "cookieConfig":
                return true;
            case "targets":
                return true;
            case "failoverCodes":
                return true;
            case "httpVersion":
                return true;
            case "http1Settings":
                return true;
            case "http2Settings":
                return true;
        }
        return super.containsKey(((String)key));
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        values.add(this.targets);
        values.add(this.failoverCodes);
        // The primitive fields are autoboxed to Long when added to the raw list.
        values.add(this.intervalInMillis);
        values.add(this.httpVersion);
        values.add(this.http1Settings);
        values.add(this.http2Settings);
        values.add(this.timeoutInMillis);
        values.add(this.forwarded);
        values.add(this.followRedirects);
        values.add(this.poolConfig);
        values.add(this.cache);
        values.add(this.compression);
        values.add(this.auth);
        values.add(this.circuitBreaker);
        values.add(this.retryConfig);
        values.add(this.cookieConfig);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int s = super.size();
        // The sixteen field-backed keys are always counted: three extra stored keys give 3 + 16 =
        // 19, and an empty inherited map gives 16.
        s = (s+16);
        return s;
    }

    @Override
    public void clear() {
        // Rejected because the field-backed keys cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(java.lang.Object key) {
        // Runs before the key switch, so it applies to every key, including the sixteen that then
        // throw.
        super.validateFreezeStatus();
        switch (((String)key)) {
            case "intervalInMillis":
                throw new UnsupportedOperationException();
            case "timeoutInMillis":
                throw new UnsupportedOperationException();
            case "forwarded":
                throw new UnsupportedOperationException();
            case "followRedirects":
                throw new UnsupportedOperationException();
            case "poolConfig":
                throw new UnsupportedOperationException();
            case "cache":
                throw new UnsupportedOperationException();
            case "compression":
                throw new UnsupportedOperationException();
            case "auth":
                throw new UnsupportedOperationException();
            case "circuitBreaker":
                throw new UnsupportedOperationException();
            case "retryConfig":
                throw new UnsupportedOperationException();
            case "cookieConfig":
                throw new UnsupportedOperationException();
            case "targets":
                throw new UnsupportedOperationException();
            case "failoverCodes":
                throw new UnsupportedOperationException();
            case "httpVersion":
                throw new UnsupportedOperationException();
            case "http1Settings":
                throw new UnsupportedOperationException();
            case "http2Settings":
                throw new UnsupportedOperationException();
        }
        // Only keys outside the sixteen reach the inherited removal.
        return super.remove(((String)key));
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K)"targets");
        keys.add((K)"failoverCodes");
        keys.add((K)"intervalInMillis");
        keys.add((K)"httpVersion");
        keys.add((K)"http1Settings");
        keys.add((K)"http2Settings");
        keys.add((K)"timeoutInMillis");
        keys.add((K)"forwarded");
        keys.add((K)"followRedirects");
        keys.add((K)"poolConfig");
        keys.add((K)"cache");
        keys.add((K)"compression");
        keys.add((K)"auth");
        keys.add((K)"circuitBreaker");
        keys.add((K)"retryConfig");
        keys.add((K)"cookieConfig");
        keys.addAll(super.keySet());
        // The LinkedHashSet keeps the fixed keys first and drops a duplicate if the inherited key
        // set repeats one; the array is created as String[] of exact size.
        return keys.toArray(((K[])(new String[keys.size()])));
    }

    public $value$FailoverClientConfiguration(BType type) {
        // Passes the type to the inherited map; the fields keep Java defaults, null or 0, until
        // stores reach them.
        super(type);
    }

    public static void $init(Strand strand, MapValue map) {
        // The common initializer runs first, so the three defaults stored by
        // FailoverClientConfiguration__init_ are the values left for those keys; the routine's
        // return value is dropped.
        $value$CommonClientConfiguration.$init(strand, map);
        FailoverClientConfiguration__init_(strand, map);
    }
}
