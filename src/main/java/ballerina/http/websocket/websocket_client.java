/*
 * Runs two endpoint-initialisation calls as resumable steps on a strand: each method checks for
 * cancellation, restores its locals from a saved frame if the strand is resuming, and runs its
 * init call. If the strand yielded, it pushes a frame holding its state so the next call picks up
 * at the same step. The two methods differ only in the init routine and frame type.
 */
package ballerina.http.websocket;

import ballerina.http.externRetryInitEndpointFrame;
import ballerina.http.externWSInitEndpointFrame;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.websocket.client.InitEndpoint;
import org.ballerinalang.net.http.websocket.client.RetryInitEndpoint;

public class websocket_client {
    public static Object externWSInitEndpoint(Strand strand, ObjectValue wsClient, boolean flag) {
        // Cancellation is checked first, so a cancelled strand throws before any frame is popped
        // or init work runs.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue endpoint = null;
        Object result = null;
        int state = 0;
        // restore locals from the saved frame when resuming a yielded strand
        if (strand.resumeIndex > 0) {
            // Frames form a stack: the index is decremented before reading, matching the
            // post-increment used when saving, so the most recent frame is restored.
            externWSInitEndpointFrame frame = (externWSInitEndpointFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            wsClient = frame._1;
            flag = frame._syn0;
            endpoint = frame.$_param_jobject_var0_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                int resumePoint = 0;
                endpoint = (ObjectValue) wsClient;
            // Case 0 falls through into case 1; state is set to 1 before the call so a frame saved
            // on yield resumes here.
            case 1:
                state = 1;
                // On resuming after the extern call yielded, the flag is cleared instead of
                // calling init again, so the endpoint is initialised once.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    InitEndpoint.initEndpoint(endpoint);
                }
                // A yield breaks out to save a frame; otherwise control falls through to the
                // return.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                resumePoint = 2;
            case 3:
                resumePoint = 3;
                return result;
            default:
                break;
        }
        externWSInitEndpointFrame frame = new externWSInitEndpointFrame();
        frame._0 = result;
        frame._1 = wsClient;
        frame._syn0 = flag;
        frame.$_param_jobject_var0_$ = (ObjectValue) endpoint;
        frame.state = state;
        // Pushes at resumeIndex and advances it, the inverse of the pop above.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public static Object externRetryInitEndpoint(Strand strand, ObjectValue wsClient, boolean flag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue endpoint = null;
        Object result = null;
        int state = 0;
        // restore locals from the saved frame when resuming a yielded strand
        if (strand.resumeIndex > 0) {
            externRetryInitEndpointFrame frame = (externRetryInitEndpointFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            wsClient = frame._1;
            flag = frame._syn0;
            endpoint = frame.$_param_jobject_var0_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                int resumePoint = 0;
                endpoint = (ObjectValue) wsClient;
            case 1:
                state = 1;
                // Same resume rule as the first method: a blocked strand skips the repeat init
                // call.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    RetryInitEndpoint.initEndpoint(endpoint);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                resumePoint = 2;
            case 3:
                resumePoint = 3;
                return result;
            default:
                break;
        }
        // Saved state is 1, so the next resume re-enters the blocked-on-extern check.
        externRetryInitEndpointFrame frame = new externRetryInitEndpointFrame();
        frame._0 = result;
        frame._1 = wsClient;
        frame._syn0 = flag;
        frame.$_param_jobject_var0_$ = (ObjectValue) endpoint;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
