package org.ballerinalang.net.http.websocket.client;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import ballerina.http.___init;
import ballerina.mime.$value$Entity;
import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.DefaultHttpResponse;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponse;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakeException;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.CharsetUtil;
import io.netty.util.concurrent.DefaultThreadFactory;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;
import org.ballerinalang.net.http.websocket.WebSocketConnection;
import org.ballerinalang.net.http.websocket.WebSocketServer;

/**
 * Connects a WebSocketClient or WebSocketFailoverClient to a ws:// URL with Netty's WebSocket
 * client, as its configuration says, and fills the client's fields.
 */
final class ClientConnector {
    /**
     * Created lazily by group() and reused by every later connect; nothing in this class shuts it
     * down.
     */
    private static EventLoopGroup group;

    private ClientConnector() {
    }

    /**
     * Synchronized so that two first connects racing each other still create a single group. A
     * thread count of 0 lets Netty pick its default, and the daemon flag keeps these I/O threads
     * from holding the JVM open.
     */
    private static synchronized EventLoopGroup group() {
        if (group == null) {
            group = new NioEventLoopGroup(0, new DefaultThreadFactory("websocket-client-io", true));
        }
        return group;
    }

    /** Connects the client to the URL; returns null, or the error why it could not. */
    static ErrorValue connect(ObjectValue client, String url, MapValue config) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            return HttpUtil.createHttpError(___init.$type$WsGenericError, "invalid url: " + url);
        }
        // Needs the ws scheme and a host, because an opaque URI such as "ws:foo" parses but has a
        // null host. A wss URL gets its own message since only plain connections are made here.
        if (!"ws".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null) {
            return HttpUtil.createHttpError(___init.$type$WsGenericError, "wss".equalsIgnoreCase(uri.getScheme())
                    ? "secure WebSocket connections are not supported" : "not a ws:// url: " + url);
        }
        // Protocol version 13 is used and extensions are not allowed. Subprotocols, custom headers
        // and the maximum frame size come from the config through the WebSocketServer helpers.
        WebSocketClientHandshaker handshaker = WebSocketClientHandshakerFactory.newHandshaker(uri, WebSocketVersion.V13,
                WebSocketServer.subProtocols((ArrayValue) config.get("subProtocols")), false,
                WebSocketServer.headers((MapValue<?, ?>) config.get("customHeaders")),
                WebSocketServer.maxFrameSize((Long) config.get("maxFrameSize")));
        // Kept until the handshake succeeds, when it decides whether the channel starts reading
        // frames at once.
        boolean readyOnConnect = (Boolean) config.get("readyOnConnect");
        long idleTimeout = (Long) config.get("idleTimeoutInSeconds");
        // A value of zero or less falls back to 300 seconds: 0 gives 300, 5 gives 5. The same
        // number bounds both the TCP connect and the whole wait below.
        long timeout = (Long) config.get("handShakeTimeoutInSeconds") > 0 ? (Long) config.get("handShakeTimeoutInSeconds") : 300;
        Handshake handshake = new Handshake(handshaker, idleTimeout, readyOnConnect,
                new WebSocketConnection(client, (ObjectValue) config.get("callbackService"), false, readyOnConnect));
        // The connect timeout in milliseconds is capped at Integer.MAX_VALUE so that the int cast
        // cannot wrap. 300 s gives 300000 ms, while 3000000 s would give 3e9 ms and is cut to
        // 2147483647. A URL without a port connects to 80.
        ChannelFuture connecting = new Bootstrap().group(group()).channel(NioSocketChannel.class)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, (int) Math.min(Integer.MAX_VALUE, timeout * 1000))
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel channel) {
                        // The aggregator joins the 101 response into one FullHttpResponse, which
                        // is the only message type Handshake reads.
                        channel.pipeline().addLast(new HttpClientCodec(), new HttpObjectAggregator(65536), handshake);
                    }
                }).connect(uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort());
        // Failing the future here lets the wait below return at once with a connection error,
        // instead of sitting out the full timeout.
        connecting.addListener(future -> {
            if (!future.isSuccess()) {
                handshake.fail(___init.$type$WsConnectionError, "could not connect to " + url + ": " + future.cause());
            }
        });
        HttpResponse response;
        try {
            // Blocks the calling thread for at most timeout seconds on whatever completes the
            // future first.
            response = handshake.result.get(timeout, TimeUnit.SECONDS);
        } catch (TimeoutException | InterruptedException e) {
            // The channel is closed so that a handshake finishing after the deadline is abandoned
            // and not left open.
            connecting.channel().close();
            return HttpUtil.createHttpError(___init.$type$WsInvalidHandshakeError,
                    "no handshake response from " + url + " within " + timeout + " seconds");
        } catch (ExecutionException e) {
            // The only exceptional completion is through Handshake.fail, which stores an error
            // made by createHttpError, so the cause is returned unchanged.
            return (ErrorValue) e.getCause();
        }
        // Only the status and headers of the upgrade response exist at this point; the headers go
        // onto the entity of a fresh http Response.
        ObjectValue upgradeResponse = HttpUtil.createResponse();
        upgradeResponse.set("statusCode", (long) response.status().code());
        upgradeResponse.set("reasonPhrase", response.status().reasonPhrase());
        $value$Entity entity = HttpUtil.getEntity(upgradeResponse);
        for (Map.Entry<String, String> header : response.headers()) {
            entity.addHeaderValue(header.getKey(), header.getValue());
        }
        client.set("response", upgradeResponse);
        // Always false because only ws URLs get this far.
        client.set("secure", false);
        return null;
    }

    /** Sends the upgrade request and, on the 101 response, hands the channel to the connection. */
    private static class Handshake extends SimpleChannelInboundHandler<FullHttpResponse> {
        /**
         * Completed once, either with a header-only copy of the 101 response or through fail;
         * connect blocks on it.
         */
        final CompletableFuture<HttpResponse> result = new CompletableFuture<>();
        private final WebSocketClientHandshaker handshaker;
        private final long idleTimeout;
        private final boolean readyOnConnect;
        private final WebSocketConnection connection;

        Handshake(WebSocketClientHandshaker handshaker, long idleTimeout, boolean readyOnConnect,
                  WebSocketConnection connection) {
            this.handshaker = handshaker;
            this.idleTimeout = idleTimeout;
            this.readyOnConnect = readyOnConnect;
            this.connection = connection;
        }

        /**
         * The first outcome wins. For example, exceptionCaught closes the channel, and the
         * channelInactive that follows then finds the future already done and leaves its error in
         * place.
         */
        void fail(BErrorType type, String message) {
            if (!result.isDone()) {
                result.completeExceptionally(HttpUtil.createHttpError(type, message));
            }
        }

        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            // Runs once TCP is connected and sends the upgrade request; a failed write fails the
            // future. Firing the event onward keeps the pipeline's usual handling.
            handshaker.handshake(ctx.channel()).addListener(future -> {
                if (!future.isSuccess()) {
                    fail(___init.$type$WsConnectionError, "could not send the upgrade request: " + future.cause());
                }
            });
            ctx.fireChannelActive();
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpResponse response) {
            Channel channel = ctx.channel();
            try {
                // Checks the 101 status and the upgrade headers. On rejection the error carries
                // the status and any body text, and the channel is closed.
                handshaker.finishHandshake(channel, response);
            } catch (WebSocketClientHandshakeException e) {
                String body = response.content().toString(CharsetUtil.UTF_8);
                fail(___init.$type$WsInvalidHandshakeError, "invalid handshake response: " + response.status()
                        + (body.isEmpty() ? "" : ": " + body));
                ctx.close();
                return;
            }
            // The connection joins now, so frames read together with the response reach it.
            if (idleTimeout > 0) {
                // The all-idle timer counts both reads and writes and is added only when a
                // positive idle timeout is set.
                ctx.pipeline().addLast(new IdleStateHandler(0, 0, idleTimeout, TimeUnit.SECONDS));
            }
            // The connection is added behind this handler before this handler removes itself, so
            // that frames already read go to it. Turning autoRead off when readyOnConnect is false
            // holds further reads until something turns it back on.
            ctx.pipeline().addLast(connection);
            ctx.pipeline().remove(this);
            channel.config().setAutoRead(readyOnConnect);
            // Passes the subprotocol the server chose, which may be none.
            connection.open(channel, handshaker.actualSubprotocol());
            // Headers are copied into a bodiless response because SimpleChannelInboundHandler
            // releases the FullHttpResponse after this method returns.
            result.complete(new DefaultHttpResponse(response.protocolVersion(), response.status(),
                    response.headers().copy()));
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            // Only fires while this handler is still in the pipeline, which means before a
            // successful handshake.
            fail(___init.$type$WsConnectionError, "the connection closed during the handshake");
            ctx.fireChannelInactive();
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            // Closing the channel also triggers channelInactive, whose later fail has no effect.
            fail(___init.$type$WsConnectionError, "WebSocket handshake failed: " + cause);
            ctx.close();
        }
    }
}
