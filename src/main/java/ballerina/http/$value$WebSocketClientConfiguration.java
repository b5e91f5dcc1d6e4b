/*
 * Backs a WebSocket client configuration record with nine fixed typed fields that every instance
 * reports, plus an optional retryConfig whose presence is tracked by a separate flag. Other keys
 * fall back to the inherited map storage. A static initializer stores defaults for the nine fixed
 * fields into a given record, running as a resumable state machine on the strand's frame stack.
 * Each map override handles the field names first and then delegates to the superclass. For
 * retryConfig, the presence flag, not the stored value, decides whether the key exists in every
 * read, count and removal.
 */
package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Class @{@link $value$WebSocketClientConfiguration} represents the WebSocket Client configuration.
 *
 */
public class $value$WebSocketClientConfiguration<K, V> extends org.ballerinalang.jvm.values.MapValueImpl<K, V> implements 
org.ballerinalang.jvm.values.MapValue<K, V> {
    /**
     * Typed storage for the fixed fields. putValue writes them, the read methods box the long and
     * boolean ones, and remove refuses them.
     */
    Object callbackService;
ArrayValue subProtocols;
MapValue customHeaders;
long idleTimeoutInSeconds;
boolean readyOnConnect;
Object secureSocket;
long maxFrameSize;
boolean webSocketCompressionEnabled;
long handShakeTimeoutInSeconds;
    /**
     * retryConfig is optional: retryConfig$isPresent records whether the key has been set, so a
     * stored null still counts as present. The flag starts false, so a new instance has no
     * retryConfig.
     */
    MapValue retryConfig;
boolean retryConfig$isPresent;

    /**
     * Initialize {@code WebSocketClientConfiguration} struct.
     * @param $config the record value to initialize
     */
    public static void $init(Strand strand, org.ballerinalang.jvm.values.MapValue $config) {
        WebSocketClientConfiguration__init_(strand,$config);
    }

public static java.lang.Object WebSocketClientConfiguration__init_(Strand strand, org.ballerinalang.jvm.values.MapValue $config) {
    // A cancelled strand throws before any default is stored.
    if(strand.cancel) throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
// These locals are only copied to and from the frame; the stores in case 0 do not use them.
java.lang.Object frameObject2 = null;
java.lang.Object frameObject3 = null;
java.lang.String frameString5 = null;
org.ballerinalang.jvm.values.ArrayValue frameArray6 = null;
long frameLong7 = 0;
java.lang.String frameString9 = null;
org.ballerinalang.jvm.values.MapValue frameMap10 = null;
java.lang.String frameString14 = null;
long frameLong15 = 0;
java.lang.String frameString17 = null;
boolean frameBoolean18 = false;
java.lang.String frameString20 = null;
java.lang.Object frameObject21 = null;
java.lang.Object frameObject22 = null;
java.lang.String frameString24 = null;
long frameLong25 = 0;
java.lang.String frameString27 = null;
boolean frameBoolean28 = false;
java.lang.String frameString30 = null;
long frameLong31 = 0;
java.lang.String frameString33 = null;
    java.lang.Object result = null;

        int state = 0;
        // Resume from a saved frame if this strand was suspended.
        if (strand.resumeIndex > 0) {
            // Pops the frame pushed by the default branch. resumeIndex is decremented here and
            // incremented there, so the two must stay paired, and every field read here must be
            // written there.
            WebSocketClientConfiguration__init_Frame Frame = (WebSocketClientConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            result = Frame._1;
$config = Frame.$__self;
frameObject2 = Frame._2;
frameObject3 = Frame._3;
frameString5 = Frame._5;
frameArray6 = Frame._6;
frameLong7 = Frame._7;
frameString9 = Frame._9;
frameMap10 = Frame._10;
frameString14 = Frame._14;
frameLong15 = Frame._15;
frameString17 = Frame._17;
frameBoolean18 = Frame._18;
frameString20 = Frame._20;
frameObject21 = Frame._21;
frameObject22 = Frame._22;
frameString24 = Frame._24;
frameLong25 = Frame._25;
frameString27 = Frame._27;
frameBoolean28 = Frame._28;
frameString30 = Frame._30;
frameLong31 = Frame._31;
frameString33 = Frame._33;

            state = Frame.state;
        }


        // Case 0 stores the defaults, falls through into case 1's break and returns null. States 1
        // to 3 return null at once, and any other state saves a frame.
        switch (state) {
            case 0:
                // Store the default field values in the record.
    org.ballerinalang.jvm.MapUtils.handleMapStore($config, "callbackService", null);
    // New array and map values are built on each call, so two initialized records do not start
    // with a shared subProtocols array or customHeaders map.
    org.ballerinalang.jvm.MapUtils.handleMapStore($config, "subProtocols", new org.ballerinalang.jvm.values.ArrayValueImpl(new org.ballerinalang.jvm.types.BArrayType(org.ballerinalang.jvm.types.BTypes.typeString, (int)-1),-1L));
    org.ballerinalang.jvm.MapUtils.handleMapStore($config, "customHeaders", new org.ballerinalang.jvm.values.MapValueImpl(new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeString)));
    org.ballerinalang.jvm.MapUtils.handleMapStore($config, "idleTimeoutInSeconds", -1L);
    // Booleans are stored boxed. putValue casts and unboxes them, so a null for readyOnConnect or
    // webSocketCompressionEnabled throws NullPointerException there.
    org.ballerinalang.jvm.MapUtils.handleMapStore($config, "readyOnConnect", true);
    org.ballerinalang.jvm.MapUtils.handleMapStore($config, "secureSocket", null);
    org.ballerinalang.jvm.MapUtils.handleMapStore($config, "maxFrameSize", 0L);
    org.ballerinalang.jvm.MapUtils.handleMapStore($config, "webSocketCompressionEnabled", true);
    org.ballerinalang.jvm.MapUtils.handleMapStore($config, "handShakeTimeoutInSeconds", 300L);

            result = null;
    case 1:
            break;

            case 2:
            break;
    
            case 3:
                
            break;

            default:
            // Saves all locals and the state into a new frame and pushes it. Any local added to
            // the method needs a matching save here and restore above.
            WebSocketClientConfiguration__init_Frame Frame = new WebSocketClientConfiguration__init_Frame();
            Frame._1 = result;
Frame.$__self = $config;
Frame._2 = frameObject2;
Frame._3 = frameObject3;
Frame._5 = frameString5;
Frame._6 = frameArray6;
Frame._7 = frameLong7;
Frame._9 = frameString9;
Frame._10 = frameMap10;
Frame._14 = frameString14;
Frame._15 = frameLong15;
Frame._17 = frameString17;
Frame._18 = frameBoolean18;
Frame._20 = frameString20;
Frame._21 = frameObject21;
Frame._22 = frameObject22;
Frame._24 = frameString24;
Frame._25 = frameLong25;
Frame._27 = frameString27;
Frame._28 = frameBoolean28;
Frame._30 = frameString30;
Frame._31 = frameLong31;
Frame._33 = frameString33;
            Frame.state = state;
            strand.frames[strand.resumeIndex++] = Frame;
            return result;
        
        }
        
    return result;
}
                    /**
                     * Keys must be non-null Strings. retryConfig returns null both when absent and
                     * when set to null, so containsKey is needed to tell these apart. Booleans and
                     * longs are boxed on each read, and unknown keys go to the inherited map.
                     */
                    public V get(java.lang.Object $key) {
                    java.lang.String $fieldName = (java.lang.String) $key;
                    switch ($fieldName) {
                    
        case "retryConfig":
            if (!this.retryConfig$isPresent) return null;
            return (V) this.retryConfig;
        
        case "webSocketCompressionEnabled":
            return (V) java.lang.Boolean.valueOf(this.webSocketCompressionEnabled);
        
        case "handShakeTimeoutInSeconds":
            return (V) java.lang.Long.valueOf(this.handShakeTimeoutInSeconds);
        
        case "maxFrameSize":
            return (V) java.lang.Long.valueOf(this.maxFrameSize);
        
        case "idleTimeoutInSeconds":
            return (V) java.lang.Long.valueOf(this.idleTimeoutInSeconds);
        
        case "secureSocket":
            return (V) this.secureSocket;
        
        case "readyOnConnect":
            return (V) java.lang.Boolean.valueOf(this.readyOnConnect);
        
        case "subProtocols":
            return (V) this.subProtocols;
        
        case "callbackService":
            return (V) this.callbackService;
        
        case "customHeaders":
            return (V) this.customHeaders;
        
                    }
                    return (V) super.get($fieldName);
                }
            

                /**
                 * Returns the previous value, boxed for primitive fields. The three long fields go
                 * through TypeChecker.anyToInt. The two booleans are cast and unboxed, so a null
                 * or non-Boolean value throws. The remaining fields are cast directly.
                 */
                protected V putValue(K $key, V $value) {
                    java.lang.String $fieldName = (java.lang.String) $key;
                    switch ($fieldName) {
                    
        case "retryConfig":
            // Setting retryConfig marks it present even when the new value is null. When it was
            // absent the old field is null, so the return value does not show whether it had been
            // set.
            MapValue oldRetryConfig = this.retryConfig;
            (this.retryConfig) = (MapValue) $value;
            this.retryConfig$isPresent = true;
            return (V) oldRetryConfig;
        
        case "webSocketCompressionEnabled":
            java.lang.Boolean oldCompressionEnabled = this.webSocketCompressionEnabled;
            (this.webSocketCompressionEnabled) = (java.lang.Boolean) $value;
            return (V) oldCompressionEnabled;
        
        case "handShakeTimeoutInSeconds":
            java.lang.Long oldHandShakeTimeout = this.handShakeTimeoutInSeconds;
            (this.handShakeTimeoutInSeconds) = org.ballerinalang.jvm.TypeChecker.anyToInt($value);
            return (V) oldHandShakeTimeout;
        
        case "maxFrameSize":
            java.lang.Long oldMaxFrameSize = this.maxFrameSize;
            (this.maxFrameSize) = org.ballerinalang.jvm.TypeChecker.anyToInt($value);
            return (V) oldMaxFrameSize;
        
        case "idleTimeoutInSeconds":
            java.lang.Long oldIdleTimeout = this.idleTimeoutInSeconds;
            (this.idleTimeoutInSeconds) = org.ballerinalang.jvm.TypeChecker.anyToInt($value);
            return (V) oldIdleTimeout;
        
        case "secureSocket":
            java.lang.Object oldSecureSocket = this.secureSocket;
            (this.secureSocket) = (java.lang.Object) $value;
            return (V) oldSecureSocket;
        
        case "readyOnConnect":
            java.lang.Boolean oldReadyOnConnect = this.readyOnConnect;
            (this.readyOnConnect) = (java.lang.Boolean) $value;
            return (V) oldReadyOnConnect;
        
        case "subProtocols":
            org.ballerinalang.jvm.values.ArrayValue oldSubProtocols = this.subProtocols;
            (this.subProtocols) = (org.ballerinalang.jvm.values.ArrayValue) $value;
            return (V) oldSubProtocols;
        
        case "callbackService":
            java.lang.Object oldCallbackService = this.callbackService;
            (this.callbackService) = (java.lang.Object) $value;
            return (V) oldCallbackService;
        
        case "customHeaders":
            org.ballerinalang.jvm.values.MapValue oldCustomHeaders = this.customHeaders;
            (this.customHeaders) = (org.ballerinalang.jvm.values.MapValue) $value;
            return (V) oldCustomHeaders;
        
                    }
                    return (V) super.putValue((K) $fieldName, $value);
                }
            

                /**
                 * Builds a new LinkedHashSet on each call: the nine fixed fields in declaration
                 * order, then retryConfig only while present, then the inherited entries. The
                 * entries are SimpleEntry copies, so changing them does not update the record.
                 */
                public java.util.Set<java.util.Map.Entry<K, V>> entrySet() {
                    java.util.Set<java.util.Map.Entry<K, V>> entrySet = new java.util.LinkedHashSet<>();
                    entrySet.add(new java.util.AbstractMap.SimpleEntry<K, V>((K) "callbackService", (V) this.callbackService));
entrySet.add(new java.util.AbstractMap.SimpleEntry<K, V>((K) "subProtocols", (V) this.subProtocols));
entrySet.add(new java.util.AbstractMap.SimpleEntry<K, V>((K) "customHeaders", (V) this.customHeaders));
entrySet.add(new java.util.AbstractMap.SimpleEntry<K, V>((K) "idleTimeoutInSeconds", (V) java.lang.Long.valueOf(this.idleTimeoutInSeconds)));
entrySet.add(new java.util.AbstractMap.SimpleEntry<K, V>((K) "readyOnConnect", (V) java.lang.Boolean.valueOf(this.readyOnConnect)));
entrySet.add(new java.util.AbstractMap.SimpleEntry<K, V>((K) "secureSocket", (V) this.secureSocket));
entrySet.add(new java.util.AbstractMap.SimpleEntry<K, V>((K) "maxFrameSize", (V) java.lang.Long.valueOf(this.maxFrameSize)));
entrySet.add(new java.util.AbstractMap.SimpleEntry<K, V>((K) "webSocketCompressionEnabled", (V) java.lang.Boolean.valueOf(this.webSocketCompressionEnabled)));
entrySet.add(new java.util.AbstractMap.SimpleEntry<K, V>((K) "handShakeTimeoutInSeconds", (V) java.lang.Long.valueOf(this.handShakeTimeoutInSeconds)));
if (this.retryConfig$isPresent) entrySet.add(new java.util.AbstractMap.SimpleEntry<K, V>((K) "retryConfig", (V) this.retryConfig));
entrySet.addAll(super.entrySet());
                    return entrySet;
                }
            

                /**
                 * Fixed fields report true even when they hold null. retryConfig reports its
                 * presence flag, so a key set to null still counts and a removed one does not.
                 */
                public boolean containsKey(Object $fieldName) {
                    java.lang.String $$$fieldName = (java.lang.String) $fieldName;
                                switch ($$$fieldName) {
                                
        case "retryConfig":
            return this.retryConfig$isPresent;
        
        case "webSocketCompressionEnabled":
            return true;
        
        case "handShakeTimeoutInSeconds":
            return true;
        
        case "maxFrameSize":
            return true;
        
        case "idleTimeoutInSeconds":
            return true;
        
        case "secureSocket":
            return true;
        
        case "readyOnConnect":
            return true;
        
        case "subProtocols":
            return true;
        
        case "callbackService":
            return true;
        
        case "customHeaders":
            return true;
        
                                }
                                return super.containsKey($$$fieldName);
                            }
                        

                /**
                 * Same order and rule as entrySet: retryConfig's value is included only when its
                 * flag is set.
                 */
                public java.util.Collection<V> values() {
                    java.util.List<V> values = new java.util.ArrayList<>();
                    values.add((V) this.callbackService);
values.add((V) this.subProtocols);
values.add((V) this.customHeaders);
values.add((V) java.lang.Long.valueOf(this.idleTimeoutInSeconds));
values.add((V) java.lang.Boolean.valueOf(this.readyOnConnect));
values.add((V) this.secureSocket);
values.add((V) java.lang.Long.valueOf(this.maxFrameSize));
values.add((V) java.lang.Boolean.valueOf(this.webSocketCompressionEnabled));
values.add((V) java.lang.Long.valueOf(this.handShakeTimeoutInSeconds));
if (this.retryConfig$isPresent) values.add((V) this.retryConfig);
values.addAll(super.values());
                    return values;
                }
            

                /**
                 * Inherited count, plus one when retryConfig is present, plus nine for the fixed
                 * fields. With an empty inherited map this gives 0 + 1 + 9 = 10 when retryConfig
                 * is set, and 9 without it.
                 */
                public int size() {
                    int size = super.size();
                    if (this.retryConfig$isPresent) size = (size + 1);
size = (size + 1);
size = (size + 1);
size = (size + 1);
size = (size + 1);
size = (size + 1);
size = (size + 1);
size = (size + 1);
size = (size + 1);
size = (size + 1);
                    return size;
                }
            

                /**
                 * Clearing is refused because the fixed fields cannot be removed.
                 */
                public void clear() {
                    throw new UnsupportedOperationException();
                }
            

                /**
                 * validateFreezeStatus runs first for every key. retryConfig is the only typed
                 * field that can be removed: its flag is cleared, the field is nulled and the old
                 * value is returned, which is null if it was already absent. The nine fixed fields
                 * throw UnsupportedOperationException, and other keys go to the inherited map.
                 */
                public V remove(java.lang.Object $key) {
                    java.lang.String $fieldName = (java.lang.String) $key;
                    super.validateFreezeStatus();
                    switch ($fieldName) {
                    
        case "retryConfig":
            this.retryConfig$isPresent = false;
            MapValue oldRetryConfig = this.retryConfig;
            (this.retryConfig) = null;
            return (V) oldRetryConfig;
        
        case "webSocketCompressionEnabled":
            throw new java.lang.UnsupportedOperationException();
        
        case "handShakeTimeoutInSeconds":
            throw new java.lang.UnsupportedOperationException();
        
        case "maxFrameSize":
            throw new java.lang.UnsupportedOperationException();
        
        case "idleTimeoutInSeconds":
            throw new java.lang.UnsupportedOperationException();
        
        case "secureSocket":
            throw new java.lang.UnsupportedOperationException();
        
        case "readyOnConnect":
            throw new java.lang.UnsupportedOperationException();
        
        case "subProtocols":
            throw new java.lang.UnsupportedOperationException();
        
        case "callbackService":
            throw new java.lang.UnsupportedOperationException();
        
        case "customHeaders":
            throw new java.lang.UnsupportedOperationException();
        
                    }
                    return (V) super.remove($fieldName);
                }
            
                   /**
                    * Order matches entrySet. retryConfig is listed only while present, and the
                    * LinkedHashSet drops an inherited key that repeats a field name.
                    */
                   public K[] getKeys() {
                       java.util.Set<K> keys = new java.util.LinkedHashSet<>();
                       keys.add((K) "callbackService");
keys.add((K) "subProtocols");
keys.add((K) "customHeaders");
keys.add((K) "idleTimeoutInSeconds");
keys.add((K) "readyOnConnect");
keys.add((K) "secureSocket");
keys.add((K) "maxFrameSize");
keys.add((K) "webSocketCompressionEnabled");
keys.add((K) "handShakeTimeoutInSeconds");
if (this.retryConfig$isPresent) keys.add((K) "retryConfig");
keys.addAll(super.keySet());
                       return keys.toArray((K[]) new java.lang.String[keys.size()]);
                   }
               

/**
 * Only passes the record type to MapValueImpl; fields start at Java defaults and retryConfig
 * starts absent.
 */
public $value$WebSocketClientConfiguration(org.ballerinalang.jvm.types.BType type) {
                super(type);
            }
        }
