package org.ballerinalang.net.http.actions.httpclient;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Sends a request with the given verb to the client's URL plus path.
 */
public class Execute {

    public static Object execute(ObjectValue client, String httpVerb, String path, ObjectValue request) {
        return HttpClientConnector.of(client).execute(httpVerb, path, request);
    }
}
