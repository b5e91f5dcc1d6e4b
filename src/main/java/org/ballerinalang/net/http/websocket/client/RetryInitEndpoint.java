/*
 * Connects a WebSocketClient once, then keeps retrying while the connect fails, sleeping before
 * each retry. The wait grows by backOffFactor after each sleep. sleep is also used by
 * FailoverInitEndpoint.
 */
package org.ballerinalang.net.http.websocket.client;

import ballerina.http.___init;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * Connects a WebSocketClient to its url, retrying up to retryConfig.maxCount times: the wait
 * starts at intervalInMillis and grows by backOffFactor up to maxWaitIntervalInMillis. The last
 * failure is thrown.
 */
public class RetryInitEndpoint {

    public static void initEndpoint(ObjectValue wsClient) {
        String url = (String) wsClient.get("url");
        MapValue config = (MapValue) wsClient.get("config");
        MapValue retry = (MapValue) config.get("retryConfig");
        long maxCount = (Long) retry.get("maxCount");
        long interval = (Long) retry.get("intervalInMillis");
        double backOffFactor = (Double) retry.get("backOffFactor");
        long maxWait = (Long) retry.get("maxWaitIntervalInMillis");
        ErrorValue failure = ClientConnector.connect(wsClient, url, config);
        // Allows maxCount retries after the first try, so 3 gives up to four tries, and 0 or a
        // negative value gives exactly one.
        for (long attempt = 0; failure != null && attempt < maxCount; attempt++) {
            sleep(interval);
            // For example, with interval 1000, factor 2 and maximum 5000, the waits are 1000,
            // 2000, 4000, 5000 and then 5000 again.
            interval = Math.min((long) (interval * backOffFactor), maxWait);
            failure = ClientConnector.connect(wsClient, url, config);
        }
        if (failure != null) {
            throw failure;
        }
    }

    static void sleep(long millis) {
        try {
            // A negative wait becomes no wait. An interrupt restores the thread's flag and ends
            // the retrying with a connection error.
            Thread.sleep(Math.max(0, millis));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw HttpUtil.createHttpError(___init.$type$WsConnectionError, "interrupted while waiting to reconnect");
        }
    }
}
