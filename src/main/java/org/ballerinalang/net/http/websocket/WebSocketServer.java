package org.ballerinalang.net.http.websocket;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import ballerina.http.$value$WebSocketCaller;
import ballerina.http.___init;
import io.netty.channel.Channel;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshakerFactory;
import io.netty.handler.timeout.IdleStateHandler;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;
import org.ballerinalang.net.http.serviceendpoint.HttpService;

/**
 * The server side of WebSocket: the services attached to a listener, and the handshake that turns
 * an upgrade request into a connection with a WebSocketCaller bound to a service.
 */
public class WebSocketServer {
    public static final String SERVICE_CONFIG = "ballerina/http:WebSocketServiceConfig";
    public static final String UPGRADE_KEY = "webSocketUpgrade";
    private static final long HANDSHAKE_TIMEOUT_SECONDS = 30;

    private final List<Service> services = new CopyOnWriteArrayList<>();

    /** A service with its WSServiceConfig (the defaults when it has none). */
    public record Service(ObjectValue service, String path, String subProtocols, long idleTimeout, int maxFrameSize) {
    }

    public static Service service(ObjectValue service, String defaultPath) {
        MapValue config = (MapValue) ((BObjectType) service.getType()).getAnnotation(SERVICE_CONFIG);
        String path = config == null ? "" : (String) config.get("path");
        return new Service(service, normalize(path == null || path.isEmpty() ? defaultPath : path),
                config == null ? null : subProtocols((ArrayValue) config.get("subProtocols")),
                config == null ? 0 : (Long) config.get("idleTimeoutInSeconds"),
                maxFrameSize(config == null ? 0 : (Long) config.get("maxFrameSize")));
    }

    /** The sub-protocols as one comma-separated value, or null when there are none. */
    public static String subProtocols(ArrayValue protocols) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; protocols != null && i < protocols.size(); i++) {
            joined.append(i == 0 ? "" : ",").append(protocols.getString(i));
        }
        return joined.length() == 0 ? null : joined.toString();
    }

    /** The configured maximum frame size; 0 or less means the default of 64 KiB. */
    public static int maxFrameSize(long configured) {
        return configured <= 0 ? 65536 : (int) configured;
    }

    /** A string map of header names and values as Netty headers. */
    public static HttpHeaders headers(MapValue<?, ?> values) {
        HttpHeaders headers = new DefaultHttpHeaders();
        if (values != null) {
            for (Map.Entry<?, ?> header : values.entrySet()) {
                headers.add(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
        }
        return headers;
    }

    public static boolean isWebSocketService(ObjectValue service) {
        return ((BObjectType) service.getType()).getAnnotation(SERVICE_CONFIG) != null;
    }

    public static boolean isUpgrade(HttpRequest request) {
        return "websocket".equalsIgnoreCase(request.headers().get(HttpHeaderNames.UPGRADE));
    }

    /** The path of a resource: its webSocketUpgrade's upgradePath when it has one, else its path. */
    public static String resourcePath(MapValue resourceConfig) {
        if (resourceConfig == null) {
            return "";
        }
        MapValue upgrade = (MapValue) resourceConfig.get("webSocketUpgrade");
        String upgradePath = upgrade == null ? null : (String) upgrade.get("upgradePath");
        return upgradePath != null && !upgradePath.isEmpty() ? upgradePath : (String) resourceConfig.get("path");
    }

    /** Keeps the resource's webSocketUpgrade config on its Caller, for acceptWebSocketUpgrade. */
    public static void bindUpgrade(ObjectValue caller, ObjectValue service, String resourceName) {
        AttachedFunction function = ((BObjectType) service.getType()).getAttachedFunction(resourceName);
        MapValue config = function == null ? null : (MapValue) function.getAnnotation(HttpService.RESOURCE_CONFIG);
        Object upgrade = config == null ? null : config.get("webSocketUpgrade");
        if (upgrade != null) {
            caller.addNativeData(UPGRADE_KEY, upgrade);
        }
    }

    public String register(ObjectValue service, String name) {
        Service added = service(service, name == null ? "/" : "/" + name);
        for (Service attached : services) {
            if (attached.service == service || attached.path.equals(added.path)) {
                return "a WebSocket service is already attached at " + added.path;
            }
        }
        services.add(added);
        return null;
    }

    public boolean detach(ObjectValue service) {
        return services.removeIf(attached -> attached.service == service);
    }

    /** Takes an upgrade request for an attached service (on the event loop); false when none has its path. */
    public boolean upgrade(Channel channel, FullHttpRequest request) {
        int query = request.uri().indexOf('?');
        String path = normalize(query < 0 ? request.uri() : request.uri().substring(0, query));
        for (Service service : services) {
            if (service.path.equals(path)) {
                handshake(channel, request, service, null);
                return true;
            }
        }
        return false;
    }

    /**
     * Completes the handshake, adding the headers to the 101 response, and returns the
     * WebSocketCaller bound to the service, or a WebSocket error. Off the event loop it waits for
     * the handshake to be written.
     */
    public static Object handshake(Channel channel, FullHttpRequest request, Service service, HttpHeaders headers) {
        String url = "ws://" + request.headers().get(HttpHeaderNames.HOST) + request.uri();
        WebSocketServerHandshaker handshaker = new WebSocketServerHandshakerFactory(url, service.subProtocols, false,
                service.maxFrameSize).newHandshaker(request);
        if (handshaker == null) {
            WebSocketServerHandshakerFactory.sendUnsupportedVersionResponse(channel);
            return HttpUtil.createHttpError(___init.$type$WsInvalidHandshakeError, "unsupported WebSocket version");
        }
        ObjectValue caller = HttpUtil.createObject(new $value$WebSocketCaller(___init.$type$WebSocketCaller));
        WebSocketConnection connection = new WebSocketConnection(caller, service.service, true, true);
        if (service.idleTimeout > 0) {
            channel.pipeline().addLast(new IdleStateHandler(0, 0, service.idleTimeout, TimeUnit.SECONDS));
        }
        // HttpServer's request handler steps aside, so that frame errors reach the connection.
        channel.pipeline().remove("handler");
        channel.pipeline().addLast(connection);
        CompletableFuture<Void> opened = new CompletableFuture<>();
        ChannelPromise promise = channel.newPromise();
        promise.addListener(future -> {
            if (future.isSuccess()) {
                connection.open(channel, handshaker.selectedSubprotocol());
                opened.complete(null);
            } else {
                channel.close();
                opened.completeExceptionally(future.cause());
            }
        });
        handshaker.handshake(channel, request, headers, promise);
        if (!channel.eventLoop().inEventLoop()) {
            try {
                opened.get(HANDSHAKE_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            } catch (Exception e) {
                return HttpUtil.createHttpError(___init.$type$WsInvalidHandshakeError,
                        "could not complete the handshake: " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        return caller;
    }

    private static String normalize(String path) {
        String trimmed = path.replaceAll("/+", "/");
        trimmed = trimmed.endsWith("/") && trimmed.length() > 1 ? trimmed.substring(0, trimmed.length() - 1) : trimmed;
        return trimmed.startsWith("/") ? trimmed : "/" + trimmed;
    }
}
