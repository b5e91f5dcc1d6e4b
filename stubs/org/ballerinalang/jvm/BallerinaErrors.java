// Stand-in for the language runtime: builds language-level errors.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class BallerinaErrors {
    public static MapValue<String, Object> createDetail(String message, Object cause) {
        MapValue<String, Object> detail = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        if (message != null) {
            detail.put("message", message);
        }
        if (cause != null) {
            detail.put("cause", cause);
        }
        detail.freezeDirect();
        return detail;
    }

    public static ErrorValue createError(String reason, String message) {
        return new ErrorValue(BTypes.typeError, reason, createDetail(message, null));
    }

    public static ErrorValue createCancelledFutureError() {
        return createError("{ballerina}FutureAlreadyCancelled", "future already cancelled");
    }

    public static ErrorValue createInteropError(Throwable throwable) {
        if (throwable instanceof ErrorValue) {
            return (ErrorValue) throwable;
        }
        ErrorValue error = createError("{ballerina/java}JavaError", String.valueOf(throwable));
        error.initCause(throwable);
        return error;
    }

    public static Object trapError(Throwable throwable) {
        if (throwable instanceof ErrorValue) {
            return throwable;
        }
        if (throwable instanceof StackOverflowError) {
            return createError("{ballerina}StackOverflow", "stack overflow");
        }
        return createInteropError(throwable);
    }
}
