package org.ballerinalang.net.http.actions.httpclient;

import java.util.concurrent.CompletableFuture;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The client's verb actions (get, post, ...) and the rejection of a push promise.
 */
public class HttpClientAction {

    public static Object executeClientAction(ObjectValue client, String path, ObjectValue request,
                                             String httpMethod) {
        return HttpClientConnector.of(client).execute(httpMethod, path, request);
    }

    // Drops the promised response; a push handler that keeps the stream open cancels it here.
    public static void rejectPromise(ObjectValue client, ObjectValue pushPromise) {
        Object promised = pushPromise.getNativeData(HttpClientConnector.RESPONSE);
        if (promised instanceof CompletableFuture) {
            ((CompletableFuture<?>) promised).cancel(true);
        }
        pushPromise.addNativeData(HttpClientConnector.RESPONSE, null);
    }
}
