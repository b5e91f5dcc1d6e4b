/*
 * Creates an HttpFuture, attaches an empty promise queue, and starts the request asynchronously.
 * The push handler fills that queue, and the future stores the pending response.
 */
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
        LinkedBlockingQueue<ObjectValue> promises = new LinkedBlockingQueue<>();
        // The queue is attached before sending starts, so promises have a place to land; the
        // handler adds to it from JDK client threads while callers poll it.
        future.addNativeData(HttpClientConnector.PROMISES, promises);
        HttpClientConnector connector = HttpClientConnector.of(client);
        future.addNativeData(HttpClientConnector.RESPONSE,
                connector.submit(httpVerb, path, request, connector.pushHandler(promises)));
        return future;
    }
}
