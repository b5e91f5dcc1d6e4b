// Stand-in for the language runtime: a strand of execution. Natives finish on the calling thread,
// so a strand never yields and never blocks on an extern call.
package org.ballerinalang.jvm.scheduling;

public class Strand {
    public boolean cancel;
    public int resumeIndex;
    public Object[] frames = new Object[100];
    public boolean blockedOnExtern;
    public Object returnValue;

    public boolean isYielded() {
        return false;
    }

    public boolean isBlockedOnExtern() {
        return false;
    }
}
