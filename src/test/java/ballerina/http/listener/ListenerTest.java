/*
 * Runs a listener on a free port with services built from Java lambdas and sends requests to it
 * through a client. It checks routing, the status codes for missing resources, wrong methods and
 * thrown exceptions, request and response filters, graceful stop and detach. start sets the
 * listener, port and client for the current test. stop shuts the listener down after each test
 * unless the test already stopped it and cleared the field. Results that only exist after a
 * response has gone out are passed back to the test through CompletableFutures.
 */
package ballerina.http.listener;

import static ballerina.http.TestSupport.call;
import static ballerina.http.TestSupport.resource;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import ballerina.http.$value$AttributeFilter;
import ballerina.http.TestSupport;
import ballerina.http.___init;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ListenerTest {
    private ObjectValue listener;
    private int port;
    private ObjectValue client;

    @AfterEach
    void stop() {
        if (listener != null) {
            call(listener, "__gracefulStop");
        }
    }

    /**
     * The name goes to __attach unchanged. A service with its own base path is reached under that
     * path, as "ignored" in resourcesAnswerThroughTheirCaller shows.
     */
    private void start(MapValue config, ObjectValue service, String name) throws Exception {
        port = TestSupport.freePort();
        listener = TestSupport.listener(false, port, config);
        assertNull(call(listener, "__attach", service, name));
        assertNull(call(listener, "__start"));
        client = TestSupport.client("http://127.0.0.1:" + port);
    }

    private ObjectValue get(String path) {
        return (ObjectValue) call(client, "get", path);
    }

    private static long status(ObjectValue response) {
        return (Long) response.get("statusCode");
    }

    /**
     * Completed by the twice resource after its first response has gone out, so the test can read
     * what a second respond returned.
     */
    private final CompletableFuture<List<Object>> afterResponse = new CompletableFuture<>();

    /**
     * args[0] is the caller throughout. echo is POST only and reads the request from args[2], so a
     * GET to /hello/echo is answered 405.
     */
    private ObjectValue helloService() {
        return TestSupport.service("/hello",
                resource("greet", "/greet/{name}", new String[]{"GET"}, (strand, args) -> {
                    MapValue remote = (MapValue) ((ObjectValue) args[0]).get("remoteAddress");
                    return call((ObjectValue) args[0], "respond", "Hello " + args[4] + " from " + remote.get("host"));
                }),
                resource("echo", null, new String[]{"POST"}, (strand, args) ->
                        call((ObjectValue) args[0], "respond", call((ObjectValue) args[2], "getTextPayload"))),
                resource("boom", null, null, (strand, args) -> {
                    // A resource that throws is answered with 500.
                    throw new IllegalStateException("boom");
                }),
                resource("twice", null, null, (strand, args) -> {
                    ObjectValue caller = (ObjectValue) args[0];
                    call(caller, "respond", "one");
                    // The second respond on a caller that has already responded returns an error
                    // value, and getRemoteHostName still works afterwards.
                    afterResponse.complete(List.of(call(caller, "respond", "two"), call(caller, "getRemoteHostName")));
                    return null;
                }));
    }

    @Test
    void resourcesAnswerThroughTheirCaller() throws Exception {
        start(TestSupport.listenerConfig(), helloService(), "ignored");

        ObjectValue greet = get("/hello/greet/Ann?x=1");
        assertEquals(200, status(greet));
        assertEquals("Hello Ann from 127.0.0.1", call(greet, "getTextPayload"));
        ObjectValue echo = (ObjectValue) call(client, "post", "/hello/echo", "ping");
        assertEquals(200, status(echo));
        assertEquals("ping", call(echo, "getTextPayload"));

        // An unknown resource and an unknown base path both give 404.
        assertEquals(404, status(get("/hello/missing")));
        assertEquals(404, status(get("/other/echo")));
        assertEquals(405, status(get("/hello/echo")));
        assertEquals(500, status(get("/hello/boom")));

        assertEquals("one", call(get("/hello/twice"), "getTextPayload"));
        List<Object> after = afterResponse.get(10, TimeUnit.SECONDS);
        // The second respond gave a GenericListenerError, and the host name is not empty.
        assertEquals(___init.$type$GenericListenerError, ((ErrorValue) after.get(0)).getType());
        assertFalse(((String) after.get(1)).isEmpty());
    }

    @Test
    void basePathDefaultsToTheServiceName() throws Exception {
        // With no base path, the name passed to __attach, svc, becomes the base path.
        ObjectValue service = TestSupport.service(null, resource("ping", null, null, (strand, args) ->
                call((ObjectValue) args[0], "respond", (Object) null)));
        start(TestSupport.listenerConfig(), service, "svc");
        assertEquals(200, status(get("/svc/ping")));
        // Without that base path, /ping does not match.
        assertEquals(404, status(get("/ping")));
    }

    @Test
    void rejectingFilterEndsTheRequest() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        // args[0] is the caller and args[4] the filter context. Responding 403 and returning false
        // ends the request before the resource runs.
        ObjectValue filter = TestSupport.object("Rejecter", Map.of("filterRequest", (strand, args) -> {
            ObjectValue context = (ObjectValue) args[4];
            seen.add(call(context, "getServiceName") + "." + call(context, "getResourceName"));
            ObjectValue forbidden = HttpUtil.createResponse();
            forbidden.set("statusCode", 403L);
            call((ObjectValue) args[0], "respond", forbidden);
            return false;
        }));
        // The filter is inserted at index 0, ahead of any filters that listenerConfig already
        // holds.
        MapValue config = TestSupport.listenerConfig();
        ((ArrayValue) config.get("filters")).add(0, filter);
        ObjectValue service = TestSupport.service("/hello", resource("greet", null, null, (strand, args) -> {
            seen.add("resource");
            return call((ObjectValue) args[0], "respond", "hi");
        }));
        start(config, service, "greeter");

        // After start, the head of the list is an AttributeFilter, so starting put one ahead of
        // the filter added here.
        assertInstanceOf($value$AttributeFilter.class, ((ArrayValue) config.get("filters")).get(0));
        assertEquals(403, status(get("/hello/greet")));
        // The resource never ran, and the filter saw the name passed to __attach as the service
        // name, along with the resource name.
        assertEquals(List.of("greeter.greet"), seen);
    }

    @Test
    void responseFiltersRunOnRespond() throws Exception {
        // Both passes every request and sets X-Order to "both" on each response; its
        // filterResponse returns true because setHeader returns null.
        ObjectValue both = TestSupport.object("Both", Map.of("filterRequest", (strand, args) -> true,
                "filterResponse", (strand, args) ->
                        call((ObjectValue) args[0], "setHeader", "X-Order", "both") == null));
        // After runs second and appends ",after". Using the context in args[2], it returns false
        // only for the refused resource.
        ObjectValue after = TestSupport.object("After", Map.of("filterResponse", (strand, args) -> {
            ObjectValue response = (ObjectValue) args[0];
            call(response, "setHeader", "X-Order", call(response, "getHeader", "X-Order") + ",after");
            return !"refused".equals(call((ObjectValue) args[2], "getResourceName"));
        }));
        MapValue config = TestSupport.listenerConfig();
        ((ArrayValue) config.get("filters")).add(0, both);
        ((ArrayValue) config.get("filters")).add(1, after);
        // The refused resource hands the result of its own respond to the test through this
        // future.
        CompletableFuture<Object> refused = new CompletableFuture<>();
        start(config, TestSupport.service("/f",
                resource("ok", null, null, (strand, args) -> call((ObjectValue) args[0], "respond", "fine")),
                resource("refused", null, null, (strand, args) ->
                        refused.complete(call((ObjectValue) args[0], "respond", "hidden")))), null);

        ObjectValue ok = get("/f/ok");
        assertEquals("fine", call(ok, "getTextPayload"));
        // Response filters run in list order: Both first, then After.
        assertEquals("both,after", call(ok, "getHeader", "X-Order"));
        // A response filter returning false turns the reply into a 500, and respond gives the
        // resource a GenericListenerError.
        assertEquals(500, status(get("/f/refused")));
        assertEquals(___init.$type$GenericListenerError, ((ErrorValue) refused.get(10, TimeUnit.SECONDS)).getType());
    }

    @Test
    void gracefulStopClosesThePort() throws Exception {
        start(TestSupport.listenerConfig(), helloService(), null);
        assertEquals(200, status(get("/hello/greet/Bo")));

        assertNull(call(listener, "__gracefulStop"));
        // Cleared so that stop does not stop the listener a second time.
        listener = null;
        assertThrows(ConnectException.class, () -> {
            try (Socket socket = new Socket()) {
                // After a graceful stop nothing listens on the port, so the connect is refused
                // within its two-second timeout.
                socket.connect(new InetSocketAddress("127.0.0.1", port), 2000);
            }
        });
    }

    @Test
    void detachedServiceIsNotFound() throws Exception {
        ObjectValue service = helloService();
        start(TestSupport.listenerConfig(), service, null);
        // Attaching the same service a second time returns an error value, and the first
        // attachment keeps serving.
        assertInstanceOf(ErrorValue.class, call(listener, "__attach", service, null));
        assertEquals(200, status(get("/hello/greet/Cy")));

        assertNull(call(listener, "__detach", service));
        assertEquals(404, status(get("/hello/greet/Cy")));
        // Detaching a service that is no longer attached returns an error value.
        assertInstanceOf(ErrorValue.class, call(listener, "__detach", service));
    }
}
