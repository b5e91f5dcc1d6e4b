/*
 * Finds the auth settings for the service and resource handling a request, reads the Authorization
 * header, builds AuthenticationError values and copies response headers into a map.
 * getAuthHandlers and getScopes get the service and its names from the filter context through
 * calls that may yield, then both resolve one field through authSetting. authSetting reads the
 * auth record of the ServiceConfig and ResourceConfig annotations. Each method that makes such
 * calls saves a numbered step and its locals in a frame on strand.frames and returns null, then
 * resumes from that step when re-entered with resumeIndex above zero.
 */
package ballerina.http.auth;

import java.util.List;
import java.util.Map;

import ballerina.http.$value$Detail;
import ballerina.http.___init;
import ballerina.http.extractAuthorizationHeaderValueFrame;
import ballerina.http.getAuthHandlersFrame;
import ballerina.http.getScopesFrame;
import ballerina.lang_value.value;
import ballerina.runtime.runtime;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * Helpers of the auth filters and handlers: the auth settings of the service and resource being
 * called, the Authorization header, auth errors and response headers.
 */
public class utils {

    /**
     * The auth handlers for the request's service and resource: the resource's, else the service's
     * (InboundAuthHandler[] or [][]); true when neither names any, so the filter's own apply; false
     * when auth is disabled for the resource or the service.
     */
    public static Object getAuthHandlers(Strand strand, ObjectValue context, boolean contextSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object service = null;
        Object resourceName = null;
        // The step names the next context call: 1 for getService and 2 for getResourceName. Step 0
        // falls straight into 1.
        int state = 0;
        if (strand.resumeIndex > 0) {
            getAuthHandlersFrame frame = (getAuthHandlersFrame) strand.frames[--strand.resumeIndex];
            context = frame._1;
            contextSet = frame._syn0;
            service = frame._2;
            resourceName = frame._5;
            state = frame.state;
        }
        // A new call falls through every case in order. A resumed call jumps to the step that
        // yielded, with the earlier results restored from the frame.
        switch (state) {
            case 0:
                state = 1;
            case 1:
                service = context.call(strand, "getService", new Object[0]);
                // The break leaves the switch to save the frame with the step still at 1, so
                // getService is called again on resume.
                if (strand.isYielded()) break;
                state = 2;
            case 2:
                resourceName = context.call(strand, "getResourceName", new Object[0]);
                if (strand.isYielded()) break;
                return authSetting((ObjectValue) service, (String) resourceName, "authHandlers");
        }
        getAuthHandlersFrame frame = new getAuthHandlersFrame();
        frame._1 = context;
        frame._syn0 = contextSet;
        frame._2 = service;
        frame._5 = resourceName;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * The scopes for the request's service and resource (string[] or string[][]), found like
     * getAuthHandlers finds handlers. It also names the service and resource in the invocation
     * context's attributes, where the authz handler's cache key takes them from.
     */
    public static Object getScopes(Strand strand, ObjectValue context, boolean contextSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object service = null;
        Object serviceName = null;
        Object resourceName = null;
        // Steps 1 to 3 call getService, getServiceName and getResourceName in that order.
        int state = 0;
        if (strand.resumeIndex > 0) {
            getScopesFrame frame = (getScopesFrame) strand.frames[--strand.resumeIndex];
            context = frame._1;
            service = frame._2;
            serviceName = frame._3;
            resourceName = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                state = 1;
            case 1:
                service = context.call(strand, "getService", new Object[0]);
                if (strand.isYielded()) break;
                state = 2;
            case 2:
                serviceName = context.call(strand, "getServiceName", new Object[0]);
                if (strand.isYielded()) break;
                state = 3;
            case 3:
                resourceName = context.call(strand, "getResourceName", new Object[0]);
                if (strand.isYielded()) break;
                // The attributes map belongs to this strand's invocation context. put overwrites
                // earlier values, so each call leaves only the latest service and resource names
                // there.
                MapValue attributes = (MapValue) runtime.getInvocationContext(strand).get("attributes");
                attributes.put("SERVICE_NAME", serviceName);
                attributes.put("RESOURCE_NAME", resourceName);
                return authSetting((ObjectValue) service, (String) resourceName, "scopes");
        }
        getScopesFrame frame = new getScopesFrame();
        frame._1 = context;
        frame._2 = service;
        frame._3 = serviceName;
        frame._4 = resourceName;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    // The resource's setting, else the service's; false when either disables auth, true when none is set.
    private static Object authSetting(ObjectValue service, String resourceName, String field) {
        BObjectType type = (BObjectType) service.getType();
        MapValue serviceAuth = authOf(type.getAnnotation("ballerina/http:ServiceConfig"));
        // The resource is found by name among the service type's attached functions. If none
        // matches, only the service's settings apply.
        AttachedFunction resource = type.getAttachedFunction(resourceName);
        MapValue resourceAuth = resource == null ? null
                : authOf(resource.getAnnotation("ballerina/http:ResourceConfig"));
        Object resourceSecured = isResourceSecured(resourceAuth);
        // When the resource's enabled is present, it decides alone. Otherwise the service decides.
        // For example, service enabled=false with resource enabled=true continues, and service
        // enabled=true with resource enabled=false returns false. With no annotations the service
        // counts as secured and the method goes on.
        if (resourceSecured != null ? !(Boolean) resourceSecured : !isServiceSecured(serviceAuth)) {
            return false;
        }
        // The resource's value is used before the service's. If the resource sets no scopes but
        // the service sets ["admin"], the result is ["admin"].
        Object setting = resourceAuth == null ? null : resourceAuth.get(field);
        if (setting == null && serviceAuth != null) {
            setting = serviceAuth.get(field);
        }
        // True means neither annotation sets the field.
        return setting == null ? Boolean.TRUE : setting;
    }

    private static MapValue authOf(Object config) {
        // A missing or non-map annotation gives null, and so does one with no auth record.
        return config instanceof MapValue ? (MapValue) ((MapValue) config).get("auth") : null;
    }

    // The resource's `enabled`, or nil when the resource does not say.
    private static Object isResourceSecured(MapValue resourceAuth) {
        return resourceAuth == null ? null : resourceAuth.get("enabled");
    }

    private static boolean isServiceSecured(MapValue serviceAuth) {
        // A service with no auth record counts as secured. Otherwise enabled is read as a Boolean.
        return serviceAuth == null || (Boolean) serviceAuth.get("enabled");
    }

    /** The value of the request's Authorization header. */
    public static String extractAuthorizationHeaderValue(Strand strand, ObjectValue req, boolean reqSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String headerValue = null;
        if (strand.resumeIndex > 0) {
            extractAuthorizationHeaderValueFrame frame =
                    (extractAuthorizationHeaderValueFrame) strand.frames[--strand.resumeIndex];
            req = frame._1;
            reqSet = frame._syn0;
        }
        // On resume only req and reqSet come back from the frame, and getHeader is called again.
        headerValue = (String) req.call(strand, "getHeader", new Object[]{"Authorization", true});
        if (!strand.isYielded()) {
            return headerValue;
        }
        extractAuthorizationHeaderValueFrame frame = new extractAuthorizationHeaderValueFrame();
        frame._1 = req;
        frame._syn0 = reqSet;
        frame._3 = "Authorization";
        frame.state = 1;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /** An AuthenticationError with the message and, when one is given, the cause. */
    public static Object prepareAuthenticationError(Strand strand, String message, boolean messageSet, Object cause,
            boolean causeSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        $value$Detail<String, Object> detail = new $value$Detail<>(___init.$type$Detail);
        // $init runs on the detail record before any field is stored in it.
        $value$Detail.$init(strand, detail);
        MapUtils.handleMapStore(detail, "message", message);
        // The cause is kept only when its flag is set and it is an error value. Any other cause,
        // such as a string, is left out, and the detail holds just the message.
        if (causeSet && cause instanceof ErrorValue) {
            MapUtils.handleMapStore(detail, "cause", cause);
        }
        // The detail is cloned read-only, so the error's detail cannot change after it is made.
        return new ErrorValue(___init.$type$AuthenticationError, "{ballerina/http}AuthenticationError",
                (MapValue) value.cloneReadOnly(strand, detail, true));
    }

    /** The response's headers as a map<string>, each with its first value. */
    public static MapValue createResponseHeaderMap(Strand strand, ObjectValue resp, boolean respSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        MapValue<String, Object> headers = new MapValueImpl<>(new BMapType(BTypes.typeString));
        for (Map.Entry<String, List<String>> header : HttpUtil.getEntity(resp).getHeaderMap().entrySet()) {
            // Headers with no values are left out. Every other header keeps only its first value,
            // so of two Set-Cookie values the map holds the first.
            if (!header.getValue().isEmpty()) {
                headers.put(header.getKey(), header.getValue().get(0));
            }
        }
        return headers;
    }
}
