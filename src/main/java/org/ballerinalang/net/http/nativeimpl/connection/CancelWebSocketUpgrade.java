package org.ballerinalang.net.http.nativeimpl.connection;

import ballerina.http.___init;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

// Placeholder until the WebSocket upgrade is written.
public class CancelWebSocketUpgrade {

    public static Object cancelWebSocketUpgrade(ObjectValue caller, long status, String reason) {
        return HttpUtil.createHttpError((BErrorType) ___init.$type$WsGenericError, "not supported yet");
    }
}
