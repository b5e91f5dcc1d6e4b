/*
 * Backs a WebSocket service configuration record with four typed Java fields (path, subProtocols,
 * idleTimeoutInSeconds and maxFrameSize), while any other key falls back to the inherited map
 * storage. A static initializer writes a default for each of the four fields into a given record.
 * It runs as a resumable state machine on the strand's frame stack. Every map override checks the
 * four field names first and only then delegates to the superclass, so the typed fields and the
 * inherited entries appear as one map.
 */
package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

/**
 * Class @{@link $value$WSServiceConfig} represents the WebSocket Service configuration.
 *
 */
public class $value$WSServiceConfig<K, V> extends org.ballerinalang.jvm.values.MapValueImpl<K, V> implements 
org.ballerinalang.jvm.values.MapValue<K, V> {
    /**
     * Typed storage for the four fixed fields. putValue routes these keys here instead of to the
     * inherited map, and the read methods box the two long values on demand.
     */
    String path;
ArrayValue subProtocols;
long idleTimeoutInSeconds;
long maxFrameSize;

    /**
     * Initialize {@code WSServiceConfig} struct.
     * @param $config the record value to initialize
     */
    public static void $init(Strand strand, org.ballerinalang.jvm.values.MapValue $config) {
        WSServiceConfig__init_(strand,$config);
    }

public static java.lang.Object WSServiceConfig__init_(Strand strand, org.ballerinalang.jvm.values.MapValue $config) {
    // A cancelled strand throws before any default is stored, so the record is left untouched.
    if(strand.cancel) throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
// These locals are only restored from and saved to the frame; the default stores below do not read
// them.
java.lang.String frameString2 = null;
java.lang.String frameString4 = null;
org.ballerinalang.jvm.values.ArrayValue frameArray5 = null;
long frameLong6 = 0;
java.lang.String frameString8 = null;
long frameLong9 = 0;
java.lang.String frameString11 = null;
long frameLong12 = 0;
java.lang.String frameString14 = null;
    java.lang.Object result = null;

        int state = 0;
        // Resume from a saved frame if this strand was suspended.
        if (strand.resumeIndex > 0) {
            // strand.frames works as a stack indexed by resumeIndex. This pre-decrement pops the
            // frame that the default branch pushed with a post-increment, so save and restore must
            // stay paired field for field.
            WSServiceConfig__init_Frame Frame = (WSServiceConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = Frame._1;
$config = Frame.$__self;
frameString2 = Frame._2;
frameString4 = Frame._4;
frameArray5 = Frame._5;
frameLong6 = Frame._6;
frameString8 = Frame._8;
frameLong9 = Frame._9;
frameString11 = Frame._11;
frameLong12 = Frame._12;
frameString14 = Frame._14;

            state = Frame.state;
        }


        // Only case 0 does work: it stores the defaults, then falls through into case 1's break
        // and returns null. States 1 to 3 return null without storing, and any other state reaches
        // the default branch.
        switch (state) {
            case 0:
            // Store the default field values in the record.
    org.ballerinalang.jvm.MapUtils.handleMapStore($config, "path", "");
    // A new array value is built on each call, so two initialized records do not start with a
    // shared subProtocols array.
    org.ballerinalang.jvm.MapUtils.handleMapStore($config, "subProtocols", new org.ballerinalang.jvm.values.ArrayValueImpl(new org.ballerinalang.jvm.types.BArrayType(org.ballerinalang.jvm.types.BTypes.typeString, -1),-1L));
    org.ballerinalang.jvm.MapUtils.handleMapStore($config, "idleTimeoutInSeconds", 0L);
    org.ballerinalang.jvm.MapUtils.handleMapStore($config, "maxFrameSize", 0L);

    result = null;
    case 1:
            break;

    case 2:
            break;

            case 3:
                
            break;

            default:
            // Saves every local and the current state into a new frame and pushes it, so a later
            // call with resumeIndex above 0 restores exactly these values. A local added to the
            // method needs a save here and a restore above.
            WSServiceConfig__init_Frame Frame = new WSServiceConfig__init_Frame();
            Frame._1 = result;
Frame.$__self = $config;
Frame._2 = frameString2;
Frame._4 = frameString4;
Frame._5 = frameArray5;
Frame._6 = frameLong6;
Frame._8 = frameString8;
Frame._9 = frameLong9;
Frame._11 = frameString11;
Frame._12 = frameLong12;
Frame._14 = frameString14;
            Frame.state = state;
            strand.frames[strand.resumeIndex++] = Frame;
            return result;
        
        }
        
    return result;
}
                    /**
                     * Keys must be non-null Strings: another type fails the cast with
                     * ClassCastException, and a null key makes the switch throw
                     * NullPointerException. The four field names read the Java fields directly,
                     * and any other key is looked up in the inherited map.
                     */
                    public V get(java.lang.Object $key) {
                    java.lang.String $fieldName = (java.lang.String) $key;
                    switch ($fieldName) {
                    
        case "maxFrameSize":
            return (V) java.lang.Long.valueOf(this.maxFrameSize);
        
        case "path":
            return (V) this.path;
        
        case "idleTimeoutInSeconds":
            return (V) java.lang.Long.valueOf(this.idleTimeoutInSeconds);
        
        case "subProtocols":
            return (V) this.subProtocols;
        
                    }
                    return (V) super.get($fieldName);
                }
            

                /**
                 * Returns the previous value, boxed for the long fields. idleTimeoutInSeconds and
                 * maxFrameSize pass through TypeChecker.anyToInt before being stored as long. path
                 * and subProtocols are cast directly, so a value of another type throws
                 * ClassCastException.
                 */
                protected V putValue(K $key, V $value) {
                    java.lang.String $fieldName = (java.lang.String) $key;
                    switch ($fieldName) {
                    
        case "maxFrameSize":
            java.lang.Long oldMaxFrameSize = this.maxFrameSize;
            (this.maxFrameSize) = org.ballerinalang.jvm.TypeChecker.anyToInt($value);
            return (V) oldMaxFrameSize;
        
        case "path":
            java.lang.String oldPath = this.path;
            (this.path) = (java.lang.String) $value;
            return (V) oldPath;
        
        case "idleTimeoutInSeconds":
            java.lang.Long oldIdleTimeout = this.idleTimeoutInSeconds;
            (this.idleTimeoutInSeconds) = org.ballerinalang.jvm.TypeChecker.anyToInt($value);
            return (V) oldIdleTimeout;
        
        case "subProtocols":
            org.ballerinalang.jvm.values.ArrayValue oldSubProtocols = this.subProtocols;
            (this.subProtocols) = (org.ballerinalang.jvm.values.ArrayValue) $value;
            return (V) oldSubProtocols;
        
                    }
                    return (V) super.putValue((K) $fieldName, $value);
                }
            

                /**
                 * Builds a fresh LinkedHashSet on each call, with the four fixed fields first in
                 * declaration order and the inherited entries after them. The entries are
                 * SimpleEntry copies, so setValue on them does not reach the record.
                 */
                public java.util.Set<java.util.Map.Entry<K, V>> entrySet() {
                    java.util.Set<java.util.Map.Entry<K, V>> entrySet = new java.util.LinkedHashSet<>();
                    entrySet.add(new java.util.AbstractMap.SimpleEntry<K, V>((K) "path", (V) this.path));
entrySet.add(new java.util.AbstractMap.SimpleEntry<K, V>((K) "subProtocols", (V) this.subProtocols));
entrySet.add(new java.util.AbstractMap.SimpleEntry<K, V>((K) "idleTimeoutInSeconds", (V) java.lang.Long.valueOf(this.idleTimeoutInSeconds)));
entrySet.add(new java.util.AbstractMap.SimpleEntry<K, V>((K) "maxFrameSize", (V) java.lang.Long.valueOf(this.maxFrameSize)));
entrySet.addAll(super.entrySet());
                    return entrySet;
                }
            

                /**
                 * The four field names report true even when the field holds null, because the
                 * fields exist on every instance; other keys are checked in the inherited map.
                 */
                public boolean containsKey(Object $fieldName) {
                    java.lang.String $$$fieldName = (java.lang.String) $fieldName;
                                switch ($$$fieldName) {
                                
        case "maxFrameSize":
            return true;
        
        case "path":
            return true;
        
        case "idleTimeoutInSeconds":
            return true;
        
        case "subProtocols":
            return true;
        
                                }
                                return super.containsKey($$$fieldName);
                            }
                        

                public java.util.Collection<V> values() {
                    java.util.List<V> values = new java.util.ArrayList<>();
                    values.add((V) this.path);
values.add((V) this.subProtocols);
values.add((V) java.lang.Long.valueOf(this.idleTimeoutInSeconds));
values.add((V) java.lang.Long.valueOf(this.maxFrameSize));
values.addAll(super.values());
                    return values;
                }
            

                /**
                 * Counts the inherited entries plus one for each of the four fixed fields. For
                 * example, two extra keys in the inherited map give 2 + 4 = 6.
                 */
                public int size() {
                    int size = super.size();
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
                 * validateFreezeStatus runs before the key is examined. The four fixed fields
                 * cannot be removed and throw UnsupportedOperationException, while other keys are
                 * removed from the inherited map.
                 */
                public V remove(java.lang.Object $key) {
                    java.lang.String $fieldName = (java.lang.String) $key;
                    super.validateFreezeStatus();
                    switch ($fieldName) {
                    
        case "maxFrameSize":
            throw new java.lang.UnsupportedOperationException();
        
        case "path":
            throw new java.lang.UnsupportedOperationException();
        
        case "idleTimeoutInSeconds":
            throw new java.lang.UnsupportedOperationException();
        
        case "subProtocols":
            throw new java.lang.UnsupportedOperationException();
        
                    }
                    return (V) super.remove($fieldName);
                }
            
                   /**
                    * The LinkedHashSet keeps the fixed names first and drops a duplicate if the
                    * inherited map also holds one of them.
                    */
                   public K[] getKeys() {
                       java.util.Set<K> keys = new java.util.LinkedHashSet<>();
                       keys.add((K) "path");
keys.add((K) "subProtocols");
keys.add((K) "idleTimeoutInSeconds");
keys.add((K) "maxFrameSize");
keys.addAll(super.keySet());
                       return keys.toArray((K[]) new java.lang.String[keys.size()]);
                   }
               

/**
 * Only passes the record type to MapValueImpl; the fixed fields hold Java defaults (null and 0)
 * until putValue sets them.
 */
public $value$WSServiceConfig(org.ballerinalang.jvm.types.BType type) {
                super(type);
            }
        }
