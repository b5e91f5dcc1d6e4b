package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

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
                request = new $value$Request(___init.$type$Request);
                state = 1;
            case 1:
                request.call(strand, "$__init$", new Object[0]);
                if (strand.isYielded()) break;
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
        return null;
    }
}
