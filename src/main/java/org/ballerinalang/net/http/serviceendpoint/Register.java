package org.ballerinalang.net.http.serviceendpoint;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Attaches a service to a listener under its name (null for an anonymous service).
 */
public class Register {

    public static Object register(ObjectValue listener, ObjectValue service, Object name) {
        HttpListener httpListener = HttpListener.of(listener);
        if (httpListener == null) {
            return Errors.listenerError("the listener is not initialized");
        }
        return Errors.listenerError(httpListener.register(service, (String) name));
    }
}
