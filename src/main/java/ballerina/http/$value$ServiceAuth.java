/*
 * Backs a service-auth record with one always-present boolean and two optional values held in Java
 * fields, and sends any other key to the inherited map storage. Each map operation handles these
 * three keys first and then defers to the superclass, so reads, iteration and size agree on which
 * keys exist. Two presence flags decide whether the optional values count as set. The static
 * initializer, reached through $init, writes the boolean default onto a record and can save or
 * restore its locals on the strand's frame stack.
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
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

// Auth record for service authorization: whether auth is enabled, the auth handlers and the required scopes.
public class $value$ServiceAuth<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Only putValue sets this flag and only remove clears it. Every read-side override consults
     * it, so a stored null still counts as present while the flag is true.
     */
    boolean authHandlersPresent = false;
    boolean scopesPresent = false;
    boolean enabled;
    Object authHandlers;
    Object scopes;

    /**
     * A cancelled strand throws before any work. A resumed strand pops its saved frame to restore
     * its locals and state. The method returns result, which state 0 sets to null, while a resumed
     * state returns whatever the frame held.
     */
    public static Object ServiceAuth__init_(Strand ___strand, MapValue ___record) {
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean enabledValue = false;
        String enabledKey = null;
        Object result = null;
        int state = 0;
        if (___strand.resumeIndex > 0) {
            /* Thread has been resumed, update the state and local variables */
            ServiceAuth__init_Frame frame = (ServiceAuth__init_Frame) ___strand.frames[--___strand.resumeIndex];
            result = frame._1;
            ___record = frame.$__self;
            enabledValue = frame._2;
            enabledKey = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int basicBlock = 0;
                    // This is the only key the initializer writes, so both optional keys stay
                    // unset after init.
                    MapUtils.handleMapStore(___record, "enabled", true);
                    result = null;
                }
                // falls through
            case 1:
                {
                    int basicBlock = 1;
                    break;
                }
            case 2:
                {
                    int basicBlock = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    // Fills the same frame slots that the resume block reads back, then pushes the
                    // frame and advances resumeIndex so a later call can continue from the stored
                    // state.
                    ServiceAuth__init_Frame frame = new ServiceAuth__init_Frame();
                    frame._1 = result;
                    frame.$__self = ___record;
                    frame._2 = enabledValue;
                    frame._4 = enabledKey;
                    frame.state = state;
                    ___strand.frames[___strand.resumeIndex++] = frame;
                    return result;
                }
        }
        int basicBlock = 3;
        return result;
    }

    @Override
    public V get(Object key) {
        // The key is cast to String, so a non-String key throws ClassCastException and a null key
        // throws NullPointerException before the superclass is reached.
        switch ((String) key) {
        case "enabled":
            return (V) (Boolean) this.enabled;
        case "authHandlers":
            // An absent value reads as null, the same as a present value stored as null;
            // containsKey tells the two apart.
            if (!this.authHandlersPresent) {
                return null;
            }
            return (V) this.authHandlers;
        case "scopes":
            if (!this.scopesPresent) {
                return null;
            }
            return (V) this.scopes;
        default:
            return (V) super.get(key);
        }
    }

    /**
     * Populates this map with given value.
     * 
     * @param key   The key to be added
     * @param value The value to be added
     * @return old value
     */
    @Override
    protected V putValue(K key, V value) {

        // The Boolean cast and unboxing make a null or non-Boolean value throw before the field
        // changes. The first write before init returns false, the primitive default.
        switch ((String) key) {
        case "enabled":
            Boolean oldEnabledVal = this.enabled;
            this.enabled = (Boolean) value;
            return (V) oldEnabledVal;
        case "authHandlers":
            Object oldAuthHandlersVal = this.authHandlers;
            this.authHandlers = value;
            this.authHandlersPresent = true;
            return (V) oldAuthHandlersVal;
        case "scopes":
            Object oldScopesVal = this.scopes;
            this.scopes = value;
            this.scopesPresent = true;
            return (V) oldScopesVal;
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a fresh snapshot in the order enabled, then any present optional keys, then
        // inherited entries. Editing an entry does not write back to the fields.
        Set<Entry<K, V>> entrySet = new LinkedHashSet<Entry<K, V>>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "enabled", (V) (Boolean) this.enabled));
        if (authHandlersPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "authHandlers", (V) this.authHandlers));
        }
        if (scopesPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "scopes", (V) this.scopes));
        }
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Returns true if this map contains the given key.
     *
     * @return true if the key is present
     */
    @Override
    public boolean containsKey(Object key) {
        switch ((String) key) {
        case "enabled":
            return true;
        case "authHandlers":
            return this.authHandlersPresent;
        case "scopes":
            return this.scopesPresent;
        default:
            return super.containsKey(key);
        }
    }

    /**
     * Returns a {@link Collection} view of the values contained in this map.
     *
     * @return a collection view of the values contained in this map.
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.add((V) (Boolean) this.enabled);
        if (authHandlersPresent) {
            values.add((V) this.authHandlers);
        }
        if (scopesPresent) {
            values.add((V) this.scopes);
        }
        values.addAll(super.values());
        return values;
    }

    /**
     * Returns the size of this map.
     *
     * @return the size of this map
     */
    @Override
    public int size() {
        // For example, with no inherited keys and only scopes set, the count is 0 + 1 for scopes +
        // 1 for enabled, which is 2.
        int count = super.size();

        if (this.authHandlersPresent) {
            count += 1;
        }
        if (this.scopesPresent) {
            count += 1;
        }
        count += 1;
        return count;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        // The freeze check runs before the key switch, so it applies to every key.
        super.validateFreezeStatus();
        switch ((String) key) {
        case "enabled":
            throw new UnsupportedOperationException();
        case "authHandlers":
            Object oldAuthHandlersVal = this.authHandlers;
            // Clearing the flag hides the key from all the other overrides.
            this.authHandlersPresent = false;
            this.authHandlers = null;
            return (V) oldAuthHandlersVal;
        case "scopes":
            Object oldScopesVal = this.scopes;
            this.scopesPresent = false;
            this.scopes = null;
            return (V) oldScopesVal;
        default:
            return (V) super.remove((String) key);
        }
    }

    public K[] getKeys() {
        // Uses the same order as entrySet, and any inherited key equal to a built-in name appears
        // once.
        Set<String> keySet = new LinkedHashSet<>();
        keySet.add("enabled");
        if (authHandlersPresent) {
            keySet.add("authHandlers");
        }
        if (scopesPresent) {
            keySet.add("scopes");
        }
        keySet.addAll(super.keySet());
        return (K[]) keySet.toArray(new String[keySet.size()]);
    }

    public $value$ServiceAuth(BType type) {
        super(type);
    }

    public static void $init(Strand ___strand, MapValue ___record) {
        ServiceAuth__init_(___strand, ___record);
    }

}
