/*
 * Represents a Ballerina record with three typed fields, enabled, authHandlers and scopes, as a
 * map. Each field lives in its own member with a presence flag, and any other key falls through to
 * the inherited map storage. Reads, writes, removal, size and iteration all check those flags
 * first and then combine the result with the parent map, so a field counts as present only after a
 * put. The static init routine runs on a strand and can save and resume its state through the
 * strand's frame stack.
 */
package ballerina.http;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$ResourceAuth<K, V> extends MapValueImpl<K, V> implements MapValue<K, V>  {

    /**
     * Each field below is paired with a Present flag; the flag, not the stored value, decides
     * whether the key exists.
     */
    boolean enabled;

    boolean enabledPresent;

    Object authHandlers;

    boolean authHandlersPresent;

    Object scopes;

    boolean scopesPresent;



    /* Body of the record initializing function */
    public static Object ResourceAuth__init_(Strand __strand, MapValue attributeMap) {
        // A cancelled strand stops here with an error before any frame is read or written.
        if (__strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
        Object __returnVal = null;

        int __asyncState = 0;
        // A positive resumeIndex means a frame was saved earlier, so the return value, map and
        // state are restored from the top of the frame stack.
        if (__strand.resumeIndex > 0) {
            ResourceAuth__init_Frame __frame = (ResourceAuth__init_Frame) __strand.frames[--__strand.resumeIndex];
            __returnVal = __frame._1;
            attributeMap = __frame.$__self;
            __asyncState = __frame.state;
        }

        // States 0 to 3 complete; any other state is saved back onto the strand
        switch (__asyncState) {
            // State 0 clears the return value and falls through into case 1's break, so states 0
            // to 3 all return null.
            case 0:
                __returnVal = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // Saves the current state so a later call with the same strand resumes from it,
                // then pushes the frame and bumps resumeIndex.
                ResourceAuth__init_Frame __frame = new ResourceAuth__init_Frame();
                __frame._1 = __returnVal;
                __frame.$__self = attributeMap;
                __frame.state = __asyncState;
                __strand.frames[__strand.resumeIndex++] = __frame;
                return __returnVal;
        }
        return __returnVal;
    }
    

    @Override
    public  V get(Object k) {
        // Record fields are held in their own members; other keys go to the map
        switch ( ((String)k) ) {
            case "enabled":
                // An unset field returns null, the same result as a key that is not in the map at
                // all.
                if (!enabledPresent) {
                    return null;
                }
                return (V) (Object)enabled;
            case "scopes":
                if (!scopesPresent) {
                    return null;
                }
                return (V) scopes;
            case "authHandlers":
                if (!authHandlersPresent) {
                    return null;
                }
                return (V) authHandlers;
        }
        return super.get(k);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected  V putValue(K fieldName, V value) {
        // A non-String key throws ClassCastException here; for "enabled" a non-Boolean value also
        // throws, and a null value throws NullPointerException when unboxed.
        switch ( ((String)fieldName) ) {
            case "enabled":
                V previousVal = (V)(Object) enabled;
                this.enabled = ((Boolean)(Object) value);
                this.enabledPresent = true;
                return previousVal;
            case "scopes":
                V previousVal2 = (V)(Object) this.scopes;
                this.scopes = (((V)(Object)value));
                this.scopesPresent = true;
                return previousVal2;
            case "authHandlers":
                V previousVal3 = (V)(Object) this.authHandlers;
                this.authHandlers = (((V)(Object)value));
                this.authHandlersPresent = true;
                return previousVal3;
        }
        return super.putValue(fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order: enabled, authHandlers and scopes come first, then
        // the parent map's entries.
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
                if (enabledPresent) {
                    entrySet.add(new AbstractMap.SimpleEntry("enabled", enabled));
                }
                if (authHandlersPresent) {
                    entrySet.add(new AbstractMap.SimpleEntry("authHandlers", authHandlers));
                }
                if (scopesPresent) {
                    entrySet.add(new AbstractMap.SimpleEntry("scopes", scopes));
                }
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        // Field names are answered from the flags alone; the parent map is asked only about other
        // keys.
        String fieldName = ((String) key);
        switch ( fieldName ) {
            case "enabled":
                return enabledPresent;
            case "scopes":
                return scopesPresent;
            case "authHandlers":
                return authHandlersPresent;
        }
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        ArrayList<V> values = new ArrayList<>();
                if (enabledPresent) {
                    values.add((V) (Object) enabled);
                }
                if (authHandlersPresent) {
                    values.add((V) (Object) authHandlers);
                }
                if (scopesPresent) {
                    values.add((V) (Object) scopes);
                }
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Counts the parent map's entries, then adds one for each set field; e.g. two extra keys
        // plus all three fields give 5.
        long size = super.size();
                if (enabledPresent) {
                    size++;
                }
                if (authHandlersPresent) {
                    size++;
                }
                if (scopesPresent) {
                    size++;
                }
        size += 0L;
        return (int) size;
    }

    @Override
    public void clear() {
        // Clearing is refused outright, so neither the field flags nor the parent map are ever
        // emptied here.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object fieldName1) {
        String fieldName = ((String) fieldName1);
        // The freeze check runs before any flag is cleared, so a rejected removal leaves every
        // field as it was.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "enabled":
                // Only the flag is cleared and the old Boolean is returned; later get calls return
                // null because they check the flag.
                this.enabledPresent = false;
                return (V)(Object)enabled;
            case "scopes":
                V aValue = (V)(Object) scopes;
                this.scopesPresent = false;
                scopes = null;
                return aValue;
            case "authHandlers":
                V aValue2 = (V)(Object) authHandlers;
                this.authHandlersPresent = false;
                authHandlers = null;
                return aValue2;
        }
        return super.remove(fieldName);
    }

    public  K[] getKeys() {
        // Keys follow the same order as entrySet, and the array is built as String[].
        LinkedHashSet<K> keys = new LinkedHashSet();
        if (enabledPresent) {
            keys.add((K)(Object)"enabled");
        }
        if (authHandlersPresent) {
            keys.add((K)(Object)"authHandlers");
        }
        if (scopesPresent) {
            keys.add((K)(Object)"scopes");
        }
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }


    /**
     * The record type is passed to the parent map; the fields start unset until a put.
     */
    public $value$ResourceAuth(BType type) {
        super(type);
        
    }

    /**
     * Runs the init routine and discards its return value.
     */
    public static void $init(Strand strand, MapValue attributeMap) {
        ResourceAuth__init_(strand, attributeMap);
    }
}
