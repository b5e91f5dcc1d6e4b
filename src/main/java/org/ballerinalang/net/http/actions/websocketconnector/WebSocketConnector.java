/*
 * Each frame method looks up the connection attached to the connector object and forwards the
 * frame to it. When no connection is attached, it returns a WsConnectionClosureError instead.
 */
package org.ballerinalang.net.http.actions.websocketconnector;

import ballerina.http.___init;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;
import org.ballerinalang.net.http.websocket.WebSocketConnection;

/**
 * Sends text, binary, ping and pong frames on the connection attached to a connector. Each returns
 * null, or a WebSocket error.
 */
public class WebSocketConnector {

    public static Object externPushText(ObjectValue conn, String text, boolean finalFrame) {
        WebSocketConnection connection = WebSocketConnection.of(conn);
        return connection == null ? notConnected() : connection.pushText(text, finalFrame);
    }

    public static Object pushBinary(ObjectValue conn, ArrayValue data, boolean finalFrame) {
        WebSocketConnection connection = WebSocketConnection.of(conn);
        // The byte array is converted with getBytes before forwarding; ping and pong do the same.
        return connection == null ? notConnected() : connection.pushBinary(data.getBytes(), finalFrame);
    }

    public static Object ping(ObjectValue conn, ArrayValue data) {
        WebSocketConnection connection = WebSocketConnection.of(conn);
        return connection == null ? notConnected() : connection.ping(data.getBytes());
    }

    public static Object pong(ObjectValue conn, ArrayValue data) {
        WebSocketConnection connection = WebSocketConnection.of(conn);
        return connection == null ? notConnected() : connection.pong(data.getBytes());
    }

    /**
     * Also used by Close and Ready when no connection is attached.
     */
    static Object notConnected() {
        return HttpUtil.createHttpError(___init.$type$WsConnectionClosureError, "the WebSocket connection is not open");
    }
}
