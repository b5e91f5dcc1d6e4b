/*
 * Native behind a listener's graceful stop: it returns an error when the listener has no native
 * side, and otherwise the result of HttpListener.gracefulStop.
 */
package org.ballerinalang.net.http.serviceendpoint;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Stops accepting connections; requests already running finish first.
 */
public class GracefulStop {

    public static Object gracefulStop(ObjectValue listener) {
        HttpListener httpListener = HttpListener.of(listener);
        if (httpListener == null) {
            return Errors.listenerError("the listener is not initialized");
        }
        return Errors.listenerError(httpListener.gracefulStop());
    }
}
