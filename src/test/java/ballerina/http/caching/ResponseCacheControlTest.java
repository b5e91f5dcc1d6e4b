/*
 * Starts a listener with a service whose "cached" resource attaches a ResponseCacheControl to its
 * response and whose "plain" resource responds with a bare response, then fetches both through a
 * client. The test checks that the cache settings come back as a single Cache-Control header and
 * that the plain response has none. startClient builds the service, binds the listener to a free
 * port and returns a client aimed at it. The listener is kept in a field so that stop can shut it
 * down after each test.
 */
package ballerina.http.caching;

import static ballerina.http.TestSupport.call;
import static ballerina.http.TestSupport.resource;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import ballerina.http.$value$ResponseCacheControl;
import ballerina.http.TestSupport;
import ballerina.http.___init;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ResponseCacheControlTest {
    /**
     * Set by startClient and left null if the test fails before a listener exists, which is why
     * stop checks it first.
     */
    private ObjectValue listener;

    @AfterEach
    void stop() {
        if (listener != null) {
            call(listener, "__gracefulStop");
        }
    }

    private ObjectValue startClient() throws Exception {
        ObjectValue service = TestSupport.service("/cache",
                resource("cached", null, null, (strand, args) -> {
                    // $__init$ runs on a fresh Strand before any field is set, so the values set
                    // below are the ones the header is built from.
                    ObjectValue cacheControl = new $value$ResponseCacheControl(___init.$type$ResponseCacheControl);
                    cacheControl.call(new Strand(), "$__init$", new Object[0]);
                    cacheControl.set("maxAge", 3600L);
                    cacheControl.set("noCache", true);
                    // The field names listed here come back quoted and joined by a comma and a
                    // space, giving no-cache="Set-Cookie, Date" in the header checked below.
                    cacheControl.set("noCacheFields", new ArrayValueImpl(new String[]{"Set-Cookie", "Date"}));
                    cacheControl.set("isPrivate", true);
                    ObjectValue response = HttpUtil.createResponse();
                    response.set("cacheControl", cacheControl);
                    call(response, "setTextPayload", "kept");
                    // args[0] is the caller, and the resource returns whatever respond returns.
                    return call((ObjectValue) args[0], "respond", response);
                }),
                resource("plain", null, null, (strand, args) ->
                        call((ObjectValue) args[0], "respond", HttpUtil.createResponse())));
        int port = TestSupport.freePort();
        listener = TestSupport.listener(false, port, TestSupport.listenerConfig());
        // __attach and __start must both return null, so a failed setup stops the test before any
        // request is sent.
        assertNull(call(listener, "__attach", service, null));
        assertNull(call(listener, "__start"));
        return TestSupport.client("http://127.0.0.1:" + port);
    }

    @Test
    void cacheControlBecomesTheHeader() throws Exception {
        ObjectValue client = startClient();

        ObjectValue cached = (ObjectValue) call(client, "get", "/cache/cached");
        // maxAge 3600, noCache with its two fields and isPrivate combine into this one header, and
        // the order of its parts is part of what is checked.
        assertEquals("no-cache=\"Set-Cookie, Date\", private, max-age=3600", call(cached, "getHeader", "Cache-Control"));
        assertEquals("kept", call(cached, "getTextPayload"));

        ObjectValue plain = (ObjectValue) call(client, "get", "/cache/plain");
        assertEquals(200L, plain.get("statusCode"));
        // A response whose cacheControl was never set must not gain a Cache-Control header.
        assertFalse((Boolean) call(plain, "hasHeader", "Cache-Control"));
    }
}
