/*
 * Turns one inbound request into a call on a Ballerina service. dispatch matches the method and
 * path and answers a failed match itself. Otherwise it builds the Request and Caller, runs each
 * RequestFilter in the listener's order, and then calls the resource function. An error result or
 * a thrown exception that leaves the request unanswered becomes a plain-text 500. The Caller
 * carries the connection, the filters and the FilterContext as native data for the response
 * natives to read later, and plainResponse builds the text replies used here and by the
 * cancel-upgrade native.
 */
package org.ballerinalang.net.http.serviceendpoint;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import ballerina.http.$value$Caller;
import ballerina.http.$value$FilterContext;
import ballerina.http.___init;
import ballerina.mime.$value$Entity;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.codec.http.HttpResponseStatus;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;
import org.ballerinalang.net.http.websocket.WebSocketServer;

/**
 * Runs one request on a worker thread: finds its resource, builds the Request and the Caller,
 * runs the listener's request filters in order and then the resource, each on a new Strand. The
 * Caller keeps the filters and the FilterContext, for the response filters that its respond runs.
 */
public class HttpDispatcher {

    static void dispatch(HttpListener listener, InboundConnection connection) {
        // Worker threads are reused across requests, so the invocation context left by an earlier
        // request is cleared first.
        ballerina.runtime.runtime.resetInvocationContext();
        HttpRequest head = connection.request();
        HttpService.Match match = listener.match(head.method().name(), head.uri());
        // Any status but 200 is answered here and no filter or resource runs: 404 names the path,
        // and any other status names the method.
        if (match.status() != 200) {
            connection.respond(plainResponse(connection, match.status(), match.status() == 404
                    ? "no matching resource found for path " + head.uri()
                    : "method not allowed: " + head.method().name()));
            return;
        }
        try {
            ObjectValue request = createRequest(connection);
            ObjectValue caller = createCaller(connection);
            // Records the resource's upgrade settings on the Caller so the WebSocket upgrade
            // natives can find them later.
            WebSocketServer.bindUpgrade(caller, match.service().service, match.resource().name);
            ObjectValue context = HttpUtil.createObject(new $value$FilterContext(___init.$type$FilterContext),
                    match.service().service, match.service().name, match.resource().name);
            ArrayValue filters = (ArrayValue) listener.config.get("filters");
            // Stored before any filter runs, so response filters reached through the Caller's
            // respond see the same list and context.
            caller.addNativeData(InboundConnection.FILTERS_KEY, filters);
            caller.addNativeData(InboundConnection.FILTER_CONTEXT_KEY, context);
            // A listener with no filters config skips the loop, and entries that are not
            // RequestFilters are passed over by the type check.
            for (int i = 0; filters != null && i < filters.size(); i++) {
                Object filter = filters.get(i);
                if (TypeChecker.checkIsType(filter, ___init.$type$RequestFilter)) {
                    Object passed = ((ObjectValue) filter).call(new Strand(), "filterRequest",
                            new Object[]{caller, true, request, true, context, true});
                    // Anything but true, including false or an error value, ends dispatch here
                    // without a response, so a filter that stops a request must answer it itself.
                    if (!Boolean.TRUE.equals(passed)) {
                        return;
                    }
                }
            }
            List<String> params = match.pathParams();
            // Four slots for caller and request plus two per path parameter, each value followed
            // by true; e.g. two params give 8 slots: caller, true, request, true, p0, true, p1,
            // true.
            Object[] args = new Object[4 + 2 * params.size()];
            args[0] = caller;
            args[1] = true;
            args[2] = request;
            args[3] = true;
            for (int i = 0; i < params.size(); i++) {
                args[4 + 2 * i] = params.get(i);
                args[5 + 2 * i] = true;
            }
            Object result = match.service().service.call(new Strand(), match.resource().name, args);
            // Only an unanswered request gets the 500; if the resource already responded, its
            // error is dropped.
            if (result instanceof ErrorValue && !connection.isResponded()) {
                connection.respond(plainResponse(connection, HttpResponseStatus.INTERNAL_SERVER_ERROR,
                        ((ErrorValue) result).getMessage()));
            }
        } catch (Throwable t) {
            if (!connection.isResponded()) {
                // String.valueOf turns a null exception message into the text "null", so getBytes
                // in plainResponse still has a string.
                connection.respond(plainResponse(connection, HttpResponseStatus.INTERNAL_SERVER_ERROR,
                        String.valueOf(t.getMessage())));
            }
        }
    }

    /** A Request with the method, path, headers and body of the inbound request. */
    static ObjectValue createRequest(InboundConnection connection) {
        HttpRequest head = connection.request();
        ObjectValue request = HttpUtil.createRequest();
        request.set("rawPath", head.uri());
        request.set("method", head.method().name());
        // An HTTP/2 stream arrives as an HTTP/1.1 message with x-http2-* headers that name its stream.
        boolean http2 = Http2Upgrade.handler(connection) != null;
        request.set("httpVersion", http2 ? "2.0"
                : head.protocolVersion().majorVersion() + "." + head.protocolVersion().minorVersion());
        $value$Entity entity = HttpUtil.getEntity(request);
        for (Map.Entry<String, String> header : head.headers()) {
            // On HTTP/2 the adapter's own x-http2-* headers are left out, so the Request shows
            // only the client's headers.
            if (!http2 || !header.getKey().startsWith("x-http2-")) {
                entity.addHeaderValue(header.getKey(), header.getValue());
            }
        }
        entity.setBody(connection.body());
        return request;
    }

    /** A Caller bound to the connection, with its remote and local addresses. */
    static ObjectValue createCaller(InboundConnection connection) {
        ObjectValue caller = HttpUtil.createObject(new $value$Caller(___init.$type$Caller));
        caller.addNativeData(InboundConnection.NATIVE_KEY, connection);
        // The host and port fields stay unset when the connection cannot report an address.
        setAddress((MapValue) caller.get("remoteAddress"), connection.remoteAddress());
        setAddress((MapValue) caller.get("localAddress"), connection.localAddress());
        return caller;
    }

    @SuppressWarnings("unchecked")
    private static void setAddress(MapValue record, InetSocketAddress address) {
        if (address != null) {
            record.put("host", address.getHostString());
            record.put("port", (long) address.getPort());
        }
    }

    static FullHttpResponse plainResponse(InboundConnection connection, int status, String message) {
        return plainResponse(connection, HttpResponseStatus.valueOf(status), message);
    }

    /** A text/plain response with the message as its body. */
    public static FullHttpResponse plainResponse(InboundConnection connection, HttpResponseStatus status,
            String message) {
        // The body is UTF-8 and Content-Length counts bytes, not characters, e.g. "é" counts as 2.
        byte[] body = message.getBytes(StandardCharsets.UTF_8);
        // Uses the request's protocol version, so an HTTP/1.0 client gets an HTTP/1.0 reply.
        FullHttpResponse response = new DefaultFullHttpResponse(connection.request().protocolVersion(), status,
                Unpooled.wrappedBuffer(body));
        response.headers().set(HttpHeaderNames.CONTENT_TYPE, "text/plain");
        response.headers().set(HttpHeaderNames.CONTENT_LENGTH, body.length);
        return response;
    }
}
