/*
 * Stores a map-shaped configuration value: eleven known keys live in typed Java fields, and any
 * other key falls back to the storage inherited from MapValueImpl. The static init routine writes
 * a default for every known key, and $init runs it against a given map on a strand. Reads, writes,
 * key tests, removal and enumeration each switch on the key string first and only hand other keys
 * to the superclass. So enumeration lists the fixed keys before the inherited ones, and size
 * counts the fixed keys without looking at their values.
 */
package ballerina.http;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * K and V are generic only in signature: every override casts keys to String, so any non-String
 * key fails with ClassCastException.
 */
public class $value$WebSocketFailoverClientConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backing field for "callbackService"; it holds null after init, yet containsKey still reports
     * the key as present.
     */
    Object callbackService;
    ArrayValue subProtocols;
    MapValue customHeaders;
    /**
     * The long and boolean fields are boxed as Long or Boolean whenever they are read through get,
     * entrySet or values.
     */
    long idleTimeoutInSeconds;
    boolean readyOnConnect;
    Object secureSocket;
    long maxFrameSize;
    ArrayValue targetUrls;
    long failoverIntervalInMillis;
    boolean webSocketCompressionEnabled;
    long handShakeTimeoutInSeconds;

    /**
     * Runs as a resumable routine on the given strand. It refuses to start on a cancelled strand,
     * and when resuming it restores its locals and state from the strand's frame stack. Otherwise
     * it starts at state 0, where every default is written, and returns the result local, which is
     * null on that path.
     */
    public static Object WebSocketFailoverClientConfiguration__init_(Strand strand, MapValue config) {
        // Checked before any store, so on a cancelled strand config is left untouched and the call
        // throws instead of returning.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Locals kept in the suspendable frame, named after the frame fields holding them
        Object slot2 = null;
        Object slot3 = null;
        String slot5 = null;
        ArrayValue slot6 = null;
        long slot7 = 0L;
        String slot9 = null;
        MapValue slot10 = null;
        String slot14 = null;
        long slot15 = 0L;
        String slot17 = null;
        boolean slot18 = false;
        String slot20 = null;
        Object slot21 = null;
        Object slot22 = null;
        String slot24 = null;
        long slot25 = 0L;
        String slot27 = null;
        ArrayValue slot28 = null;
        long slot29 = 0L;
        String slot31 = null;
        long slot32 = 0L;
        String slot34 = null;
        boolean slot35 = false;
        String slot37 = null;
        long slot38 = 0L;
        String slot40 = null;
        Object result = null;
        int state = 0;
        // A positive resumeIndex means an earlier call pushed a frame. The pre-decrement pops the
        // top one, pairing with the post-increment in the save path, so frames behave as a stack.
        if (strand.resumeIndex > 0) {
            // Resume from the frame saved when the strand was suspended
            WebSocketFailoverClientConfiguration__init_Frame frame =
                    (WebSocketFailoverClientConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            // The map is taken from the frame, replacing the argument, so a resumed call works on
            // the same map as the suspended one.
            config = frame.$__self;
            slot2 = frame._2;
            slot3 = frame._3;
            slot5 = frame._5;
            slot6 = frame._6;
            slot7 = frame._7;
            slot9 = frame._9;
            slot10 = frame._10;
            slot14 = frame._14;
            slot15 = frame._15;
            slot17 = frame._17;
            slot18 = frame._18;
            slot20 = frame._20;
            slot21 = frame._21;
            slot22 = frame._22;
            slot24 = frame._24;
            slot25 = frame._25;
            slot27 = frame._27;
            slot28 = frame._28;
            slot29 = frame._29;
            slot31 = frame._31;
            slot32 = frame._32;
            slot34 = frame._34;
            slot35 = frame._35;
            slot37 = frame._37;
            slot38 = frame._38;
            slot40 = frame._40;
            state = frame.state;
        }
        // A fresh call always enters at state 0. Resumed calls enter at the saved state, and
        // states 1 to 3 end at once without storing anything.
        switch (state) {
            case 0:
                // Each known key is stored by name through MapUtils.handleMapStore. Each call
                // builds new empty collection defaults, so two configurations initialised
                // separately do not share a default list or header map.
                MapUtils.handleMapStore(config, "callbackService", null);
                MapUtils.handleMapStore(config, "subProtocols",
                                        new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L));
                MapUtils.handleMapStore(config, "customHeaders", new MapValueImpl(new BMapType(BTypes.typeString)));
                // Defaults are -1 for idleTimeoutInSeconds, 0 for maxFrameSize, 1000 for
                // failoverIntervalInMillis and 300 for handShakeTimeoutInSeconds. Both boolean
                // flags are true and both object keys are null.
                MapUtils.handleMapStore(config, "idleTimeoutInSeconds", -1L);
                MapUtils.handleMapStore(config, "readyOnConnect", true);
                MapUtils.handleMapStore(config, "secureSocket", null);
                MapUtils.handleMapStore(config, "maxFrameSize", 0L);
                MapUtils.handleMapStore(config, "targetUrls",
                                        new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L));
                MapUtils.handleMapStore(config, "failoverIntervalInMillis", 1000L);
                MapUtils.handleMapStore(config, "webSocketCompressionEnabled", true);
                MapUtils.handleMapStore(config, "handShakeTimeoutInSeconds", 300L);
                result = null;
                // falls through
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Reached only when the state is outside 0 to 3; it copies every local and the state
            // into a new frame so a later call can resume from them.
            default: {
                // Save the frame so the strand can resume here later
                WebSocketFailoverClientConfiguration__init_Frame frame =
                        new WebSocketFailoverClientConfiguration__init_Frame();
                frame._1 = result;
                frame.$__self = config;
                frame._2 = slot2;
                frame._3 = slot3;
                frame._5 = slot5;
                frame._6 = slot6;
                frame._7 = slot7;
                frame._9 = slot9;
                frame._10 = slot10;
                frame._14 = slot14;
                frame._15 = slot15;
                frame._17 = slot17;
                frame._18 = slot18;
                frame._20 = slot20;
                frame._21 = slot21;
                frame._22 = slot22;
                frame._24 = slot24;
                frame._25 = slot25;
                frame._27 = slot27;
                frame._28 = slot28;
                frame._29 = slot29;
                frame._31 = slot31;
                frame._32 = slot32;
                frame._34 = slot34;
                frame._35 = slot35;
                frame._37 = slot37;
                frame._38 = slot38;
                frame._40 = slot40;
                frame.state = state;
                // Pushes at the current resumeIndex and then increments it, so the next call sees
                // a positive index and pops this frame.
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    /**
     * Known keys return their field, boxing primitives. Until init or a put writes them, they read
     * back as Java field defaults: null, 0 or false.
     */
    public V get(Object key) {
        // A null key makes this string switch throw NullPointerException, and a non-String key
        // throws ClassCastException, before any lookup.
        switch ((String) key) {
            case "callbackService":
                return (V) callbackService;
            case "subProtocols":
                return (V) subProtocols;
            case "customHeaders":
                return (V) customHeaders;
            case "idleTimeoutInSeconds":
                return (V) (Long) idleTimeoutInSeconds;
            case "readyOnConnect":
                return (V) (Boolean) readyOnConnect;
            case "secureSocket":
                return (V) secureSocket;
            case "maxFrameSize":
                return (V) (Long) maxFrameSize;
            case "targetUrls":
                return (V) targetUrls;
            case "failoverIntervalInMillis":
                return (V) (Long) failoverIntervalInMillis;
            case "webSocketCompressionEnabled":
                return (V) (Boolean) webSocketCompressionEnabled;
            case "handShakeTimeoutInSeconds":
                return (V) (Long) handShakeTimeoutInSeconds;
            default:
                // Only keys outside the fixed eleven reach the inherited storage.
                return (V) super.get((String) key);

        }
    }

    /**
     * Writes a known key into its field and returns the previous field value, boxed. For example,
     * putting 5 for idleTimeoutInSeconds after init returns -1 and leaves 5 in the field.
     */
    protected V putValue(K key, V value) {
        switch ((String) key) {
            case "callbackService":
                Object l_callbackService = this.callbackService;
                this.callbackService = (Object) value;
                return (V) l_callbackService;
            case "subProtocols":
                ArrayValue l_subProtocols = this.subProtocols;
                this.subProtocols = (ArrayValue) value;
                return (V) l_subProtocols;
            case "customHeaders":
                MapValue l_customHeaders = this.customHeaders;
                this.customHeaders = (MapValue) value;
                return (V) l_customHeaders;
            case "idleTimeoutInSeconds":
                long l_idleTimeoutInSeconds = this.idleTimeoutInSeconds;
                // Numeric values pass through TypeChecker.anyToInt rather than a plain cast, and
                // the stored long is whatever that conversion yields.
                this.idleTimeoutInSeconds = TypeChecker.anyToInt(value);
                return (V) (Long) l_idleTimeoutInSeconds;
            case "readyOnConnect":
                boolean l_readyOnConnect = this.readyOnConnect;
                // Boolean keys are cast and unboxed before the assignment, so a null or
                // non-Boolean value throws and the old value stays in place.
                this.readyOnConnect = (Boolean) value;
                return (V) (Boolean) l_readyOnConnect;
            case "secureSocket":
                Object l_secureSocket = this.secureSocket;
                this.secureSocket = (Object) value;
                return (V) l_secureSocket;
            case "maxFrameSize":
                long l_maxFrameSize = this.maxFrameSize;
                this.maxFrameSize = TypeChecker.anyToInt(value);
                return (V) (Long) l_maxFrameSize;
            case "targetUrls":
                ArrayValue l_targetUrls = this.targetUrls;
                this.targetUrls = (ArrayValue) value;
                return (V) l_targetUrls;
            case "failoverIntervalInMillis":
                long l_failoverIntervalInMillis = this.failoverIntervalInMillis;
                this.failoverIntervalInMillis = TypeChecker.anyToInt(value);
                return (V) (Long) l_failoverIntervalInMillis;
            case "webSocketCompressionEnabled":
                boolean l_webSocketCompressionEnabled = this.webSocketCompressionEnabled;
                this.webSocketCompressionEnabled = (Boolean) value;
                return (V) (Boolean) l_webSocketCompressionEnabled;
            case "handShakeTimeoutInSeconds":
                long l_handShakeTimeoutInSeconds = this.handShakeTimeoutInSeconds;
                this.handShakeTimeoutInSeconds = TypeChecker.anyToInt(value);
                return (V) (Long) l_handShakeTimeoutInSeconds;
            default:
                // Unknown keys go to MapValueImpl; the fixed-key fields never see them.
                return (V) super.putValue(key, value);

        }
    }

    /**
     * Builds a new set on each call: the eleven fixed entries in declaration order, then the
     * inherited entries. The SimpleEntry objects hold copies, so setValue on them does not change
     * this map.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<Map.Entry<K, V>>();
        entrySet.add(new AbstractMap.SimpleEntry("callbackService", this.callbackService));
        entrySet.add(new AbstractMap.SimpleEntry("subProtocols", this.subProtocols));
        entrySet.add(new AbstractMap.SimpleEntry("customHeaders", this.customHeaders));
        entrySet.add(new AbstractMap.SimpleEntry("idleTimeoutInSeconds", (Long) this.idleTimeoutInSeconds));
        entrySet.add(new AbstractMap.SimpleEntry("readyOnConnect", (Boolean) this.readyOnConnect));
        entrySet.add(new AbstractMap.SimpleEntry("secureSocket", this.secureSocket));
        entrySet.add(new AbstractMap.SimpleEntry("maxFrameSize", (Long) this.maxFrameSize));
        entrySet.add(new AbstractMap.SimpleEntry("targetUrls", this.targetUrls));
        entrySet.add(new AbstractMap.SimpleEntry("failoverIntervalInMillis", (Long) this.failoverIntervalInMillis));
        entrySet.add(new AbstractMap.SimpleEntry("webSocketCompressionEnabled", (Boolean) this.webSocketCompressionEnabled));
        entrySet.add(new AbstractMap.SimpleEntry("handShakeTimeoutInSeconds", (Long) this.handShakeTimeoutInSeconds));
        entrySet.addAll(super.entrySet());
        return entrySet;

    }

    /**
     * Fixed keys are present even when their field is null, as callbackService and secureSocket
     * are after init.
     */
    public boolean containsKey(Object key) {
        switch ((String) key) {
            case "callbackService":
                return true;
            case "subProtocols":
                return true;
            case "customHeaders":
                return true;
            case "idleTimeoutInSeconds":
                return true;
            case "readyOnConnect":
                return true;
            case "secureSocket":
                return true;
            case "maxFrameSize":
                return true;
            case "targetUrls":
                return true;
            case "failoverIntervalInMillis":
                return true;
            case "webSocketCompressionEnabled":
                return true;
            case "handShakeTimeoutInSeconds":
                return true;
            default:
                return super.containsKey((String) key);
        }
    }

    /**
     * Returns a new list in the same order as entrySet; later changes to the list do not write
     * back.
     */
    public Collection<V> values() {
        Collection<V> values = new ArrayList<>();
        values.add((V) this.callbackService);
        values.add((V) this.subProtocols);
        values.add((V) this.customHeaders);
        values.add((V) (Long) this.idleTimeoutInSeconds);
        values.add((V) (Boolean) this.readyOnConnect);
        values.add((V) this.secureSocket);
        values.add((V) (Long) this.maxFrameSize);
        values.add((V) this.targetUrls);
        values.add((V) (Long) this.failoverIntervalInMillis);
        values.add((V) (Boolean) this.webSocketCompressionEnabled);
        values.add((V) (Long) this.handShakeTimeoutInSeconds);
        values.addAll(super.values());
        return values;

    }

    /**
     * Counts the fixed keys unconditionally: with two extra keys in the inherited storage, size is
     * 2 + 11 = 13.
     */
    public int size() {
        int size = super.size();
        size += 11;
        return size;
    }

    /**
     * Clearing is refused outright, matching the rule that fixed keys cannot be removed.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Only keys outside the fixed set can be removed; each fixed key throws
     * UnsupportedOperationException.
     */
    public V remove(Object key) {
        String name = (String) key;
        // The freeze check comes before the key switch, so whatever it raises takes precedence
        // over the per-key exception.
        this.validateFreezeStatus();
        switch (name) {
            case "callbackService":
                throw new UnsupportedOperationException();
            case "subProtocols":
                throw new UnsupportedOperationException();
            case "customHeaders":
                throw new UnsupportedOperationException();
            case "idleTimeoutInSeconds":
                throw new UnsupportedOperationException();
            case "readyOnConnect":
                throw new UnsupportedOperationException();
            case "secureSocket":
                throw new UnsupportedOperationException();
            case "maxFrameSize":
                throw new UnsupportedOperationException();
            case "targetUrls":
                throw new UnsupportedOperationException();
            case "failoverIntervalInMillis":
                throw new UnsupportedOperationException();
            case "webSocketCompressionEnabled":
                throw new UnsupportedOperationException();
            case "handShakeTimeoutInSeconds":
                throw new UnsupportedOperationException();
            default:
                return (V) super.remove(name);
        }
    }

    /**
     * Lists the fixed keys in declaration order, then the inherited keys; the LinkedHashSet keeps
     * first-insertion order and drops a repeated key.
     */
    public K[] getKeys() {
        Set<K> keySet = new LinkedHashSet<>();
        keySet.add((K) "callbackService");
        keySet.add((K) "subProtocols");
        keySet.add((K) "customHeaders");
        keySet.add((K) "idleTimeoutInSeconds");
        keySet.add((K) "readyOnConnect");
        keySet.add((K) "secureSocket");
        keySet.add((K) "maxFrameSize");
        keySet.add((K) "targetUrls");
        keySet.add((K) "failoverIntervalInMillis");
        keySet.add((K) "webSocketCompressionEnabled");
        keySet.add((K) "handShakeTimeoutInSeconds");
        keySet.addAll(super.keySet());
        // The array is created as String[] and cast to K[], which fits the String keys every
        // method here assumes.
        return keySet.toArray((K[]) new String[keySet.size()]);

    }

    /**
     * Passes the type to MapValueImpl; the fields keep Java defaults until $init or a put sets
     * them.
     */
    public $value$WebSocketFailoverClientConfiguration(BType type) {
        super(type);
    }

    /**
     * Runs the init routine on the strand and discards its return value.
     */
    public static void $init(Strand strand, MapValue mapValue) {
        WebSocketFailoverClientConfiguration__init_(strand, mapValue);
    }

}
