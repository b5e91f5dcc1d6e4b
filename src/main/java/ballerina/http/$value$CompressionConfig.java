/*
 * Builds and serves a two-field Ballerina map value in which "enable" and "contentTypes" are held
 * in Java fields while any other key uses the inherited MapValueImpl storage.
 * CompressionConfig__init_, called through $init, handles cancellation and resuming from a saved
 * frame on the strand, then stores the defaults: an "AUTO" value checked against a one-member
 * finite type, and a new string-element array. The map overrides resolve the two fixed keys first,
 * report them as always present, let them be overwritten but not removed, and refuse clear.
 */
package ballerina.http;

import java.util.AbstractMap;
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
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * The two field-backed keys have to be kept in step across every switch, list and size constant
 * below.
 */
public class $value$CompressionConfig<K, V extends Object> extends MapValueImpl<K, V> implements MapValue<K, V> {



    // Stores the record's default field values into the given map.
    public static Object CompressionConfig__init_(Strand __strand, MapValue self) {
        // Cancellation is checked before any frame is restored or any default is stored.
        if (__strand.cancel) { throw BallerinaErrors.createCancelledFutureError(); }
        // Frame slots that are only carried over when the frame is saved again.
        Object local2 = null;
        Object local3 = null;
        String local4 = null;
        String local6 = null;
        ArrayValue local7 = null;
        long local8 = 0L;
        String local10 = null;
        Object result = null;
        int block;
        int state = 0;
        // On resume the top frame is popped, and its state chooses the branch below in place of
        // state 0.
        if (__strand.resumeIndex > 0) {
            CompressionConfig__init_Frame frame = (CompressionConfig__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            local2 = frame._2;
            local3 = frame._3;
            local4 = frame._4;
            local6 = frame._6;
            local7 = frame._7;
            local8 = frame._8;
            local10 = frame._10;
            state = frame.state;
        }
        switch (state) {
            case 0:
                block = 0;
                String enableValue = "AUTO";
                Set enableValues = new LinkedHashSet<>();
                enableValues.add("AUTO");
                // checkCast confirms that "AUTO" belongs to a finite type whose single member is
                // that string before the value is stored.
                Object enable = TypeChecker.checkCast(enableValue, new BFiniteType("$anonType$71", enableValues, 6));
                MapUtils.handleMapStore(self, "enable", enable);
                // A new array with string elements is created on every call, so each map gets its
                // own contentTypes list.
                Object contentTypes = new ArrayValueImpl(new BArrayType(BTypes.typeString, (int) -1), -1L);
                MapUtils.handleMapStore(self, "contentTypes", contentTypes);
                result = null;
                // falls through
            case 1:
                block = 1;
                break;
            case 2:
                block = 2;
                break;
            case 3:
                break;
            default:
                CompressionConfig__init_Frame frame = new CompressionConfig__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame._2 = local2;
                frame._3 = local3;
                frame._4 = local4;
                frame._6 = local6;
                frame._7 = local7;
                frame._8 = local8;
                frame._10 = local10;
                frame.state = state;
                // Any state outside 0 to 3 saves the locals and pushes the frame for a later
                // resume.
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
        }
        // On the normal path the result is always null.
        block = 3;
        return result;
    }

    @SuppressWarnings("unchecked")
    public V get(Object $key) {
        String key = (String) $key;
        switch (key) {
            case "enable":
                return (V) enable;
            case "contentTypes":
                return (V) contentTypes;
            default:
                break;
        }
        return (V) super.get($key);

    }
    /**
     * Returns the replaced value; a contentTypes value that is not an ArrayValue throws
     * ClassCastException.
     */
    protected V putValue(K $key, V $value) {
        String key = (String) $key;
        switch (key) {
            case "enable": {
                Object oldValue = this.enable;
                this.enable = $value;
                return (V) oldValue;
            }
            case "contentTypes": {
                ArrayValue oldValue = this.contentTypes;
                this.contentTypes = (ArrayValue) $value;
                return (V) oldValue;
            }
            default:
                break;
        }
        return (V) super.putValue($key, $value);

    }
    public Set<Map.Entry<K, V>> entrySet() {
        // Each call builds a fresh set with the two fixed entries first, followed by the
        // superclass entries.
        Set<Map.Entry<K, V>> $entrySet = new LinkedHashSet<>();
        $entrySet.add(new AbstractMap.SimpleEntry("enable", enable));
        $entrySet.add(new AbstractMap.SimpleEntry("contentTypes", contentTypes));
        $entrySet.addAll(super.entrySet());
        return $entrySet;

    }
    public boolean containsKey(Object key) {
        String name = (String) key;
        switch (name) {
            case "enable":
                return true;
            case "contentTypes":
                return true;
            default:
                break;
        }
        return super.containsKey(key);
    }
    public Collection<V> values() {
        List<V> $values = new java.util.ArrayList<V>();
        $values.add((V)this.enable);
        $values.add((V)this.contentTypes);
        $values.addAll(super.values());
        return $values;
    }
    public int size() {
        // With no extra keys this returns 0 + 2 = 2, because both fixed fields are always counted.
        return super.size()+2;
    }
    public void clear() {
        throw new UnsupportedOperationException();

    }
    public V remove(Object key) {
        String name = (String) key;
        // The freeze check runs before the key test, so a frozen map rejects any removal first.
        super.validateFreezeStatus();
        switch (name) {
            case "enable":
                throw new UnsupportedOperationException();
            case "contentTypes":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return (V) super.remove(key);

    }
    public K[] getKeys() {
        // Key order matches entrySet and values, and the LinkedHashSet drops any duplicates that
        // come from the superclass key set.
        Set<K> $keys = new LinkedHashSet<>();
        $keys.add((K) "enable");
        $keys.add((K) "contentTypes");
        $keys.addAll(super.keySet());
        return ($keys.toArray((K[])new String[$keys.size()]));

    }

    /**
     * Written only through putValue, and read by get, entrySet and values.
     */
    Object enable;
    ArrayValue contentTypes;
    public $value$CompressionConfig(org.ballerinalang.jvm.types.BType type) {
    super(type);
}

    
    /**
     * Runs CompressionConfig__init_ to fill in the defaults on a map that has already been built.
     */
    public static void $init(Strand __strand, MapValue $self) {
        CompressionConfig__init_(__strand, $self);
    }
}
