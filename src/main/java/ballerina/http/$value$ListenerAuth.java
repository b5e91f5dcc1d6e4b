/*
 * Backs a record-like map whose seven known keys live in Java fields, while any other key falls
 * through to the inherited map storage. Each map operation first switches on the key name. It
 * serves those fields directly and hands the rest to the superclass, so reads, writes, iteration,
 * size and key lists agree across both stores. The scopes key is optional: a presence flag decides
 * whether it is reported, counted or returned. The static init routine fills defaults, building
 * two cache objects and storing flag and position values, and it can suspend part-way on a strand
 * and later resume from a saved frame.
 */
package ballerina.http;

import ballerina.cache.$value$Cache;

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
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$ListenerAuth<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * The init routine below stores nothing under this key, so it stays null until a value is put.
     */
    Object authHandlers;
    Object scopes;
    /**
     * Tells whether scopes counts as present. get, containsKey, entrySet, values, size and getKeys
     * all read it, putValue sets it and remove clears it, so a stored null still counts as
     * present.
     */
    boolean scopesPresent;
    Object positiveAuthzCache;
    Object negativeAuthzCache;
    boolean mandateSecureSocket;
    /**
     * Kept as a primitive long. putValue converts incoming values through TypeChecker.anyToInt,
     * and readers get it boxed as a Long.
     */
    long position;
    boolean enableAuthzFilter;

    /**
     * Runs as a resumable state machine in which state picks where execution continues. When a
     * cache init call yields, every local is copied into a frame pushed on the strand, so a later
     * call with resumeIndex above zero can pop it and carry on from the same state.
     */
    public static Object ListenerAuth__init_(org.ballerinalang.jvm.scheduling.Strand strand, MapValue 
            self) {
        // A cancelled strand fails here, before any field is stored.
        if(strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _2 = null;
        Object _3 = null;
        Object _6 = null;
        String _9 = null;
        Object _10 = null;
        Object _11 = null;
        Object _14 = null;
        String _17 = null;
        boolean _18 = false;
        String _20 = null;
        long _21 = 0L;
        String _23 = null;
        boolean _24 = false;
        String _26 = null;
        Object _1 = null;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if (strand.resumeIndex > 0) {
            // Pops the frame this routine pushed when it last yielded; resumeIndex is decremented
            // first because it points one past the top entry.
            ListenerAuth__init_Frame frame = (ListenerAuth__init_Frame)(strand.frames[--strand.resumeIndex]);
            _1 = frame._1;
            self = frame.$__self;
            _2 = frame._2;
            _3 = frame._3;
            _6 = frame._6;
            _9 = frame._9;
            _10 = frame._10;
            _11 = frame._11;
            _14 = frame._14;
            _17 = frame._17;
            _18 = frame._18;
            _20 = frame._20;
            _21 = frame._21;
            _23 = frame._23;
            _24 = frame._24;
            _26 = frame._26;
            state = frame.state;

        }
        switch (state) {
            case 0:
            
                int __temp = 0;
                // The first cache object is only allocated here. Its own init runs in case 1, so a
                // resume repeats just that call and not the allocation.
                _3 = new $value$Cache((BObjectType)(ballerina.cache.___init.$type$Cache));

            case 1: 
            
                // Recording state before the call leaves 1 in the frame if the call yields.
                // Resuming then re-enters here and repeats the init call on the cache restored
                // into _3.
                state = 1;
                ObjectValue __func_obj = (ObjectValue)_3;
                Object[] __arg_list = new Object[2];
                __arg_list[0] = (null);
                __arg_list[1] = (false);

                
                // If the callee yields, the break skips the store below and goes to the
                // frame-saving code, so positiveAuthzCache is set only after the cache init
                // finishes.
                _6 = (Object)(__func_obj).call(strand, "$__init$", __arg_list);
                if (strand.isYielded()) {
                    break;
                }

                _2 = _3;
                _9 = "positiveAuthzCache";
                MapUtils.handleMapStore((self), (_9), (_2));
                _11 = new $value$Cache((BObjectType)(ballerina.cache.___init.$type$Cache));

            case 2: 
            
                // Same pattern as state 1 for the second cache, which is kept in _11 so a resume
                // finds the same object.
                state = 2;
                __func_obj = (ObjectValue)_11;
                __arg_list = new Object[2];
                __arg_list[0] = (null);
                __arg_list[1] = (false);

                
                _14 = (Object)(__func_obj).call(strand, "$__init$", __arg_list);
                if (strand.isYielded()) {
                    break;
                }

                // Reached only once both caches are initialised; the remaining defaults are true,
                // 0 and true.
                MapUtils.handleMapStore((self), "negativeAuthzCache", (_11));
                MapUtils.handleMapStore((self), "mandateSecureSocket", (true));
                MapUtils.handleMapStore((self), "position", (0L));
                MapUtils.handleMapStore((self), "enableAuthzFilter", (true));
                _1 = null;

            // States 3 to 5 all fall through to the return of _1, which is null after a full run.
            case 3: 
                __temp = 3;
                case 4: 
                __temp = 4;
                case 5: 
                __temp = 5;
                return _1;
            
        }
        // Reached only through a break after a yield. The locals and state are saved and the frame
        // is stored at resumeIndex, which is then advanced.
        ListenerAuth__init_Frame frame = new ListenerAuth__init_Frame();
        frame._1 = _1;
        frame.$__self = self;
        frame._2 = (_2);
        frame._3 = ((ObjectValue) _3);
        frame._6 = (_6);
        frame._9 = (_9);
        frame._10 = (_10);
        frame._11 = ((ObjectValue) _11);
        frame._14 = (_14);
        frame._17 = (_17);
        frame._18 = (_18);
        frame._20 = (_20);
        frame._21 = (_21);
        frame._23 = (_23);
        frame._24 = (_24);
        frame._26 = (_26);
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // The result is null on this path as well, so only the strand's yielded state tells a
        // suspension apart from completion.
        return _1;
    }
/**
 * The key is cast to String and switched on, so a non-String key throws ClassCastException and a
 * null key throws NullPointerException. An absent scopes gives null, like an unknown key missing
 * from the inherited map.
 */
public  V get(Object  key) {
        String fieldName = (String) key;
        switch (fieldName) {
    case "negativeAuthzCache":
        return (V) this.negativeAuthzCache;
            case "scopes":
        if (!this.scopesPresent) {
            return null;
        }
        return (V) this.scopes;
            case "positiveAuthzCache":
        return (V) this.positiveAuthzCache;
            case "authHandlers":
        return (V) this.authHandlers;
            case "position":
        // Primitive fields are boxed on the way out; position 0 comes back as Long 0.
        return (V) ((Object) this.position);
            case "enableAuthzFilter":
        return (V) ((Object) this.enableAuthzFilter);
            case "mandateSecureSocket":
        return (V) ((Object) this.mandateSecureSocket);
        }
        return (V) super.get(fieldName);
    }

/**
 * Fixed fields return their previous value even on the first write. Writing position 5 on a fresh
 * instance returns 0, and storing scopes returns null while turning scopesPresent on.
 */
protected  V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
    case "negativeAuthzCache":
        Object oldNegativeAuthzCache = this.negativeAuthzCache;
        this.negativeAuthzCache = (Object) value;
        return (V) oldNegativeAuthzCache;
            case "scopes":
        Object oldScopes = this.scopes;
        this.scopes = (Object) value;
        this.scopesPresent = true;
        return (V) oldScopes;
            case "positiveAuthzCache":
        Object oldPositiveAuthzCache = this.positiveAuthzCache;
        this.positiveAuthzCache = (Object) value;
        return (V) oldPositiveAuthzCache;
            case "authHandlers":
        Object oldAuthHandlers = this.authHandlers;
        this.authHandlers = (Object) value;
        return (V) oldAuthHandlers;
            case "position":
        Long oldPosition = ((long) this.position);
        this.position = (long) TypeChecker.anyToInt(value);
        return (V) oldPosition;
            case "enableAuthzFilter":
        Boolean oldEnableAuthzFilter = ((boolean) this.enableAuthzFilter);
        // Casts straight to Boolean, so a non-Boolean value throws ClassCastException and null
        // throws NullPointerException on unboxing.
        this.enableAuthzFilter = (boolean) (java.lang.Boolean) value;
        return (V) oldEnableAuthzFilter;
            case "mandateSecureSocket":
        Boolean oldMandateSecureSocket = ((boolean) this.mandateSecureSocket);
        this.mandateSecureSocket = (boolean) (java.lang.Boolean) value;
        return (V) oldMandateSecureSocket;
        }
        return (V) super.putValue(fieldName, value);
    }

/**
 * Builds a new LinkedHashSet on each call. Its order is the fixed fields in this sequence, with
 * scopes only when present, then the inherited entries, and changes to the returned set do not
 * reach the map.
 */
public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.add(new AbstractMap.SimpleEntry("authHandlers", this.authHandlers));
        if (this.scopesPresent) {
            entries.add(new AbstractMap.SimpleEntry("scopes", this.scopes));
        }
        entries.add(new AbstractMap.SimpleEntry("positiveAuthzCache", this.positiveAuthzCache));
        entries.add(new AbstractMap.SimpleEntry("negativeAuthzCache", this.negativeAuthzCache));
        entries.add(new AbstractMap.SimpleEntry("mandateSecureSocket", ((boolean) this.mandateSecureSocket)));
        entries.add(new AbstractMap.SimpleEntry("position", ((long) this.position)));
        entries.add(new AbstractMap.SimpleEntry("enableAuthzFilter", ((boolean) this.enableAuthzFilter)));
        entries.addAll(super.entrySet());
        return entries;
    }
/**
 * Fixed fields other than scopes report true even when they hold null, since they exist as fields.
 */
public  boolean containsKey(Object  key) {
        String fieldName = (String) key;
        switch (fieldName) {
    case "negativeAuthzCache":
        return true;
            case "scopes":
        return this.scopesPresent;
            case "positiveAuthzCache":
        return true;
            case "authHandlers":
        return true;
            case "position":
        return true;
            case "enableAuthzFilter":
        return true;
            case "mandateSecureSocket":
        return true;
        }
        return super.containsKey(fieldName);
    }

public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.authHandlers);
        if (this.scopesPresent) {
            values.add((V) this.scopes);
        }
        values.add((V) this.positiveAuthzCache);
        values.add((V) this.negativeAuthzCache);
        values.add((V) ((Object) ((boolean) this.mandateSecureSocket)));
        values.add((V) ((Object) ((long) this.position)));
        values.add((V) ((Object) ((boolean) this.enableAuthzFilter)));
        values.addAll(super.values());
        return values;
    }
    /**
     * Six fixed fields are always counted, plus one for scopes when present. With scopes set and
     * two extra keys the result is 2 + 1 + 6 = 9.
     */
    public int size() {
        int count = super.size();
        if (this.scopesPresent) {
            count += 1;
        }
        return count + 6;
    }
    /**
     * Fixed fields cannot be dropped, so clearing is refused outright.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

/**
 * validateFreezeStatus runs before the switch, so if it throws, no field changes. Only scopes and
 * inherited keys can be removed; any other fixed key throws UnsupportedOperationException.
 */
public  V remove(Object  key) {
        String fieldName = (String) key;
        validateFreezeStatus();
        switch (fieldName) {
      case "negativeAuthzCache":
        throw new UnsupportedOperationException();
            case "scopes":
        this.scopesPresent = false;
        Object oldScopes = this.scopes;
        this.scopes = null;
        return (V) oldScopes;
            case "positiveAuthzCache":
        throw new UnsupportedOperationException();
            case "authHandlers":
        throw new UnsupportedOperationException();
            case "position":
        throw new UnsupportedOperationException();
            case "enableAuthzFilter":
        throw new UnsupportedOperationException();
            case "mandateSecureSocket":
        throw new UnsupportedOperationException();
        }
        return (V) super.remove(fieldName);
    }

    /**
     * Uses the same order as entrySet; the set is copied into a String array and cast to K[].
     */
    public K[] getKeys() {
        Set<String> keys = new LinkedHashSet<>();
        keys.add("authHandlers");
        if (this.scopesPresent) {
            keys.add("scopes");
        }
        keys.add("positiveAuthzCache");
        keys.add("negativeAuthzCache");
        keys.add("mandateSecureSocket");
        keys.add("position");
        keys.add("enableAuthzFilter");

        keys.addAll((Set) super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    /**
     * Fields hold Java defaults (null, false, 0) until an init routine or putValue stores values.
     */
    public  $value$ListenerAuth(org.ballerinalang.jvm.types.BType 
             type) {
        super(type);
    }

    /**
     * Runs the default initialiser on the given strand and drops its return value.
     */
    public static void $init(org.ballerinalang.jvm.scheduling.Strand 
            strand, MapValue 
         self) {
        ListenerAuth__init_(strand, (MapValue) 
        self);
    }
}
