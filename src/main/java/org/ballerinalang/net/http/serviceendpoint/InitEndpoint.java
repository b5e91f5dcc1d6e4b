package org.ballerinalang.net.http.serviceendpoint;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Prepares a Listener or MockListener from its port and config; nothing is bound until start.
 */
public class InitEndpoint {

    public static Object initEndpoint(ObjectValue listener) {
        MapValue config = (MapValue) listener.get("config");
        long port = (Long) listener.get("port");
        if (port < 0 || port > 65535) {
            return Errors.listenerError("invalid port: " + port);
        }
        listener.addNativeData(HttpListener.NATIVE_KEY, new HttpListener((String) config.get("host"), (int) port, config));
        return null;
    }
}
