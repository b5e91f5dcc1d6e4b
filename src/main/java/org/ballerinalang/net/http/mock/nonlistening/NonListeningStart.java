package org.ballerinalang.net.http.mock.nonlistening;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.serviceendpoint.Errors;
import org.ballerinalang.net.http.serviceendpoint.HttpListener;

/**
 * Starts a MockListener: the same lifecycle as a Listener, but no port is bound.
 */
public class NonListeningStart {

    public static Object start(ObjectValue mockListener) {
        HttpListener httpListener = HttpListener.of(mockListener);
        if (httpListener == null) {
            return Errors.listenerError("the listener is not initialized");
        }
        return Errors.listenerError(httpListener.start(false));
    }
}
