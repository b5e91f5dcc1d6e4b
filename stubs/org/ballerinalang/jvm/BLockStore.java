// Stand-in for the language runtime: the module's named locks.
package org.ballerinalang.jvm;

import java.util.concurrent.ConcurrentHashMap;

public class BLockStore {
    private final ConcurrentHashMap<String, BLock> locks = new ConcurrentHashMap<>();

    public BLock getLockFromMap(String name) {
        return locks.computeIfAbsent(name, key -> new BLock());
    }
}
