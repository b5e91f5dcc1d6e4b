/*
 * Backs a listener configuration record as a map whose nine known keys are kept in typed Java
 * fields, with any other key passed to the inherited map storage. Every map operation switches on
 * the key name first, so get, putValue, containsKey, remove, iteration, size and key listing agree
 * across both stores. The auth key is optional and tracked by a presence flag, while the other
 * eight are always reported. The static init routine stores defaults, including a freshly
 * initialised nested settings value and a new filter array whose element type is a union of two
 * filter types.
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
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$ListenerConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    String host;
    /**
     * Typed fields make putValue cast on write, so a value of the wrong Java type for host,
     * http1Settings, filters, httpVersion or auth throws ClassCastException.
     */
    MapValue http1Settings;
    Object secureSocket;
    String httpVersion;
    ArrayValue filters;
    /**
     * Kept as a primitive long; putValue converts incoming values through TypeChecker.anyToInt,
     * and readers get a boxed Long.
     */
    long timeoutInMillis;
    MapValue auth;
    /**
     * Tells whether auth counts as present. putValue sets it, remove clears it, and every read,
     * listing and count consults it, so a stored null auth still counts as present.
     */
    boolean authPresent;
    Object server;
    boolean webSocketCompressionEnabled;

    /**
     * Uses the same frame-based layout as the other initialiser, but no step here checks for a
     * yield, so a call starting at state 0 runs case 0 straight through to the return in one pass.
     */
    public static Object ListenerConfiguration__init_(org.ballerinalang.jvm.scheduling.Strand strand, MapValue 
            self) {
        // A cancelled strand fails before any default is stored.
        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        String _2 = null;
        String _4 = null;
        MapValue _5 = null;
        String _9 = null;
        Object _10 = null;
        Object _11 = null;
        String _13 = null;
        String _14 = null;
        String _16 = null;
        ArrayValue _17 = null;
        long _18 = 0L;
        String _20 = null;
        long _21 = 0L;
        String _23 = null;
        Object _24 = null;
        Object _25 = null;
        String _27 = null;
        boolean _28 = false;
        String _30 = null;
        Object _1 = null;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if (strand.resumeIndex > 0) {
            // Pops the frame this routine last pushed; resumeIndex is decremented first because it
            // points one past the top entry.
            ListenerConfiguration__init_Frame frame = (ListenerConfiguration__init_Frame)(strand.frames[--strand.resumeIndex]);
            _1 = frame._1;
            self = frame.$__self;
            _2 = frame._2;
            _4 = frame._4;
            _5 = frame._5;
            _9 = frame._9;
            _10 = frame._10;
            _11 = frame._11;
            _13 = frame._13;
            _14 = frame._14;
            _16 = frame._16;
            _17 = frame._17;
            _18 = frame._18;
            _20 = frame._20;
            _21 = frame._21;
            _23 = frame._23;
            _24 = frame._24;
            _25 = frame._25;
            _27 = frame._27;
            _28 = frame._28;
            _30 = frame._30;
            state = frame.state;

        }
        switch (state) {
            case 0:
            
                int __temp = 0;
                MapUtils.handleMapStore((self), "host", ("0.0.0.0"));
                // The nested settings value is built and its own init is run on the same strand,
                // so that init has returned before the value is stored under http1Settings.
                $value$ListenerHttp1Settings __temp_httpSettings_value = new $value$ListenerHttp1Settings<>(___init.$type$ListenerHttp1Settings);
                $value$ListenerHttp1Settings.$init(strand, __temp_httpSettings_value);
                
                MapUtils.handleMapStore((self), "http1Settings", (__temp_httpSettings_value));
                MapUtils.handleMapStore((self), "secureSocket", (null));
                MapUtils.handleMapStore((self), "httpVersion", ("1.1"));
                
                long __temp_filters_value = (-1);
                
                // The two-member union lets the filter array hold either a request filter or a
                // response filter.
                BType[] unionTypes = new BType[2];
                unionTypes[0] = ___init.$type$RequestFilter;
                unionTypes[1] = ___init.$type$ResponseFilter;
                BArrayType arrayType = new BArrayType(new BUnionType(unionTypes, 0),-1);
                // Storing a new array means filters holds an array rather than null once init has
                // run.
                ArrayValue filtersArr = new ArrayValueImpl(arrayType, __temp_filters_value);
                MapUtils.handleMapStore((self), "filters", (filtersArr));
                MapUtils.handleMapStore((self), "timeoutInMillis", (120000L));
                // server and secureSocket are stored as explicit nulls and still appear in
                // entrySet, values and getKeys, since fixed fields are always listed.
                MapUtils.handleMapStore((self), "server", (null));
                MapUtils.handleMapStore((self), "webSocketCompressionEnabled", (true));
                _1 = null;

            // States 1 to 3 fall through to the return of _1, which is null after init.
            case 1: 
                __temp = 1;
                case 2: 
                __temp = 2;
                case 3: 
                __temp = 3;
                return _1;
            
        }
        // Saves every local and the state, then stores the frame at resumeIndex and advances it,
        // matching the pop at the top.
        ListenerConfiguration__init_Frame frame = new ListenerConfiguration__init_Frame();
        frame._1 = _1;
        frame.$__self = self;
        frame._2 = (_2);
        frame._4 = (_4);
        frame._5 = (_5);
        frame._9 = (_9);
        frame._10 = (_10);
        frame._11 = (_11);
        frame._13 = (_13);
        frame._14 = (_14);
        frame._16 = (_16);
        frame._17 = (_17);
        frame._18 = (_18);
        frame._20 = (_20);
        frame._21 = (_21);
        frame._23 = (_23);
        frame._24 = (_24);
        frame._25 = (_25);
        frame._27 = (_27);
        frame._28 = (_28);
        frame._30 = (_30);
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return _1;
    }
/**
 * The key is cast to String and switched on, so a non-String key throws ClassCastException and a
 * null key throws NullPointerException. An absent auth gives null, like an unknown key missing
 * from the inherited map.
 */
public  V get(Object  key) {
        String fieldName = (String) key;
        switch (fieldName) {
    case "webSocketCompressionEnabled":
        return (V) ((Object) this.webSocketCompressionEnabled);
            case "server":
        return (V) this.server;
            case "filters":
        return (V) this.filters;
            case "auth":
        if (!this.authPresent) {
            return null;
        }
        return (V) this.auth;
            case "host":
        return (V) this.host;
            case "secureSocket":
        return (V) this.secureSocket;
            case "timeoutInMillis":
        return (V) ((Object) this.timeoutInMillis);
            case "httpVersion":
        return (V) this.httpVersion;
            case "http1Settings":
        return (V) this.http1Settings;
        }
        return (V) super.get(fieldName);
    }

/**
 * Each fixed field returns its previous value. Storing auth on a fresh instance returns null and
 * sets authPresent, so get, containsKey, size and getKeys include it from then on.
 */
protected  V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
    case "webSocketCompressionEnabled":
        Boolean oldWebSocketCompressionEnabled = ((boolean) this.webSocketCompressionEnabled);
        // Casts straight to Boolean, so a non-Boolean value throws ClassCastException and null
        // throws NullPointerException on unboxing.
        this.webSocketCompressionEnabled = (boolean) (java.lang.Boolean) value;
        return (V) oldWebSocketCompressionEnabled;
            case "server":
        Object oldServer = this.server;
        this.server = (Object) value;
        return (V) oldServer;
            case "filters":
        ArrayValue oldFilters = this.filters;
        this.filters = (ArrayValue) value;
        return (V) oldFilters;
            case "auth":
        MapValue oldAuth = this.auth;
        this.auth = (MapValue) value;
        this.authPresent = true;
        return (V) oldAuth;
            case "host":
        String oldHost = this.host;
        this.host = (String) value;
        return (V) oldHost;
            case "secureSocket":
        Object oldSecureSocket = this.secureSocket;
        this.secureSocket = (Object) value;
        return (V) oldSecureSocket;
            case "timeoutInMillis":
        Long oldTimeoutInMillis = ((long) this.timeoutInMillis);
        // TypeChecker.anyToInt turns the incoming value into a long, so the field never holds a
        // boxed or non-integer value.
        this.timeoutInMillis = (long) TypeChecker.anyToInt(value);
        return (V) oldTimeoutInMillis;
            case "httpVersion":
        String oldHttpVersion = this.httpVersion;
        this.httpVersion = (String) value;
        return (V) oldHttpVersion;
            case "http1Settings":
        MapValue oldHttp1Settings = this.http1Settings;
        this.http1Settings = (MapValue) value;
        return (V) oldHttp1Settings;
        }
        return (V) super.putValue(fieldName, value);
    }

/**
 * Builds a new LinkedHashSet on each call. auth, when present, sits between timeoutInMillis and
 * server, and the inherited entries come last.
 */
public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.add(new AbstractMap.SimpleEntry("host", this.host));
        entries.add(new AbstractMap.SimpleEntry("http1Settings", this.http1Settings));
        entries.add(new AbstractMap.SimpleEntry("secureSocket", this.secureSocket));
        entries.add(new AbstractMap.SimpleEntry("httpVersion", this.httpVersion));
        entries.add(new AbstractMap.SimpleEntry("filters", this.filters));
        entries.add(new AbstractMap.SimpleEntry("timeoutInMillis", ((long) this.timeoutInMillis)));
        if (this.authPresent) {
            entries.add(new AbstractMap.SimpleEntry("auth", this.auth));
        }
        entries.add(new AbstractMap.SimpleEntry("server", this.server));
        entries.add(new AbstractMap.SimpleEntry("webSocketCompressionEnabled", ((boolean) this.webSocketCompressionEnabled)));
        entries.addAll(super.entrySet());
        return entries;
    }
/**
 * Fixed fields other than auth report true even while holding null, as secureSocket and server do
 * after init.
 */
public  boolean containsKey(Object  key) {
        String fieldName = (String) key;
        switch (fieldName) {
    case "webSocketCompressionEnabled":
        return true;
            case "server":
        return true;
            case "filters":
        return true;
            case "auth":
        return this.authPresent;
            case "host":
        return true;
            case "secureSocket":
        return true;
            case "timeoutInMillis":
        return true;
            case "httpVersion":
        return true;
            case "http1Settings":
        return true;
        }
        return super.containsKey(fieldName);
    }

/**
 * Follows the same order as entrySet, with primitives boxed, so the two listings line up element
 * by element.
 */
public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.host);
        values.add((V) this.http1Settings);
        values.add((V) this.secureSocket);
        values.add((V) this.httpVersion);
        values.add((V) this.filters);
        values.add((V) ((Object) ((long) this.timeoutInMillis)));
        if (this.authPresent) {
            values.add((V) this.auth);
        }
        values.add((V) this.server);
        values.add((V) ((Object) ((boolean) this.webSocketCompressionEnabled)));
        values.addAll(super.values());
        return values;
    }
    /**
     * Eight fixed fields always count and auth adds one when present. With auth unset and no extra
     * keys the size is 0 + 8 = 8.
     */
    public int size() {
        int count = super.size();
        if (this.authPresent) {
            count += 1;
        }
        return count + 8;
    }
    /**
     * Fixed fields cannot be dropped, so clearing is refused outright.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

/**
 * validateFreezeStatus runs before any change. Only auth and inherited keys can be removed: auth
 * loses its flag and is nulled, its old value is returned, and any other fixed key throws
 * UnsupportedOperationException.
 */
public  V remove(Object  key) {
        String fieldName = (String) key;
        validateFreezeStatus();
        switch (fieldName) {
      case "webSocketCompressionEnabled":
        throw new UnsupportedOperationException();
            case "server":
        throw new UnsupportedOperationException();
            case "filters":
        throw new UnsupportedOperationException();
            case "auth":
        this.authPresent = false;
        MapValue oldAuth = this.auth;
        this.auth = null;
        return (V) oldAuth;
            case "host":
        throw new UnsupportedOperationException();
            case "secureSocket":
        throw new UnsupportedOperationException();
            case "timeoutInMillis":
        throw new UnsupportedOperationException();
            case "httpVersion":
        throw new UnsupportedOperationException();
            case "http1Settings":
        throw new UnsupportedOperationException();
        }
        return (V) super.remove(fieldName);
    }

    /**
     * Keys come in the same order as entrySet and are copied into a String array cast to K[].
     */
    public K[] getKeys() {
        Set<String> keys = new LinkedHashSet<>();
        keys.add("host");
        keys.add("http1Settings");
        keys.add("secureSocket");
        keys.add("httpVersion");
        keys.add("filters");
        keys.add("timeoutInMillis");
        if (this.authPresent) {
            keys.add("auth");
        }
        keys.add("server");
        keys.add("webSocketCompressionEnabled");

        keys.addAll((Set) super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    /**
     * Fields hold Java defaults until the init routine or putValue stores values, so host is null
     * and the timeout is 0 before then.
     */
    public  $value$ListenerConfiguration(org.ballerinalang.jvm.types.BType 
             type) {
        super(type);
    }

    /**
     * Runs the default initialiser on the given strand and drops its return value.
     */
    public static void $init(org.ballerinalang.jvm.scheduling.Strand 
            strand, MapValue 
         self) {
        ListenerConfiguration__init_(strand, (MapValue) 
        self);
    }
}
