package org.ballerinalang.net.http.serviceendpoint;

import ballerina.http.___init;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * The listener natives' errors.
 */
public class Errors {

    /** A GenericListenerError with the message, or null when there is no message. */
    public static ErrorValue listenerError(String message) {
        return message == null ? null : HttpUtil.createHttpError(___init.$type$GenericListenerError, message);
    }
}
