/*
 * Checks that a listener made by TestSupport.listener with true as its first argument goes through
 * attach, start, detach and graceful stop without holding its port. Each lifecycle call's result
 * is checked directly: null where the step succeeds, an ErrorValue where it is refused.
 */
package ballerina.http.listener;

import static ballerina.http.TestSupport.call;
import static ballerina.http.TestSupport.resource;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.InetAddress;
import java.net.ServerSocket;

import ballerina.http.TestSupport;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;

class MockListenerTest {

    @Test
    void mockListenerRunsTheLifecycleWithoutAPort() throws Exception {
        int port = TestSupport.freePort();
        ObjectValue listener = TestSupport.listener(true, port, TestSupport.listenerConfig());
        ObjectValue service = TestSupport.service("/mock", resource("get", null, null, (strand, args) -> null));

        assertNull(call(listener, "__attach", service, "mock"));
        assertNull(call(listener, "__start"));
        // The port is still free: binding it here succeeds.
        try (ServerSocket socket = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"))) {
            assertNull(call(listener, "__detach", service));
        }
        // The service was already detached inside the try block, so detaching it again returns an
        // ErrorValue instead of throwing.
        assertInstanceOf(ErrorValue.class, call(listener, "__detach", service));
        assertNull(call(listener, "__gracefulStop"));
    }
}
