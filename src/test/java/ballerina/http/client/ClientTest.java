/*
 * Exercises the client's get, post, submit and getResponse calls against one LoopbackServer that
 * all tests in the class share. It checks status, reason phrase, headers and body text. start
 * makes the server and client once and stop closes the server, so no test may rely on state left
 * by another.
 */
package ballerina.http.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ballerina.http.TestSupport;
import ballerina.http.___init;
import ballerina.mime.$value$Entity;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest {
    private static LoopbackServer server;
    private static ObjectValue client;

    @BeforeAll
    static void start() throws Exception {
        server = new LoopbackServer();
        client = LoopbackServer.client(server.url(), 5000);
    }

    @AfterAll
    static void stop() {
        server.close();
    }

    /**
     * A shorthand over TestSupport.call, so calls read as call(object, method, args).
     */
    private static Object call(ObjectValue object, String method, Object... args) {
        return TestSupport.call(object, method, args);
    }

    /**
     * Reads the body through the response's entity instead of through getTextPayload.
     */
    private static String text(ObjectValue response) {
        ObjectValue entity = (ObjectValue) call(response, "getEntity");
        return (String) entity.call(new Strand(), "getText", new Object[0]);
    }

    @Test
    void getReadsStatusHeaderAndBody() {
        // Calls get with an explicit argument array instead of through TestSupport.call, and
        // checks the type before the cast so that a returned error appears in the failure message.
        Object response = client.call(new Strand(), "get", new Object[]{"/hello", true, null, false});
        assertTrue(TypeChecker.checkIsType(response, ___init.$type$Response), String.valueOf(response));
        ObjectValue res = (ObjectValue) response;
        assertEquals(200L, res.get("statusCode"));
        assertEquals("OK", res.get("reasonPhrase"));
        assertEquals("yes", call(res, "getHeader", "X-Test"));
        assertEquals("Hello", text(res));
    }

    @Test
    void postSendsTextBody() {
        // /echo answers 201 with the method and the body and reports the request's Content-Type,
        // so this checks that a plain string body is sent as text/plain.
        ObjectValue res = (ObjectValue) call(client, "post", "/echo", "ping");
        assertEquals(201L, res.get("statusCode"));
        assertEquals("POST ping", text(res));
        assertEquals("text/plain", call(res, "getHeader", "X-Request-Content-Type"));

        // A new entity set on the response replaces its payload.
        ObjectValue entity = new $value$Entity(ballerina.mime.___init.$type$Entity);
        // The entity is initialised before setText, the same way the client and handler objects in
        // these tests are.
        call(entity, "$__init$");
        call(entity, "setText", "replaced");
        call(res, "setEntity", entity);
        assertEquals("replaced", call(res, "getTextPayload"));
    }

    @Test
    void submitThenGetResponse() {
        Object future = call(client, "submit", "PUT", "/echo", "data");
        assertTrue(TypeChecker.checkIsType(future, ___init.$type$HttpFuture), String.valueOf(future));
        // getResponse waits for the submitted request and returns its response.
        ObjectValue res = (ObjectValue) call(client, "getResponse", future);
        assertEquals(201L, res.get("statusCode"));
        assertEquals("PUT data", text(res));
        // Nothing is pushed by the server, so the future carries no promise.
        assertEquals(false, call(client, "hasPromise", future));
    }
}
