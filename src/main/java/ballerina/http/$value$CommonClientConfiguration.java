/*
 * Builds and serves a Ballerina map value whose thirteen named client settings live in Java fields
 * instead of the inherited map storage. CommonClientConfiguration__init_, reached through $init,
 * first checks the strand's cancel flag and restores a saved frame if the strand is resuming. It
 * then writes the default for each setting into the map, building the nested settings, cache
 * records and compression value on the way. The get, putValue, containsKey, remove, entrySet,
 * values, size and getKeys overrides match those thirteen keys first and pass any other key to
 * MapValueImpl. Because of this, the fixed settings always appear present, can be overwritten but
 * never removed, and the map cannot be cleared.
 */
package ballerina.http;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Each map override in this class checks the thirteen field-backed keys by name before it falls
 * back to the superclass, so adding a setting means updating every switch, the entry, value and
 * key lists and the constant in size together.
 */
public class $value$CommonClientConfiguration<K, V extends Object> extends MapValueImpl<K, V> implements MapValue<K, V> {



    // Stores the record's default field values into the given map.
    public static Object CommonClientConfiguration__init_(Strand __strand, MapValue self) {
        // A cancelled strand stops here with an error before any field is written or any frame is
        // popped.
        if (__strand.cancel) { throw BallerinaErrors.createCancelledFutureError(); }
        // Frame slots that are only carried over when the frame is saved again.
        String local2 = null;
        String local4 = null;
        MapValue local5 = null;
        String local9 = null;
        MapValue local10 = null;
        String local14 = null;
        long local15 = 0L;
        String local17 = null;
        String local18 = null;
        String local20 = null;
        Object local21 = null;
        Object local22 = null;
        String local24 = null;
        Object local25 = null;
        Object local26 = null;
        String local28 = null;
        MapValue local29 = null;
        String local33 = null;
        Object local34 = null;
        Object local35 = null;
        String local36 = null;
        String local38 = null;
        Object local39 = null;
        Object local40 = null;
        String local42 = null;
        Object local43 = null;
        Object local44 = null;
        String local46 = null;
        Object local47 = null;
        Object local48 = null;
        String local50 = null;
        Object local51 = null;
        Object local52 = null;
        String local54 = null;
        Object result = null;
        int block;
        int state = 0;
        // A positive resumeIndex means a frame was pushed earlier, so the top frame is popped and
        // its locals, self and state replace the fresh values.
        if (__strand.resumeIndex > 0) {
            CommonClientConfiguration__init_Frame frame = (CommonClientConfiguration__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            local2 = frame._2;
            local4 = frame._4;
            local5 = frame._5;
            local9 = frame._9;
            local10 = frame._10;
            local14 = frame._14;
            local15 = frame._15;
            local17 = frame._17;
            local18 = frame._18;
            local20 = frame._20;
            local21 = frame._21;
            local22 = frame._22;
            local24 = frame._24;
            local25 = frame._25;
            local26 = frame._26;
            local28 = frame._28;
            local29 = frame._29;
            local33 = frame._33;
            local34 = frame._34;
            local35 = frame._35;
            local36 = frame._36;
            local38 = frame._38;
            local39 = frame._39;
            local40 = frame._40;
            local42 = frame._42;
            local43 = frame._43;
            local44 = frame._44;
            local46 = frame._46;
            local47 = frame._47;
            local48 = frame._48;
            local50 = frame._50;
            local51 = frame._51;
            local52 = frame._52;
            local54 = frame._54;
            state = frame.state;
        }
        // Only state 0 does any work; states 1 to 3 exit straight to the final return, and any
        // other state saves the frame instead.
        switch (state) {
            case 0:
                block = 0;
                // The defaults go in declaration order through MapUtils.handleMapStore rather than
                // by assigning the fields directly.
                MapUtils.handleMapStore(self, "httpVersion","1.1");
                // Each nested record is built with its type from ___init and run through its own
                // $init before it is stored, so the stored map already holds its defaults.
                $value$ClientHttp1Settings http1Settings = new $value$ClientHttp1Settings<>(___init.$type$ClientHttp1Settings);
                $value$ClientHttp1Settings.$init(__strand, http1Settings);
                MapUtils.handleMapStore(self, "http1Settings", http1Settings);
                $value$ClientHttp2Settings http2Settings = new $value$ClientHttp2Settings<>(___init.$type$ClientHttp2Settings);
                $value$ClientHttp2Settings.$init(__strand, http2Settings);
                MapUtils.handleMapStore(self, "http2Settings", http2Settings);
                // The timeout is stored as a long literal, 60000, which putValue converts with
                // TypeChecker.anyToInt into the primitive field.
                MapUtils.handleMapStore(self, "timeoutInMillis", 60000L);
                MapUtils.handleMapStore(self, "forwarded","disable");
                // These settings start as null, but containsKey still reports them as present.
                MapUtils.handleMapStore(self, "followRedirects", null);
                MapUtils.handleMapStore(self, "poolConfig", (null));
                $value$CacheConfig cache = new $value$CacheConfig<>(___init.$type$CacheConfig);
                $value$CacheConfig.$init(__strand, cache);
                MapUtils.handleMapStore(self, "cache", cache);
                String compressionValue = "AUTO";
                Set compressionValues = new LinkedHashSet<>();
                compressionValues.add("AUTO");
                // A finite type whose only member is "AUTO" is built on each call, and checkCast
                // confirms that the default string belongs to it before it is stored.
                Object compression = TypeChecker.checkCast(compressionValue, new BFiniteType("$anonType$71", compressionValues, 6));
                MapUtils.handleMapStore(self, "compression", compression);
                MapUtils.handleMapStore(self, "auth", (null));
                MapUtils.handleMapStore(self, "circuitBreaker", (null));
                MapUtils.handleMapStore(self, "retryConfig", (null));
                MapUtils.handleMapStore(self, "cookieConfig", (null));
                // The init produces no value, so a null result falls through case 1 to the normal
                // exit.
                result = null;
                // falls through
            case 1:
                block = 1;
                break;
            case 2:
                block = 2;
                break;
            case 3:
                break;
            // Copies every local, the result and the current state into a new frame and pushes it
            // at resumeIndex, which is then incremented, so a later call can restore them in the
            // block above.
            default:
                CommonClientConfiguration__init_Frame frame = new CommonClientConfiguration__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame._2 = local2;
                frame._4 = local4;
                frame._5 = local5;
                frame._9 = local9;
                frame._10 = local10;
                frame._14 = local14;
                frame._15 = local15;
                frame._17 = local17;
                frame._18 = local18;
                frame._20 = local20;
                frame._21 = local21;
                frame._22 = local22;
                frame._24 = local24;
                frame._25 = local25;
                frame._26 = local26;
                frame._28 = local28;
                frame._29 = local29;
                frame._33 = local33;
                frame._34 = local34;
                frame._35 = local35;
                frame._36 = local36;
                frame._38 = local38;
                frame._39 = local39;
                frame._40 = local40;
                frame._42 = local42;
                frame._43 = local43;
                frame._44 = local44;
                frame._46 = local46;
                frame._47 = local47;
                frame._48 = local48;
                frame._50 = local50;
                frame._51 = local51;
                frame._52 = local52;
                frame._54 = local54;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
        }
        // After a normal run the method always returns null, because nothing but the initial null
        // is ever assigned to result on this path.
        block = 3;
        return result;
    }

    @SuppressWarnings("unchecked")
    public V get(Object $key) {
        // The key is cast to String before the switch, so a non-String key throws
        // ClassCastException and a null key throws NullPointerException.
        String key = (String) $key;
        switch (key) {
            case "followRedirects":
                return (V) followRedirects;
            case "retryConfig":
                return (V) retryConfig;
            case "poolConfig":
                return (V) poolConfig;
            case "auth":
                return (V) auth;
            case "cache":
                return (V) cache;
            case "http2Settings":
                return (V) http2Settings;
            case "circuitBreaker":
                return (V) circuitBreaker;
            case "timeoutInMillis":
                // The primitive timeout is boxed on each read, so callers get a Long rather than
                // the raw field.
                return (V) java.lang.Long.valueOf(timeoutInMillis);
            case "httpVersion":
                return (V) httpVersion;
            case "compression":
                return (V) compression;
            case "cookieConfig":
                return (V) cookieConfig;
            case "http1Settings":
                return (V) http1Settings;
            case "forwarded":
                return (V) forwarded;
            default:
                break;
        }
        // Keys that are not fixed settings are looked up in the inherited map storage.
        return (V) super.get($key);

    }
    /**
     * Returns the previous value of the matching field, as Map.put does, and casts the new value
     * to the field's Java type, so a wrong type throws ClassCastException here.
     */
    protected V putValue(K $key, V $value) {
        String key = (String) $key;
        switch (key) {
            case "followRedirects": {
                Object oldValue = this.followRedirects;
                this.followRedirects = $value;
                return (V) oldValue;
            }
            case "retryConfig": {
                Object oldValue = this.retryConfig;
                this.retryConfig = $value;
                return (V) oldValue;
            }
            case "poolConfig": {
                Object oldValue = this.poolConfig;
                this.poolConfig = $value;
                return (V) oldValue;
            }
            case "auth": {
                Object oldValue = this.auth;
                this.auth = $value;
                return (V) oldValue;
            }
            case "cache": {
                MapValue oldValue = this.cache;
                this.cache = (MapValue) $value;
                return (V) oldValue;
            }
            case "http2Settings": {
                MapValue oldValue = this.http2Settings;
                this.http2Settings = (MapValue) $value;
                return (V) oldValue;
            }
            case "circuitBreaker": {
                Object oldValue = this.circuitBreaker;
                this.circuitBreaker = $value;
                return (V) oldValue;
            }
            case "timeoutInMillis": {
                // The old primitive timeout is autoboxed so that it can be returned as a value.
                Long oldValue = this.timeoutInMillis;
                // The new value goes through TypeChecker.anyToInt instead of a cast, so it is
                // converted to the long field rather than cast to it.
                this.timeoutInMillis = TypeChecker.anyToInt($value);
                return (V) oldValue;
            }
            case "httpVersion": {
                String oldValue = this.httpVersion;
                this.httpVersion = (String) $value;
                return (V) oldValue;
            }
            case "compression": {
                Object oldValue = this.compression;
                this.compression = $value;
                return (V) oldValue;
            }
            case "cookieConfig": {
                Object oldValue = this.cookieConfig;
                this.cookieConfig = $value;
                return (V) oldValue;
            }
            case "http1Settings": {
                MapValue oldValue = this.http1Settings;
                this.http1Settings = (MapValue) $value;
                return (V) oldValue;
            }
            case "forwarded": {
                String oldValue = this.forwarded;
                this.forwarded = (String) $value;
                return (V) oldValue;
            }
            default:
                break;
        }
        return (V) super.putValue($key, $value);

    }
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a new set on each call, with the fixed settings first in declaration order, so
        // changing the returned entries does not write back to the fields.
        Set<Map.Entry<K, V>> $entrySet = new LinkedHashSet<>();
        $entrySet.add(new AbstractMap.SimpleEntry("httpVersion", httpVersion));
        $entrySet.add(new AbstractMap.SimpleEntry("http1Settings", http1Settings));
        $entrySet.add(new AbstractMap.SimpleEntry("http2Settings", http2Settings));
        $entrySet.add(new AbstractMap.SimpleEntry("timeoutInMillis", timeoutInMillis));
        $entrySet.add(new AbstractMap.SimpleEntry("forwarded", forwarded));
        $entrySet.add(new AbstractMap.SimpleEntry("followRedirects", followRedirects));
        $entrySet.add(new AbstractMap.SimpleEntry("poolConfig", poolConfig));
        $entrySet.add(new AbstractMap.SimpleEntry("cache", cache));
        $entrySet.add(new AbstractMap.SimpleEntry("compression", compression));
        $entrySet.add(new AbstractMap.SimpleEntry("auth", auth));
        $entrySet.add(new AbstractMap.SimpleEntry("circuitBreaker", circuitBreaker));
        $entrySet.add(new AbstractMap.SimpleEntry("retryConfig", retryConfig));
        $entrySet.add(new AbstractMap.SimpleEntry("cookieConfig", cookieConfig));
        // Extra keys from the inherited storage follow the thirteen fixed entries.
        $entrySet.addAll(super.entrySet());
        return $entrySet;

    }
    public boolean containsKey(Object key) {
        String name = (String) key;
        // The fixed keys report true even when their field holds null, because the keys themselves
        // are always part of the record.
        switch (name) {
            case "followRedirects":
                return true;
            case "retryConfig":
                return true;
            case "poolConfig":
                return true;
            case "auth":
                return true;
            case "cache":
                return true;
            case "http2Settings":
                return true;
            case "circuitBreaker":
                return true;
            case "timeoutInMillis":
                return true;
            case "httpVersion":
                return true;
            case "compression":
                return true;
            case "cookieConfig":
                return true;
            case "http1Settings":
                return true;
            case "forwarded":
                return true;
            default:
                break;
        }
        return super.containsKey(key);
    }
    public Collection<V> values() {
        // Values come in the same order as entrySet and getKeys, with the timeout boxed to a Long.
        List<V> $values = new java.util.ArrayList<V>();
        $values.add((V)this.httpVersion);
        $values.add((V)this.http1Settings);
        $values.add((V)this.http2Settings);
        $values.add((V) (java.lang.Long.valueOf(timeoutInMillis)));
        $values.add((V)this.forwarded);
        $values.add((V)this.followRedirects);
        $values.add((V)this.poolConfig);
        $values.add((V)this.cache);
        $values.add((V)this.compression);
        $values.add((V)this.auth);
        $values.add((V)this.circuitBreaker);
        $values.add((V)this.retryConfig);
        $values.add((V)this.cookieConfig);
        $values.addAll(super.values());
        return $values;
    }
    public int size() {
        // The fixed fields never sit in the superclass storage, so they are added as a constant;
        // with one extra key stored, size returns 1 + 13 = 14.
        return super.size()+13;
    }
    /**
     * Clearing would remove the fixed settings, so it is always refused.
     */
    public void clear() {
        throw new UnsupportedOperationException();

    }
    public V remove(Object key) {
        String name = (String) key;
        // A frozen map fails in validateFreezeStatus before the key is examined, so even an
        // unknown key triggers the freeze check first.
        super.validateFreezeStatus();
        switch (name) {
            case "followRedirects":
                throw new UnsupportedOperationException();
            case "retryConfig":
                throw new UnsupportedOperationException();
            case "poolConfig":
                throw new UnsupportedOperationException();
            case "auth":
                throw new UnsupportedOperationException();
            case "cache":
                throw new UnsupportedOperationException();
            case "http2Settings":
                throw new UnsupportedOperationException();
            case "circuitBreaker":
                throw new UnsupportedOperationException();
            case "timeoutInMillis":
                throw new UnsupportedOperationException();
            case "httpVersion":
                throw new UnsupportedOperationException();
            case "compression":
                throw new UnsupportedOperationException();
            case "cookieConfig":
                throw new UnsupportedOperationException();
            case "http1Settings":
                throw new UnsupportedOperationException();
            case "forwarded":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return (V) super.remove(key);

    }
    public K[] getKeys() {
        Set<K> $keys = new LinkedHashSet<>();
        $keys.add((K) "httpVersion");
        $keys.add((K) "http1Settings");
        $keys.add((K) "http2Settings");
        $keys.add((K) "timeoutInMillis");
        $keys.add((K) "forwarded");
        $keys.add((K) "followRedirects");
        $keys.add((K) "poolConfig");
        $keys.add((K) "cache");
        $keys.add((K) "compression");
        $keys.add((K) "auth");
        $keys.add((K) "circuitBreaker");
        $keys.add((K) "retryConfig");
        $keys.add((K) "cookieConfig");
        $keys.addAll(super.keySet());
        // The keys are copied into a String array and cast to K[], which relies on every key being
        // a String.
        return ($keys.toArray((K[])new String[$keys.size()]));

    }

    /**
     * Backing storage for the fixed settings; putValue writes them, and nothing else in this class
     * assigns them.
     */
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
    /**
     * The record type goes to MapValueImpl, and the fields stay unset until $init runs.
     */
    public $value$CommonClientConfiguration(org.ballerinalang.jvm.types.BType type) {
    super(type);
}

    
    /**
     * Static entry point that runs the default-value initializer on an already constructed map.
     */
    public static void $init(Strand __strand, MapValue $self) {
        CommonClientConfiguration__init_(__strand, $self);
    }
}
