// Stand-in for the cache module: an in-memory cache whose entries expire, evicting the least recently
// used share when full. $__init$ takes capacity, evictionFactor and expiryTimeInMillis, each optional.
package ballerina.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$Cache extends AbstractObjectValue implements ObjectValue {
    private long capacity = 100;
    private double evictionFactor = 0.25;
    private long expiryTimeInMillis = 900000;
    // Access order: the first entry is the least recently used.
    private final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>(16, 0.75f, true);

    private static class Entry {
        final Object value;
        final long expiresAt;

        Entry(Object value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    public $value$Cache(BObjectType type) {
        super(type);
    }

    @Override
    public synchronized Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$__init$":
                if (supplied(args, 0)) {
                    capacity = TypeChecker.anyToInt(args[0]);
                }
                if (supplied(args, 1)) {
                    evictionFactor = TypeChecker.anyToFloat(args[2]);
                }
                if (supplied(args, 2)) {
                    expiryTimeInMillis = TypeChecker.anyToInt(args[4]);
                }
                return null;
            case "put":
                put((String) args[0], args[2]);
                return null;
            case "get": {
                Entry entry = live((String) args[0]);
                return entry == null ? null : entry.value;
            }
            case "hasKey":
                return live((String) args[0]) != null;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    private static boolean supplied(Object[] args, int param) {
        int flag = param * 2 + 1;
        return args != null && args.length > flag && Boolean.TRUE.equals(args[flag]) && args[flag - 1] != null;
    }

    private void put(String key, Object value) {
        if (capacity <= 0) {
            return;
        }
        removeExpired();
        if (!entries.containsKey(key) && entries.size() >= capacity) {
            long evict = Math.max(1, (long) Math.ceil(capacity * evictionFactor));
            Iterator<String> keys = entries.keySet().iterator();
            for (long i = 0; i < evict && keys.hasNext(); i++) {
                keys.next();
                keys.remove();
            }
        }
        entries.put(key, new Entry(value, System.currentTimeMillis() + expiryTimeInMillis));
    }

    private Entry live(String key) {
        Entry entry = entries.get(key);
        if (entry != null && entry.expiresAt <= System.currentTimeMillis()) {
            entries.remove(key);
            return null;
        }
        return entry;
    }

    private void removeExpired() {
        long now = System.currentTimeMillis();
        entries.values().removeIf(entry -> entry.expiresAt <= now);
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
