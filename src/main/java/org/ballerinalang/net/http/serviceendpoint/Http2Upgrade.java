package org.ballerinalang.net.http.serviceendpoint;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpServerUpgradeHandler;
import io.netty.handler.codec.http2.DefaultHttp2Connection;
import io.netty.handler.codec.http2.Http2CodecUtil;
import io.netty.handler.codec.http2.Http2Connection;
import io.netty.handler.codec.http2.Http2Exception;
import io.netty.handler.codec.http2.Http2ServerUpgradeCodec;
import io.netty.handler.codec.http2.HttpConversionUtil;
import io.netty.handler.codec.http2.HttpToHttp2ConnectionHandler;
import io.netty.handler.codec.http2.HttpToHttp2ConnectionHandlerBuilder;
import io.netty.handler.codec.http2.InboundHttp2ToHttpAdapterBuilder;
import io.netty.util.AsciiString;
import io.netty.util.concurrent.Future;

/**
 * HTTP/2 cleartext on a listener whose httpVersion is "2.0": an HTTP/1.1 request with
 * "Upgrade: h2c" switches the connection to HTTP/2. Each HTTP/2 stream then reaches the request
 * handler as a FullHttpRequest whose STREAM_ID header names its stream, and a response carrying
 * that header goes out on it.
 */
public class Http2Upgrade {
    public static final String STREAM_ID = HttpConversionUtil.ExtensionHeaderNames.STREAM_ID.text().toString();
    private static final long WRITE_TIMEOUT_MILLIS = 30000;

    /** Adds the upgrade after "codec", and the HTTP/2 events handler before "handler". */
    static void install(ChannelPipeline pipeline, int maxContentLength) {
        HttpServerCodec codec = (HttpServerCodec) pipeline.get("codec");
        pipeline.addAfter("codec", "upgrade", new HttpServerUpgradeHandler(codec, protocol ->
                AsciiString.contentEquals(Http2CodecUtil.HTTP_UPGRADE_PROTOCOL_NAME, protocol)
                        ? new Http2ServerUpgradeCodec(newHandler(maxContentLength)) : null, maxContentLength));
        pipeline.addBefore("handler", "http2", new Http2Events());
    }

    private static HttpToHttp2ConnectionHandler newHandler(int maxContentLength) {
        Http2Connection connection = new DefaultHttp2Connection(true);
        return new HttpToHttp2ConnectionHandlerBuilder().connection(connection)
                .frameListener(new InboundHttp2ToHttpAdapterBuilder(connection).maxContentLength(maxContentLength)
                        .propagateSettings(false).build()).build();
    }

    /** The HTTP/2 handler of the request's connection, or null when the request came over HTTP/1.1. */
    public static HttpToHttp2ConnectionHandler handler(InboundConnection connection) {
        return connection.request().headers().contains(STREAM_ID)
                ? connection.context().pipeline().get(HttpToHttp2ConnectionHandler.class) : null;
    }

    /**
     * Runs the task on the connection's event loop and waits for the write it returns (none when
     * null). Returns null, or why it failed.
     */
    public static String write(InboundConnection connection, Callable<ChannelFuture> task) {
        try {
            Future<ChannelFuture> submitted = connection.context().executor().submit(task);
            if (!submitted.await(WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) {
                return "timed out writing to the connection";
            }
            if (!submitted.isSuccess()) {
                return submitted.cause().getMessage();
            }
            ChannelFuture written = submitted.getNow();
            if (written != null && !written.awaitUninterruptibly(WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) {
                return "timed out writing to the connection";
            }
            return written == null || written.isSuccess() ? null : "could not write: " + written.cause();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "interrupted while writing to the connection";
        }
    }

    /**
     * Passes the request that asked for the upgrade on as the request of stream 1, and keeps a
     * stream reset (which the HTTP/2 adapter reports as an exception) from closing the connection.
     */
    private static class Http2Events extends ChannelInboundHandlerAdapter {
        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object event) throws Exception {
            if (!(event instanceof HttpServerUpgradeHandler.UpgradeEvent)) {
                super.userEventTriggered(ctx, event);
                return;
            }
            HttpServerUpgradeHandler.UpgradeEvent upgrade = (HttpServerUpgradeHandler.UpgradeEvent) event;
            FullHttpRequest request = upgrade.upgradeRequest().retainedDuplicate();
            upgrade.release();
            request.headers().remove(HttpHeaderNames.CONNECTION).remove(HttpHeaderNames.UPGRADE)
                    .remove(Http2CodecUtil.HTTP_UPGRADE_SETTINGS_HEADER).set(STREAM_ID, 1);
            ctx.fireChannelRead(request);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
            if (!(cause instanceof Http2Exception.StreamException)) {
                super.exceptionCaught(ctx, cause);
            }
        }
    }
}
