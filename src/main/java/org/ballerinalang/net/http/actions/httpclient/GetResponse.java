package org.ballerinalang.net.http.actions.httpclient;

import java.util.concurrent.CompletableFuture;

import ballerina.http.___init;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * Waits for the response of a submitted request.
 */
public class GetResponse {

    public static Object getResponse(ObjectValue client, ObjectValue httpFuture) {
        return await(httpFuture.getNativeData(HttpClientConnector.RESPONSE), "no response for this future");
    }

    // The result of a pending response (a Response or a client error).
    static Object await(Object pending, String missing) {
        if (!(pending instanceof CompletableFuture)) {
            return HttpUtil.createHttpError(___init.$type$GenericClientError, missing);
        }
        try {
            return ((CompletableFuture<?>) pending).join();
        } catch (RuntimeException e) {
            return HttpUtil.createHttpError(___init.$type$GenericClientError, String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }
}
