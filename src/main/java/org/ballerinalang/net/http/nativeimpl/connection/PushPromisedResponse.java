/*
 * Native that completes a push reserved by Promise. It checks that the PushPromise holds a promise
 * from this same connection. It then turns the Response into a Netty response tagged with the
 * promised stream id and writes it on the event loop through Http2Upgrade.write.
 */
package org.ballerinalang.net.http.nativeimpl.connection;

import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http2.Http2Stream;
import io.netty.handler.codec.http2.HttpToHttp2ConnectionHandler;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.serviceendpoint.Errors;
import org.ballerinalang.net.http.serviceendpoint.Http2Upgrade;
import org.ballerinalang.net.http.serviceendpoint.InboundConnection;

/**
 * Writes the Response on the stream that promise reserved. A stream the client has refused
 * (reset) is not written: writing on it would end the whole connection.
 */
public class PushPromisedResponse {

    public static Object pushPromisedResponse(ObjectValue caller, ObjectValue pushPromise, ObjectValue response) {
        InboundConnection connection = (InboundConnection) caller.getNativeData(InboundConnection.NATIVE_KEY);
        HttpToHttp2ConnectionHandler h2 = connection == null ? null : Http2Upgrade.handler(connection);
        if (h2 == null) {
            return Errors.listenerError("push promises need an HTTP/2 connection");
        }
        Promise.Promised promised = (Promise.Promised) pushPromise.getNativeData(Promise.PROMISED);
        // A promise made on another caller's connection is refused, since its stream id means
        // nothing on this one.
        if (promised == null || promised.connection() != connection) {
            return Errors.listenerError("the push promise has not been promised to this caller");
        }
        // Cleared before writing, so a promise is answered at most once; a second call gets the
        // not-promised error.
        pushPromise.addNativeData(Promise.PROMISED, null);
        FullHttpResponse out = Respond.toNetty(response, HttpVersion.HTTP_1_1);
        // The HTTP/2 handler sends the message on the stream named in this header instead of the
        // caller's stream.
        out.headers().set(Http2Upgrade.STREAM_ID, promised.streamId());
        String failure = Http2Upgrade.write(connection, () -> {
            Http2Stream stream = h2.connection().stream(promised.streamId());
            // Only a stream still RESERVED_LOCAL can take the response; otherwise the message is
            // released and null returned, which counts as success.
            if (stream == null || stream.state() != Http2Stream.State.RESERVED_LOCAL) {
                out.release();
                return null;
            }
            return connection.context().writeAndFlush(out);
        });
        return Errors.listenerError(failure);
    }
}
