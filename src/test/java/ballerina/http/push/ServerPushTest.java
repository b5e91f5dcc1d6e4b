/*
 * Runs a real HTTP listener whose page resource promises two pushed resources, pushes a response
 * for each and then answers the request, and checks what different clients see. The resource
 * records its four push call results in pushResults and the request's HTTP version in
 * requestVersion; tests read these futures with a timeout, because the resource runs on the
 * listener's side. start must run first in each test, and stop shuts the listener down afterwards.
 * The tests cover an HTTP/2 Ballerina client that takes one push and rejects the other, a JDK
 * client that accepts no pushes, and an HTTP/1.1 exchange.
 */
package ballerina.http.push;

import static ballerina.http.TestSupport.call;
import static ballerina.http.TestSupport.resource;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import ballerina.http.$value$Client;
import ballerina.http.$value$ClientConfiguration;
import ballerina.http.$value$PushPromise;
import ballerina.http.TestSupport;
import ballerina.http.___init;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ServerPushTest {
    private ObjectValue listener;
    private String url;
    /**
     * Holds, in order, the results of promising the stylesheet, promising the script and pushing
     * each of their responses.
     */
    private final CompletableFuture<List<Object>> pushResults = new CompletableFuture<>();
    private final CompletableFuture<Object> requestVersion = new CompletableFuture<>();

    @AfterEach
    void stop() {
        if (listener != null) {
            call(listener, "__gracefulStop");
        }
    }

    private void start(String httpVersion, long pushDelayMillis) throws Exception {
        MapValue config = TestSupport.listenerConfig();
        config.put("httpVersion", httpVersion);
        int port = TestSupport.freePort();
        listener = TestSupport.listener(false, port, config);
        call(listener, "__attach", TestSupport.service("/site", resource("page", null, null, (strand, args) -> {
            // Resource arguments sit at even positions: the caller at 0 and the request at 2.
            ObjectValue caller = (ObjectValue) args[0];
            requestVersion.complete(((ObjectValue) args[2]).get("httpVersion"));
            ObjectValue css = promise("/site/style.css");
            ObjectValue js = promise("/site/app.js");
            call(css, "addHeader", "X-Push", "css");
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // the two push results are appended below.
            List<Object> results = new ArrayList<>(Arrays.asList(call(caller, "promise", css),
                    call(caller, "promise", js)));
            // The delay falls between the promises and the pushes;
            // pushRefusedByTheClientIsNotWritten passes 500 ms so the client's refusal of the
            // promises can reach the server first.
            sleep(pushDelayMillis);
            results.add(call(caller, "pushPromisedResponse", css, text("body{}")));
            results.add(call(caller, "pushPromisedResponse", js, text("run()")));
            // Completed before respond, so the results are set by the time the client has the main
            // response.
            pushResults.complete(results);
            return call(caller, "respond", text("<html/>"));
        })), null);
        call(listener, "__start");
        url = "http://127.0.0.1:" + port;
    }

    private static ObjectValue promise(String path) {
        ObjectValue promise = new $value$PushPromise(___init.$type$PushPromise);
        promise.call(new Strand(), "$__init$", new Object[]{path, true, null, false});
        return promise;
    }

    private static ObjectValue text(String body) {
        ObjectValue response = HttpUtil.createResponse();
        call(response, "setTextPayload", body);
        return response;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }

    private ObjectValue http2Client() {
        Strand strand = new Strand();
        MapValue config = new $value$ClientConfiguration<>(___init.$type$ClientConfiguration);
        $value$ClientConfiguration.$init(strand, config);
        config.put("httpVersion", "2.0");
        config.put("timeoutInMillis", 10000L);
        ObjectValue client = new $value$Client(___init.$type$Client);
        client.call(strand, "$__init$", new Object[]{url, true, config, true});
        return client;
    }

    @Test
    void clientTakesOnePushAndRejectsTheOther() throws Exception {
        start("2.0", 0);
        ObjectValue client = http2Client();
        // submit sends the request without waiting for the response; the returned future is used
        // to fetch promises and then the response.
        ObjectValue future = (ObjectValue) call(client, "submit", "GET", "/site/page", null);

        assertTrue((Boolean) call(client, "hasPromise", future));
        // Promises arrive in the order the resource made them, so the stylesheet comes before the
        // script, and its X-Push header is found under the lower-case name.
        ObjectValue css = (ObjectValue) call(client, "getNextPromise", future);
        assertEquals("/site/style.css", css.get("path"));
        assertEquals("GET", css.get("method"));
        assertEquals("css", call(css, "getHeader", "x-push"));
        assertTrue((Boolean) call(client, "hasPromise", future));
        ObjectValue js = (ObjectValue) call(client, "getNextPromise", future);
        assertEquals("/site/app.js", js.get("path"));

        ObjectValue pushed = (ObjectValue) call(client, "getPromisedResponse", css);
        assertEquals(200L, pushed.get("statusCode"));
        assertEquals("body{}", call(pushed, "getTextPayload"));
        call(client, "rejectPromise", js);
        // Once a promise is rejected, asking for its response gives a GenericClientError.
        assertEquals(___init.$type$GenericClientError,
                ((ErrorValue) call(client, "getPromisedResponse", js)).getType());
        assertFalse((Boolean) call(client, "hasPromise", future));
        // With both promises taken, hasPromise is false and getNextPromise returns an
        // Http2ClientError.
        assertEquals(___init.$type$Http2ClientError, ((ErrorValue) call(client, "getNextPromise", future)).getType());

        ObjectValue main = (ObjectValue) call(client, "getResponse", future);
        assertEquals("<html/>", call(main, "getTextPayload"));
        assertEquals("2.0", requestVersion.get(10, TimeUnit.SECONDS));
        // All four server-side calls returned null, including the push of the promise the client
        // rejected.
        assertEquals(Arrays.asList(null, null, null, null), pushResults.get(10, TimeUnit.SECONDS));
    }

    @Test
    void pushRefusedByTheClientIsNotWritten() throws Exception {
        start("2.0", 500);
        HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_2)
                .connectTimeout(Duration.ofSeconds(5)).build();
        List<String> promised = new ArrayList<>();
        // The push promise handler only records the promised path and never calls the acceptor, so
        // neither push is accepted.
        HttpResponse<String> main = client.sendAsync(HttpRequest.newBuilder(URI.create(url + "/site/page"))
                        .timeout(Duration.ofSeconds(10)).build(), HttpResponse.BodyHandlers.ofString(),
                (initiating, pushRequest, acceptor) -> promised.add(pushRequest.uri().getPath()))
                .get(10, TimeUnit.SECONDS);
        assertEquals("<html/>", main.body());
        assertEquals(List.of("/site/style.css", "/site/app.js"), promised);
        // Even with both pushes refused, each promise and push call on the server returned null.
        assertEquals(Arrays.asList(null, null, null, null), pushResults.get(10, TimeUnit.SECONDS));
    }

    @Test
    void promiseNeedsHttp2() throws Exception {
        start("1.1", 0);
        ObjectValue page = (ObjectValue) call(TestSupport.client(url), "get", "/site/page");
        assertEquals("<html/>", call(page, "getTextPayload"));
        // Over HTTP/1.1 the page is still served, but each of the four promise and push calls
        // returned a GenericListenerError.
        for (Object result : pushResults.get(10, TimeUnit.SECONDS)) {
            assertEquals(___init.$type$GenericListenerError, ((ErrorValue) result).getType());
        }
    }
}
