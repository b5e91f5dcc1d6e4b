/*
 * Runs WebSocket listeners and clients against each other on the loopback address: echo, handshake
 * details, upgrades from an HTTP resource, deferred readiness, frame-size limits, failover, retry
 * and connection errors. Server services are TestSupport objects whose type carries a WebSocket
 * service annotation, and every client gets a callback service that appends what it receives to
 * the shared received queue, which next drains with a timeout. startListener and client record
 * what they create in listeners and clients, so stop can close open clients and then stop every
 * listener after each test.
 */
package ballerina.http.websocket;

import static ballerina.http.TestSupport.call;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ballerina.http.$value$HttpResourceConfig;
import ballerina.http.$value$WSServiceConfig;
import ballerina.http.$value$WebSocketClient;
import ballerina.http.$value$WebSocketClientConfiguration;
import ballerina.http.$value$WebSocketFailoverClient;
import ballerina.http.$value$WebSocketFailoverClientConfiguration;
import ballerina.http.$value$WebSocketRetryConfig;
import ballerina.http.$value$WebSocketUpgradeConfig;
import ballerina.http.TestSupport;
import ballerina.http.TestSupport.LambdaObject;
import ballerina.http.TestSupport.Method;
import ballerina.http.___init;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.websocket.WebSocketServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WebSocketTest {
    /**
     * Each listener a test started, stopped in stop.
     */
    private final List<ObjectValue> listeners = new ArrayList<>();
    private final List<ObjectValue> clients = new ArrayList<>();
    /** What the client's callback service received, in order. */
    private final BlockingQueue<Object> received = new LinkedBlockingQueue<>();

    @AfterEach
    void stop() {
        for (ObjectValue client : clients) {
            // Only clients still open are closed; the open field is read directly instead of
            // calling isOpen.
            if ((Boolean) client.get("open")) {
                call(client, "close", 1000L, "done", 1L);
            }
        }
        for (ObjectValue listener : listeners) {
            call(listener, "__gracefulStop");
        }
    }

    private Object next() throws InterruptedException {
        Object value = received.poll(5, TimeUnit.SECONDS);
        // A timeout turns into a failure with a message rather than a null passed on to the
        // caller's assertion.
        assertTrue(value != null, "nothing received within 5 seconds");
        return value;
    }

    /** Echoes text and binary; reports its onClose to closed. */
    private LambdaObject echoService(String path, CompletableFuture<List<Object>> closed) {
        // Callback arguments sit at even positions: the caller at 0 and the payloads at 2 and 4.
        // onText and onBinary send args[2] and args[4] straight back, and onClose records the
        // status code and reason it got, which the echo test compares with 4001 and the reason it
        // sent.
        Map<String, Method> callbacks = new LinkedHashMap<>();
        callbacks.put("onText", (strand, args) -> call((ObjectValue) args[0], "pushText", args[2], args[4]));
        callbacks.put("onBinary", (strand, args) -> call((ObjectValue) args[0], "pushBinary", args[2], args[4]));
        callbacks.put("onClose", (strand, args) -> closed.complete(List.of(args[2], args[4])));
        return webSocketService(path, callbacks);
    }

    private static LambdaObject webSocketService(String path, Map<String, Method> callbacks) {
        LambdaObject service = TestSupport.object("WsService", callbacks);
        MapValue config = new $value$WSServiceConfig<>(___init.$type$WSServiceConfig);
        $value$WSServiceConfig.$init(new Strand(), config);
        // The configuration travels as an annotation on the object's type;
        // overSizeFrameCallsTheServiceOnError reads it back through WebSocketServer.SERVICE_CONFIG
        // and changes it before the listener starts.
        config.put("path", path);
        ((BObjectType) service.getType()).addAnnotation("ballerina/http:WebSocketServiceConfig", config);
        return service;
    }

    /** A callback service that puts every text, binary (as byte[]), pong and close into received. */
    private LambdaObject callbackService() {
        Map<String, Method> callbacks = new LinkedHashMap<>();
        // Pong and close become single strings, so a test compares them with one equals: a ping of
        // are you there reads back as pong are you there, and a close with 4001 and client done as
        // close 4001 client done.
        callbacks.put("onText", (strand, args) -> received.add(args[2]));
        callbacks.put("onBinary", (strand, args) -> received.add(((ArrayValue) args[2]).getBytes()));
        callbacks.put("onPong", (strand, args) -> received.add("pong " + new String(((ArrayValue) args[2]).getBytes())));
        callbacks.put("onClose", (strand, args) -> received.add("close " + args[2] + " " + args[4]));
        return TestSupport.object("ClientService", callbacks);
    }

    private int startListener(ObjectValue service, String name) throws Exception {
        int port = TestSupport.freePort();
        startListener(port, service, name);
        return port;
    }

    private void startListener(int port, ObjectValue service, String name) {
        ObjectValue listener = TestSupport.listener(false, port, TestSupport.listenerConfig());
        // Synchronized because retryClientWaitsForTheService starts its listener on a separate
        // thread while the test thread runs.
        synchronized (listeners) {
            listeners.add(listener);
        }
        // Attach and start must both return null; any error fails the test at once.
        assertNull(call(listener, "__attach", service, name));
        assertNull(call(listener, "__start"));
    }

    private MapValue clientConfig() {
        MapValue config = new $value$WebSocketClientConfiguration<>(___init.$type$WebSocketClientConfiguration);
        $value$WebSocketClientConfiguration.$init(new Strand(), config);
        // Each call makes a fresh callback service, yet they all feed the same received queue.
        config.put("callbackService", callbackService());
        // errorsWithoutAConnection overrides this five second handshake limit with two.
        config.put("handShakeTimeoutInSeconds", 5L);
        return config;
    }

    private ObjectValue client(String url, MapValue config) {
        ObjectValue client = new $value$WebSocketClient((BObjectType) ___init.$type$WebSocketClient);
        // Construction performs the handshake, so a refused or failed connection throws here and
        // the client is never added to clients.
        client.call(new Strand(), "$__init$", new Object[]{url, true, config, true});
        clients.add(client);
        return client;
    }

    @Test
    void echoServiceAnswersTextBinaryPingAndClose() throws Exception {
        CompletableFuture<List<Object>> serverClosed = new CompletableFuture<>();
        int port = startListener(echoService("/echo", serverClosed), "echo");
        ObjectValue client = client("ws://127.0.0.1:" + port + "/echo", clientConfig());

        ObjectValue response = (ObjectValue) call(client, "getHttpResponse");
        assertEquals(101L, response.get("statusCode"));
        // Lower-cased before comparing, so any casing of the Upgrade header value passes.
        assertEquals("websocket", call(response, "getHeader", "Upgrade").toString().toLowerCase());
        assertTrue((Boolean) call(client, "isOpen"));
        assertFalse(((String) call(client, "getConnectionId")).isEmpty());

        // A successful send returns null; the echo comes back through the callback service into
        // received.
        assertNull(call(client, "pushText", "hello", true));
        assertEquals("hello", next());
        assertNull(call(client, "pushBinary", new ArrayValueImpl(new byte[]{1, 2, 3}), true));
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) next());
        assertNull(call(client, "ping", new ArrayValueImpl("are you there".getBytes())));
        assertEquals("pong are you there", next());

        // Closing with 4001 and a reason reaches the server's onClose with the same values, and
        // the client's own callback service also records the close.
        assertNull(call(client, "close", 4001L, "client done", 5L));
        assertEquals(List.of(4001L, "client done"), serverClosed.get(5, TimeUnit.SECONDS));
        assertEquals("close 4001 client done", next());
        assertFalse((Boolean) call(client, "isOpen"));
        // After the close a send returns an ErrorValue instead of throwing.
        assertInstanceOf(ErrorValue.class, call(client, "pushText", "after close", true));
    }

    @Test
    void upgradeResourceAcceptsOrRefuses() throws Exception {
        CompletableFuture<List<Object>> closed = new CompletableFuture<>();
        // Empty path: the socket is reached through the upgrade path of the HTTP resource, giving
        // /chat/ws from the service path /chat plus upgradePath /ws.
        LambdaObject upgradeService = echoService("", closed);
        LambdaObject service = TestSupport.service("/chat", TestSupport.resource("upgrader", null, null, (strand, args) -> {
            ObjectValue caller = (ObjectValue) args[0];
            ObjectValue request = (ObjectValue) args[2];
            // A request without X-Token is refused with status 403 and a reason.
            if (!(Boolean) call(request, "hasHeader", "X-Token")) {
                return call(caller, "cancelWebSocketUpgrade", 403L, "no token, no socket");
            }
            MapValue headers = new MapValueImpl<>(new BMapType(BTypes.typeString));
            headers.put("X-Session", "sess-42");
            // Accepting sends X-Session in the handshake response and returns a caller through
            // which the welcome frame is pushed.
            Object wsCaller = call(caller, "acceptWebSocketUpgrade", headers);
            return call((ObjectValue) wsCaller, "pushText", "welcome", true);
        }));
        MapValue upgrade = new $value$WebSocketUpgradeConfig<>(___init.$type$WebSocketUpgradeConfig);
        $value$WebSocketUpgradeConfig.$init(new Strand(), upgrade);
        upgrade.put("upgradePath", "/ws");
        upgrade.put("upgradeService", upgradeService);
        MapValue resourceConfig = new $value$HttpResourceConfig<>(___init.$type$HttpResourceConfig);
        $value$HttpResourceConfig.$init(new Strand(), resourceConfig);
        // ResourceConfig is attached to the upgrader function itself, not to the service type.
        resourceConfig.put("webSocketUpgrade", upgrade);
        ((BObjectType) service.getType()).getAttachedFunction("upgrader")
                .addAnnotation("ballerina/http:ResourceConfig", resourceConfig);
        int port = startListener(service, "chat");

        ErrorValue refused = assertThrows(ErrorValue.class, () -> client("ws://127.0.0.1:" + port + "/chat/ws", clientConfig()));
        // Construction throws, and the message carries both the status and the reason given to
        // cancelWebSocketUpgrade.
        assertEquals("{ballerina/http}WsInvalidHandshakeError", refused.getReason());
        assertTrue(refused.getMessage().contains("403") && refused.getMessage().contains("no token, no socket"),
                refused.getMessage());

        MapValue config = clientConfig();
        // customHeaders comes from the defaults $init filled in, so the token is added to that map
        // in place.
        MapValue customHeaders = (MapValue) config.get("customHeaders");
        customHeaders.put("X-Token", "good");
        ObjectValue client = client("ws://127.0.0.1:" + port + "/chat/ws", config);
        assertEquals("sess-42", call((ObjectValue) call(client, "getHttpResponse"), "getHeader", "X-Session"));
        assertEquals("welcome", next());
        call(client, "pushText", "echo me", true);
        // After welcome, text sent by the client is echoed by the upgrade service's onText.
        assertEquals("echo me", next());
    }

    @Test
    void framesWaitForReady() throws Exception {
        Map<String, Method> callbacks = new LinkedHashMap<>();
        callbacks.put("onOpen", (strand, args) -> call((ObjectValue) args[0], "pushText", "first", true));
        int port = startListener(webSocketService("/greet", callbacks), "greet");
        MapValue config = clientConfig();
        // With readyOnConnect false, frames from the server are held until ready is called.
        config.put("readyOnConnect", false);
        ObjectValue client = client("ws://127.0.0.1:" + port + "/greet", config);

        // Nothing may arrive during the first 700 ms even though the server's onOpen already
        // pushed first.
        assertNull(received.poll(700, TimeUnit.MILLISECONDS));
        assertNull(call(client, "ready"));
        assertEquals("first", next());
        // A second ready call returns an ErrorValue.
        assertInstanceOf(ErrorValue.class, call(client, "ready"));
    }

    @Test
    void overSizeFrameCallsTheServiceOnError() throws Exception {
        CompletableFuture<Object> error = new CompletableFuture<>();
        // Only onError is given; it hands the error argument at position 2 to the future.
        LambdaObject service = webSocketService("/small", Map.of("onError", (strand, args) -> error.complete(args[2])));
        MapValue config = (MapValue) ((BObjectType) service.getType()).getAnnotation(WebSocketServer.SERVICE_CONFIG);
        // Changed on the annotation's map before the listener is started in the next line; the 100
        // character text sent below is larger than 64.
        config.put("maxFrameSize", 64L);
        ObjectValue client = client("ws://127.0.0.1:" + startListener(service, "small") + "/small", clientConfig());

        call(client, "pushText", "x".repeat(100), true);
        assertEquals("{ballerina/http}WsPayloadTooBigError", ((ErrorValue) error.get(5, TimeUnit.SECONDS)).getReason());
        // The client's callback then sees a close with status 1009.
        assertTrue(((String) next()).startsWith("close 1009"));
    }

    @Test
    void failoverClientSkipsTheTargetThatIsDown() throws Exception {
        int port = startListener(echoService("/echo", new CompletableFuture<>()), "echo");
        // Nothing listens on this second free port, so the first target in the list fails.
        String down = "ws://127.0.0.1:" + TestSupport.freePort() + "/echo";
        String up = "ws://127.0.0.1:" + port + "/echo";
        MapValue config = new $value$WebSocketFailoverClientConfiguration<>(___init.$type$WebSocketFailoverClientConfiguration);
        $value$WebSocketFailoverClientConfiguration.$init(new Strand(), config);
        config.put("callbackService", callbackService());
        config.put("targetUrls", new ArrayValueImpl(new String[]{down, up}));
        config.put("failoverIntervalInMillis", 100L);
        ObjectValue client = new $value$WebSocketFailoverClient((BObjectType) ___init.$type$WebSocketFailoverClient);
        client.call(new Strand(), "$__init$", new Object[]{config, true});
        clients.add(client);

        // After construction url holds the target it connected to, the second in the list.
        assertEquals(up, client.get("url"));
        assertTrue((Boolean) call(client, "isOpen"));
        call(client, "pushText", "via failover", true);
        assertEquals("via failover", next());
    }

    @Test
    void retryClientWaitsForTheService() throws Exception {
        int port = TestSupport.freePort();
        MapValue retry = new $value$WebSocketRetryConfig<>(___init.$type$WebSocketRetryConfig);
        $value$WebSocketRetryConfig.$init(new Strand(), retry);
        // Up to 20 attempts 200 ms apart span about 4 seconds, well past the 600 ms before the
        // listener starts.
        retry.put("maxCount", 20L);
        retry.put("intervalInMillis", 200L);
        MapValue config = clientConfig();
        config.put("retryConfig", retry);
        // The listener starts on another thread after 600 ms, while client construction below
        // keeps retrying until it connects.
        Thread late = new Thread(() -> {
            try {
                Thread.sleep(600);
            } catch (InterruptedException e) {
                return;
            }
            startListener(port, echoService("/late", new CompletableFuture<>()), "late");
        });
        late.start();
        ObjectValue client = client("ws://127.0.0.1:" + port + "/late", config);
        late.join(5000);

        assertTrue((Boolean) call(client, "isOpen"));
        call(client, "pushText", "finally", true);
        assertEquals("finally", next());
    }

    @Test
    void errorsWithoutAConnection() {
        MapValue config = clientConfig();
        config.put("handShakeTimeoutInSeconds", 2L);
        // Connecting to port 1 is expected to fail, giving a WsConnectionError within the two
        // second handshake limit.
        ErrorValue error = assertThrows(ErrorValue.class, () -> client("ws://127.0.0.1:1/none", config));
        assertEquals("{ballerina/http}WsConnectionError", error.getReason());
        // An http URL instead of ws yields WsGenericError.
        assertEquals("{ballerina/http}WsGenericError",
                assertThrows(ErrorValue.class, () -> client("http://127.0.0.1/none", clientConfig())).getReason());
    }
}
