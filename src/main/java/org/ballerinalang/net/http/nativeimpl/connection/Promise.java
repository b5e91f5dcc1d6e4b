package org.ballerinalang.net.http.nativeimpl.connection;

import org.ballerinalang.jvm.values.ObjectValue;

// Placeholder until HTTP/2 server push is written.
public class Promise {

    public static Object promise(ObjectValue caller, ObjectValue pushPromise) {
        return Respond.error("not supported yet");
    }
}
