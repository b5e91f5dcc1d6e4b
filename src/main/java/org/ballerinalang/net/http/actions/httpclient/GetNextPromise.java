/*
 * Removes and returns the oldest queued PushPromise of an HttpFuture, or an Http2ClientError when
 * none is queued or no queue is attached.
 */
package org.ballerinalang.net.http.actions.httpclient;

import java.util.Queue;

import ballerina.http.___init;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * Takes the next push promise of a submitted request.
 */
public class GetNextPromise {

    public static Object getNextPromise(ObjectValue client, ObjectValue httpFuture) {
        Queue<?> promises = (Queue<?>) httpFuture.getNativeData(HttpClientConnector.PROMISES);
        // poll does not wait, so a promise not yet received counts as none.
        Object promise = promises == null ? null : promises.poll();
        return promise != null ? promise
                : HttpUtil.createHttpError(___init.$type$Http2ClientError, "no push promise available");
    }
}
