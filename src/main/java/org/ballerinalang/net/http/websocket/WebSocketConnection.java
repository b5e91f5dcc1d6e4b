/*
 * Bridges one Netty WebSocket channel and the Ballerina side. The synchronized send methods write
 * frames and track an unfinished fragmented message in sendingType. Inbound frames flow from
 * channelRead through receive to dispatch, which chains each callback onto the previous one on a
 * shared pool. close sends a close frame, then waits on closeReceived, which receiveClose or
 * channelInactive completes. open must run before any send succeeds, since send rejects a
 * connection that has no channel yet.
 */
package org.ballerinalang.net.http.websocket;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import ballerina.http.___init;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.ContinuationWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CorruptedWebSocketFrameException;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketCloseStatus;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.util.ReferenceCountUtil;
import io.netty.util.concurrent.DefaultThreadFactory;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * One open WebSocket connection, server or client side: the last handler of its channel and the
 * native data of its owner's connector (the owner is the WebSocketCaller or client object). The
 * natives send frames through it; received frames become calls of the service's callbacks, run in
 * order on a worker thread with the owner as caller. Until reading starts (a client whose
 * readyOnConnect is false), received frames are held.
 */
public class WebSocketConnection extends ChannelInboundHandlerAdapter {
    public static final String NATIVE_KEY = "webSocketConnection";
    /**
     * Time a sender off the event loop waits for its frame to be written before reporting an
     * error.
     */
    private static final long WRITE_TIMEOUT_SECONDS = 60;
    /**
     * One daemon pool shared by all connections. Per-connection order comes from the callbacks
     * chain, not from the pool.
     */
    private static final ExecutorService CALLBACKS =
            Executors.newCachedThreadPool(new DefaultThreadFactory("websocket-callback", true));
    /**
     * Marker put in held when the channel closes before reading starts, so onClose is reported
     * after the frames received earlier.
     */
    private static final Object CHANNEL_CLOSED = new Object();

    private final ObjectValue owner;
    private final ObjectValue service;
    private final boolean server;
    /**
     * Completed by the peer's close frame or by the channel going inactive, whichever comes first.
     * close() waits on it.
     */
    private final CompletableFuture<Void> closeReceived = new CompletableFuture<>();
    /**
     * Starts as true for a connection that is already reading, so ready() on it reports an error.
     */
    private final AtomicBoolean readyCalled;
    private volatile Channel channel;
    private volatile boolean closeSent;
    /**
     * 0 means no unfinished outgoing message, 1 an unfinished text message and 2 an unfinished
     * binary one. Guarded by this object's monitor.
     */
    private int sendingType;
    // Only touched on the event loop.
    private CompletableFuture<Void> callbacks = CompletableFuture.completedFuture(null);
    private boolean reading;
    /**
     * Type of the last started inbound message, needed to give continuation frames to onText or
     * onBinary.
     */
    private boolean receivingText;
    /**
     * Makes onClose fire at most once, whether from a close frame or from the channel dropping.
     */
    private boolean closeDispatched;
    private final List<Object> held = new ArrayList<>();

    public WebSocketConnection(ObjectValue owner, ObjectValue service, boolean server, boolean reading) {
        this.owner = owner;
        this.service = service;
        this.server = server;
        this.reading = reading;
        this.readyCalled = new AtomicBoolean(reading);
    }

    /**
     * Returns null for a connector that has no connection attached.
     */
    public static WebSocketConnection of(ObjectValue connector) {
        return (WebSocketConnection) connector.getNativeData(NATIVE_KEY);
    }

    /** Binds the connection to its channel and its owner once the handshake is done (on the event loop). */
    public void open(Channel channel, String subProtocol) {
        this.channel = channel;
        owner.set("id", channel.id().asLongText());
        // An empty negotiated sub-protocol is reported as null.
        owner.set("negotiatedSubProtocol", subProtocol == null || subProtocol.isEmpty() ? null : subProtocol);
        owner.set("open", true);
        ((ObjectValue) owner.get("conn")).addNativeData(NATIVE_KEY, this);
        // Only the server side calls onOpen here.
        if (server) {
            dispatch("onOpen");
        }
    }

    public synchronized Object pushText(String text, boolean finalFrame) {
        Object wrong = checkSendingType(1);
        // While a text message is unfinished, the next text goes out as a continuation frame. For
        // example, pushText("a", false) sends a text frame and sets sendingType to 1, then
        // pushText("b", true) sends a final continuation and resets it to 0. A pushBinary in
        // between gets an error.
        return wrong != null ? wrong : send(sendingType == 1 ? new ContinuationWebSocketFrame(finalFrame, 0, text)
                : new TextWebSocketFrame(finalFrame, 0, text), finalFrame ? 0 : 1);
    }

    public synchronized Object pushBinary(byte[] data, boolean finalFrame) {
        Object wrong = checkSendingType(2);
        return wrong != null ? wrong : send(sendingType == 2
                ? new ContinuationWebSocketFrame(finalFrame, 0, Unpooled.wrappedBuffer(data))
                : new BinaryWebSocketFrame(finalFrame, 0, Unpooled.wrappedBuffer(data)), finalFrame ? 0 : 2);
    }

    public synchronized Object ping(byte[] data) {
        // 125 bytes is the RFC 6455 payload limit for control frames. Pings and pongs pass
        // sendingType through unchanged, since control frames may come between fragments.
        return data.length > 125
                ? HttpUtil.createHttpError(___init.$type$WsProtocolError, "a ping payload must not exceed 125 bytes")
                : send(new PingWebSocketFrame(Unpooled.wrappedBuffer(data)), sendingType);
    }

    public synchronized Object pong(byte[] data) {
        return data.length > 125
                ? HttpUtil.createHttpError(___init.$type$WsProtocolError, "a pong payload must not exceed 125 bytes")
                : send(new PongWebSocketFrame(Unpooled.wrappedBuffer(data)), sendingType);
    }

    /**
     * Sends the close frame and waits up to the timeout (no limit when it is not positive) for
     * the peer's, then closes the channel.
     */
    public Object close(long statusCode, String reason, long timeoutInSecs) {
        CloseWebSocketFrame frame;
        try {
            // A status of 0 or less sends a close frame with no status. A status that Netty
            // rejects becomes a protocol error.
            frame = statusCode <= 0 ? new CloseWebSocketFrame() : new CloseWebSocketFrame((int) statusCode, reason);
        } catch (IllegalArgumentException e) {
            return HttpUtil.createHttpError(___init.$type$WsProtocolError, e.getMessage());
        }
        Object result;
        // The monitor keeps the close frame from interleaving with a concurrent push. closeSent is
        // set only after send, so the close frame itself still goes through and later sends are
        // refused.
        synchronized (this) {
            result = send(frame, 0);
            closeSent = true;
        }
        // Waiting on the event loop would never end, because the peer's close frame is read on
        // that same loop.
        if (result == null && !channel.eventLoop().inEventLoop()) {
            try {
                if (timeoutInSecs > 0) {
                    closeReceived.get(timeoutInSecs, TimeUnit.SECONDS);
                } else {
                    closeReceived.get();
                }
            } catch (TimeoutException e) {
                // After a timeout the channel is still closed below, and the error is returned.
                result = HttpUtil.createHttpError(___init.$type$WsConnectionClosureError,
                        "no close frame from the remote endpoint within " + timeoutInSecs + " seconds");
            } catch (InterruptedException | ExecutionException e) {
                result = HttpUtil.createHttpError(___init.$type$WsConnectionClosureError,
                        "interrupted while waiting for the close frame");
            }
        }
        if (channel != null) {
            channel.close();
        }
        owner.set("open", false);
        return result;
    }

    /** Starts reading: the held frames first, in order, then the channel's own reads. */
    public Object ready() {
        if (!readyCalled.compareAndSet(false, true)) {
            return HttpUtil.createHttpError(___init.$type$WsGenericError, "the connection is already reading frames");
        }
        // held and reading belong to the event loop, so the replay runs there. A CHANNEL_CLOSED
        // marker in held is replayed as onClose.
        channel.eventLoop().execute(() -> {
            reading = true;
            for (Object message : held) {
                receive(message);
            }
            held.clear();
            channel.config().setAutoRead(true);
        });
        return null;
    }

    private Object checkSendingType(int type) {
        return sendingType == 0 || sendingType == type ? null
                : HttpUtil.createHttpError(___init.$type$WsInvalidContinuationFrameError,
                        "the last " + (sendingType == 1 ? "text" : "binary") + " message is not finished");
    }

    // Writes the frame and waits for the write; nextType is the unfinished message type afterwards.
    private Object send(WebSocketFrame frame, int nextType) {
        // Reads the volatile field once so the checks and the write use the same channel.
        Channel ch = channel;
        if (ch == null || !ch.isActive() || closeSent) {
            // A frame that is never written must be released here, since no write will do it.
            frame.release();
            return HttpUtil.createHttpError(___init.$type$WsConnectionClosureError,
                    "the WebSocket connection is closed");
        }
        ChannelFuture future = ch.writeAndFlush(frame);
        // On the event loop the write cannot be awaited without blocking the loop, so the result
        // is not checked there.
        if (!ch.eventLoop().inEventLoop()) {
            future.awaitUninterruptibly(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (!future.isSuccess()) {
                return HttpUtil.createHttpError(___init.$type$WsConnectionError,
                        "could not send the frame: " + future.cause());
            }
        }
        sendingType = nextType;
        return null;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        if (!(msg instanceof WebSocketFrame)) {
            ctx.fireChannelRead(msg);
        } else if (!reading) {
            // Held frames are not released until they are replayed in ready().
            held.add(msg);
        } else {
            receive(msg);
        }
    }

    private void receive(Object message) {
        if (message == CHANNEL_CLOSED) {
            closed();
            return;
        }
        WebSocketFrame frame = (WebSocketFrame) message;
        try {
            if (frame instanceof TextWebSocketFrame) {
                receivingText = true;
                dispatch("onText", ((TextWebSocketFrame) frame).text(), frame.isFinalFragment());
            } else if (frame instanceof BinaryWebSocketFrame) {
                receivingText = false;
                dispatch("onBinary", bytes(frame), frame.isFinalFragment());
            } else if (frame instanceof ContinuationWebSocketFrame) {
                // A continuation is delivered as text or bytes according to the message it
                // continues.
                dispatch(receivingText ? "onText" : "onBinary", receivingText
                        ? ((ContinuationWebSocketFrame) frame).text() : bytes(frame), frame.isFinalFragment());
            } else if (frame instanceof PingWebSocketFrame) {
                // An automatic pong is sent only when the service has no onPing and no close has
                // been sent. The content is retained because the finally block releases the ping
                // frame.
                if (!dispatch("onPing", bytes(frame)) && !closeSent) {
                    channel.writeAndFlush(new PongWebSocketFrame(frame.content().retain()));
                }
            } else if (frame instanceof PongWebSocketFrame) {
                dispatch("onPong", bytes(frame));
            } else if (frame instanceof CloseWebSocketFrame) {
                receiveClose((CloseWebSocketFrame) frame);
            }
        } finally {
            // Every received frame is released here, after its data has been copied or decoded for
            // the callback.
            ReferenceCountUtil.release(frame);
        }
    }

    // Answers a close the peer started with the same status and reason; ends one we started.
    private void receiveClose(CloseWebSocketFrame frame) {
        int status = frame.statusCode();
        String reason = frame.reasonText();
        // If we sent a close first, this frame is the peer's reply and the channel can close now.
        if (closeSent) {
            channel.close();
        } else {
            closeSent = true;
            // Echoes the peer's status and reason. retainedDuplicate keeps the bytes alive after
            // the frame is released, and the channel closes once the echo is written.
            channel.writeAndFlush(new CloseWebSocketFrame(true, 0, frame.content().retainedDuplicate()))
                    .addListener(ChannelFutureListener.CLOSE);
        }
        closeReceived.complete(null);
        closeDispatched = true;
        owner.set("open", false);
        // A close frame without a status reports 1005 (EMPTY).
        dispatch("onClose", (long) (status < 0 ? WebSocketCloseStatus.EMPTY.code() : status),
                reason == null ? "" : reason);
    }

    private void closed() {
        if (!closeDispatched) {
            closeDispatched = true;
            // 1006 marks a connection that dropped without a close frame.
            dispatch("onClose", (long) WebSocketCloseStatus.ABNORMAL_CLOSURE.code(),
                    "connection closed without a close frame");
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        // Completing closeReceived here also ends a close() that is still waiting after the peer
        // vanished.
        owner.set("open", false);
        closeReceived.complete(null);
        if (reading) {
            closed();
        } else {
            // While frames are held, the closure is queued behind them rather than reported out of
            // order.
            held.add(CHANNEL_CLOSED);
        }
        ctx.fireChannelInactive();
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
        // Idle events come from the IdleStateHandler that the server handshake adds when
        // idleTimeout is positive.
        if (evt instanceof IdleStateEvent) {
            dispatch("onIdleTimeout");
        } else {
            ctx.fireUserEventTriggered(evt);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        // The frame decoder reports an over-size frame as a corrupted frame with close status 1009.
        BErrorType type = cause instanceof CorruptedWebSocketFrameException corrupted
                && WebSocketCloseStatus.MESSAGE_TOO_BIG.equals(corrupted.closeStatus())
                ? ___init.$type$WsPayloadTooBigError : cause instanceof CorruptedFrameException
                ? ___init.$type$WsProtocolError : ___init.$type$WsConnectionError;
        dispatch("onError", HttpUtil.createHttpError(type, String.valueOf(cause.getMessage())));
        ctx.close();
    }

    /**
     * Queues the callback (on the event loop) with the owner and the arguments, each supplied;
     * false when the service has no such callback.
     */
    private boolean dispatch(String callback, Object... args) {
        // Returns false when there is no service or it lacks the callback, which lets a ping fall
        // back to the automatic pong.
        if (service == null || ((BObjectType) service.getType()).getAttachedFunction(callback) == null) {
            return false;
        }
        // Each argument is followed by true as its supplied flag. dispatch("onText", "hi", true)
        // gives [owner, true, "hi", true, true, true].
        Object[] callArgs = new Object[2 + 2 * args.length];
        callArgs[0] = owner;
        callArgs[1] = true;
        for (int i = 0; i < args.length; i++) {
            callArgs[2 + 2 * i] = args[i];
            callArgs[3 + 2 * i] = true;
        }
        Runnable call = () -> {
            try {
                service.call(new Strand(), callback, callArgs);
            } catch (Throwable t) {
                System.err.println("error in WebSocket callback " + callback + ": " + t);
            }
        };
        // Chaining on the previous future makes each callback start only after the one before it
        // ends. Because call catches every Throwable, one failing callback does not stop the later
        // ones.
        callbacks = callbacks.thenRunAsync(call, CALLBACKS);
        return true;
    }

    private static ArrayValueImpl bytes(WebSocketFrame frame) {
        // Copies the bytes out so the callback still has them after the frame is released.
        return new ArrayValueImpl(ByteBufUtil.getBytes(frame.content()));
    }
}
