/*
 * Holds a record with host, basePath, compression, chunking, cors, versioning and optional auth
 * entries as a map whose seven known keys live in typed Java fields rather than in the underlying
 * map storage. $init runs HttpServiceConfig__init_ on a strand, which stores a default under every
 * known key except auth. The map overrides route the known keys to the fields and pass any other
 * key to MapValueImpl, always listing the fixed keys first in a set order. authPresent decides
 * whether auth counts as a member of the map.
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
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$HttpServiceConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    String host;
    String basePath;
    MapValue compression;
    Object chunking;
    MapValue cors;
    MapValue versioning;
    /**
     * auth is meaningful only while authPresent is true; putValue sets the flag and remove clears
     * both together.
     */
    MapValue auth;
    boolean authPresent;

    /**
     * Resumable on the given strand: a positive strand.resumeIndex means a frame was saved
     * earlier, so its locals and state are restored before the switch picks where to continue.
     */
    public static Object HttpServiceConfig__init_(Strand strand, MapValue $obj) {
        // A cancelled strand stops here with a cancelled-future error before any value is stored.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $self_host = null;
        String $host_1 = null;
        String $base_path_2 = null;
        String $self_base_path = null;
        MapValue $compression_4 = null;
        String $self_compression = null;
        Object $chunking_6 = null;
        Object $chunking_7 = null;
        String $self_chunking = null;
        String $chunking_8 = null;
        MapValue $cors_9 = null;
        String $self_cors = null;
        MapValue $versioning_11 = null;
        String $self_versioning = null;
        Object $result$ = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex both selects the top saved frame and drops it from the
            // resume stack; the cast expects that frame to belong to this method.
            HttpServiceConfig__init_Frame currentFrame = (HttpServiceConfig__init_Frame) strand.frames[--strand.resumeIndex];
            $result$ = currentFrame._1;
            $obj = currentFrame.$__self;
            $self_host = currentFrame._2;
            $host_1 = currentFrame._4;
            $base_path_2 = currentFrame._5;
            $self_base_path = currentFrame._7;
            $compression_4 = currentFrame._8;
            $self_compression = currentFrame._12;
            $chunking_6 = currentFrame._13;
            $chunking_7 = currentFrame._14;
            $self_chunking = currentFrame._15;
            $chunking_8 = currentFrame._17;
            $cors_9 = currentFrame._18;
            $self_cors = currentFrame._22;
            $versioning_11 = currentFrame._23;
            $self_versioning = currentFrame._27;
            state = currentFrame.state;
        }
        switch (state) {
            case 0: {
                // runs the field initialisers, then falls through to completion
                MapUtils.handleMapStore($obj, "host", "b7a.default");
                MapUtils.handleMapStore($obj, "basePath", "");
                // Each nested default record is built from its type and initialised with its own
                // $init on the same strand before being stored, so the stored value already
                // carries its defaults.
                $value$CompressionConfig compressionConfig = new $value$CompressionConfig(___init.$type$CompressionConfig);
                $value$CompressionConfig.$init(strand, compressionConfig);
                MapUtils.handleMapStore($obj, "compression", compressionConfig);
                Set<Object> chunkingValues = new LinkedHashSet<>();
                chunkingValues.add("AUTO");
                // The chunking default is cast to a finite type whose only member is "AUTO", so
                // the check accepts exactly that string.
                MapUtils.handleMapStore($obj, "chunking", TypeChecker.checkCast("AUTO", new BFiniteType("$anonType$68", chunkingValues, 6)));
                $value$CorsConfig corsConfig = new $value$CorsConfig(___init.$type$CorsConfig);
                $value$CorsConfig.$init(strand, corsConfig);
                MapUtils.handleMapStore($obj, "cors", corsConfig);
                $value$Versioning versioningConfig = new $value$Versioning(___init.$type$Versioning);
                $value$Versioning.$init(strand, versioningConfig);
                MapUtils.handleMapStore($obj, "versioning", versioningConfig);
                // The initialiser yields no value; case 0 has no break, so it falls into case 1
                // and leaves the switch.
                $result$ = null;
            }
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Reached only for a state outside 0 to 3: locals and state are copied into a new
            // frame stored at resumeIndex, which is then incremented, so the next call on this
            // strand pops it and resumes there.
            default: {
                HttpServiceConfig__init_Frame currentFrame = new HttpServiceConfig__init_Frame();
                currentFrame._1 = $result$;
                currentFrame.$__self = $obj;
                currentFrame._2 = $self_host;
                currentFrame._4 = $host_1;
                currentFrame._5 = $base_path_2;
                currentFrame._7 = $self_base_path;
                currentFrame._8 = $compression_4;
                currentFrame._12 = $self_compression;
                currentFrame._13 = $chunking_6;
                currentFrame._14 = $chunking_7;
                currentFrame._15 = $self_chunking;
                currentFrame._17 = $chunking_8;
                currentFrame._18 = $cors_9;
                currentFrame._22 = $self_cors;
                currentFrame._23 = $versioning_11;
                currentFrame._27 = $self_versioning;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return $result$;
            }
        }
        return $result$;
    }

    /**
     * A non-String key fails the cast with ClassCastException, and a null key makes the String
     * switch throw NullPointerException. An absent auth reads as null.
     */
    @Override
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "host": return (V) host;
            case "basePath": return (V) basePath;
            case "compression": return (V) compression;
            case "chunking": return (V) chunking;
            case "cors": return (V) cors;
            case "versioning": return (V) versioning;
            case "auth":
                if (!this.authPresent) {
                    return null;
                        }
                return (V) auth;
        }
        return (V) super.get(fieldName);
    }

    /**
     * Each known key swaps its field and returns the old value, as Map.put does; the casts mean,
     * for example, storing an Integer under host throws ClassCastException. Unknown keys go to the
     * base map.
     */
    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "host": {
                String oldValue = this.host;
                this.host = (String) value;
                return (V) oldValue;
            }
            case "basePath": {
                String oldValue = this.basePath;
                this.basePath = (String) value;
                return (V) oldValue;
            }
            case "compression": {
                MapValue oldValue = this.compression;
                this.compression = (MapValue) value;
                return (V) oldValue;
            }
            case "chunking": {
                Object oldValue = this.chunking;
                this.chunking = value;
                return (V) oldValue;
            }
            case "cors": {
                MapValue oldValue = this.cors;
                this.cors = (MapValue) value;
                return (V) oldValue;
            }
            case "versioning": {
                MapValue oldValue = this.versioning;
                this.versioning = (MapValue) value;
                return (V) oldValue;
            }
            case "auth": {
                MapValue oldValue = this.auth;
                this.auth = (MapValue) value;
                // Storing auth marks it present even when the value is null, so
                // containsKey("auth") then returns true.
                this.authPresent = true;
                return (V) oldValue;
            }
        }
        return (V) super.putValue((K) fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a fresh snapshot each call: six fixed entries, then auth if present, then
        // base-map entries; changing the set or its SimpleEntry objects does not write back to
        // this map.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "host", (V) host));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "basePath", (V) basePath));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "compression", (V) compression));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "chunking", (V) chunking));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "cors", (V) cors));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "versioning", (V) versioning));
        if (this.authPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "auth", (V) auth));
        }
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        // The six fixed keys always report present, even when their field holds null; auth follows
        // authPresent.
        switch (fieldName) {
            case "host": return true;
            case "basePath": return true;
            case "compression": return true;
            case "chunking": return true;
            case "cors": return true;
            case "versioning": return true;
            case "auth": return this.authPresent;
        }
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        // A new list in the same order as entrySet, detached from the map.
        List<V> values = new ArrayList<>();
        values.add((V) host);
        values.add((V) basePath);
        values.add((V) compression);
        values.add((V) chunking);
        values.add((V) cors);
        values.add((V) versioning);
        if (this.authPresent) {
            values.add((V) auth);
        }
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Counts base-map entries plus six fixed keys plus one for a present auth; with no other
        // keys and auth set, 0 + 1 + 6 gives 7.
        int size = super.size();
        if (this.authPresent) {
            size++;
        }
        size += 6;
        return size;
    }

    @Override
    public void clear() {
        // Refused outright, since the fixed keys can never be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze-status check runs before the switch, so it applies to every key, including
        // the fixed ones that then throw.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "host": throw new UnsupportedOperationException();
            case "basePath": throw new UnsupportedOperationException();
            case "compression": throw new UnsupportedOperationException();
            case "chunking": throw new UnsupportedOperationException();
            case "cors": throw new UnsupportedOperationException();
            case "versioning": throw new UnsupportedOperationException();
            // Clears the flag and field together and returns the previous value, null when auth
            // was absent.
            case "auth": {
                this.authPresent = false;
                MapValue auth = this.auth;
                this.auth = null;
                return (V) auth;
            }
        }
        return (V) super.remove(fieldName);
    }

    public K[] getKeys() {
        // Same order as entrySet; the LinkedHashSet keeps one copy if a base-map key equals a
        // fixed key, and the result is a String array typed as K[].
        Set<String>keySet = new LinkedHashSet<>();
        keySet.add("host");
        keySet.add("basePath");
        keySet.add("compression");
        keySet.add("chunking");
        keySet.add("cors");
        keySet.add("versioning");
        if (this.authPresent) {
            keySet.add("auth");
        }
        keySet.addAll((Set) super.keySet());
        return (K[]) keySet.toArray(new String[keySet.size()]);
    }

public $value$HttpServiceConfig(BType type) {
    // Fields stay at Java defaults, null and false, until $init or putValue sets them.
    super(type);
}

public static void $init(Strand strand, MapValue $obj) {
    // The initialiser's result is discarded.
    HttpServiceConfig__init_(strand, $obj);
}
}
