package org.ballerinalang.net.http.actions.httpclient;

import java.util.concurrent.LinkedBlockingQueue;

import ballerina.http.$value$HttpFuture;
import ballerina.http.___init;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * Sends a request without waiting; the HttpFuture holds the pending response and its push promises.
 */
public class Submit {

    public static Object submit(ObjectValue client, String httpVerb, String path, ObjectValue request) {
        ObjectValue future = HttpUtil.createObject(new $value$HttpFuture(___init.$type$HttpFuture));
        future.addNativeData(HttpClientConnector.PROMISES, new LinkedBlockingQueue<ObjectValue>());
        future.addNativeData(HttpClientConnector.RESPONSE,
                HttpClientConnector.of(client).submit(httpVerb, path, request, null));
        return future;
    }
}
