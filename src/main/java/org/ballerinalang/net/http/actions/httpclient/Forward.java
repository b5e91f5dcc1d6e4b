package org.ballerinalang.net.http.actions.httpclient;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Sends an inbound request on to the client's URL plus path, with the request's own method.
 */
public class Forward {

    public static Object forward(ObjectValue client, String path, ObjectValue request) {
        String method = (String) request.get("method");
        return HttpClientConnector.of(client).execute(method == null || method.isEmpty() ? "GET" : method, path,
                request);
    }
}
