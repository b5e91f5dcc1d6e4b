/*
 * Holds the URL and configuration of the inner HTTP client and runs its actions through the
 * http_client externs. The verb actions, execute and submit go through send. send builds a
 * Request, lets an outbound auth handler prepare it, calls sendRequest, and sends once more when
 * the handler turns a 401 response into a new Request. forward and the response and promise
 * actions call their externs directly. When a call yields, send saves its request, result and
 * state on the strand and resumes from them.
 */
package ballerina.http;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * The HTTP client made by http_client.createClient: its url and ClientConfiguration, and its
 * actions, each through its http_client extern.
 */
public class $value$HttpClient extends AbstractObjectValue implements ObjectValue {
    String url;
    public final BLock $lockurl = new BLock();
    MapValue config;
    public final BLock $lockconfig = new BLock();

    public $value$HttpClient(BObjectType type) {
        super(type);
    }

    /**
     * configSet is not consulted; a nil config is replaced by a ClientConfiguration with its
     * defaults.
     */
    public Object $__init$(Strand strand, String url, boolean urlSet, MapValue config, boolean configSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        if (config == null) {
            config = new $value$ClientConfiguration<>(___init.$type$ClientConfiguration);
            $value$ClientConfiguration.$init(strand, config);
        }
        set("url", url);
        set("config", config);
        return null;
    }

    /**
     * Builds the Request from the message, then runs the action ("execute", "submit", or else the
     * verb action) through its extern. With outbound auth in the config, the auth handler prepares
     * the request first, and inspects a 401 answer; a request it gives back is sent once more.
     */
    Object send(Strand strand, String action, String verb, String path, Object message) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue request = null;
        Object result = null;
        // authHandler is derived from config on each entry, resumed ones included, so it is not
        // kept in the frame. It is nil unless auth has the OutboundAuthConfig type.
        Object auth = config.get("auth");
        ObjectValue authHandler = TypeChecker.checkIsType(auth, ___init.$type$OutboundAuthConfig)
                ? (ObjectValue) ((MapValue) auth).get("authHandler") : null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            HttpClient_sendFrame frame = (HttpClient_sendFrame) strand.frames[--strand.resumeIndex];
            request = frame._1;
            result = frame._2;
            state = frame.state;
        }
        // The cases fall through, and state names the step still to run. A yield keeps that step's
        // state, so the resumed call repeats only that call.
        switch (state) {
            case 0:
                state = 1;
            case 1:
                request = http_commons.buildRequest(strand, message, true);
                if (strand.isYielded()) break;
                state = 2;
            case 2:
                if (authHandler != null) {
                    result = authHandler.call(strand, "prepare", new Object[]{request, true});
                    if (strand.isYielded()) break;
                    // A prepare error stops the request and becomes a GenericClientError carrying
                    // the error's message detail.
                    if (result instanceof ErrorValue) {
                        return HttpUtil.createHttpError(___init.$type$GenericClientError,
                                (String) ((ErrorValue) result).getDetails().get("message"));
                    }
                }
                state = 3;
            case 3:
                result = sendRequest(strand, action, verb, path, request);
                if (strand.isYielded()) break;
                state = 4;
            case 4:
                // Without a handler, for a result that is not a Response (such as an error), or
                // for any status other than 401, the first result is returned.
                if (authHandler == null || !TypeChecker.checkIsType(result, ___init.$type$Response)
                        || (Long) ((ObjectValue) result).get("statusCode") != 401) {
                    return result;
                }
                Object inspected = authHandler.call(strand, "inspect", new Object[]{request, true, result, true});
                if (strand.isYielded()) break;
                // When inspect gives back no Request, the 401 response is returned. Otherwise the
                // new request is sent a single time and its result is returned, even if it is
                // another 401.
                if (!TypeChecker.checkIsType(inspected, ___init.$type$Request)) {
                    return result;
                }
                request = (ObjectValue) inspected;
                state = 5;
            case 5:
                result = sendRequest(strand, action, verb, path, request);
                if (strand.isYielded()) break;
                return result;
        }
        HttpClient_sendFrame frame = new HttpClient_sendFrame();
        frame._1 = request;
        frame._2 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    private Object sendRequest(Strand strand, String action, String verb, String path, ObjectValue request) {
        // Path and verb go to the externs as handles. execute and submit get the verb before the
        // path; the verb actions get it last.
        HandleValue pathHandle = new HandleValue(path);
        HandleValue verbHandle = new HandleValue(verb);
        if (action.equals("execute")) {
            return http_client.externExecute(strand, this, true, verbHandle, true, pathHandle, true, request, true);
        } else if (action.equals("submit")) {
            return http_client.externSubmit(strand, this, true, verbHandle, true, pathHandle, true, request, true);
        }
        return http_client.externExecuteClientAction(strand, this, true, pathHandle, true, request, true, verbHandle,
                true);
    }

    // An optional argument that was not supplied is nil.
    private static Object arg(Object[] args, int index) {
        // The flag after the value decides. For args {"/a", true, msg, false}, arg(args, 2) is
        // nil, and it is also nil when the array ends before the flag.
        return args.length > index + 1 && Boolean.TRUE.equals(args[index + 1]) ? args[index] : null;
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$__init$":
                // config is taken only when its flag is true; configSet is passed as true either
                // way, and $__init$ does not read it.
                $__init$(strand, (String) args[0], (boolean) args[1], (MapValue) arg(args, 2), true);
                return null;
            case "get":
            case "post":
            case "head":
            case "put":
            case "patch":
            case "delete":
            case "options":
                // The verb actions pass the upper-cased name as the verb, so "get" becomes "GET",
                // with the path in args[0] and the optional message in args[2].
                return send(strand, "action", name.toUpperCase(), (String) args[0], arg(args, 2));
            case "execute":
            case "submit":
                // execute and submit take the verb from args[0] as given, the path from args[2]
                // and the message from args[4].
                return send(strand, name, (String) args[0], (String) args[2], arg(args, 4));
            case "forward":
                // forward does not go through send, so it gets no request building and no auth
                // handling; args[2] must already be an object value.
                return http_client.externForward(strand, this, true, new HandleValue(args[0]), true,
                        (ObjectValue) args[2], true);
            case "getResponse":
                // The remaining actions take the object in args[0] and go straight to their
                // externs.
                return http_client.externGetResponse(strand, this, true, (ObjectValue) args[0], true);
            case "hasPromise":
                return http_client.externHasPromise(strand, this, true, (ObjectValue) args[0], true);
            case "getNextPromise":
                return http_client.externGetNextPromise(strand, this, true, (ObjectValue) args[0], true);
            case "getPromisedResponse":
                return http_client.externGetPromisedResponse(strand, this, true, (ObjectValue) args[0], true);
            case "rejectPromise":
                return http_client.externRejectPromise(strand, this, true, (ObjectValue) args[0], true);
        }
        // An unknown name ends in a runtime exception rather than a nil result.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "url":
                return url;
            case "config":
                return config;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "url":
                url = (String) value;
                return;
            case "config":
                config = (MapValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
