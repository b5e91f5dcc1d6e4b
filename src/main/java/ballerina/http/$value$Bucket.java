/*
 * Represents a record value as a map whose three long counters and optional lastUpdatedTime live
 * in Java fields, while any other key falls to the MapValueImpl superclass. Each map operation
 * handles the four fixed names first and delegates the rest, so entrySet, values and getKeys list
 * counters, then lastUpdatedTime if present, then extra keys. $init runs Bucket__init_, which sets
 * the counters to zero through MapUtils.handleMapStore; it keeps the strand frame scheme, but its
 * only path returns without yielding.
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
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public  class $value$Bucket<K, V> extends MapValueImpl<K, V> implements MapValue<K, V>{
    
    
    /**
     * The counters are always present as keys; until initialization they read 0.
     */
    long totalCount;
    long failureCount;
    long rejectedCount;
    MapValue lastUpdatedTime;
    /**
     * Separates an absent lastUpdatedTime from one that was set; get, containsKey, size and the
     * views all consult it.
     */
    boolean lastUpdatedTime$isPresent;
    
    /**
     * Returns null. The key and value locals are never assigned but still pass through the frame.
     */
    public static java.lang.Object Bucket__init_(Strand strand, MapValue $__self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        
            java.lang.Object result = null;
        
        {
            long totalCountValue = 0L;
            String totalCountKey = null;
            long failureCountValue = 0L;
            String failureCountKey = null;
            long rejectedCountValue = 0L;
            String rejectedCountKey = null;
        
        
            int state = 0;
        
            if (strand.resumeIndex > 0) {
                Bucket__init_Frame frame = (Bucket__init_Frame)strand.frames[--strand.resumeIndex];
            
                result = frame._1;
                $__self = (MapValue)frame.$__self;
                totalCountValue = frame._2;
                totalCountKey = frame._4;
                failureCountValue = frame._5;
                failureCountKey = frame._7;
                rejectedCountValue = frame._8;
                rejectedCountKey = frame._10;
                state = frame.state;
            }
        
            // State 0 stores and falls through to return; the frame save below runs only for a
            // state outside 0 to 3.
            switch (state) {
                case 0: 
                    MapUtils.handleMapStore($__self, "totalCount", 0l);
                    MapUtils.handleMapStore($__self, "failureCount", 0l);
                    MapUtils.handleMapStore($__self, "rejectedCount", 0l);
                    result = null;
                case 1: 

                case 2: 

                case 3: 
                    return result;
                default:
                    break;
            }
        
            Bucket__init_Frame frame = new Bucket__init_Frame();
        
            frame._1 = result;
            frame.$__self = $__self;
            frame._2 = totalCountValue;
            frame._4 = totalCountKey;
            frame._5 = failureCountValue;
            frame._7 = failureCountKey;
            frame._8 = rejectedCountValue;
            frame._10 = rejectedCountKey;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
    }
    @Override
        public V get(Object key) {
            switch ((String) key) {
                case "totalCount":
                    return (V) ((Long) totalCount);
                case "failureCount":
                    return (V) ((Long) failureCount);
                case "rejectedCount":
                    return (V) ((Long) rejectedCount);
                case "lastUpdatedTime":
                    if (!lastUpdatedTime$isPresent) {
                        return null;
                    }
                    return (V) lastUpdatedTime;
            }
    
            return super.get(key);
        }
    
        @Override
        protected V putValue(K key, V value) {
            Long long_val;
    
            switch ((String) key) {
                case "totalCount":
                    long_val = totalCount;
                    totalCount = TypeChecker.anyToInt(value);
                    return (V) long_val;
                case "failureCount":
                    long_val = failureCount;
                    failureCount = TypeChecker.anyToInt(value);
                    return (V) long_val;
                case "rejectedCount":
                    long_val = rejectedCount;
                    rejectedCount = TypeChecker.anyToInt(value);
                    return (V) long_val;
                case "lastUpdatedTime":
                    V old = (V) lastUpdatedTime;
                    lastUpdatedTime = (MapValue) value;
                    lastUpdatedTime$isPresent = true;
                    return old;
            }
    
            return super.putValue(key, value);
        }
    
        @Override
        public Set<Map.Entry<K, V>> entrySet() {
            Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
    
            entries.add(new AbstractMap.SimpleEntry("totalCount", totalCount));
            entries.add(new AbstractMap.SimpleEntry("failureCount", failureCount));
            entries.add(new AbstractMap.SimpleEntry("rejectedCount", rejectedCount));
    
            if (lastUpdatedTime$isPresent) {
                entries.add(new AbstractMap.SimpleEntry("lastUpdatedTime", lastUpdatedTime));
            }
    
            entries.addAll(super.entrySet());
            return entries;
        }
    
        @Override
        public boolean containsKey(Object key) {
            switch ((String) key) {
                case "totalCount":
                    return true;
                case "failureCount":
                    return true;
                case "rejectedCount":
                    return true;
                case "lastUpdatedTime":
                    return lastUpdatedTime$isPresent;
            }
    
            return super.containsKey(key);
        }
    
        @Override
        public Collection<V> values() {
            List<java.lang.Object> objects = new ArrayList<>();
    
            objects.add(totalCount);
            objects.add(failureCount);
            objects.add(rejectedCount);
    
            if (lastUpdatedTime$isPresent) {
                objects.add(lastUpdatedTime);
            }
    
            objects.addAll(super.values());
            return (Collection<V>) objects;
        }
    
        @Override
        public int size() {
            int size = super.size();
    
            if (lastUpdatedTime$isPresent) {
                size += 1;
            }
    
            return (size + 3);
        }
    
        @Override
        public void clear() {
            throw new UnsupportedOperationException();
        }
    
        @Override
        public V remove(Object key) {
            V value;
            String name = (String) key;
            this.validateFreezeStatus();
    
            switch (name) {
                case "totalCount":
                    throw new UnsupportedOperationException();
                case "failureCount":
                    throw new UnsupportedOperationException();
                case "rejectedCount":
                    throw new UnsupportedOperationException();
                case "lastUpdatedTime":
                    lastUpdatedTime$isPresent = false;
                    value = (V) lastUpdatedTime;
                    lastUpdatedTime = null;
                    return value;
            }
    
            return super.remove(key);
        }
    
        /**
         * Same key order as entrySet; the keys are copied into a String array cast to K[].
         */
        public K[] getKeys() {
            Set<java.lang.Object> keys = new LinkedHashSet<>();
            keys.add("totalCount");
            keys.add("failureCount");
            keys.add("rejectedCount");
    
            if (lastUpdatedTime$isPresent) {
                keys.add("lastUpdatedTime");
            }
    
            keys.addAll(super.keySet());
    
            return (K[]) keys.toArray(new String[keys.size()]);
        }
    
        /**
         * Fields start at 0, null and false until $init runs.
         */
        public $value$Bucket(BType type) {
            super(type);
    }
    
    /**
     * The initializer's null result is discarded.
     */
    public static void $init(Strand strand, MapValue $__self) {
        Bucket__init_(strand, $__self);
    }
}
