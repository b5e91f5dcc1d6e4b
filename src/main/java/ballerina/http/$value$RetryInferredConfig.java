/*
 * Stores a record value whose count, intervalInMillis, backOffFactor, maxWaitIntervalInMillis and
 * statusCodes keys are kept in typed Java fields, while any other key goes to the inherited
 * MapValueImpl storage. Every map operation switches on the key name, serves these five keys from
 * the fields, and delegates the rest to super. Field entries therefore lead iteration and add five
 * to the inherited size. $init calls RetryInferredConfig__init_, which can suspend and resume on
 * its Strand while it stores the defaults.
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

/**
 * {@code RetryInferredConfig} record value holding the inferred retry configuration.
 *
 */
public class $value$RetryInferredConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    long count;
    long intervalInMillis;
    double backOffFactor;
    long maxWaitIntervalInMillis;
    /**
     * Holds the ArrayValue last stored under statusCodes; it is null until a put sets it, and
     * putValue accepts only an ArrayValue here.
     */
    ArrayValue statusCodes;

    /**
     * State 0 writes the five defaults, and states 1 to 3 fall through to the labelled break. The
     * default branch parks the locals on the strand and returns result, which is null whenever the
     * method returns.
     */
    public static Object RetryInferredConfig__init_(Strand strand, MapValue 
            self) {
        // Cancellation is checked first, so a cancelled strand sees no defaults written.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long countValue = 0;
        String countKey = null;
        long intervalValue = 0;
        String intervalKey = null;
        double backOffFactorValue = 0.0;
        String backOffFactorKey = null;
        long maxWaitIntervalValue = 0;
        String maxWaitIntervalKey = null;
        ArrayValue statusCodesValue = null;
        long statusCodesLength = 0;
        String statusCodesKey = null;
        Object result = null;
        int state = 0;
        // When resumeIndex is positive, the top frame is popped with a pre-decrement and state
        // plus every local is restored before the switch runs again.
        if (strand.resumeIndex > 0) {
            RetryInferredConfig__init_Frame frame = (RetryInferredConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            countValue = frame._2;
            countKey = frame._4;
            intervalValue = frame._5;
            intervalKey = frame._7;
            backOffFactorValue = frame._8;
            backOffFactorKey = frame._10;
            maxWaitIntervalValue = frame._11;
            maxWaitIntervalKey = frame._13;
            statusCodesValue = frame._14;
            statusCodesLength = frame._15;
            statusCodesKey = frame._17;
            state = frame.state;
        }
        
    sc:
        
        while (true) {
            switch (state) {
              case 0:
                MapUtils.handleMapStore(self, "count", 0L);
                MapUtils.handleMapStore(self, "intervalInMillis", 0L);
                MapUtils.handleMapStore(self, "backOffFactor", 0.0);
                MapUtils.handleMapStore(self, "maxWaitIntervalInMillis", 0L);
                // Here statusCodes defaults to a new array value with boolean element type, unlike
                // the int element type in RetryConfig.
                MapUtils.handleMapStore(self, "statusCodes", new ArrayValueImpl(new BArrayType(BTypes.typeBoolean, -1),-1));
                // Each store in state 0 happens once per fresh call, because the following cases
                // only advance state and then exit.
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
                RetryInferredConfig__init_Frame frame = new RetryInferredConfig__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame._2 = countValue;
                frame._4 = countKey;
                frame._5 = intervalValue;
                frame._7 = intervalKey;
                frame._8 = backOffFactorValue;
                frame._10 = backOffFactorKey;
                frame._11 = maxWaitIntervalValue;
                frame._13 = maxWaitIntervalKey;
                frame._14 = statusCodesValue;
                frame._15 = statusCodesLength;
                frame._17 = statusCodesKey;
                frame.state = state;
                // The frame goes into slot resumeIndex before the increment, which is the slot the
                // resume path pops with its pre-decrement.
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
    
        }
        return result;
    }

    /**
     * Field values are boxed on each call, so longs come back as Long and backOffFactor as Double.
     * A key that is not a String fails at the cast, and names outside the five go to super.get.
     */
    public V get(Object key) {
        switch ((String) key) {
            case "count":
                return (V) (Long) count;
            case "intervalInMillis":
                return (V) (Long) intervalInMillis;
            case "backOffFactor":
                return (V) (Double) backOffFactor;
            case "maxWaitIntervalInMillis":
                return (V) (Long) maxWaitIntervalInMillis;
            case "statusCodes":
                return (V) statusCodes;
        }
        return super.get(key);
    }

    /**
     * The previous value is returned boxed; for example, putting 3 under count after init returns
     * Long 0 and leaves count at 3. Numbers are converted with anyToInt or anyToFloat, and
     * statusCodes is cast to ArrayValue.
     */
    protected V putValue(K key, V value) {

        switch ((String) key) {
            case "count":

                Long prevVal = count;
                count = TypeChecker.anyToInt(value);
                return (V) prevVal;

            case "intervalInMillis":

                prevVal = intervalInMillis;
                intervalInMillis = TypeChecker.anyToInt(value);
                return (V) prevVal;

            case "backOffFactor":

                // backOffFactor needs its own Double local because the shared prevVal is typed
                // Long.
                Double prevDoubleVal = backOffFactor;
                backOffFactor = TypeChecker.anyToFloat(value);
                return (V) prevDoubleVal;

            case "maxWaitIntervalInMillis":

                prevVal = maxWaitIntervalInMillis;
                maxWaitIntervalInMillis = TypeChecker.anyToInt(value);
                return (V) prevVal;

            case "statusCodes":

                ArrayValue prevArrayVal = statusCodes;
                statusCodes = (ArrayValue) value;
                return (V) prevArrayVal;
        }

        return super.putValue(key, value);
    }

    /**
     * The field entries are added ahead of super.entrySet(), and LinkedHashSet keeps that order
     * for callers iterating the result.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry("count", count));
        entrySet.add(new AbstractMap.SimpleEntry("intervalInMillis", intervalInMillis));
        entrySet.add(new AbstractMap.SimpleEntry("backOffFactor", backOffFactor));
        entrySet.add(new AbstractMap.SimpleEntry("maxWaitIntervalInMillis", maxWaitIntervalInMillis));
        entrySet.add(new AbstractMap.SimpleEntry("statusCodes", statusCodes));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Any of the five names returns true regardless of its stored value; other keys fall to
     * super.containsKey.
     */
    public boolean containsKey(Object key) {
        switch ((String) key) {
            case "count":
        
            case "intervalInMillis":
        
            case "backOffFactor":
        
            case "maxWaitIntervalInMillis":
        
            case "statusCodes":
        
                return true;
        }

        return super.containsKey(key);
    }

    public Collection<V> values() {
        List<V> values = new ArrayList<>();

        values.add((V) (Long) count);
        values.add((V) (Long) intervalInMillis);
        values.add((V) (Double) backOffFactor);
        values.add((V) (Long) maxWaitIntervalInMillis);
        values.add((V) statusCodes);
        values.addAll(super.values());
        return values;
    }

    /**
     * Super counts only keys in the inherited storage, so five is added; an instance with one
     * extra key reports 6.
     */
    public int size() {
        int size = super.size();

        size += 5;
        return size;
    }

    /**
     * Clearing is rejected outright, since the five field keys can never be removed.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String name = (String) key;
        // The freeze check comes before the switch, so a frozen value fails that check even when
        // the key names a field.
        super.validateFreezeStatus();

        switch (name) {

            case "count":
                throw new UnsupportedOperationException();

            case "intervalInMillis":
                throw new UnsupportedOperationException();

            case "backOffFactor":
                throw new UnsupportedOperationException();

            case "maxWaitIntervalInMillis":
                throw new UnsupportedOperationException();

            case "statusCodes":
                throw new UnsupportedOperationException();
        }

        return super.remove(key);
    }

    /**
     * Field names lead, then super's keys; the set drops a repeated name before the String[] is
     * built and cast to K[].
     */
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "count");
        keys.add((K) "intervalInMillis");
        keys.add((K) "backOffFactor");
        keys.add((K) "maxWaitIntervalInMillis");
        keys.add((K) "statusCodes");
        keys.addAll(super.keySet());

        return keys.toArray((K[]) new String[keys.size()]);
    }

    /**
     * Passes the record type to MapValueImpl; the fields keep Java defaults until $init or a put
     * changes them.
     */
    public $value$RetryInferredConfig(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        RetryInferredConfig__init_(strand, self);
    }
}
