package org.ballerinalang.net.http.actions.httpclient;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Waits for the pushed response of a push promise.
 */
public class GetPromisedResponse {

    public static Object getPromisedResponse(ObjectValue client, ObjectValue pushPromise) {
        return GetResponse.await(pushPromise.getNativeData(HttpClientConnector.RESPONSE),
                "no promised response for this push promise");
    }
}
