/*
 * Builds client Requests from loose messages and maps the header and payload methods of Request
 * and Response onto the message's mime Entity. buildRequest follows the strand's resumable
 * pattern: it restores a popped frame, runs $__init$ and then setPayload on a new Request, and
 * pushes a frame when either call yields. callEntityMethod takes the argument arrays callers pass,
 * which pair each value with a boolean set flag, so args[0] is the first value and args[2] the
 * second. It dispatches by method name, using getPayload to read text and setPayload to write a
 * body with its content type.
 */
package ballerina.http;

import java.nio.charset.StandardCharsets;

import ballerina.mime.$value$Entity;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * Module functions shared by the clients.
 */
public class http_commons {

    /**
     * The Request for a client's message: a Request as it is, nil as a Request with no body, and
     * text, bytes or JSON as the payload of a new Request.
     */
    public static ObjectValue buildRequest(Strand strand, Object message, boolean messageSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue request = null;
        int state = 0;
        // On resume the popped frame restores the message, the Request built so far and the step
        // to re-enter.
        if (strand.resumeIndex > 0) {
            buildRequestFrame frame = (buildRequestFrame) strand.frames[--strand.resumeIndex];
            message = frame._1;
            messageSet = frame._syn0;
            request = frame._2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                if (TypeChecker.checkIsType(message, ___init.$type$Request)) {
                    return (ObjectValue) message;
                }
                // State becomes 1 before $__init$ runs, so a yield inside it resumes at the same
                // Request rather than building another.
                request = new $value$Request(___init.$type$Request);
                state = 1;
            case 1:
                request.call(strand, "$__init$", new Object[0]);
                if (strand.isYielded()) break;
                // A nil message gets an initialised Request with no payload set.
                if (message == null) {
                    return request;
                }
                state = 2;
            case 2:
                request.call(strand, "setPayload", new Object[]{message, true});
                if (strand.isYielded()) break;
                return request;
        }
        buildRequestFrame frame = new buildRequestFrame();
        frame._1 = message;
        frame._syn0 = messageSet;
        frame._2 = request;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // While yielded the return value is null; the frame carries the Request to the resumed
        // call.
        return null;
    }

    // The payload as text; an error when the entity cannot be read.
    static Object getPayload(Strand strand, ObjectValue message) {
        Object entity = message.call(strand, "getEntity", new Object[0]);
        // A yield or an ErrorValue from getEntity is returned unchanged, so only a real Entity is
        // decoded.
        if (strand.isYielded() || entity instanceof ErrorValue) {
            return entity;
        }
        // The body bytes are decoded as UTF-8.
        return new String((($value$Entity) entity).getBody(), StandardCharsets.UTF_8);
    }

    // Sets the body and its content type; the given content type wins over the default.
    static void setPayload(ObjectValue message, byte[] body, Object[] args, String defaultType) {
        $value$Entity entity = HttpUtil.getEntity(message);
        entity.setBody(body);
        // The content type counts as given only when its flag at args[3] is true and the value is
        // non-null. Example: {"hi", true, "text/html", true} gives text/html, while {"hi", true}
        // gives the default.
        boolean typeSet = args.length > 3 && Boolean.TRUE.equals(args[3]) && args[2] != null;
        entity.setHeaderValue("Content-Type", typeSet ? (String) args[2] : defaultType);
    }

    /**
     * The header and payload methods that Request and Response share; their headers and body live in
     * the message's mime Entity.
     */
    public static Object callEntityMethod(Strand strand, ObjectValue message, String name, Object[] args) {
        switch (name) {
            case "setHeader":
                HttpUtil.getEntity(message).setHeaderValue((String) args[0], (String) args[2]);
                return null;
            case "getHeader":
                return HttpUtil.getEntity(message).getHeaderValue((String) args[0]);
            case "getHeaders":
                return new ArrayValueImpl(HttpUtil.getEntity(message).getHeaderValues((String) args[0])
                        .toArray(new String[0]));
            case "hasHeader":
                // hasHeader is true exactly when getHeaderValue finds a non-null value for the
                // name.
                return HttpUtil.getEntity(message).getHeaderValue((String) args[0]) != null;
            case "getTextPayload":
                return getPayload(strand, message);
            case "setTextPayload":
                setPayload(message, ((String) args[0]).getBytes(StandardCharsets.UTF_8), args, "text/plain");
                return null;
            case "setJsonPayload":
                setPayload(message, HttpUtil.toJsonString(args[0]).getBytes(StandardCharsets.UTF_8), args, "application/json");
                return null;
            case "setBinaryPayload":
                setPayload(message, ((ArrayValue) args[0]).getBytes(), args, "application/octet-stream");
                return null;
            case "setPayload":
                // Dispatch goes by payload type: a String becomes text, an array whose element
                // type is byte becomes binary, and anything else, such as a map or an int array,
                // is written as JSON.
                if (args[0] instanceof String) {
                    return callEntityMethod(strand, message, "setTextPayload", args);
                } else if (args[0] instanceof ArrayValue && ((ArrayValue) args[0]).getElementType() == BTypes.typeByte) {
                    return callEntityMethod(strand, message, "setBinaryPayload", args);
                }
                return callEntityMethod(strand, message, "setJsonPayload", args);
        }
        // Any name not matched above falls out of the switch and is reported as a missing field or
        // method.
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
