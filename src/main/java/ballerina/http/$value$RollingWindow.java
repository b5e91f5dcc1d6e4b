/*
 * Backs a three-key record value: requestVolumeThreshold, timeWindowInMillis and
 * bucketSizeInMillis are kept as long fields, and any other key is stored by the inherited
 * MapValueImpl. The map methods switch on the key name, serve these three from the fields, and
 * delegate everything else to super. $init runs RollingWindow__init_, a resumable state machine on
 * a Strand that stores the defaults 10, 60000 and 10000 under the three keys.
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

/**
 * Record value holding the rolling window configuration.
 *
 */
public class $value$RollingWindow<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Converted with TypeChecker.anyToInt on each put and boxed to Long on each read; it is 0
     * until $init or a put sets it.
     */
    long requestVolumeThreshold;
    long timeWindowInMillis;
    long bucketSizeInMillis;

    /**
     * A fresh call stores the three defaults in state 0 and falls through states 1 to 3 to the
     * labelled break, returning result, which stays null.
     */
    public static Object RollingWindow__init_(Strand strand, MapValue 
            self) {
        // A cancelled strand throws before any default is stored.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long requestVolumeThresholdValue = 0;
        String requestVolumeThresholdKey = null;
        long timeWindowValue = 0;
        String timeWindowKey = null;
        long bucketSizeValue = 0;
        String bucketSizeKey = null;
        Object result = null;
        int state = 0;
        // A positive resumeIndex pops the newest frame with a pre-decrement and restores state and
        // the locals, so the switch continues from the saved state.
        if (strand.resumeIndex > 0) {
            RollingWindow__init_Frame frame = (RollingWindow__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            requestVolumeThresholdValue = frame._2;
            requestVolumeThresholdKey = frame._4;
            timeWindowValue = frame._5;
            timeWindowKey = frame._7;
            bucketSizeValue = frame._8;
            bucketSizeKey = frame._10;
            state = frame.state;
        }
        
    sc:
        
        while (true) {
            switch (state) {
              case 0:
                // The defaults are 10, 60000 and 10000; 60000 is an exact multiple of 10000, six
                // times it.
                MapUtils.handleMapStore(self, "requestVolumeThreshold", 10L);
                MapUtils.handleMapStore(self, "timeWindowInMillis", 60000L);
                MapUtils.handleMapStore(self, "bucketSizeInMillis", 10000L);
                state = 1;
                result = null;
            case 1:
                state = 2;
            case 2:
                state = 3;
            case 3:
                break sc;
            default:
                // Save the frame so the strand can resume from this state
                RollingWindow__init_Frame frame = new RollingWindow__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame._2 = requestVolumeThresholdValue;
                frame._4 = requestVolumeThresholdKey;
                frame._5 = timeWindowValue;
                frame._7 = timeWindowKey;
                frame._8 = bucketSizeValue;
                frame._10 = bucketSizeKey;
                frame.state = state;
                // The frame is stored at resumeIndex before the increment, matching the
                // pre-decrement the resume path uses to pop it.
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
    
        }
        return result;
    }

    /**
     * The key is cast to String before the switch; after init, get("timeWindowInMillis") returns
     * Long 60000, and other names go to super.get.
     */
    public V get(Object key) {
        switch ((String) key) {
            case "requestVolumeThreshold":
                return (V) (Long) requestVolumeThreshold;
            case "timeWindowInMillis":
                return (V) (Long) timeWindowInMillis;
            case "bucketSizeInMillis":
                return (V) (Long) bucketSizeInMillis;
        }
        return super.get(key);
    }

    /**
     * Returns the previous field value boxed, so the first put of requestVolumeThreshold after
     * init returns Long 10. A value that anyToInt cannot convert fails there, and the field is
     * left unchanged.
     */
    protected V putValue(K key, V value) {

        switch ((String) key) {
            case "requestVolumeThreshold":

                Long prevVal = requestVolumeThreshold;
                requestVolumeThreshold = TypeChecker.anyToInt(value);
                return (V) prevVal;

            case "timeWindowInMillis":

                prevVal = timeWindowInMillis;
                timeWindowInMillis = TypeChecker.anyToInt(value);
                return (V) prevVal;

            case "bucketSizeInMillis":

                prevVal = bucketSizeInMillis;
                bucketSizeInMillis = TypeChecker.anyToInt(value);
                return (V) prevVal;
        }

        return super.putValue(key, value);
    }

    /**
     * The three field entries are placed first in a new LinkedHashSet, ahead of super's entries;
     * setting a value on a returned entry does not write back to the record.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry("requestVolumeThreshold", requestVolumeThreshold));
        entrySet.add(new AbstractMap.SimpleEntry("timeWindowInMillis", timeWindowInMillis));
        entrySet.add(new AbstractMap.SimpleEntry("bucketSizeInMillis", bucketSizeInMillis));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * The three names fall through to a single return true because the fields always exist; other
     * keys consult super.
     */
    public boolean containsKey(Object key) {
        switch ((String) key) {
            case "requestVolumeThreshold":
        
            case "timeWindowInMillis":
        
            case "bucketSizeInMillis":
        
                return true;
        }

        return super.containsKey(key);
    }

    public Collection<V> values() {
        List<V> values = new ArrayList<>();

        values.add((V) (Long) requestVolumeThreshold);
        values.add((V) (Long) timeWindowInMillis);
        values.add((V) (Long) bucketSizeInMillis);
        values.addAll(super.values());
        return values;
    }

    /**
     * The fields are kept outside the inherited storage, so three is added; with no other keys the
     * size is 3.
     */
    public int size() {
        int size = super.size();

        size += 3;
        return size;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String name = (String) key;
        // The freeze check runs first, so its error comes before the unsupported-operation error
        // for a field key.
        super.validateFreezeStatus();

        switch (name) {

            case "requestVolumeThreshold":
                throw new UnsupportedOperationException();

            case "timeWindowInMillis":
                throw new UnsupportedOperationException();

            case "bucketSizeInMillis":
                throw new UnsupportedOperationException();
        }

        return super.remove(key);
    }

    /**
     * Field names come first and duplicates are dropped by the set; the array's runtime type is
     * String[].
     */
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "requestVolumeThreshold");
        keys.add((K) "timeWindowInMillis");
        keys.add((K) "bucketSizeInMillis");
        keys.addAll(super.keySet());

        return keys.toArray((K[]) new String[keys.size()]);
    }

    public $value$RollingWindow(BType type) {
        super(type);
    }

    /**
     * Runs RollingWindow__init_ on the strand and discards its result.
     */
    public static void $init(Strand strand, MapValue self) {
        RollingWindow__init_(strand, self);
    }
}
