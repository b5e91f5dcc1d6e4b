/*
 * Passes a pool configuration map from a strand to HttpConnectionManager.initGlobalPool using the
 * runtime's resumable pattern. Cancellation is checked first. When resumeIndex is positive the
 * locals are restored from a saved frame, the state picks where to re-enter, and on a yield the
 * locals and state are pushed back as a new frame. An ErrorValue from the native passes through as
 * it is, and any other Throwable is wrapped as an interop error.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.net.http.HttpConnectionManager;

/**
 * The native side of the global connection pool.
 */
public class http_client_connection_pool {

    /**
     * Hands the pool configuration to HttpConnectionManager.initGlobalPool. The native returns
     * nothing, so the result is nil.
     */
    public static Object externInitGlobalPool(Strand strand, MapValue poolConfig, boolean poolConfigSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue config = null;
        Object result = null;
        int state = 0;
        // Popping the frame restores the argument, its set flag, the copy handed to the native and
        // the state.
        if (strand.resumeIndex > 0) {
            externInitGlobalPoolFrame frame = (externInitGlobalPoolFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            poolConfig = frame._1;
            poolConfigSet = frame._syn0;
            config = frame.$_param_jobject_var0_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                config = poolConfig;
            case 1:
                try {
                    state = 1;
                    // After a blocked native call the pool is already set up; it is not set up twice.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                    } else {
                        HttpConnectionManager.initGlobalPool(config);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                } catch (ErrorValue error) {
                    throw error;
                } catch (Throwable t) {
                    throw BallerinaErrors.createInteropError(t);
                }
            // States 2 and 3 return the nil result directly, with no native call.
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        // This is reached only through a break, after a yield or on an unknown state; the frame
        // lets the next entry resume at state 1.
        externInitGlobalPoolFrame frame = new externInitGlobalPoolFrame();
        frame._0 = result;
        frame._1 = poolConfig;
        frame._syn0 = poolConfigSet;
        frame.$_param_jobject_var0_$ = config;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
