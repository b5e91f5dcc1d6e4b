package org.ballerinalang.net.http.websocket.client;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/** Connects a WebSocketClient to its url once; a failure is thrown (a panic of the client's init). */
public class InitEndpoint {

    public static void initEndpoint(ObjectValue wsClient) {
        ErrorValue failure = ClientConnector.connect(wsClient, (String) wsClient.get("url"),
                (MapValue) wsClient.get("config"));
        if (failure != null) {
            throw failure;
        }
    }
}
