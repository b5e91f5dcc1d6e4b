/*
 * Reads and sets a request's entity through ExternRequest, on a strand that may yield in the
 * middle of the call. On re-entry (resumeIndex above zero) each method pops its saved frame and
 * restores its arguments and state. It then runs state 1, where it either takes the result
 * delivered while the strand was blocked on an extern or makes the call itself. If the strand has
 * yielded, it pushes a fresh frame with its arguments and state and returns null until it is
 * resumed.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.nativeimpl.ExternRequest;

/**
 * Extern wrappers for a Request's entity. Each follows the resume protocol of the http_response
 * wrappers: a yielded strand saves its frame and re-enters at state 1.
 */
public class http_request {

    public static Object externGetReqEntity(Strand strand, ObjectValue request, boolean requestSet) {
        // Cancellation is checked before any saved frame is popped or the extern is called.
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object entity = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Decrementing before indexing pops the top frame, which must be of this method's
            // frame type or the cast throws ClassCastException.
            externGetReqEntityFrame frame = (externGetReqEntityFrame) strand.frames[--strand.resumeIndex];
            request = frame._1;
            requestSet = frame._syn0;
            state = frame.state;
        }
        try {
            switch (state) {
                case 0:
                    // A fresh call falls through into state 1, so state 1 is the only point where
                    // a resume re-enters.
                    state = 1;
                case 1:
                    // A result delivered while the strand was blocked sits in returnValue, and the
                    // flag is cleared so a later call does not take it again.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        entity = strand.returnValue;
                    } else {
                        entity = ExternRequest.getEntity(request);
                    }
                    // Breaking out of the switch saves a frame instead of returning.
                    if (strand.isYielded()) break;
                    return TypeChecker.checkCast(entity, ballerina.mime.___init.$type$Entity);
            }
        } catch (ErrorValue e) {
            throw e;
        } catch (Throwable t) {
            // Ballerina errors pass through unchanged; any other throwable becomes an interop
            // error.
            throw BallerinaErrors.createInteropError(t);
        }
        externGetReqEntityFrame frame = new externGetReqEntityFrame();
        frame._1 = request;
        frame._syn0 = requestSet;
        frame.state = state;
        // Pushes at resumeIndex and then increments it, the mirror of the pop above.
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    // No try block, as for externSetResEntity.
    public static Object externSetReqEntity(Strand strand, ObjectValue request, boolean requestSet,
                                            ObjectValue entity, boolean entitySet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        if (strand.resumeIndex > 0) {
            externSetReqEntityFrame frame = (externSetReqEntityFrame) strand.frames[--strand.resumeIndex];
            request = frame._1;
            requestSet = frame._syn0;
            entity = frame._2;
            entitySet = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                state = 1;
            case 1:
                if (strand.isBlockedOnExtern()) {
                    // The setter has no result, so on resume returnValue is not read.
                    strand.blockedOnExtern = false;
                } else {
                    ExternRequest.setEntity(request, entity);
                }
                if (strand.isYielded()) break;
                return null;
        }
        externSetReqEntityFrame frame = new externSetReqEntityFrame();
        frame._1 = request;
        frame._syn0 = requestSet;
        frame._2 = entity;
        frame._syn1 = entitySet;
        frame.$_param_jobject_var0_$ = request;
        frame.$_param_jobject_var1_$ = entity;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }
}
