// Stand-in for the cache module: an in-memory cache whose entries expire, evicting the least recently
// used share when full. Every cache has the default settings. Only hasKey reads it, so it keeps keys only.
package ballerina.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$Cache extends AbstractObjectValue implements ObjectValue {
    private static final long CAPACITY = 100;
    private static final double EVICTION_FACTOR = 0.25;
    private static final long EXPIRY_TIME_IN_MILLIS = 900000;
    // Each key's expiry time, in access order: the first entry is the least recently used.
    private final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(16, 0.75f, true);

    public $value$Cache(BObjectType type) {
        super(type);
    }

    @Override
    public synchronized Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$__init$":
                return null;
            case "put":
                put((String) args[0]);
                return null;
            case "hasKey":
                return hasKey((String) args[0]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    private void put(String key) {
        long now = System.currentTimeMillis();
        entries.values().removeIf(expiresAt -> expiresAt <= now);
        if (!entries.containsKey(key) && entries.size() >= CAPACITY) {
            long evict = (long) Math.ceil(CAPACITY * EVICTION_FACTOR);
            Iterator<String> keys = entries.keySet().iterator();
            for (long i = 0; i < evict && keys.hasNext(); i++) {
                keys.next();
                keys.remove();
            }
        }
        entries.put(key, now + EXPIRY_TIME_IN_MILLIS);
    }

    private boolean hasKey(String key) {
        Long expiresAt = entries.get(key);
        if (expiresAt != null && expiresAt <= System.currentTimeMillis()) {
            entries.remove(key);
            return false;
        }
        return expiresAt != null;
    }

    @Override
    public Object get(String name) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
