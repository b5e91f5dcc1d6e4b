/*
 * Decides whether a request is authenticated by calling each inbound auth handler's canProcess and
 * process methods, and turns any verdict other than true into a 401 response. handleAuthRequest
 * uses the runtime type of the handler array to choose between a flat list and groups of lists,
 * and sends each flat list to checkForAuthHandlers. Both methods can be suspended: when a call
 * yields the strand, the method pushes its locals and step onto strand.frames and returns null.
 * The callee pushes before its caller, so on re-entry the caller pops its frame first and the
 * callee pops its own after.
 */
package ballerina.http.auth;

import ballerina.http.___init;
import ballerina.http.checkForAuthHandlersFrame;
import ballerina.http.handleAuthRequestFrame;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The authentication filter's functions: running the auth handlers on a request, and answering 401
 * when it is not authenticated.
 */
public class authn_filter {

    /**
     * Runs the handlers on the request. With InboundAuthHandler[] one handler that authenticates it
     * is enough; with InboundAuthHandler[][] each group must authenticate it. Returns true, false, or
     * the AuthenticationError of the last handler that failed.
     */
    public static Object handleAuthRequest(Strand strand, Object authHandlers, boolean authHandlersSet,
            ObjectValue request, boolean requestSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        long index = 0;
        Object result = null;
        // Step 0 means the mode is not chosen yet, 1 means a flat handler array, and 2 means
        // groups of handler arrays.
        int state = 0;
        if (strand.resumeIndex > 0) {
            handleAuthRequestFrame frame = (handleAuthRequestFrame) strand.frames[--strand.resumeIndex];
            authHandlers = frame._1;
            request = frame._2;
            index = frame._3;
            state = frame.state;
        }
        ArrayValue handlers = (ArrayValue) authHandlers;
        // The type is checked only at step 0, so a resumed call keeps the mode it chose first. Any
        // value that does not pass as InboundAuthHandler[] is read as an array of such arrays.
        if (state == 0 && TypeChecker.checkIsType(handlers, new BArrayType(___init.$type$InboundAuthHandler, -1))) {
            state = 1;
        } else if (state == 0) {
            state = 2;
        }
        if (state == 1) {
            result = checkForAuthHandlers(strand, handlers, true, request, true);
            if (!strand.isYielded()) {
                return result;
            }
        } else {
            // The index comes back from the frame, so a resumed loop retries the group that
            // yielded instead of starting again at group 0. For groups [[a],[b]], if a
            // authenticates and b returns false, the loop ends at b and returns false.
            for (; index < handlers.size(); index++) {
                result = checkForAuthHandlers(strand, (ArrayValue) handlers.get(index), true, request, true);
                if (strand.isYielded()) break;
                if (!Boolean.TRUE.equals(result)) {
                    return result;
                }
            }
            if (!strand.isYielded()) {
                // An empty group array skips the loop and lands here, so it yields true.
                return true;
            }
        }
        handleAuthRequestFrame frame = new handleAuthRequestFrame();
        frame._1 = authHandlers;
        frame._2 = request;
        frame._3 = index;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // Null only signals a yield, so the caller has to test strand.isYielded rather than the
        // value.
        return null;
    }

    // Tries each handler that can process the request until one authenticates it.
    private static Object checkForAuthHandlers(Strand strand, ArrayValue handlers, boolean handlersSet,
            ObjectValue request, boolean requestSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        long index = 0;
        ObjectValue handler = null;
        Object result = null;
        ErrorValue lastError = null;
        // Steps: 0 fetches the handler at index, 1 calls canProcess, 2 calls process. The cases
        // fall through, so a new handler runs all three in order.
        int state = 0;
        if (strand.resumeIndex > 0) {
            checkForAuthHandlersFrame frame = (checkForAuthHandlersFrame) strand.frames[--strand.resumeIndex];
            handlers = frame._1;
            handlersSet = frame._syn0;
            request = frame._2;
            requestSet = frame._syn1;
            index = (Long) frame._3;
            handler = frame._8;
            lastError = frame._44;
            state = frame.state;
        }
        loop:
        for (; index < handlers.size(); index++, state = 0) {
            switch (state) {
                case 0:
                    handler = (ObjectValue) handlers.get(index);
                    state = 1;
                case 1:
                    result = handler.call(strand, "canProcess", new Object[]{request, true});
                    // Breaking out before index++ keeps the current index and step in the frame,
                    // so that call is made again on resume.
                    if (strand.isYielded()) break loop;
                    if (!Boolean.TRUE.equals(result)) {
                        continue;
                    }
                    state = 2;
                case 2:
                    result = handler.call(strand, "process", new Object[]{request, true});
                    if (strand.isYielded()) break loop;
                    // The first handler that authenticates wins, and the handlers after it are not
                    // asked.
                    if (Boolean.TRUE.equals(result)) {
                        return true;
                    }
                    // A false result leaves any earlier error in place. For handlers [a, b], if a
                    // returns error E and b returns false, the method returns E. If no handler can
                    // process the request, it returns false.
                    if (result instanceof ErrorValue) {
                        lastError = (ErrorValue) result;
                    }
            }
        }
        if (!strand.isYielded()) {
            return lastError != null ? lastError : (Object) false;
        }
        checkForAuthHandlersFrame frame = new checkForAuthHandlersFrame();
        frame._1 = handlers;
        frame._syn0 = handlersSet;
        frame._2 = request;
        frame._syn1 = requestSet;
        frame._3 = index;
        frame._8 = handler;
        frame._44 = lastError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /** True when the request is authenticated; otherwise answers 401 through the caller. */
    public static boolean isAuthnSuccessful(Strand strand, ObjectValue caller, boolean callerSet, Object authResult,
            boolean authResultSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // Only Boolean true counts, so false and an error both get a 401.
        if (Boolean.TRUE.equals(authResult)) {
            return true;
        }
        authz_filter.respondWithStatus(strand, caller, 401);
        return false;
    }
}
