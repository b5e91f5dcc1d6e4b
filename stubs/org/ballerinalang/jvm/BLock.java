// Stand-in for the language runtime: a lock taken by a strand; it blocks rather than yields.
package org.ballerinalang.jvm;

import java.util.concurrent.locks.ReentrantLock;

import org.ballerinalang.jvm.scheduling.Strand;

public class BLock {
    private final ReentrantLock lock = new ReentrantLock();

    public void lock(Strand strand) {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }

    public boolean isLocked() {
        return lock.isLocked();
    }
}
