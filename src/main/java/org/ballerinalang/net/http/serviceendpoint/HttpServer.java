/*
 * Runs the Netty HTTP server of one listener and turns its connections into work for the listener.
 * start builds a one-thread accept group and an I/O group, binds, and gives each accepted
 * connection the pipeline built by initChannel. Finished requests reach RequestHandler, which
 * answers malformed ones itself, hands WebSocket upgrades to the listener's WebSocket services,
 * and otherwise passes a copied request to the listener's dispatch. stopAccepting and shutdown use
 * the channel and groups that start creates, so start must run first.
 */
package org.ballerinalang.net.http.serviceendpoint;

import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.DefaultFullHttpRequest;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.util.concurrent.DefaultThreadFactory;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.net.http.websocket.WebSocketServer;

/**
 * The Netty server of one listener: binds on start, and gives every connection the pipeline set
 * up in initChannel. Each complete request becomes an InboundConnection that the listener
 * dispatches on its worker threads.
 */
public class HttpServer {
    private final HttpListener listener;
    private EventLoopGroup bossGroup;
    private EventLoopGroup workerGroup;
    private Channel serverChannel;

    HttpServer(HttpListener listener) {
        this.listener = listener;
    }

    void start(String host, int port) throws InterruptedException {
        // One thread is enough for the boss group, since it only accepts connections and hands
        // them to the worker group. The threads are daemons, so they do not keep the JVM alive.
        bossGroup = new NioEventLoopGroup(1, new DefaultThreadFactory("http-listener-boss", true));
        // Zero threads lets Netty pick its default I/O thread count.
        workerGroup = new NioEventLoopGroup(0, new DefaultThreadFactory("http-listener-io", true));
        try {
            // sync blocks until the bind finishes and throws if it fails, so serverChannel is set
            // only for a bound socket.
            serverChannel = new ServerBootstrap().group(bossGroup, workerGroup).channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel channel) {
                            // Delegates to the outer method so the pipeline is built from the
                            // listener's config for each new connection.
                            HttpServer.this.initChannel(channel);
                        }
                    }).bind(host, port).sync().channel();
        } catch (InterruptedException | RuntimeException e) {
            // Releases the event loop threads started above when binding fails, then rethrows so
            // the caller sees the failure.
            shutdown();
            throw e;
        }
    }

    /**
     * The pipeline of one connection: HTTP/1.1 codec, aggregator, then the request handler. With
     * httpVersion "2.0", Http2Upgrade adds the h2c upgrade.
     */
    private void initChannel(SocketChannel channel) {
        MapValue settings = (MapValue) listener.config.get("http1Settings");
        // Config integers arrive as boxed Long and are unboxed and narrowed to int. Without
        // http1Settings, the limits are 4096 for the URI and 8192 for the headers.
        int maxUri = settings == null ? 4096 : (int) (long) (Long) settings.get("maxUriLength");
        int maxHeaders = settings == null ? 8192 : (int) (long) (Long) settings.get("maxHeaderSize");
        // -1 stands for no configured body limit.
        long maxBody = settings == null ? -1 : (Long) settings.get("maxEntityBodySize");
        channel.pipeline()
                .addLast("codec", new HttpServerCodec(maxUri, maxHeaders, 8192))
                .addLast("aggregator", new HttpObjectAggregator(maxBody < 0 || maxBody > Integer.MAX_VALUE
                        ? Integer.MAX_VALUE : (int) maxBody))
                .addLast("handler", new RequestHandler());
        // The h2c upgrade is added only when httpVersion is exactly "2.0". It gets the same
        // clamped body limit.
        if ("2.0".equals(listener.config.get("httpVersion"))) {
            Http2Upgrade.install(channel.pipeline(), maxBody < 0 || maxBody > Integer.MAX_VALUE
                    ? Integer.MAX_VALUE : (int) maxBody);
        }
    }

    void stopAccepting() {
        // Closing the server socket stops new connections. Connections already accepted keep
        // running on the worker group until shutdown.
        serverChannel.close().syncUninterruptibly();
    }

    void shutdown() {
        // A quiet period of 0 and a timeout of 2 seconds let each group stop promptly.
        bossGroup.shutdownGracefully(0, 2, TimeUnit.SECONDS);
        workerGroup.shutdownGracefully(0, 2, TimeUnit.SECONDS);
    }

    /** Turns each complete request into an InboundConnection for the listener. */
    private class RequestHandler extends SimpleChannelInboundHandler<FullHttpRequest> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) {
            // A request the codec could not decode gets a 400 with an empty body, and the
            // connection is closed once it is written.
            if (!request.decoderResult().isSuccess()) {
                DefaultFullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                        HttpResponseStatus.BAD_REQUEST, Unpooled.EMPTY_BUFFER);
                response.headers().set(HttpHeaderNames.CONTENT_LENGTH, 0);
                ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
                return;
            }
            // A WebSocket upgrade request for an attached WebSocket service is taken here.
            if (WebSocketServer.isUpgrade(request) && listener.webSockets.upgrade(ctx.channel(), request)) {
                return;
            }
            // SimpleChannelInboundHandler releases the pooled request when this method returns,
            // but dispatch uses it later on another thread. So the body is copied into an unpooled
            // buffer and the headers are copied too.
            FullHttpRequest copy = new DefaultFullHttpRequest(request.protocolVersion(), request.method(),
                    request.uri(), Unpooled.wrappedBuffer(ByteBufUtil.getBytes(request.content())),
                    request.headers().copy(), request.trailingHeaders().copy());
            listener.dispatch(new InboundConnection(ctx, copy));
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            // Any pipeline error drops the connection without a response.
            ctx.close();
        }
    }
}
