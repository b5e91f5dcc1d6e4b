package org.ballerinalang.net.http.nativeimpl.connection;

import ballerina.http.___init;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

// Placeholder until the WebSocket upgrade is written.
public class AcceptWebSocketUpgrade {

    public static Object acceptWebSocketUpgrade(ObjectValue caller, MapValue headers) {
        return HttpUtil.createHttpError((BErrorType) ___init.$type$WsGenericError, "not supported yet");
    }
}
