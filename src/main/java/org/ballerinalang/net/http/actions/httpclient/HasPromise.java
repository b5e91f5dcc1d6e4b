package org.ballerinalang.net.http.actions.httpclient;

import java.util.Queue;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Whether a push promise is available for a submitted request. Promises arrive before the main
 * response completes, so an empty queue is checked again once it has.
 */
public class HasPromise {

    public static boolean hasPromise(ObjectValue client, ObjectValue httpFuture) {
        Queue<?> promises = (Queue<?>) httpFuture.getNativeData(HttpClientConnector.PROMISES);
        if (promises == null) {
            return false;
        }
        if (promises.isEmpty()) {
            GetResponse.await(httpFuture.getNativeData(HttpClientConnector.RESPONSE), "");
        }
        return !promises.isEmpty();
    }
}
