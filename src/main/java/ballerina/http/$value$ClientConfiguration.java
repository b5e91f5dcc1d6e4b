/*
 * Holds an http ClientConfiguration record as a map whose fourteen known keys live in Java fields,
 * while other keys fall through to the MapValueImpl superclass storage. Each accessor switches on
 * the key string before delegating, so all of them must name the same fourteen keys. No field has
 * a presence flag: each field key is always reported as present, is counted by size, and cannot be
 * removed. $init runs the CommonClientConfiguration initializer on the same map first and this
 * record's initializer second; that initializer only stores nil for secureSocket.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Record value of http:ClientConfiguration, with the record fields held in Java fields.
 */
public class $value$ClientConfiguration<K, V> extends org.ballerinalang.jvm.values.MapValueImpl<K, V> implements org.ballerinalang.jvm.values.MapValue<K, V> {
    /**
     * Object-typed fields such as this one accept any value without a cast check in putValue. The
     * initializer sets secureSocket to nil.
     */
    Object secureSocket ;
    String httpVersion ;
    org.ballerinalang.jvm.values.MapValue http1Settings ;
    org.ballerinalang.jvm.values.MapValue http2Settings ;
    /**
     * Held as a primitive long. putValue converts incoming values through TypeChecker.anyToInt,
     * and the readers box it back to Long.
     */
    long timeoutInMillis ;
    String forwarded ;
    Object followRedirects ;
    Object poolConfig ;
    org.ballerinalang.jvm.values.MapValue cache ;
    Object compression ;
    Object auth ;
    Object circuitBreaker ;
    Object retryConfig ;
    Object cookieConfig ;


    /**
     * Only state 0 does work: it stores nil for secureSocket and falls into states 1 to 3, which
     * break and return _result, which is null. The frame-saving block sits under default, so it
     * runs only when _state is outside 0 to 3.
     */
    public static Object ClientConfiguration__init_(Strand _strand, org.ballerinalang.jvm.values.MapValue $obj){
        if (_strand.cancel) {
                 throw BallerinaErrors.createCancelledFutureError();
        }
        Object secureSocketValue = null;
        Object patternResult = null;
        String secureSocketKey = null;
        Object _result = null;
        int _state = 0;
        // Resume from the frame saved when the strand last yielded
        if (_strand.resumeIndex > 0) {
            // Pops the top saved frame by pre-decrementing resumeIndex, restoring the locals and
            // the state to continue from.
            ClientConfiguration__init_Frame frame = (ClientConfiguration__init_Frame) _strand.frames[--_strand.resumeIndex];
            _result = frame._1;
            $obj = frame.$__self;
            secureSocketValue = frame._2;
            patternResult = frame._3;
            secureSocketKey = frame._5;
            _state = frame.state;
        }
        switch (_state) {
        case 0:
            // Because $init calls this after the common initializer, this nil is stored last. It
            // replaces any secureSocket value stored earlier on the same map.
            MapUtils.handleMapStore($obj, "secureSocket", null);
            _result = null;
        case 1:
        case 2:
        case 3:
            break;
        default:
            {
                // Save the state so the call can continue later
                ClientConfiguration__init_Frame frame = new ClientConfiguration__init_Frame();
                frame._1 = _result;
                frame.$__self = $obj;
                frame._2 = secureSocketValue;
                frame._3 = patternResult;
                frame._5 = secureSocketKey;
                frame.state = _state;
                _strand.frames[_strand.resumeIndex++] = frame;
                return _result;
            }
        }
        return ((java.lang.Object) _result);
    }

    @Override
    public V get(Object __key){
        String key = ((String) __key);
        switch(key) {
            case "followRedirects":
            return ((V) ( (followRedirects)));
            case "retryConfig":
            return ((V) ( (retryConfig)));
            case "poolConfig":
            return ((V) ( (poolConfig)));
            case "auth":
            return ((V) ( (auth)));
            case "cache":
            return ((V) ( (cache)));
            case "http2Settings":
            return ((V) ( (http2Settings)));
            case "circuitBreaker":
            return ((V) ( (circuitBreaker)));
            case "secureSocket":
            return ((V) ( (secureSocket)));
            case "timeoutInMillis":
            return ((V) ((Object) timeoutInMillis));
            case "httpVersion":
            return ((V) ( (httpVersion)));
            case "compression":
            return ((V) ( (compression)));
            case "cookieConfig":
            return ((V) ( (cookieConfig)));
            case "http1Settings":
            return ((V) ( (http1Settings)));
            case "forwarded":
            return ((V) ( (forwarded)));
        }
        return ((V) (super.get((java.lang.Object) key)));
    }
    @Override
    protected V putValue(K __key, V __value){
        String key = ((String) __key);
        switch(key) {
            case "followRedirects":
            {
                Object old = followRedirects;
                followRedirects = ((Object) __value);
                return ((V) old);
            }
            case "retryConfig":
            {
                Object old = retryConfig;
                retryConfig = ((Object) __value);
                return ((V) old);
            }
            case "poolConfig":
            {
                Object old = poolConfig;
                poolConfig = ((Object) __value);
                return ((V) old);
            }
            case "auth":
            {
                Object old = auth;
                auth = ((Object) __value);
                return ((V) old);
            }
            case "cache":
            {
                org.ballerinalang.jvm.values.MapValue old = cache;
                cache = ((org.ballerinalang.jvm.values.MapValue) __value);
                return ((V) old);
            }
            case "http2Settings":
            {
                org.ballerinalang.jvm.values.MapValue old = http2Settings;
                http2Settings = ((org.ballerinalang.jvm.values.MapValue) __value);
                return ((V) old);
            }
            case "circuitBreaker":
            {
                Object old = circuitBreaker;
                circuitBreaker = ((Object) __value);
                return ((V) old);
            }
            case "secureSocket":
            {
                Object old = secureSocket;
                secureSocket = ((Object) __value);
                return ((V) old);
            }
            case "timeoutInMillis":
            {
                Long old = timeoutInMillis;
                timeoutInMillis = TypeChecker.anyToInt(__value);
                return ((V) old);
            }
            case "httpVersion":
            {
                String old = httpVersion;
                httpVersion = ((String) __value);
                return ((V) old);
            }
            case "compression":
            {
                Object old = compression;
                compression = ((Object) __value);
                return ((V) old);
            }
            case "cookieConfig":
            {
                Object old = cookieConfig;
                cookieConfig = ((Object) __value);
                return ((V) old);
            }
            case "http1Settings":
            {
                org.ballerinalang.jvm.values.MapValue old = http1Settings;
                http1Settings = ((org.ballerinalang.jvm.values.MapValue) __value);
                return ((V) old);
            }
            case "forwarded":
            {
                String old = forwarded;
                forwarded = ((String) __value);
                return ((V) old);
            }
        }
        return ((V) (super.putValue(__key, __value)));
    }
    @Override
    public java.util.Set<java.util.Map.Entry<K, V>> entrySet(){
        java.util.Set ret = new java.util.LinkedHashSet();
        ret.add(new java.util.AbstractMap.SimpleEntry("secureSocket",((Object) secureSocket)));
        ret.add(new java.util.AbstractMap.SimpleEntry("httpVersion",(httpVersion)));
        ret.add(new java.util.AbstractMap.SimpleEntry("http1Settings",(http1Settings)));
        ret.add(new java.util.AbstractMap.SimpleEntry("http2Settings",(http2Settings)));
        ret.add(new java.util.AbstractMap.SimpleEntry("timeoutInMillis",((Object) timeoutInMillis)));
        ret.add(new java.util.AbstractMap.SimpleEntry("forwarded",(forwarded)));
        ret.add(new java.util.AbstractMap.SimpleEntry("followRedirects",((Object) followRedirects)));
        ret.add(new java.util.AbstractMap.SimpleEntry("poolConfig",((Object) poolConfig)));
        ret.add(new java.util.AbstractMap.SimpleEntry("cache",(cache)));
        ret.add(new java.util.AbstractMap.SimpleEntry("compression",((Object) compression)));
        ret.add(new java.util.AbstractMap.SimpleEntry("auth",((Object) auth)));
        ret.add(new java.util.AbstractMap.SimpleEntry("circuitBreaker",((Object) circuitBreaker)));
        ret.add(new java.util.AbstractMap.SimpleEntry("retryConfig",((Object) retryConfig)));
        ret.add(new java.util.AbstractMap.SimpleEntry("cookieConfig",((Object) cookieConfig)));
        ret.addAll(super.entrySet());
        return ((java.util.Set<java.util.Map.Entry<K,V>>) ret);
    }

    /**
     * Every field key reports true regardless of its value, so a field holding null still counts
     * as present.
     */
    public boolean containsKey(Object key){
        String __key = ((String) key);
        switch((String)__key) {
            case "followRedirects":
            case "retryConfig":
            case "poolConfig":
            case "auth":
            case "cache":
            case "http2Settings":
            case "circuitBreaker":
            case "secureSocket":
            case "timeoutInMillis":
            case "httpVersion":
            case "compression":
            case "cookieConfig":
            case "http1Settings":
            case "forwarded":
            return (boolean) true;
        }
        return super.containsKey(__key);
    }
    @Override
    public java.util.Collection<V> values(){
        java.util.List ret = new java.util.ArrayList();
        ret.add( secureSocket);
        ret.add( httpVersion);
        ret.add( http1Settings);
        ret.add( http2Settings);
        ret.add( timeoutInMillis);
        ret.add( forwarded);
        ret.add( followRedirects);
        ret.add( poolConfig);
        ret.add( cache);
        ret.add( compression);
        ret.add( auth);
        ret.add( circuitBreaker);
        ret.add( retryConfig);
        ret.add( cookieConfig);
        ret.addAll(super.values());
        return ((java.util.Collection<V>) ret);
    }
    @Override
    public int size(){
        int size = super.size();
        size += 14;
        return ((int) size);
    }
    @Override
    public void clear(){
        throw new UnsupportedOperationException();
    }
    @Override
    public V remove(Object key){
        String __key = ((String) key);
        super.validateFreezeStatus();
        switch((String)__key) {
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
            case "secureSocket":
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
        }
        return (V) super.remove(__key);
    }
    /**
     * Uses the same key order as entrySet and values. The target array is a String array, so the
     * K[] cast holds only when K is String.
     */
    public K [] getKeys(){
        java.util.Set ret = new java.util.LinkedHashSet();
        ret.add("secureSocket");
        ret.add("httpVersion");
        ret.add("http1Settings");
        ret.add("http2Settings");
        ret.add("timeoutInMillis");
        ret.add("forwarded");
        ret.add("followRedirects");
        ret.add("poolConfig");
        ret.add("cache");
        ret.add("compression");
        ret.add("auth");
        ret.add("circuitBreaker");
        ret.add("retryConfig");
        ret.add("cookieConfig");
        ret.addAll(super.keySet());
        return (K[]) ret.toArray(new java.lang.String[ret.size()]);
    }

    public  $value$ClientConfiguration(BType type){
        super(type);
    }
    /**
     * Runs the common configuration initializer first and this record's step second, on the same
     * map. A key stored by both ends with this record's value, as the later store wins.
     */
    public static void $init(Strand _strand, MapValue $obj) {
        $value$CommonClientConfiguration.$init(_strand, $obj);
        ClientConfiguration__init_(_strand, $obj);
    }
}
