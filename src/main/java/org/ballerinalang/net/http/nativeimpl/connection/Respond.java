/*
 * Natives that send the response of an inbound request on its connection. nativeRespond converts
 * the Response with toNetty, keeping the request's protocol version, and hands it to
 * InboundConnection.respond. toNetty is also used by PushPromisedResponse for pushed streams.
 */
package org.ballerinalang.net.http.nativeimpl.connection;

import java.util.List;
import java.util.Map;

import ballerina.mime.$value$Entity;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;
import org.ballerinalang.net.http.serviceendpoint.Errors;
import org.ballerinalang.net.http.serviceendpoint.HttpDispatcher;
import org.ballerinalang.net.http.serviceendpoint.InboundConnection;

/**
 * Writes a Response (status, reason phrase, headers and body) on the caller's connection.
 */
public class Respond {

    public static Object nativeRespond(ObjectValue caller, ObjectValue response) {
        InboundConnection connection = (InboundConnection) caller.getNativeData(InboundConnection.NATIVE_KEY);
        if (connection == null) {
            return Errors.listenerError("the caller has no inbound connection");
        }
        // The failure message from respond, or null, becomes a GenericListenerError or no error at
        // all.
        return Errors.listenerError(connection.respond(toNetty(response, connection.request().protocolVersion())));
    }

    /** Answers with a plain-text 500 in place of a response that a response filter stopped. */
    public static Object nativeRespondFilterFailure(ObjectValue caller, String message) {
        InboundConnection connection = (InboundConnection) caller.getNativeData(InboundConnection.NATIVE_KEY);
        // Whatever respond reports is dropped; the result is always an error that carries the
        // given message.
        connection.respond(HttpDispatcher.plainResponse(connection, HttpResponseStatus.INTERNAL_SERVER_ERROR,
                message));
        return Errors.listenerError(message);
    }

    // The Response's status, reason phrase, headers and body as a Netty response.
    static FullHttpResponse toNetty(ObjectValue response, HttpVersion version) {
        // statusCode is a Ballerina int, so it arrives as a Long and is narrowed to int.
        int status = (int) (long) (Long) response.get("statusCode");
        String reason = (String) response.get("reasonPhrase");
        $value$Entity entity = HttpUtil.getEntity(response);
        byte[] body = entity.getBody();
        FullHttpResponse out = new DefaultFullHttpResponse(version,
                reason == null || reason.isEmpty() ? HttpResponseStatus.valueOf(status) : new HttpResponseStatus(status, reason),
                Unpooled.wrappedBuffer(body));
        for (Map.Entry<String, List<String>> header : entity.getHeaderMap().entrySet()) {
            out.headers().add(header.getKey(), header.getValue());
        }
        // Set after the entity headers, so it replaces any Content-Length they carried with the
        // real body size in bytes.
        out.headers().set(HttpHeaderNames.CONTENT_LENGTH, body.length);
        return out;
    }
}
