package org.ballerinalang.net.http.websocket.client;

import ballerina.http.___init;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * Connects a WebSocketFailoverClient to the first reachable of its targetUrls, in order, waiting
 * failoverIntervalInMillis between tries; url becomes the one connected. The last failure is thrown.
 */
public class FailoverInitEndpoint {

    public static void initEndpoint(ObjectValue wsFailoverClient) {
        MapValue config = (MapValue) wsFailoverClient.get("config");
        ArrayValue urls = (ArrayValue) config.get("targetUrls");
        long interval = (Long) config.get("failoverIntervalInMillis");
        ErrorValue failure = HttpUtil.createHttpError(___init.$type$WsGenericError, "no target urls are given");
        for (int i = 0; i < urls.size(); i++) {
            if (i > 0) {
                RetryInitEndpoint.sleep(interval);
            }
            failure = ClientConnector.connect(wsFailoverClient, urls.getString(i), config);
            if (failure == null) {
                wsFailoverClient.set("url", urls.getString(i));
                return;
            }
        }
        throw failure;
    }
}
