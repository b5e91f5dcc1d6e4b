/*
 * Holds an http CircuitHealth record as a map whose eight known keys live in typed Java fields,
 * while any other key falls through to the MapValueImpl superclass storage. get, putValue,
 * containsKey, entrySet, values, getKeys, size and remove each switch on the key string first, so
 * all of them must name the same field keys to stay consistent. The three optional time fields
 * each carry an $isPresent flag: putValue sets it, remove clears it, and the read methods use it
 * to decide whether the key is visible. $init runs the initializer, which stores defaults and may
 * suspend the strand while reading the current time, keeping its locals in a frame so a later call
 * can resume.
 */
package ballerina.http;

import ballerina.time.timelib;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Record value of http:CircuitHealth, with the record fields held in Java fields.
 */
public class $value$CircuitHealth<K, V> extends org.ballerinalang.jvm.values.MapValueImpl<K, V> implements org.ballerinalang.jvm.values.MapValue<K, V> {
    boolean lastRequestSuccess ;
    long totalRequestCount ;
    long lastUsedBucketId ;
    org.ballerinalang.jvm.values.MapValue startTime ;
    org.ballerinalang.jvm.values.MapValue lastRequestTime ;
    /**
     * Set only by putValue and cleared only by remove; while false, get, containsKey, entrySet,
     * values, getKeys and size all treat lastRequestTime as absent, whatever the field holds.
     */
    boolean lastRequestTime$isPresent = false;
    org.ballerinalang.jvm.values.MapValue lastErrorTime ;
    boolean lastErrorTime$isPresent = false;
    org.ballerinalang.jvm.values.MapValue lastForcedOpenTime ;
    boolean lastForcedOpenTime$isPresent = false;
    /**
     * The initializer stores an empty array here whose element type is the union of Bucket and
     * nil, so slots may hold nil.
     */
    org.ballerinalang.jvm.values.ArrayValue totalBuckets ;


    /**
     * Fills in defaults in a resumable way, with _state choosing where to continue. State 0 stores
     * the three scalar defaults and falls straight into state 1, which reads the current time. If
     * that read suspends the strand, the method breaks out of the switch, pushes a frame holding
     * _state 1, and returns. On the next call resumeIndex is above 0, so the locals are restored
     * and the switch re-enters at state 1, skipping the scalar stores and calling currentTime
     * again.
     */
    public static Object CircuitHealth__init_(Strand _strand, org.ballerinalang.jvm.values.MapValue $obj){
        // A cancelled strand throws before any default is stored, so the record is left untouched.
        if (_strand.cancel) {
                 throw BallerinaErrors.createCancelledFutureError();
        }
        boolean initialSuccess = false;
        String successKey = null;
        long initialRequestCount = 0L;
        String requestCountKey = null;
        long initialBucketId = 0L;
        String bucketIdKey = null;
        MapValue startTimeValue = null;
        String bucketsKey = null;
        ArrayValue bucketsValue = null;
        long bucketsLength = 0L;
        String spareKey = null;
        Object _result = null;
        int _state = 0;
        // Resume from the frame saved when the strand last yielded
        if (_strand.resumeIndex > 0) {
            // resumeIndex counts the saved frames, so pre-decrementing it selects the top slot;
            // this matches the post-increment push at the end of the method.
            CircuitHealth__init_Frame frame = (CircuitHealth__init_Frame) _strand.frames[--_strand.resumeIndex];
            _result = frame._1;
            $obj = frame.$__self;
            initialSuccess = frame._2;
            successKey = frame._4;
            initialRequestCount = frame._5;
            requestCountKey = frame._7;
            initialBucketId = frame._8;
            bucketIdKey = frame._10;
            startTimeValue = frame._11;
            bucketsKey = frame._13;
            bucketsValue = frame._14;
            bucketsLength = frame._15;
            spareKey = frame._17;
            _state = frame.state;
        }
        switch (_state) {
        case 0:
            initialSuccess = false;
            successKey = "lastRequestSuccess";
            MapUtils.handleMapStore($obj, successKey, initialSuccess);
            initialRequestCount = 0L;
            requestCountKey = "totalRequestCount";
            MapUtils.handleMapStore($obj, requestCountKey, initialRequestCount);
            initialBucketId = 0L;
            bucketIdKey = "lastUsedBucketId";
            MapUtils.handleMapStore($obj, bucketIdKey, initialBucketId);
        // There is no break after state 0, so a fresh call runs on into state 1. Setting _state to
        // 1 here makes a yield inside currentTime record state 1 as the resume point.
        case 1:
            _state = 1;
            startTimeValue = timelib.currentTime(_strand);
            // A suspended strand means the time value is not final yet, so startTime is not
            // stored. The break leaves the switch to save the frame.
            if (_strand.isYielded()) {
                break;
            }
            MapUtils.handleMapStore($obj, "startTime", startTimeValue);
            {
                // -1 is passed both as the array type's size and as the initial length, giving an
                // open array that starts with no buckets.
                long length = -1L;
                BType [] memberTypes = new BType [(int)2L];
                memberTypes[(int)0L]=___init.$type$Bucket;
                memberTypes[(int)1L]=org.ballerinalang.jvm.types.BTypes.typeNull;
                MapUtils.handleMapStore($obj, "totalBuckets",
                        new ArrayValueImpl(new BArrayType(new BUnionType(memberTypes, 7), ((int)-1L)), length));
            }
            _result = null;
        // States 2 to 4 only return the result; a completed run reaches this point with _result
        // still null.
        case 2:
        case 3:
        case 4:
            return _result;
        default:
            break;
         }
        // Save the state so the call can continue after the yield
        CircuitHealth__init_Frame frame = new CircuitHealth__init_Frame();
        frame._1 = _result;
        frame.$__self = $obj;
        frame._2 = initialSuccess;
        frame._4 = successKey;
        frame._5 = initialRequestCount;
        frame._7 = requestCountKey;
        frame._8 = initialBucketId;
        frame._10 = bucketIdKey;
        frame._11 = startTimeValue;
        frame._13 = bucketsKey;
        frame._14 = bucketsValue;
        frame._15 = bucketsLength;
        frame._17 = spareKey;
        frame.state = _state;
        // Stores the frame at resumeIndex and advances the index, so the next call's pre-decrement
        // pops this same frame.
        _strand.frames[_strand.resumeIndex++] = frame;
        return _result;
    }
    @Override
    public V get(Object __key){
        String key = ((String) __key);
        switch(key) {
            case "startTime":
            return ((V) ( (startTime)));
            case "totalRequestCount":
            return ((V) ((Object) totalRequestCount));
            case "lastErrorTime":
            if (!lastErrorTime$isPresent) {
                return null;
            }
            return ((V) ( (lastErrorTime)));
            case "lastRequestTime":
            if (!lastRequestTime$isPresent) {
                return null;
            }
            return ((V) ( (lastRequestTime)));
            case "lastForcedOpenTime":
            if (!lastForcedOpenTime$isPresent) {
                return null;
            }
            return ((V) ( (lastForcedOpenTime)));
            case "lastUsedBucketId":
            return ((V) ((Object) lastUsedBucketId));
            case "totalBuckets":
            return ((V) ( (totalBuckets)));
            case "lastRequestSuccess":
            return ((V) ((Object) lastRequestSuccess));
        }
        return ((V) (super.get((java.lang.Object) key)));
    }
    @Override
    protected V putValue(K __key, V __value){
        String key = ((String) __key);
        switch(key) {
            case "startTime":
            {
                org.ballerinalang.jvm.values.MapValue old = startTime;
                startTime = ((org.ballerinalang.jvm.values.MapValue) __value);
                return ((V) old);
            }
            case "totalRequestCount":
            {
                Long old = totalRequestCount;
                totalRequestCount = TypeChecker.anyToInt(__value);
                return ((V) old);
            }
            case "lastErrorTime":
            {
                org.ballerinalang.jvm.values.MapValue old = lastErrorTime;
                lastErrorTime = ((org.ballerinalang.jvm.values.MapValue) __value);
                lastErrorTime$isPresent = true;
                return ((V) old);
            }
            case "lastRequestTime":
            {
                org.ballerinalang.jvm.values.MapValue old = lastRequestTime;
                lastRequestTime = ((org.ballerinalang.jvm.values.MapValue) __value);
                lastRequestTime$isPresent = true;
                return ((V) old);
            }
            case "lastForcedOpenTime":
            {
                org.ballerinalang.jvm.values.MapValue old = lastForcedOpenTime;
                lastForcedOpenTime = ((org.ballerinalang.jvm.values.MapValue) __value);
                lastForcedOpenTime$isPresent = true;
                return ((V) old);
            }
            case "lastUsedBucketId":
            {
                Long old = lastUsedBucketId;
                lastUsedBucketId = TypeChecker.anyToInt(__value);
                return ((V) old);
            }
            case "totalBuckets":
            {
                org.ballerinalang.jvm.values.ArrayValue old = totalBuckets;
                totalBuckets = ((org.ballerinalang.jvm.values.ArrayValue) __value);
                return ((V) old);
            }
            case "lastRequestSuccess":
            {
                Boolean old = lastRequestSuccess;
                lastRequestSuccess = ((Boolean) __value);
                return ((V) old);
            }
        }
        return ((V) (super.putValue(__key, __value)));
    }
    @Override
    public java.util.Set<java.util.Map.Entry<K, V>> entrySet(){
        java.util.Set ret = new java.util.LinkedHashSet();
        ret.add(new java.util.AbstractMap.SimpleEntry("lastRequestSuccess",((Object) lastRequestSuccess)));
        ret.add(new java.util.AbstractMap.SimpleEntry("totalRequestCount",((Object) totalRequestCount)));
        ret.add(new java.util.AbstractMap.SimpleEntry("lastUsedBucketId",((Object) lastUsedBucketId)));
        ret.add(new java.util.AbstractMap.SimpleEntry("startTime",(startTime)));
        if (lastRequestTime$isPresent) {
            ret.add(new java.util.AbstractMap.SimpleEntry("lastRequestTime",(lastRequestTime)));
        }
        if (lastErrorTime$isPresent) {
            ret.add(new java.util.AbstractMap.SimpleEntry("lastErrorTime",(lastErrorTime)));
        }
        if (lastForcedOpenTime$isPresent) {
            ret.add(new java.util.AbstractMap.SimpleEntry("lastForcedOpenTime",(lastForcedOpenTime)));
        }
        ret.add(new java.util.AbstractMap.SimpleEntry("totalBuckets",(totalBuckets)));
        ret.addAll(super.entrySet());
        return ((java.util.Set<java.util.Map.Entry<K,V>>) ret);
    }

    /**
     * Required keys report true even before the initializer has stored their defaults. Optional
     * keys follow their presence flag.
     */
    public boolean containsKey(Object key){
        String __key = ((String) key);
        switch((String)__key) {
            case "startTime":
            case "totalRequestCount":
            return (boolean) true;
            case "lastErrorTime":
            return (boolean) this.lastErrorTime$isPresent;
            case "lastRequestTime":
            return (boolean) this.lastRequestTime$isPresent;
            case "lastForcedOpenTime":
            return (boolean) this.lastForcedOpenTime$isPresent;
            case "lastUsedBucketId":
            case "totalBuckets":
            case "lastRequestSuccess":
            return (boolean) true;
        }
        return super.containsKey(__key);
    }
    @Override
    public java.util.Collection<V> values(){
        java.util.List ret = new java.util.ArrayList();
        ret.add( lastRequestSuccess);
        ret.add( totalRequestCount);
        ret.add( lastUsedBucketId);
        ret.add( startTime);
        if (lastRequestTime$isPresent) {
            ret.add( lastRequestTime);
        }
        if (lastErrorTime$isPresent) {
            ret.add( lastErrorTime);
        }
        if (lastForcedOpenTime$isPresent) {
            ret.add( lastForcedOpenTime);
        }
        ret.add( totalBuckets);
        ret.addAll(super.values());
        return ((java.util.Collection<V>) ret);
    }
    @Override
    public int size(){
        int size = super.size();
        if (this.lastRequestTime$isPresent) {
            size++;
        }
        if (this.lastErrorTime$isPresent) {
            size++;
        }
        if (this.lastForcedOpenTime$isPresent) {
            size++;
        }
        size += 5;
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
            case "startTime":
            throw new UnsupportedOperationException();
            case "totalRequestCount":
            throw new UnsupportedOperationException();
            case "lastErrorTime":
            this.lastErrorTime$isPresent = false;
            org.ballerinalang.jvm.values.MapValue ret1 = this.lastErrorTime;
            this.lastErrorTime = null;
            return ((V) ret1);
            case "lastRequestTime":
            this.lastRequestTime$isPresent = false;
            org.ballerinalang.jvm.values.MapValue ret2 = this.lastRequestTime;
            this.lastRequestTime = null;
            return ((V) ret2);
            case "lastForcedOpenTime":
            this.lastForcedOpenTime$isPresent = false;
            org.ballerinalang.jvm.values.MapValue ret3 = this.lastForcedOpenTime;
            this.lastForcedOpenTime = null;
            return ((V) ret3);
            case "lastUsedBucketId":
            throw new UnsupportedOperationException();
            case "totalBuckets":
            throw new UnsupportedOperationException();
            case "lastRequestSuccess":
            throw new UnsupportedOperationException();
        }
        return (V) super.remove(__key);
    }
    /**
     * Uses the same order as entrySet. The target array is a String array, so the K[] cast holds
     * only when K is String.
     */
    public K [] getKeys(){
        java.util.Set ret = new java.util.LinkedHashSet();
        ret.add("lastRequestSuccess");
        ret.add("totalRequestCount");
        ret.add("lastUsedBucketId");
        ret.add("startTime");
        if (lastRequestTime$isPresent) {
            ret.add("lastRequestTime");
        }
        if (lastErrorTime$isPresent) {
            ret.add("lastErrorTime");
        }
        if (lastForcedOpenTime$isPresent) {
            ret.add("lastForcedOpenTime");
        }
        ret.add("totalBuckets");
        ret.addAll(super.keySet());
        return (K[]) ret.toArray(new java.lang.String[ret.size()]);
    }

    public  $value$CircuitHealth(BType type){
        super(type);
    }
    /**
     * Initializes a new record value. The initializer's return value is discarded.
     */
    public static void $init(Strand _strand, MapValue $obj) {
        CircuitHealth__init_(_strand, $obj);
    }
}
