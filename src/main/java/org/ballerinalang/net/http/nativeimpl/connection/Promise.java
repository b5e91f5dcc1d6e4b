/*
 * Native that promises a server push on an HTTP/2 connection. It first builds the request headers
 * the client should expect. It then runs the stream checks and the PUSH_PROMISE write as one task
 * on the connection's event loop through Http2Upgrade.write, so they see a consistent stream
 * state. The reserved stream id is stored on the PushPromise together with its connection, and
 * PushPromisedResponse checks both before writing the pushed response there.
 */
package org.ballerinalang.net.http.nativeimpl.connection;

import java.util.Map;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http2.DefaultHttp2Headers;
import io.netty.handler.codec.http2.Http2Headers;
import io.netty.handler.codec.http2.Http2Stream;
import io.netty.handler.codec.http2.HttpToHttp2ConnectionHandler;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.nativeimpl.ExternPushPromise;
import org.ballerinalang.net.http.serviceendpoint.Errors;
import org.ballerinalang.net.http.serviceendpoint.Http2Upgrade;
import org.ballerinalang.net.http.serviceendpoint.InboundConnection;

/**
 * Sends a PUSH_PROMISE for the PushPromise's path, method and headers on the stream of the
 * caller's request. The promised stream is kept on the PushPromise (native data PROMISED) until
 * pushPromisedResponse writes on it.
 */
public class Promise {
    public static final String PROMISED = "promised";

    /** A promised stream of an inbound connection. */
    record Promised(InboundConnection connection, int streamId) {
    }

    public static Object promise(ObjectValue caller, ObjectValue pushPromise) {
        InboundConnection connection = (InboundConnection) caller.getNativeData(InboundConnection.NATIVE_KEY);
        HttpToHttp2ConnectionHandler h2 = connection == null ? null : Http2Upgrade.handler(connection);
        if (h2 == null) {
            return Errors.listenerError("push promises need an HTTP/2 connection");
        }
        // The caller's own stream id comes from the STREAM_ID header; handler returned non-null
        // only when that header is present, so it is there to read.
        int streamId = connection.request().headers().getInt(Http2Upgrade.STREAM_ID);
        // The authority falls back to an empty string when the request had no Host header.
        String authority = connection.request().headers().get(HttpHeaderNames.HOST, "");
        Http2Headers headers = new DefaultHttp2Headers().method((String) pushPromise.get("method"))
                .path((String) pushPromise.get("path")).scheme("http").authority(authority);
        for (Map.Entry<String, String> header : ExternPushPromise.headers(pushPromise)) {
            // HTTP/2 header names must be lowercase, so each name is lowered while its value is
            // kept as given.
            headers.add(header.getKey().toLowerCase(), header.getValue());
        }
        ChannelHandlerContext ctx = connection.context().pipeline().context(h2);
        String failure = Http2Upgrade.write(connection, () -> {
            Http2Stream stream = h2.connection().stream(streamId);
            // A push may only be promised on the parent stream while the server can still send on
            // it, OPEN or HALF_CLOSED_REMOTE, and before the caller has responded; the exception's
            // message becomes the returned error.
            if (stream == null || connection.isResponded() || (stream.state() != Http2Stream.State.OPEN
                    && stream.state() != Http2Stream.State.HALF_CLOSED_REMOTE)) {
                throw new IllegalStateException("the response has already been sent");
            }
            // Honours the client's SETTINGS_ENABLE_PUSH; a client that disabled push gets no
            // promise.
            if (!h2.connection().remote().allowPushTo()) {
                throw new IllegalStateException("the client does not accept push promises");
            }
            // Reserves the next server-initiated stream id, which in HTTP/2 is even, e.g. 2 and
            // then 4.
            int promised = h2.connection().local().incrementAndGetNextStreamId();
            // Stored before the write is attempted, so the PushPromise names the reserved stream
            // even if that write then fails.
            pushPromise.addNativeData(PROMISED, new Promised(connection, promised));
            ChannelFuture written = h2.encoder().writePushPromise(ctx, streamId, promised, headers, 0, ctx.newPromise());
            // writePushPromise only queues the frame; the flush puts it on the wire before the
            // task returns its future.
            h2.flush(ctx);
            return written;
        });
        // A null failure gives a null result, meaning the promise was sent.
        return Errors.listenerError(failure);
    }
}
