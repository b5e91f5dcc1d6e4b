/*
 * Keeps a map of resource settings in which nine keys live in Java fields, while any other key
 * stays in the inherified MapValueImpl storage. Those keys are methods, path, body, consumes,
 * produces, cors, transactionInfectable, webSocketUpgrade and the optional auth. auth is the only
 * field that can be absent, and authPresent tracks whether it is. The static $init runs
 * HttpResourceConfig__init_, which stores a default for each of the eight other keys through
 * MapUtils.handleMapStore. The cors default is itself a fully initialised CorsConfig. The
 * overridden lookup, write, removal and view methods agree on that set of keys. The eight fixed
 * keys always count as present, and auth counts only while authPresent is true.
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
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$HttpResourceConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    ArrayValue methods;
    String path;
    String body;
    ArrayValue consumes;
    ArrayValue produces;
    MapValue cors;
    boolean transactionInfectable;
    Object webSocketUpgrade;
    MapValue auth;
    boolean authPresent;
    /**
     * On a fresh strand only state 0 does work, so a normal call stores the defaults and returns
     * null. A resuming strand restores every saved slot first.
     */
    public static Object HttpResourceConfig__init_(Strand __strand, MapValue $__self){
        if (__strand.cancel){
             throw BallerinaErrors.createCancelledFutureError();
        }
        // frame slots carried across a suspension, saved and restored as-is
        ArrayValue temp2 = null;
        long temp3 = 0L;
        String temp5 = null;
        String temp6 = null;
        String temp8 = null;
        String temp9 = null;
        String temp11 = null;
        ArrayValue temp12 = null;
        long temp13 = 0L;
        String temp15 = null;
        ArrayValue temp16 = null;
        long temp17 = 0L;
        String temp19 = null;
        MapValue temp20 = null;
        String temp24 = null;
        boolean temp25 = false;
        String temp27 = null;
        Object temp28 = null;
        Object temp29 = null;
        String temp31 = null;
        Object $result = null;
        int state = 0;
        // The popped frame supplies $__self as well, so a resumed run writes to the same map that
        // was saved.
        if (__strand.resumeIndex > 0) {
            HttpResourceConfig__init_Frame frame = (HttpResourceConfig__init_Frame)__strand.frames[--__strand.resumeIndex];
            $result = frame._1;
            $__self = frame.$__self;
            temp2 = frame._2;
            temp3 = frame._3;
            temp5 = frame._5;
            temp6 = frame._6;
            temp8 = frame._8;
            temp9 = frame._9;
            temp11 = frame._11;
            temp12 = frame._12;
            temp13 = frame._13;
            temp15 = frame._15;
            temp16 = frame._16;
            temp17 = frame._17;
            temp19 = frame._19;
            temp20 = frame._20;
            temp24 = frame._24;
            temp25 = frame._25;
            temp27 = frame._27;
            temp28 = frame._28;
            temp29 = frame._29;
            temp31 = frame._31;
            state = frame.state;
        }
        switch (state) {
            case 0: {
                // methods, consumes and produces each receive their own new empty string array, so
                // no two configs share one default array.
                MapUtils.handleMapStore($__self, "methods",
                        new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L));//end of field init
                MapUtils.handleMapStore($__self, "path", "");//end of field init
                MapUtils.handleMapStore($__self, "body", "");//end of field init
                MapUtils.handleMapStore($__self, "consumes",
                        new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L));//end of field init
                MapUtils.handleMapStore($__self, "produces",
                        new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L));//end of field init
                // The nested config is built with the CorsConfig type held by ___init. Its own
                // $init runs before the store, so the cors value already has its defaults when it
                // becomes visible.
                $value$CorsConfig corsConfig = new $value$CorsConfig<>(___init.$type$CorsConfig);
                $value$CorsConfig.$init(__strand, corsConfig);
                MapUtils.handleMapStore($__self, "cors", corsConfig);//end of field init
                // auth gets no default here, so after init authPresent is still false and auth
                // reads as missing.
                MapUtils.handleMapStore($__self, "transactionInfectable", true);//end of field init
                MapUtils.handleMapStore($__self, "webSocketUpgrade", null);//end of field init
                $result = null;
            }
                // falls through
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default: {
                // unknown state: park the frame so the strand can resume it later
                HttpResourceConfig__init_Frame frame = new HttpResourceConfig__init_Frame();
                frame._1 = $result;
                frame.$__self = $__self;
                frame._2 = temp2;
                frame._3 = temp3;
                frame._5 = temp5;
                frame._6 = temp6;
                frame._8 = temp8;
                frame._9 = temp9;
                frame._11 = temp11;
                frame._12 = temp12;
                frame._13 = temp13;
                frame._15 = temp15;
                frame._16 = temp16;
                frame._17 = temp17;
                frame._19 = temp19;
                frame._20 = temp20;
                frame._24 = temp24;
                frame._25 = temp25;
                frame._27 = temp27;
                frame._28 = temp28;
                frame._29 = temp29;
                frame._31 = temp31;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return $result;
            }
        }
        return $result;
    }

    @Override
    public V get(Object key) {
        // Each declared key is answered from its field. Any other key, or a failing cast of a
        // non-String key, never reaches the switch's cases.
        String name = (String) key;
        switch (name) {
            case "transactionInfectable":
                return (V) ((Boolean) transactionInfectable);
            case "produces":
                return (V) produces;
            case "consumes":
                return (V) consumes;
            case "auth":
                // An absent auth reads as null, just as a present auth holding null would. Use
                // containsKey to tell the two apart.
                return authPresent ? (V) auth : null;
            case "body":
                return (V) body;
            case "cors":
                return (V) cors;
            case "path":
                return (V) path;
            case "webSocketUpgrade":
                return (V) webSocketUpgrade;
            case "methods":
                return (V) methods;
        }

        return super.get(name);
    }

    @Override
    protected V putValue(K key, V value) {
        String name = (String) key;
        switch (name) {
            case "transactionInfectable":
                // Casting to Boolean and then unboxing means a null value for
                // transactionInfectable throws NullPointerException. The old primitive is boxed so
                // it can be returned.
                Boolean booleanOldValue = transactionInfectable;
                transactionInfectable = (Boolean) value;
                return (V) booleanOldValue;
            case "produces":
                // oldValue is reused for consumes and methods, and mapOldValue and stringOldValue
                // are reused in the same way. A switch body is one scope, so a local declared in
                // an earlier case stays visible in later ones.
                ArrayValue oldValue = produces;
                produces = (ArrayValue) value;
                return (V) oldValue;
            case "consumes":
                oldValue = consumes;
                consumes = (ArrayValue) value;
                return (V) oldValue;
            case "auth":
                MapValue mapOldValue = auth;
                auth = (MapValue) value;
                // Any write to auth marks it present, even a null value. After that, containsKey
                // reports true and size counts it.
                authPresent = true;
                return (V) mapOldValue;
            case "body":
                String stringOldValue = body;
                body = (String) value;
                return (V) stringOldValue;
            case "cors":
                mapOldValue = cors;
                cors = (MapValue) value;
                return (V) mapOldValue;
            case "path":
                stringOldValue = path;
                path = (String) value;
                return (V) stringOldValue;
            case "webSocketUpgrade":
                // webSocketUpgrade is kept as a plain Object with no cast, so any value is
                // accepted.
                Object objectOldValue = webSocketUpgrade;
                webSocketUpgrade = value;
                return (V) objectOldValue;
            case "methods":
                oldValue = methods;
                methods = (ArrayValue) value;
                return (V) oldValue;
        }

        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Entries follow declaration order, with auth only when present and then the inherited
        // entries. getKeys and values use the same order.
        Set entries = new LinkedHashSet();
        entries.add(new AbstractMap.SimpleEntry("methods", methods));
        entries.add(new AbstractMap.SimpleEntry("path", path));
        entries.add(new AbstractMap.SimpleEntry("body", body));
        entries.add(new AbstractMap.SimpleEntry("consumes", consumes));
        entries.add(new AbstractMap.SimpleEntry("produces", produces));
        entries.add(new AbstractMap.SimpleEntry("cors", cors));
        entries.add(new AbstractMap.SimpleEntry("transactionInfectable", transactionInfectable));
        entries.add(new AbstractMap.SimpleEntry("webSocketUpgrade", webSocketUpgrade));
        if (authPresent) {
            entries.add(new AbstractMap.SimpleEntry("auth", auth));
        }
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String name = (String) key;
        switch (name) {
            case "transactionInfectable":
                return true;
            case "produces":
                return true;
            case "consumes":
                return true;
            case "auth":
                // auth is the only declared key whose presence can change; the other eight always
                // report true.
                return authPresent;
            case "body":
                return true;
            case "cors":
                return true;
            case "path":
                return true;
            case "webSocketUpgrade":
                return true;
            case "methods":
                return true;
        }
        return super.containsKey(name);
    }

    @Override
    public Collection<V> values() {
        // values must line up with entrySet, so auth is added under the same authPresent test.
        List values = new ArrayList();
        values.add(methods);
        values.add(path);
        values.add(body);
        values.add(consumes);
        values.add(produces);
        values.add(cors);
        values.add(transactionInfectable);
        values.add(webSocketUpgrade);
        if (authPresent) {
            values.add(auth);
        }
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The eight fixed fields always count and auth adds one when present. For example, with an
        // empty inherited map the size is 8 without auth and 9 with it.
        int size = super.size();
        if (authPresent) {   size++;
}
        size += 8;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused because eight of the declared keys cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String name = (String) key;
        // The freeze check runs before any key is examined, so a frozen map rejects even the
        // removable auth key.
        validateFreezeStatus();
        switch (name) {
            case "transactionInfectable":
                throw new UnsupportedOperationException();
            case "produces":
                throw new UnsupportedOperationException();
            case "consumes":
                throw new UnsupportedOperationException();
            case "auth":
                // Removing auth clears the flag and the field together and returns the old value.
                // When auth was absent this returns null and leaves the map unchanged.
                authPresent = false;
                MapValue value = auth;
                auth = null;
                return (V) value;
            case "body":
                throw new UnsupportedOperationException();
            case "cors":
                throw new UnsupportedOperationException();
            case "path":
                throw new UnsupportedOperationException();
            case "webSocketUpgrade":
                throw new UnsupportedOperationException();
            case "methods":
                throw new UnsupportedOperationException();
        }

        return super.remove(name);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // The key order matches entrySet, and a String[] backs the result for any K.
        Set keys = new LinkedHashSet<>();
        keys.add("methods");
        keys.add("path");
        keys.add("body");
        keys.add("consumes");
        keys.add("produces");
        keys.add("cors");
        keys.add("transactionInfectable");
        keys.add("webSocketUpgrade");
        if (authPresent) {            keys.add("auth");
        }
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    public $value$HttpResourceConfig(BType type){
        super(type);
    }
/**
 * The init result is dropped, so $init is useful only for the defaults it stores on $__self.
 */
public static void $init(Strand strand,MapValue $__self){
HttpResourceConfig__init_(strand,$__self);
}
}
