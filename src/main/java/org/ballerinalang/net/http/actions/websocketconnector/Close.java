package org.ballerinalang.net.http.actions.websocketconnector;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.websocket.WebSocketConnection;

/**
 * Sends the close frame (none with a status code when statusCode is not positive) and waits up
 * to the timeout for the peer's, then closes the connection.
 */
public class Close {

    public static Object externClose(ObjectValue conn, long statusCode, String reason, long timeoutInSecs) {
        WebSocketConnection connection = WebSocketConnection.of(conn);
        return connection == null ? WebSocketConnector.notConnected()
                : connection.close(statusCode, reason, timeoutInSecs);
    }
}
