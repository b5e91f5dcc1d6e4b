/*
 * Backs a connector object with no Ballerina fields, so get and set reject every name. Its methods
 * adapt their arguments and pass this object to a websocket_connector extern. pushText converts
 * its payload to a string, and close fills in defaults for status, reason and timeout. pushBinary,
 * ping, pong and ready forward their arguments as given. call unboxes the positional flags as
 * Boolean and routes by method name.
 */
package ballerina.http;

import ballerina.http.websocket.websocket_connector;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * Object value for the connector of a WebSocketCaller, WebSocketClient or WebSocketFailoverClient
 * (its field conn). It has no fields: the natives attach the live connection to it. Each method
 * makes one extern call, so a resumed strand simply re-enters the method.
 */
public class $value$WebSocketConnector extends AbstractObjectValue implements ObjectValue {

    public $value$WebSocketConnector(BObjectType type) {
        super(type);
    }

    public Object $__init$(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return null;
    }

    /** Sends data as text: a map or an array as its JSON text, anything else as its string form. */
    public Object pushText(Strand strand, Object data, boolean dataSet, boolean finalFrame, boolean finalFrameSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // A map such as {"a":1} is sent as JSON text from HttpUtil.toJsonString. The int 5 is sent
        // as "5", and nil as "null", through String.valueOf.
        HandleValue text = new HandleValue(data instanceof MapValue || data instanceof ArrayValue
                ? HttpUtil.toJsonString(data) : String.valueOf(data));
        // finalFrame defaults to true: an unset flag sends a final frame, and only an explicit
        // false marks the frame as partial.
        return websocket_connector.externPushText(strand, this, true, text, true, !finalFrameSet || finalFrame, true);
    }

    public Object pushBinary(Strand strand, ArrayValue data, boolean dataSet, boolean finalFrame, boolean finalFrameSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // Applies the same final-frame default as pushText; the byte array is forwarded as given.
        return websocket_connector.externPushBinary(strand, this, true, data, true, !finalFrameSet || finalFrame, true);
    }

    public Object ping(Strand strand, ArrayValue data, boolean dataSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return websocket_connector.externPing(strand, this, true, data, true);
    }

    public Object pong(Strand strand, ArrayValue data, boolean dataSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return websocket_connector.externPong(strand, this, true, data, true);
    }

    /** A nil status code becomes 1000 and a nil reason the empty string. */
    public Object close(Strand strand, Object statusCode, boolean statusCodeSet, Object reason, boolean reasonSet,
                        long timeoutInSecs, boolean timeoutInSecsSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // Example: a nil status, a nil reason and an unset timeout send 1000, "" and 60. A timeout
        // that is set, even 0, is passed on as is.
        long status = statusCode == null ? 1000 : TypeChecker.anyToInt(statusCode);
        // A reason that is not nil must be a String, or the cast throws ClassCastException.
        HandleValue reasonText = new HandleValue(reason == null ? "" : (String) reason);
        return websocket_connector.externClose(strand, this, true, status, true, reasonText, true,
                timeoutInSecsSet ? timeoutInSecs : 60, true);
    }

    public Object ready(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return websocket_connector.externReady(strand, this, true);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$__init$":
                return $__init$(strand);
            case "pushText":
                // Flags are cast to Boolean and auto-unboxed, so a nil flag in args throws
                // NullPointerException.
                return pushText(strand, args[0], (Boolean) args[1], (Boolean) args[2], (Boolean) args[3]);
            case "pushBinary":
                return pushBinary(strand, (ArrayValue) args[0], (Boolean) args[1], (Boolean) args[2], (Boolean) args[3]);
            case "ping":
                return ping(strand, (ArrayValue) args[0], (Boolean) args[1]);
            case "pong":
                return pong(strand, (ArrayValue) args[0], (Boolean) args[1]);
            case "close":
                return close(strand, args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        TypeChecker.anyToInt(args[4]), (Boolean) args[5]);
            case "ready":
                return ready(strand);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
