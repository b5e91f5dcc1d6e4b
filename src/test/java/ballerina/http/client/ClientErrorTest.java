/*
 * Checks that client failures come back as the expected error types rather than as responses. The
 * cases are a port where nothing listens, a server slower than the client's timeout, and a
 * connection pool already taken by another request. assertType uses the runtime TypeChecker, and
 * its message shows the value actually returned.
 */
package ballerina.http.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.TimeUnit;

import ballerina.http.TestSupport;
import ballerina.http.___init;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;

class ClientErrorTest {

    private static void assertType(Object value, BType type) {
        assertTrue(TypeChecker.checkIsType(value, type), "expected " + type + " but got " + value);
    }

    @Test
    void unreachableUrlGivesGenericClientError() throws Exception {
        // Nothing is started on the port from freePort, so the request cannot connect.
        ObjectValue client = LoopbackServer.client("http://127.0.0.1:" + TestSupport.freePort(), 5000);
        assertType(TestSupport.call(client, "get", "/hello"), ___init.$type$GenericClientError);
    }

    @Test
    void timeoutGivesIdleTimeoutError() throws Exception {
        try (LoopbackServer server = new LoopbackServer()) {
            // The 200 ms timeout is far shorter than the one-second delay of /slow.
            ObjectValue client = LoopbackServer.client(server.url(), 200);
            assertType(TestSupport.call(client, "get", "/slow"), ___init.$type$IdleTimeoutError);
        }
    }

    @Test
    void fullGlobalPoolGivesMaximumWaitTimeExceededError() throws Exception {
        // Both properties are set before the module init below runs again, and the client is made
        // only after that init.
        System.setProperty("b7a.http.pool.maxActiveConnections", "1");
        System.setProperty("b7a.http.pool.waitTimeInMillis", "200");
        try (LoopbackServer server = new LoopbackServer()) {
            ___init.ballerina_http__init_(new Strand());
            ObjectValue client = LoopbackServer.client(server.url(), 5000);
            // submit takes the only connection with the slow request, and slowStarted confirms the
            // server has it before the second request is sent and left waiting.
            Object future = TestSupport.call(client, "submit", "GET", "/slow", null);
            assertTrue(server.slowStarted.await(5, TimeUnit.SECONDS));
            assertType(TestSupport.call(client, "get", "/hello"), ___init.$type$MaximumWaitTimeExceededError);
            // The first request still completes once /slow answers, about a second later.
            assertEquals(200L, ((ObjectValue) TestSupport.call(client, "getResponse", future)).get("statusCode"));
        } finally {
            System.clearProperty("b7a.http.pool.maxActiveConnections");
            System.clearProperty("b7a.http.pool.waitTimeInMillis");
            ___init.ballerina_http__init_(new Strand());
        }
    }
}
