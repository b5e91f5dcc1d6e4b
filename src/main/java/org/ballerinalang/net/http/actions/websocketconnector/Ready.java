package org.ballerinalang.net.http.actions.websocketconnector;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.websocket.WebSocketConnection;

/** Starts reading frames on a client connection made with readyOnConnect false. */
public class Ready {

    public static Object ready(ObjectValue conn) {
        WebSocketConnection connection = WebSocketConnection.of(conn);
        return connection == null ? WebSocketConnector.notConnected() : connection.ready();
    }
}
