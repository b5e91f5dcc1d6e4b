/*
 * Native for accepting a WebSocket upgrade. It checks the caller's native data in three steps, and
 * each failed step returns a typed WebSocket error. Only then does it pass the channel, the
 * request, the upgrade service and the extra headers to WebSocketServer.handshake, whose result is
 * returned as it is.
 */
package org.ballerinalang.net.http.nativeimpl.connection;


import ballerina.http.___init;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;
import org.ballerinalang.net.http.serviceendpoint.InboundConnection;
import org.ballerinalang.net.http.websocket.WebSocketServer;

/**
 * Accepts the WebSocket upgrade of the caller's request, adding the headers to the 101 response;
 * returns a WebSocketCaller bound to the resource's upgradeService, or a WebSocket error.
 */
public class AcceptWebSocketUpgrade {

    public static Object acceptWebSocketUpgrade(ObjectValue caller, MapValue headers) {
        InboundConnection connection = (InboundConnection) caller.getNativeData(InboundConnection.NATIVE_KEY);
        MapValue upgrade = (MapValue) caller.getNativeData(WebSocketServer.UPGRADE_KEY);
        // Both native-data entries must be present and the resource must name an upgradeService,
        // or there is nothing to upgrade to.
        if (connection == null || upgrade == null || upgrade.get("upgradeService") == null) {
            return HttpUtil.createHttpError(___init.$type$WsGenericError, "the resource has no WebSocket upgrade service");
        }
        // Checked before the response is claimed, so a request that is not an upgrade keeps its
        // chance to respond normally.
        if (!WebSocketServer.isUpgrade(connection.request())) {
            return HttpUtil.createHttpError(___init.$type$WsInvalidHandshakeError, "not a WebSocket upgrade request");
        }
        // Once a response is claimed or sent, a 101 handshake can no longer take its place.
        if (!connection.claimResponse()) {
            return HttpUtil.createHttpError(___init.$type$WsGenericError, "a response has already been sent");
        }
        return WebSocketServer.handshake(connection.context().channel(), connection.request(),
                WebSocketServer.service((ObjectValue) upgrade.get("upgradeService"), (String) upgrade.get("upgradePath")),
                WebSocketServer.headers(headers));
    }
}
