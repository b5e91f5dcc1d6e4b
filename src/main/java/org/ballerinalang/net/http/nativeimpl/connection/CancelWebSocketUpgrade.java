/*
 * Native that refuses a WebSocket upgrade by sending a plain error response in place of a 101,
 * marked Connection: close so the socket is not reused.
 */
package org.ballerinalang.net.http.nativeimpl.connection;

import ballerina.http.___init;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpResponseStatus;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;
import org.ballerinalang.net.http.serviceendpoint.HttpDispatcher;
import org.ballerinalang.net.http.serviceendpoint.InboundConnection;

/**
 * Refuses the WebSocket upgrade with the status (400 to 599) and reason, which is both the reason
 * phrase and the body, then closes the connection.
 */
public class CancelWebSocketUpgrade {

    public static Object cancelWebSocketUpgrade(ObjectValue caller, long status, String reason) {
        InboundConnection connection = (InboundConnection) caller.getNativeData(InboundConnection.NATIVE_KEY);
        if (connection == null) {
            return HttpUtil.createHttpError(___init.$type$WsGenericError, "the caller has no inbound connection");
        }
        // The range is inclusive: 400 and 599 pass, while 399 or 600 return an error before
        // anything is written.
        if (status < 400 || status > 599) {
            return HttpUtil.createHttpError(___init.$type$WsGenericError,
                    "an upgrade can only be cancelled with a 4xx or 5xx status, not " + status);
        }
        // A custom HttpResponseStatus carries the given reason as its phrase, so 403 with "origin
        // refused" goes out as "403 origin refused" with the same text as body.
        FullHttpResponse response = HttpDispatcher.plainResponse(connection,
                new HttpResponseStatus((int) status, reason), reason);
        // Set after plainResponse builds the message, so the peer is told to drop the connection
        // after this response.
        response.headers().set(HttpHeaderNames.CONNECTION, HttpHeaderValues.CLOSE);
        String failure = connection.respond(response);
        // respond gives null on success; otherwise its message becomes a WsGenericError.
        return failure == null ? null : HttpUtil.createHttpError(___init.$type$WsGenericError, failure);
    }
}
