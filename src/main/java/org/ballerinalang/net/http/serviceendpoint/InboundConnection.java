package org.ballerinalang.net.http.serviceendpoint;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.netty.buffer.ByteBufUtil;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpUtil;

/**
 * One inbound request (an unpooled copy, so it needs no release) and the channel its single
 * response goes out on. The Caller of the request keeps it as native data under NATIVE_KEY.
 */
public class InboundConnection {
    public static final String NATIVE_KEY = "connection";
    /** The listener's filters and the request's FilterContext, kept beside the connection for respond. */
    public static final String FILTERS_KEY = "filters";
    public static final String FILTER_CONTEXT_KEY = "filterContext";
    private static final long WRITE_TIMEOUT_MILLIS = 30000;

    private final ChannelHandlerContext ctx;
    private final FullHttpRequest request;
    private final AtomicBoolean responded = new AtomicBoolean();

    public InboundConnection(ChannelHandlerContext ctx, FullHttpRequest request) {
        this.ctx = ctx;
        this.request = request;
    }

    public ChannelHandlerContext context() {
        return ctx;
    }

    public FullHttpRequest request() {
        return request;
    }

    public byte[] body() {
        return ByteBufUtil.getBytes(request.content());
    }

    public InetSocketAddress remoteAddress() {
        return (InetSocketAddress) ctx.channel().remoteAddress();
    }

    public InetSocketAddress localAddress() {
        return (InetSocketAddress) ctx.channel().localAddress();
    }

    public boolean isResponded() {
        return responded.get();
    }

    /** Takes the right to answer, for an answer not written by respond (a WebSocket handshake). */
    public boolean claimResponse() {
        return responded.compareAndSet(false, true);
    }

    /**
     * Writes the response, once, keeping the connection open when both sides allow it. Returns
     * null, or why the response was not written.
     */
    public String respond(FullHttpResponse response) {
        if (!responded.compareAndSet(false, true)) {
            response.release();
            return "a response has already been sent for this request";
        }
        if (!ctx.channel().isActive()) {
            response.release();
            return "the connection is closed";
        }
        // On an HTTP/2 connection the response goes out on the request's stream.
        if (Http2Upgrade.handler(this) != null) {
            response.headers().set(Http2Upgrade.STREAM_ID, request.headers().get(Http2Upgrade.STREAM_ID));
        }
        boolean keepAlive = HttpUtil.isKeepAlive(request) && HttpUtil.isKeepAlive(response);
        HttpUtil.setKeepAlive(response, keepAlive);
        ChannelFuture future = ctx.writeAndFlush(response);
        if (!keepAlive) {
            future.addListener(ChannelFutureListener.CLOSE);
        }
        if (ctx.executor().inEventLoop()) {
            return null;
        }
        future.awaitUninterruptibly(WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        return future.isSuccess() ? null : "could not write the response: " + future.cause();
    }
}
