/*
 * Checks the header methods of a push promise: values added under names that differ only in case
 * collect under one header, setHeader replaces, and lookups ignore case. join turns the string
 * arrays these methods return into comma-separated text for comparison.
 */
package ballerina.http.push;

import static ballerina.http.TestSupport.call;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ballerina.http.$value$PushPromise;
import ballerina.http.TestSupport;
import ballerina.http.___init;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;

class PushPromiseTest {

    private static String join(Object strings) {
        ArrayValue array = (ArrayValue) strings;
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < array.size(); i++) {
            // No comma goes before the first element, so an empty array joins to an empty string,
            // which the last assertion relies on.
            joined.append(i == 0 ? "" : ",").append(array.getString(i));
        }
        return joined.toString();
    }

    @Test
    void headersAreAddedSetReadAndRemoved() {
        TestSupport.startModule();
        ObjectValue promise = new $value$PushPromise(___init.$type$PushPromise);
        promise.call(new Strand(), "$__init$", new Object[]{"/a.css", true, null, false});

        call(promise, "addHeader", "Accept", "text/css");
        call(promise, "addHeader", "accept", "*/*");
        call(promise, "setHeader", "X-Id", "1");
        // The second setHeader replaces the first, so getHeaders for x-id yields only 2.
        call(promise, "setHeader", "X-Id", "2");
        assertTrue((Boolean) call(promise, "hasHeader", "ACCEPT"));
        // getHeader returns the first value added, not the latest.
        assertEquals("text/css", call(promise, "getHeader", "Accept"));
        assertEquals("text/css,*/*", join(call(promise, "getHeaders", "accept")));
        assertEquals("2", join(call(promise, "getHeaders", "x-id")));
        // Names come back in the casing first used, Accept rather than accept.
        assertEquals("Accept,X-Id", join(call(promise, "getHeaderNames")));

        call(promise, "removeHeader", "accept");
        assertFalse((Boolean) call(promise, "hasHeader", "Accept"));
        assertEquals("X-Id", join(call(promise, "getHeaderNames")));
        call(promise, "removeAllHeaders");
        assertEquals("", join(call(promise, "getHeaderNames")));
    }
}
