package org.ballerinalang.net.http.serviceendpoint;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Starts a listener: binds its host and port and starts serving the attached services.
 */
public class Start {

    public static Object start(ObjectValue listener) {
        HttpListener httpListener = HttpListener.of(listener);
        if (httpListener == null) {
            return Errors.listenerError("the listener is not initialized");
        }
        return Errors.listenerError(httpListener.start(true));
    }
}
