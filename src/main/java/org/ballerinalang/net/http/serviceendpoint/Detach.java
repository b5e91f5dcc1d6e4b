package org.ballerinalang.net.http.serviceendpoint;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Removes a service from a listener; its resources are no longer dispatched to.
 */
public class Detach {

    public static Object detach(ObjectValue listener, ObjectValue service) {
        HttpListener httpListener = HttpListener.of(listener);
        if (httpListener == null) {
            return Errors.listenerError("the listener is not initialized");
        }
        return Errors.listenerError(httpListener.detach(service));
    }
}
