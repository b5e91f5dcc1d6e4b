package org.ballerinalang.net.http.nativeimpl.connection;

import org.ballerinalang.jvm.values.ObjectValue;

// Placeholder until HTTP/2 server push is written.
public class PushPromisedResponse {

    public static Object pushPromisedResponse(ObjectValue caller, ObjectValue pushPromise, ObjectValue response) {
        return Respond.error("not supported yet");
    }
}
