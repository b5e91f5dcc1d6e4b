/*
 * Represents a record value whose five known keys (count, intervalInMillis, backOffFactor,
 * maxWaitIntervalInMillis, statusCodes) live in typed Java fields, while every other key stays in
 * the inherited MapValueImpl storage. Each map operation first checks for one of the five names
 * and otherwise delegates to super, so field entries come first in iteration order and are counted
 * on top of super.size(). $init runs RetryConfig__init_, a resumable state machine on a Strand
 * that stores the defaults under the five keys.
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
 * {@code RetryConfig} record value holding the retry configuration.
 *
 */
public class $value$RetryConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Typed storage for count; putValue writes here instead of the inherited map, and get, values
     * and entrySet read it back boxed as Long.
     */
    long count;
    long intervalInMillis;
    double backOffFactor;
    long maxWaitIntervalInMillis;
    /**
     * Holds whatever ArrayValue was last put under statusCodes; it is null until a put sets it.
     */
    ArrayValue statusCodes;

    /**
     * Runs the default-value initialiser: state 0 stores the defaults, and cases 1 to 3 fall
     * through to the exit, so on the normal path result stays null.
     */
    public static Object RetryConfig__init_(Strand strand, MapValue 
            self) {
        // A cancelled strand throws the cancelled-future error before any default is stored.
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
        // A positive resumeIndex means an earlier call parked a frame on this strand; the
        // pre-decrement pops the top frame and restores state and locals so the switch resumes
        // where it stopped.
        if (strand.resumeIndex > 0) {
            RetryConfig__init_Frame frame = (RetryConfig__init_Frame) strand.frames[--strand.resumeIndex];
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
                // statusCodes defaults to a new array value whose element type is int.
                MapUtils.handleMapStore(self, "statusCodes", new ArrayValueImpl(new BArrayType(BTypes.typeInt, -1),-1));
                // The cases have no break, so a fresh call runs 0, then 1 and 2, into 3, which
                // leaves the labelled loop in a single pass.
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
                RetryConfig__init_Frame frame = new RetryConfig__init_Frame();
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
                // Pushes at resumeIndex and then increments, mirroring the pre-decrement on
                // resume, so frames come back in reverse push order.
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
    
        }
        return result;
    }

    /**
     * The key is cast to String before the switch, so any other key type throws
     * ClassCastException. Right after init, get("count") returns Long 0, and unknown names go to
     * super.get.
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
     * Returns the field's previous value boxed, so the first put of count after init returns Long
     * 0. Numbers are converted by TypeChecker.anyToInt or anyToFloat, and a statusCodes value that
     * is not an ArrayValue throws ClassCastException.
     */
    protected V putValue(K key, V value) {

        switch ((String) key) {
            case "count":

                // prevVal is declared once and reused by the later long cases, because all cases
                // of a switch share one scope.
                Long prevVal = count;
                count = TypeChecker.anyToInt(value);
                return (V) prevVal;

            case "intervalInMillis":

                prevVal = intervalInMillis;
                intervalInMillis = TypeChecker.anyToInt(value);
                return (V) prevVal;

            case "backOffFactor":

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
     * A new LinkedHashSet is built on each call, with the five field entries in fixed order
     * followed by super's entries. Each SimpleEntry is a separate entry, so calling setValue on it
     * leaves the record unchanged.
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
     * The five names fall through to one return true because the fields always exist; only other
     * keys consult super.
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
     * The fields are not in the inherited storage, so five is added to super.size(); with no other
     * keys the size is 5.
     */
    public int size() {
        int size = super.size();

        size += 5;
        return size;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String name = (String) key;
        // The freeze check runs before the key test, so its error takes precedence over the
        // unsupported-operation error for field keys.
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

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "count");
        keys.add((K) "intervalInMillis");
        keys.add((K) "backOffFactor");
        keys.add((K) "maxWaitIntervalInMillis");
        keys.add((K) "statusCodes");
        keys.addAll(super.keySet());

        // The LinkedHashSet keeps the field names first and drops a repeated name; the resulting
        // array's runtime type is String[].
        return keys.toArray((K[]) new String[keys.size()]);
    }

    public $value$RetryConfig(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        RetryConfig__init_(strand, self);
    }
}
