package ballerina.http.auth;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * The authorization filter's verdict: 403 through the caller when the request is not authorized.
 */
public class authz_filter {

    public static boolean isAuthzSuccessful(Strand strand, ObjectValue caller, boolean callerSet, Object authzResult,
            boolean authzResultSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        if (Boolean.TRUE.equals(authzResult)) {
            return true;
        }
        respondWithStatus(strand, caller, 403);
        return false;
    }

    // A failed respond is dropped: the filter's verdict stands either way.
    static void respondWithStatus(Strand strand, ObjectValue caller, long statusCode) {
        ObjectValue response = HttpUtil.createResponse();
        response.set("statusCode", statusCode);
        caller.call(strand, "respond", new Object[]{response, true});
    }
}
