/*
 * Represents a cookie configuration record as a map whose four required fields and one optional
 * field live in Java fields, not in the inherited MapValueImpl storage. Every map operation
 * switches on the key: declared names go to the fields, any other name falls to the superclass,
 * and merged views list declared fields first. Because persistentCookieHandler is optional, a
 * presence flag decides whether get, containsKey, entrySet, values, size and getKeys include it.
 * CookieConfig__init_ writes the defaults through MapUtils.handleMapStore, and $init is the entry
 * point for that step.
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
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$CookieConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V>{

    boolean enabled;
    long maxCookiesPerDomain;
    long maxTotalCookieCount;
    boolean blockThirdPartyCookies;
    ObjectValue persistentCookieHandler;
    /**
     * True only after putValue stores persistentCookieHandler; remove resets it to false, and
     * while it is false get returns null and containsKey returns false.
     */
    boolean persistentCookieHandlerPresent;

    /**
     * Writes defaults for the four required fields only, so persistentCookieHandler starts absent.
     * Cases 0 to 3 each return, so the defaults are written in one pass from state 0.
     */
    public static Object CookieConfig__init_(Strand strand, MapValue $__self) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        boolean bool1 = false;
        String fieldName2 = null;
        long result2 = 0;
        String fieldName3 = null;
        long result3 = 0;
        String fieldName4 = null;
        boolean result4 = false;
        String fieldName5 = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (CookieConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            $__self = frame.$__self;
            bool1 = frame._2;
            fieldName2 = frame._4;
            result2 = frame._5;
            fieldName3 = frame._7;
            result3 = frame._8;
            fieldName4 = frame._10;
            result4 = frame._11;
            fieldName5 = frame._13;
            state = frame.state;
        }
        switch (state) {
            case 0: state = 1;
                // Default field values of the record.
                MapUtils.handleMapStore($__self, "enabled", false);
                // The casts box 50 and 3000 as Long, not Integer; putValue then passes them
                // through TypeChecker.anyToInt into the long fields.
                MapUtils.handleMapStore($__self, "maxCookiesPerDomain", (long) 50);
                MapUtils.handleMapStore($__self, "maxTotalCookieCount", (long) 3000);
                MapUtils.handleMapStore($__self, "blockThirdPartyCookies", true);
                result = null;
            case 1:
                return result;
            case 2:
                return result;
            case 3:
                return result;
        }
        var frame = new CookieConfig__init_Frame();
        frame._1 = result;
        frame.$__self = $__self;
        frame._2 = bool1;
        frame._4 = fieldName2;
        frame._5 = result2;
        frame._7 = fieldName3;
        frame._8 = result3;
        frame._10 = fieldName4;
        frame._11 = result4;
        frame._13 = fieldName5;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public V get(Object k) {
        // The key is cast to String, so a non-String key throws ClassCastException and a null key
        // makes the switch throw NullPointerException; unmatched names go to the superclass map.
        switch ((String) k) {
            case "enabled":
                return (V) (Boolean) enabled;
            case "maxTotalCookieCount":
                return (V) (Long) maxTotalCookieCount;
            case "persistentCookieHandler":
                // An absent handler reads as null, the same as a missing extra field in the
                // superclass.
                if(!persistentCookieHandlerPresent) return null;
                return (V) (ObjectValue) persistentCookieHandler;
            case "blockThirdPartyCookies":
                return (V) (Boolean) blockThirdPartyCookies;
            case "maxCookiesPerDomain":
                return (V) (Long) maxCookiesPerDomain;
        }
        return super.get((String) k);
    }

    protected V putValue(K k, V value) {
        switch ((String) k) {
            case "enabled":
                Boolean old0 = enabled;
                enabled = (Boolean) value;
                return (V) old0;
            case "maxTotalCookieCount":
                Long old1 = maxTotalCookieCount;
                // Int fields go through TypeChecker.anyToInt instead of a plain cast, and each
                // branch returns the previous value boxed, as Map.put does.
                maxTotalCookieCount = TypeChecker.anyToInt(value);
                return (V) old1;
            case "persistentCookieHandler":
                ObjectValue old2 = persistentCookieHandler;
                persistentCookieHandler = (ObjectValue) value;
                // Any store, even of null, marks the handler present, so containsKey turns true
                // and size grows by one.
                persistentCookieHandlerPresent = true;
                return (V) old2;
            case "blockThirdPartyCookies":
                Boolean old3 = blockThirdPartyCookies;
                blockThirdPartyCookies = (Boolean) value;
                return (V) old3;
            case "maxCookiesPerDomain":
                Long old4 = maxCookiesPerDomain;
                maxCookiesPerDomain = TypeChecker.anyToInt(value);
                return (V) old4;
        }
        return super.putValue(k, value);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        Set set = new LinkedHashSet<Map.Entry<K, V>>();
        set.add(new AbstractMap.SimpleEntry("enabled", enabled));
        set.add(new AbstractMap.SimpleEntry("maxCookiesPerDomain", maxCookiesPerDomain));
        set.add(new AbstractMap.SimpleEntry("maxTotalCookieCount", maxTotalCookieCount));
        set.add(new AbstractMap.SimpleEntry("blockThirdPartyCookies", blockThirdPartyCookies));
        if(persistentCookieHandlerPresent) {
            set.add(new AbstractMap.SimpleEntry("persistentCookieHandler", (Object) persistentCookieHandler));
        }
        // Inherited entries come after the declared ones, giving enabled, maxCookiesPerDomain,
        // maxTotalCookieCount, blockThirdPartyCookies, the handler if present, then extra fields.
        set.addAll(super.entrySet());
        return set;
    }

    public boolean containsKey(Object k) {
        switch ((String) k) {
            case "enabled":
                return true;
            case "maxTotalCookieCount":
                return true;
            case "persistentCookieHandler":
                return persistentCookieHandlerPresent;
            case "blockThirdPartyCookies":
                return true;
            case "maxCookiesPerDomain":
                return true;
        }
        return super.containsKey((String) k);
    }

    public Collection<V> values() {
        List values = new ArrayList<V>();
        values.add((V) (Boolean) enabled);
        values.add((V) (Long) maxCookiesPerDomain);
        values.add((V) (Long) maxTotalCookieCount);
        values.add((V) (Boolean) blockThirdPartyCookies);
        if(persistentCookieHandlerPresent) values.add((V) (ObjectValue) persistentCookieHandler);
        values.addAll(super.values());
        return values;
    }

    public int size() {
        int size = super.size();
        if(persistentCookieHandlerPresent) size += 1;
        // The four required fields always count. Example: two extra fields plus a stored handler
        // give 2 + 1 + 4 = 7.
        size += 4;
        return size;
    }

    public void clear() {
        // clear always throws, and remove throws for each required key, so the declared fields
        // cannot leave the map.
        throw new UnsupportedOperationException();
    }

    public V remove(Object k) {
        // validateFreezeStatus runs before any key is matched, so it runs for every removal, the
        // handler's and extra fields' included.
        super.validateFreezeStatus();
        switch ((String) k) {
            case "enabled":
                throw new UnsupportedOperationException();
            case "maxTotalCookieCount":
                throw new UnsupportedOperationException();
            case "persistentCookieHandler":
                // Clears both the flag and the field and returns the old handler, which is null if
                // none was stored since the last removal.
                persistentCookieHandlerPresent = false;
                ObjectValue old2 = persistentCookieHandler;
                persistentCookieHandler = null;
                return (V) old2;
            case "blockThirdPartyCookies":
                throw new UnsupportedOperationException();
            case "maxCookiesPerDomain":
                throw new UnsupportedOperationException();
        }
        return super.remove((String) k);
    }

    public K[] getKeys() {
        Set set = new LinkedHashSet<String>();
        set.add("enabled");
        set.add("maxCookiesPerDomain");
        set.add("maxTotalCookieCount");
        set.add("blockThirdPartyCookies");
        if(persistentCookieHandlerPresent) set.add("persistentCookieHandler");
        set.addAll(super.keySet());
        // Keys come back as a String[] cast to K[], in the same order that entrySet uses.
        return (K[]) set.toArray(new String[set.size()]);
    }

    public $value$CookieConfig(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue $__self) {
        // Takes the record as an argument, so the map is constructed with its type first and then
        // given its defaults here.
        $value$CookieConfig.CookieConfig__init_(strand, $__self);
    }
}
