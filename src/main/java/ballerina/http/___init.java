/*
 * Module entry points of ballerina/http: the type descriptors, the module-level variables, and
 * module init, start and stop. Init fills the annotation data and creates the global connection
 * pool. Each function saves its locals in its frame if the strand yields, like its siblings.
 */
package ballerina.http;

import org.ballerinalang.jvm.BLockStore;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Every member is static, so the class holds one module-wide set of state. The static block below
 * builds all type descriptors when the class loads, which is before main can call init, so every
 * descriptor already exists when init builds values from them, as step 11 does with the
 * ConnectionManager descriptor.
 */
public class ___init {

    /**
     * Module name passed to every type descriptor below, so each type is identified by its name
     * together with this module.
     */
    private static final String PKG = "ballerina/http";

    // records
    public static BRecordType $type$Bucket;
    /**
     * Record descriptors are created in the static block from a type name and PKG alone; each Java
     * field name matches the type name it is given, apart from the anonymous record further down.
     */
    public static BRecordType $type$CacheConfig;
    public static BRecordType $type$CircuitBreakerConfig;
    public static BRecordType $type$CircuitBreakerInferredConfig;
    public static BRecordType $type$CircuitHealth;
    public static BRecordType $type$ClientConfiguration;
    public static BRecordType $type$ClientHttp1Settings;
    public static BRecordType $type$ClientHttp2Settings;
    public static BRecordType $type$ClientSecureSocket;
    public static BRecordType $type$CommonClientConfiguration;
    public static BRecordType $type$CompressionConfig;
    public static BRecordType $type$CookieConfig;
    public static BRecordType $type$CorsConfig;
    public static BRecordType $type$Detail;
    public static BRecordType $type$FailoverClientConfiguration;
    public static BRecordType $type$FailoverConfig;
    public static BRecordType $type$FailoverInferredConfig;
    public static BRecordType $type$FollowRedirects;
    public static BRecordType $type$HTTPError;
    public static BRecordType $type$HttpParamOrderConfig;
    public static BRecordType $type$HttpResourceConfig;
    public static BRecordType $type$HttpServiceConfig;
    public static BRecordType $type$HttpTimeoutError;
    public static BRecordType $type$ListenerAuth;
    public static BRecordType $type$ListenerConfiguration;
    public static BRecordType $type$ListenerHttp1Settings;
    public static BRecordType $type$ListenerOcspStapling;
    public static BRecordType $type$ListenerSecureSocket;
    public static BRecordType $type$LoadBalanceActionErrorData;
    public static BRecordType $type$LoadBalanceClientConfiguration;
    public static BRecordType $type$Local;
    public static BRecordType $type$MutualSslHandshake;
    public static BRecordType $type$OutboundAuthConfig;
    public static BRecordType $type$PoolConfiguration;
    public static BRecordType $type$Protocols;
    public static BRecordType $type$ProxyConfig;
    public static BRecordType $type$Remote;
    public static BRecordType $type$ResourceAuth;
    public static BRecordType $type$RetryConfig;
    public static BRecordType $type$RetryInferredConfig;
    public static BRecordType $type$RollingWindow;
    public static BRecordType $type$ServiceAuth;
    public static BRecordType $type$TargetService;
    public static BRecordType $type$ValidateCert;
    public static BRecordType $type$Versioning;
    public static BRecordType $type$WSServiceConfig;
    public static BRecordType $type$WebSocketClientConfiguration;
    public static BRecordType $type$WebSocketFailoverClientConfiguration;
    public static BRecordType $type$WebSocketRetryConfig;
    public static BRecordType $type$WebSocketUpgradeConfig;
    /**
     * The Java field name uses underscores where the type name has dollar signs; the static block
     * creates this type under the name $anonType$195.
     */
    public static BRecordType $type$_anonType_195;
    public static BRecordType $type$myCookie;
    // errors
    public static BErrorType $type$FailoverAllEndpointsFailedError;
    /**
     * Error descriptors, like the record ones, are built from a name and PKG only, and the static
     * block attaches nothing else to them.
     */
    public static BErrorType $type$FailoverActionFailedError;
    public static BErrorType $type$UpstreamServiceUnavailableError;
    public static BErrorType $type$AllLoadBalanceEndpointsFailedError;
    public static BErrorType $type$AllRetryAttemptsFailed;
    public static BErrorType $type$IdleTimeoutError;
    public static BErrorType $type$AuthenticationError;
    public static BErrorType $type$AuthorizationError;
    public static BErrorType $type$InitializingOutboundRequestError;
    public static BErrorType $type$WritingOutboundRequestHeadersError;
    public static BErrorType $type$WritingOutboundRequestBodyError;
    public static BErrorType $type$InitializingInboundResponseError;
    public static BErrorType $type$ReadingInboundResponseHeadersError;
    public static BErrorType $type$ReadingInboundResponseBodyError;
    public static BErrorType $type$UnsupportedActionError;
    public static BErrorType $type$Http2ClientError;
    public static BErrorType $type$MaximumWaitTimeExceededError;
    public static BErrorType $type$SslError;
    public static BErrorType $type$GenericClientError;
    public static BErrorType $type$CookieHandlingError;
    public static BErrorType $type$GenericListenerError;
    public static BErrorType $type$InitializingInboundRequestError;
    public static BErrorType $type$ReadingInboundRequestHeadersError;
    public static BErrorType $type$ReadingInboundRequestBodyError;
    public static BErrorType $type$InitializingOutboundResponseError;
    public static BErrorType $type$WritingOutboundResponseHeadersError;
    public static BErrorType $type$WritingOutboundResponseBodyError;
    public static BErrorType $type$Initiating100ContinueResponseError;
    public static BErrorType $type$Writing100ContinueResponseError;
    public static BErrorType $type$InvalidCookieError;
    public static BErrorType $type$WsConnectionClosureError;
    public static BErrorType $type$WsInvalidHandshakeError;
    public static BErrorType $type$WsPayloadTooBigError;
    public static BErrorType $type$WsProtocolError;
    public static BErrorType $type$WsConnectionError;
    public static BErrorType $type$WsInvalidContinuationFrameError;
    public static BErrorType $type$WsGenericError;
    // objects
    public static BObjectType $type$AuthnFilter;
    public static BObjectType $type$AuthzFilter;
    public static BObjectType $type$BearerAuthHandler;
    public static BObjectType $type$ConnectionManager;
    public static BObjectType $type$CookieClient;
    public static BObjectType $type$CsvPersistentCookieHandler;
    public static BObjectType $type$FilterContext;
    public static BObjectType $type$HttpFuture;
    public static BObjectType $type$LoadBalancerRoundRobinRule;
    public static BObjectType $type$ResponseCacheControl;
    public static BObjectType $type$WebSocketCaller;
    public static BObjectType $type$WebSocketClient;
    public static BObjectType $type$WebSocketFailoverClient;
    /**
     * One of six object types built with true as the third constructor argument, together with
     * RequestFilter, ResponseFilter, InboundAuthHandler, OutboundAuthHandler and
     * PersistentCookieHandler; every other object type here is built with false.
     */
    public static BObjectType $type$Client;
    public static BObjectType $type$HttpClient;
    public static BObjectType $type$RequestFilter;
    public static BObjectType $type$ResponseFilter;
    public static BObjectType $type$InboundAuthHandler;
    public static BObjectType $type$OutboundAuthHandler;
    public static BObjectType $type$PersistentCookieHandler;
    public static BObjectType $type$AuthzHandler;
    public static BObjectType $type$AttributeFilter;
    public static BObjectType $type$WebSocketConnector;
    public static BObjectType $type$Cookie;
    public static BObjectType $type$CookieStore;
    public static BObjectType $type$Request;
    public static BObjectType $type$Response;
    public static BObjectType $type$PushPromise;
    public static BObjectType $type$Caller;
    public static BObjectType $type$Listener;
    public static BObjectType $type$MockListener;

    /**
     * One lock store for the whole module, created when the class loads and never replaced.
     */
    public static final BLockStore LOCK_STORE = new BLockStore();
    // Annotations of the module's functions, keyed by function name (Type.method for a method);
    // filled by module init.
    public static MapValue $annotation_data;
    // string? module variables written by CsvPersistentCookieHandler.removeCookie.
    public static Object cookieNameToRemove;
    /**
     * Like cookieNameToRemove, these are typed Object so they can hold either a string or null,
     * start as null, and, being static, are shared by every handler instance in the module.
     */
    public static Object cookieDomainToRemove;
    public static Object cookiePathToRemove;
    // The module's global connection pool, created by module init.
    public static ObjectValue globalHttpClientConnPool;

    static {
        // Runs once at class load, in declaration order: records first, then errors, then objects.
        // Nothing here can yield or needs a strand, which is why these descriptors live in a
        // static block rather than in module init.
        $type$Bucket = new BRecordType("Bucket", PKG);
        $type$CacheConfig = new BRecordType("CacheConfig", PKG);
        $type$CircuitBreakerConfig = new BRecordType("CircuitBreakerConfig", PKG);
        $type$CircuitBreakerInferredConfig = new BRecordType("CircuitBreakerInferredConfig", PKG);
        $type$CircuitHealth = new BRecordType("CircuitHealth", PKG);
        $type$ClientConfiguration = new BRecordType("ClientConfiguration", PKG);
        $type$ClientHttp1Settings = new BRecordType("ClientHttp1Settings", PKG);
        $type$ClientHttp2Settings = new BRecordType("ClientHttp2Settings", PKG);
        $type$ClientSecureSocket = new BRecordType("ClientSecureSocket", PKG);
        $type$CommonClientConfiguration = new BRecordType("CommonClientConfiguration", PKG);
        $type$CompressionConfig = new BRecordType("CompressionConfig", PKG);
        $type$CookieConfig = new BRecordType("CookieConfig", PKG);
        $type$CorsConfig = new BRecordType("CorsConfig", PKG);
        $type$Detail = new BRecordType("Detail", PKG);
        $type$FailoverClientConfiguration = new BRecordType("FailoverClientConfiguration", PKG);
        $type$FailoverConfig = new BRecordType("FailoverConfig", PKG);
        $type$FailoverInferredConfig = new BRecordType("FailoverInferredConfig", PKG);
        $type$FollowRedirects = new BRecordType("FollowRedirects", PKG);
        $type$HTTPError = new BRecordType("HTTPError", PKG);
        $type$HttpParamOrderConfig = new BRecordType("HttpParamOrderConfig", PKG);
        $type$HttpResourceConfig = new BRecordType("HttpResourceConfig", PKG);
        $type$HttpServiceConfig = new BRecordType("HttpServiceConfig", PKG);
        $type$HttpTimeoutError = new BRecordType("HttpTimeoutError", PKG);
        $type$ListenerAuth = new BRecordType("ListenerAuth", PKG);
        $type$ListenerConfiguration = new BRecordType("ListenerConfiguration", PKG);
        $type$ListenerHttp1Settings = new BRecordType("ListenerHttp1Settings", PKG);
        $type$ListenerOcspStapling = new BRecordType("ListenerOcspStapling", PKG);
        $type$ListenerSecureSocket = new BRecordType("ListenerSecureSocket", PKG);
        $type$LoadBalanceActionErrorData = new BRecordType("LoadBalanceActionErrorData", PKG);
        $type$LoadBalanceClientConfiguration = new BRecordType("LoadBalanceClientConfiguration", PKG);
        $type$Local = new BRecordType("Local", PKG);
        $type$MutualSslHandshake = new BRecordType("MutualSslHandshake", PKG);
        $type$OutboundAuthConfig = new BRecordType("OutboundAuthConfig", PKG);
        $type$PoolConfiguration = new BRecordType("PoolConfiguration", PKG);
        $type$Protocols = new BRecordType("Protocols", PKG);
        $type$ProxyConfig = new BRecordType("ProxyConfig", PKG);
        $type$Remote = new BRecordType("Remote", PKG);
        $type$ResourceAuth = new BRecordType("ResourceAuth", PKG);
        $type$RetryConfig = new BRecordType("RetryConfig", PKG);
        $type$RetryInferredConfig = new BRecordType("RetryInferredConfig", PKG);
        $type$RollingWindow = new BRecordType("RollingWindow", PKG);
        $type$ServiceAuth = new BRecordType("ServiceAuth", PKG);
        $type$TargetService = new BRecordType("TargetService", PKG);
        $type$ValidateCert = new BRecordType("ValidateCert", PKG);
        $type$Versioning = new BRecordType("Versioning", PKG);
        $type$WSServiceConfig = new BRecordType("WSServiceConfig", PKG);
        $type$WebSocketClientConfiguration = new BRecordType("WebSocketClientConfiguration", PKG);
        $type$WebSocketFailoverClientConfiguration = new BRecordType("WebSocketFailoverClientConfiguration", PKG);
        $type$WebSocketRetryConfig = new BRecordType("WebSocketRetryConfig", PKG);
        $type$WebSocketUpgradeConfig = new BRecordType("WebSocketUpgradeConfig", PKG);
        $type$_anonType_195 = new BRecordType("$anonType$195", PKG);
        $type$myCookie = new BRecordType("myCookie", PKG);
        $type$FailoverAllEndpointsFailedError = new BErrorType("FailoverAllEndpointsFailedError", PKG);
        $type$FailoverActionFailedError = new BErrorType("FailoverActionFailedError", PKG);
        $type$UpstreamServiceUnavailableError = new BErrorType("UpstreamServiceUnavailableError", PKG);
        $type$AllLoadBalanceEndpointsFailedError = new BErrorType("AllLoadBalanceEndpointsFailedError", PKG);
        $type$AllRetryAttemptsFailed = new BErrorType("AllRetryAttemptsFailed", PKG);
        $type$IdleTimeoutError = new BErrorType("IdleTimeoutError", PKG);
        $type$AuthenticationError = new BErrorType("AuthenticationError", PKG);
        $type$AuthorizationError = new BErrorType("AuthorizationError", PKG);
        $type$InitializingOutboundRequestError = new BErrorType("InitializingOutboundRequestError", PKG);
        $type$WritingOutboundRequestHeadersError = new BErrorType("WritingOutboundRequestHeadersError", PKG);
        $type$WritingOutboundRequestBodyError = new BErrorType("WritingOutboundRequestBodyError", PKG);
        $type$InitializingInboundResponseError = new BErrorType("InitializingInboundResponseError", PKG);
        $type$ReadingInboundResponseHeadersError = new BErrorType("ReadingInboundResponseHeadersError", PKG);
        $type$ReadingInboundResponseBodyError = new BErrorType("ReadingInboundResponseBodyError", PKG);
        $type$UnsupportedActionError = new BErrorType("UnsupportedActionError", PKG);
        $type$Http2ClientError = new BErrorType("Http2ClientError", PKG);
        $type$MaximumWaitTimeExceededError = new BErrorType("MaximumWaitTimeExceededError", PKG);
        $type$SslError = new BErrorType("SslError", PKG);
        $type$GenericClientError = new BErrorType("GenericClientError", PKG);
        $type$CookieHandlingError = new BErrorType("CookieHandlingError", PKG);
        $type$GenericListenerError = new BErrorType("GenericListenerError", PKG);
        $type$InitializingInboundRequestError = new BErrorType("InitializingInboundRequestError", PKG);
        $type$ReadingInboundRequestHeadersError = new BErrorType("ReadingInboundRequestHeadersError", PKG);
        $type$ReadingInboundRequestBodyError = new BErrorType("ReadingInboundRequestBodyError", PKG);
        $type$InitializingOutboundResponseError = new BErrorType("InitializingOutboundResponseError", PKG);
        $type$WritingOutboundResponseHeadersError = new BErrorType("WritingOutboundResponseHeadersError", PKG);
        $type$WritingOutboundResponseBodyError = new BErrorType("WritingOutboundResponseBodyError", PKG);
        $type$Initiating100ContinueResponseError = new BErrorType("Initiating100ContinueResponseError", PKG);
        $type$Writing100ContinueResponseError = new BErrorType("Writing100ContinueResponseError", PKG);
        $type$InvalidCookieError = new BErrorType("InvalidCookieError", PKG);
        $type$WsConnectionClosureError = new BErrorType("WsConnectionClosureError", PKG);
        $type$WsInvalidHandshakeError = new BErrorType("WsInvalidHandshakeError", PKG);
        $type$WsPayloadTooBigError = new BErrorType("WsPayloadTooBigError", PKG);
        $type$WsProtocolError = new BErrorType("WsProtocolError", PKG);
        $type$WsConnectionError = new BErrorType("WsConnectionError", PKG);
        $type$WsInvalidContinuationFrameError = new BErrorType("WsInvalidContinuationFrameError", PKG);
        $type$WsGenericError = new BErrorType("WsGenericError", PKG);
        // Object descriptors take a name, PKG, a flag, then the method names in the order given.
        // The order is not shared between types with the same methods: Client and HttpClient list
        // forward after options, while CookieClient lists it after put.
        $type$AuthnFilter = new BObjectType("AuthnFilter", PKG, false, "__init", "$__init$", "filterRequest");
        $type$AuthzFilter = new BObjectType("AuthzFilter", PKG, false, "__init", "$__init$", "filterRequest");
        // Names canProcess and process, as InboundAuthHandler does, and prepare and inspect, as
        // OutboundAuthHandler does.
        $type$BearerAuthHandler = new BObjectType("BearerAuthHandler", PKG, false, "canProcess", "__init",
                "$__init$", "prepare", "process", "inspect");
        $type$ConnectionManager = new BObjectType("ConnectionManager", PKG, false, "__init", "$__init$",
                "initGlobalPool");
        // Lists the same fifteen request methods as Client, plus $__init$ and __init.
        $type$CookieClient = new BObjectType("CookieClient", PKG, false, "get", "post", "head", "put",
                "forward", "execute", "patch", "delete", "options", "submit", "getResponse", "hasPromise",
                "getNextPromise", "getPromisedResponse", "rejectPromise", "$__init$", "__init");
        // Lists all four methods named in PersistentCookieHandler, together with its own __init
        // and $__init$.
        $type$CsvPersistentCookieHandler = new BObjectType("CsvPersistentCookieHandler", PKG, false, "__init",
                "removeCookie", "removeAllCookies", "$__init$", "storeCookie", "getAllCookies");
        $type$FilterContext = new BObjectType("FilterContext", PKG, false, "__init", "getService", "$__init$",
                "getServiceName", "getResourceName");
        // The only method listed is $__init$.
        $type$HttpFuture = new BObjectType("HttpFuture", PKG, false, "$__init$");
        // Both listed methods, getNextClient and $__init$, have a frame class of their own in this
        // package, as do both methods of ResponseCacheControl below.
        $type$LoadBalancerRoundRobinRule = new BObjectType("LoadBalancerRoundRobinRule", PKG, false,
                "getNextClient", "$__init$");
        $type$ResponseCacheControl = new BObjectType("ResponseCacheControl", PKG, false,
                "buildCacheControlDirectives", "$__init$");
        // Each of these fourteen methods has a frame class of its own in this package, named
        // WebSocketCaller_ followed by the method name and Frame.
        $type$WebSocketCaller = new BObjectType("WebSocketCaller", PKG, false, "pushText", "pushBinary",
                "ping", "pong", "close", "setAttribute", "getAttribute", "removeAttribute", "getConnectionId",
                "getNegotiatedSubProtocol", "isSecure", "isOpen", "$__init$", "__init");
        // Each of these seventeen methods likewise has its own WebSocketClient_ frame class in
        // this package.
        $type$WebSocketClient = new BObjectType("WebSocketClient", PKG, false, "__init", "isOpen",
                "getConnectionId", "getNegotiatedSubProtocol", "$__init$", "initEndpoint", "isSecure", "ping",
                "pong", "getAttribute", "close", "ready", "pushBinary", "setAttribute", "pushText",
                "getHttpResponse", "removeAttribute");
        // Same method names as WebSocketClient, except init in place of initEndpoint.
        $type$WebSocketFailoverClient = new BObjectType("WebSocketFailoverClient", PKG, false, "__init",
                "isOpen", "getConnectionId", "getNegotiatedSubProtocol", "$__init$", "isSecure", "init",
                "ping", "pong", "getAttribute", "close", "ready", "pushBinary", "setAttribute", "pushText",
                "getHttpResponse", "removeAttribute");
        $type$Client = new BObjectType("Client", PKG, true, "get", "post", "head", "put", "execute", "patch",
                "delete", "options", "forward", "submit", "getResponse", "hasPromise", "getNextPromise",
                "getPromisedResponse", "rejectPromise");
        // Lists the fifteen methods of Client plus $__init$; the ten annotations that init stores
        // under HttpClient keys all belong to methods named here.
        $type$HttpClient = new BObjectType("HttpClient", PKG, false, "get", "post", "head", "put", "execute",
                "patch", "delete", "options", "forward", "submit", "getResponse", "hasPromise",
                "getNextPromise", "getPromisedResponse", "rejectPromise", "$__init$");
        // Filter types with a single method: AuthnFilter, AuthzFilter and AttributeFilter all list
        // this filterRequest name as well.
        $type$RequestFilter = new BObjectType("RequestFilter", PKG, true, "filterRequest");
        $type$ResponseFilter = new BObjectType("ResponseFilter", PKG, true, "filterResponse");
        $type$InboundAuthHandler = new BObjectType("InboundAuthHandler", PKG, true, "canProcess", "process");
        $type$OutboundAuthHandler = new BObjectType("OutboundAuthHandler", PKG, true, "prepare", "inspect");
        $type$PersistentCookieHandler = new BObjectType("PersistentCookieHandler", PKG, true, "storeCookie",
                "getAllCookies", "removeCookie", "removeAllCookies");
        // Lists canProcess and process, the same names InboundAuthHandler lists, but is built with
        // false.
        $type$AuthzHandler = new BObjectType("AuthzHandler", PKG, false, "$__init$", "canProcess", "process");
        $type$AttributeFilter = new BObjectType("AttributeFilter", PKG, false, "$__init$", "filterRequest");
        // Its six methods other than $__init$ are all among the method names of WebSocketClient.
        $type$WebSocketConnector = new BObjectType("WebSocketConnector", PKG, false, "$__init$", "pushText",
                "pushBinary", "ping", "pong", "close", "ready");
        $type$Cookie = new BObjectType("Cookie", PKG, false, "$__init$", "__init");
        $type$CookieStore = new BObjectType("CookieStore", PKG, false, "$__init$", "__init", "addCookie",
                "getCookies", "removeCookie");
        $type$Request = new BObjectType("Request", PKG, false, "$__init$", "setHeader", "getHeader",
                "getHeaders", "hasHeader", "getEntity", "setEntity", "getTextPayload", "setTextPayload",
                "setJsonPayload", "setBinaryPayload", "setPayload");
        // Lists the same names as Request, in the same order.
        $type$Response = new BObjectType("Response", PKG, false, "$__init$", "setHeader", "getHeader",
                "getHeaders", "hasHeader", "getEntity", "setEntity", "getTextPayload", "setTextPayload",
                "setJsonPayload", "setBinaryPayload", "setPayload");
        $type$PushPromise = new BObjectType("PushPromise", PKG, false, "$__init$", "hasHeader", "getHeader",
                "getHeaders", "addHeader", "setHeader", "removeHeader", "removeAllHeaders", "getHeaderNames");
        // The only object type built with false whose list has no $__init$.
        $type$Caller = new BObjectType("Caller", PKG, false, "respond", "promise", "pushPromisedResponse",
                "acceptWebSocketUpgrade", "cancelWebSocketUpgrade", "getRemoteHostName");
        $type$Listener = new BObjectType("Listener", PKG, false, "$__init$", "__init", "__attach", "__start",
                "__gracefulStop", "__detach");
        // Lists the same six lifecycle names as Listener, in the same order.
        $type$MockListener = new BObjectType("MockListener", PKG, false, "$__init$", "__init", "__attach",
                "__start", "__gracefulStop", "__detach");
    }

    /**
     * Module init. Stores the annotations of the HttpClient methods, creates the global connection
     * pool, then runs the second half of init, ballerina_http__init_0. An error from that half is
     * returned.
     */
    public static Object ballerina_http__init_(Strand strand) {
        // Checked on every entry, including a resumed one, so a cancelled strand stops before a
        // frame is restored or another step runs.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // On a fresh call these locals keep their defaults and state 0 starts at the first step.
        // Every local that must outlive a yield is restored below and saved again at the end, each
        // under the same frame field both times.
        Object result = null;
        MapValue annotations = null;
        MapValue annotation = null;
        String key = null;
        ObjectValue pool = null;
        Object poolInit = null;
        Object rest = null;
        boolean isError = false;
        ErrorValue error = null;
        int state = 0;
        // A positive resumeIndex means frames are stacked from an earlier yield, and the
        // pre-decrement pops the top one. That is this function's own frame, because a yielding
        // callee pushes its frame before its caller does. Example: a yield in step 3 of the second
        // half leaves its frame at index 0 and this one at index 1, with resumeIndex 2; on resume
        // this pops index 1 (index 1), reaches step 13, and the second half pops index 0.
        if (strand.resumeIndex > 0) {
            ballerina_http__init_Frame frame = (ballerina_http__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            annotation = frame._30;
            key = frame._32;
            pool = frame._21;
            poolInit = frame._24;
            rest = frame._193;
            isError = frame._198;
            error = frame._204;
            state = frame.state;
        }
        // There is no break between steps, so a fresh call runs steps 0 to 13 in order, and a
        // resumed call enters at the saved step and carries on from there. Each step sets state
        // before its call, so that if the call yields, the saved frame names the step whose call
        // must run again.
        switch (state) {
            case 0:
                // Only case 0 creates the map, so a resumed call keeps the restored one rather
                // than starting again with an empty map. The static is set at once, before any
                // step can yield, because the second half reads the map from there.
                annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                $annotation_data = annotations;
            case 1:
                state = 1;
                // When the strand has yielded the value is not used: the break skips the store and
                // leaves state at 1, so the resumed call runs this annotation function again
                // before storing its result.
                annotation = http_client.$annot_func$75(strand);
                if (strand.isYielded()) {
                    break;
                }
                // Keys take the form Type.method, one per annotated HttpClient method.
                key = "HttpClient.get";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 2:
                state = 2;
                annotation = http_client.$annot_func$77(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "HttpClient.post";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 3:
                state = 3;
                annotation = http_client.$annot_func$79(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "HttpClient.head";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 4:
                state = 4;
                annotation = http_client.$annot_func$81(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "HttpClient.execute";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 5:
                state = 5;
                annotation = http_client.$annot_func$84(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "HttpClient.put";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 6:
                state = 6;
                annotation = http_client.$annot_func$86(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "HttpClient.patch";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 7:
                state = 7;
                annotation = http_client.$annot_func$88(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "HttpClient.delete";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 8:
                state = 8;
                annotation = http_client.$annot_func$90(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "HttpClient.options";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 9:
                state = 9;
                annotation = http_client.$annot_func$92(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "HttpClient.forward";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 10:
                state = 10;
                annotation = http_client.$annot_func$94(strand);
                if (strand.isYielded()) {
                    break;
                }
                // Last of ten HttpClient entries; the next two steps set up the pool.
                key = "HttpClient.submit";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 11:
                state = 11;
                // Step 11 cannot yield, so it has no isYielded check and falls straight into step
                // 12. If step 12 yields, the frame keeps this instance and the resumed call reuses
                // it rather than building a second ConnectionManager.
                pool = new $value$ConnectionManager((BObjectType) $type$ConnectionManager);
            case 12:
                state = 12;
                // $__init$ fills the defaulted PoolConfiguration and sets up the pool through
                // initGlobalPool.
                poolInit = pool.call(strand, "$__init$", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                // Assigned only here, after $__init$ has returned without yielding. A yield during
                // setup leaves the static unset until the resumed call gets back to this point.
                globalHttpClientConnPool = pool;
            case 13:
                state = 13;
                // The second half runs on the same strand and reads $annotation_data, so it must
                // come after step 0. If it yields, its frame sits below this one on strand.frames
                // and is popped when this step runs again.
                rest = ballerina_http__init_0(strand);
                if (strand.isYielded()) {
                    break;
                }
                // An error returned by the second half becomes init's result. Any other value
                // leaves result null, which main treats as success.
                isError = rest instanceof ErrorValue;
                if (isError) {
                    error = (ErrorValue) rest;
                    result = error;
                }
            // Reached by fall-through from step 13 on every run that does not yield.
            case 14:
                return result;
            default:
                break;
        }
        // Reached through a break, that is after a step yielded, or for a restored state outside 0
        // to 14. Every local and the current state go into a new frame stored at resumeIndex,
        // which then grows by one.
        ballerina_http__init_Frame frame = new ballerina_http__init_Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._30 = annotation;
        frame._32 = key;
        frame._21 = pool;
        frame._24 = poolInit;
        frame._193 = rest;
        frame._198 = isError;
        frame._204 = error;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // Returns result as it stands; a caller learns of the yield from strand.isYielded, as this
        // function does after each of its calls, not from the returned value.
        return result;
    }

    /**
     * Second half of module init: stores the annotations of the Response methods.
     */
    public static Object ballerina_http__init_0(Strand strand) {
        // Same cancellation check as init; when init resumes into step 13, this check runs again
        // on re-entry here too.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        MapValue annotations = null;
        MapValue annotation = null;
        String key = null;
        int state = 0;
        // Pops the frame this function pushed when it last yielded. On a resume through init it
        // sits directly under init's frame, so it is on top once init has popped its own.
        if (strand.resumeIndex > 0) {
            ballerina_http__init_0Frame frame = (ballerina_http__init_0Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._2;
            annotation = frame._6;
            key = frame._4;
            state = frame.state;
        }
        // Same fall-through scheme as init: steps 1 to 10 each store one Response annotation, and
        // step 11 returns.
        switch (state) {
            case 0:
                // Takes the map that init published instead of making one, so it relies on init's
                // step 0 having run first. Only case 0 reads the static; a resumed call uses the
                // restored local.
                annotations = $annotation_data;
            case 1:
                state = 1;
                // As in init, a yield leaves state at 1 and skips the store, so the resumed call
                // repeats this annotation function.
                annotation = http_response.$annot_func$121(strand);
                if (strand.isYielded()) {
                    break;
                }
                // These entries go into the same map as the HttpClient ones, keyed the same
                // Type.method way.
                key = "Response.getHeader";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 2:
                state = 2;
                annotation = http_response.$annot_func$123(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "Response.getHeaders";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 3:
                state = 3;
                annotation = http_response.$annot_func$125(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "Response.hasHeader";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 4:
                state = 4;
                annotation = http_response.$annot_func$127(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "Response.getHeaderNames";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 5:
                state = 5;
                annotation = http_response.$annot_func$129(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "Response.getEntity";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 6:
                state = 6;
                annotation = http_response.$annot_func$131(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "Response.getTextPayload";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 7:
                state = 7;
                annotation = http_response.$annot_func$133(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "Response.getJsonPayload";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 8:
                state = 8;
                annotation = http_response.$annot_func$135(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "Response.getBinaryPayload";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 9:
                state = 9;
                annotation = http_response.$annot_func$137(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "Response.getContentType";
                MapUtils.handleMapStore(annotations, key, annotation);
            case 10:
                state = 10;
                annotation = http_response.$annot_func$139(strand);
                if (strand.isYielded()) {
                    break;
                }
                key = "Response.getCookies";
                MapUtils.handleMapStore(annotations, key, annotation);
            // No step here sets result, so a run that does not yield returns null, which init
            // treats as success.
            case 11:
                return result;
            default:
                break;
        }
        // Saves the four locals and state. This frame lands on the stack before init's, since init
        // pushes its frame only after seeing this call yield.
        ballerina_http__init_0Frame frame = new ballerina_http__init_0Frame();
        frame._0 = result;
        frame._2 = annotations;
        frame._6 = annotation;
        frame._4 = key;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Module start. Listeners start when they are attached and started, so there is nothing to do.
     */
    public static Object ballerina_http__start_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restores a frame if one is stacked, though no step in this function yields.
        if (strand.resumeIndex > 0) {
            ballerina_http__start_Frame frame = (ballerina_http__start_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        // Both cases return null at once, so the frame code below is reached only for a restored
        // state outside 0 and 1.
        switch (state) {
            case 0:
            case 1:
                return result;
            default:
                break;
        }
        ballerina_http__start_Frame frame = new ballerina_http__start_Frame();
        frame._0 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Module stop. Nothing is held at module level that needs closing.
     */
    public static Object ballerina_http__stop_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_http__stop_Frame frame = (ballerina_http__stop_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        // As in start, states 0 and 1 return null at once; only a restored state outside that
        // range reaches the frame code.
        switch (state) {
            case 0:
            case 1:
                return result;
            default:
                break;
        }
        ballerina_http__stop_Frame frame = new ballerina_http__stop_Frame();
        frame._0 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public static void $moduleStop() {
        // Uses a new Strand, separate from the one main used for init and start.
        ballerina_http__stop_(new Strand());
    }

    /**
     * Runs module init then start on a new strand; an error from either is printed and ends the
     * program with exit code 1. Module stop is registered to run when the JVM shuts down.
     */
    public static void main(String[] args) {
        // Init and start share this strand.
        Strand strand = new Strand();
        Object result;
        try {
            result = ballerina_http__init_(strand);
            // Start runs only when init returned no error value.
            if (!(result instanceof ErrorValue)) {
                result = ballerina_http__start_(strand);
            }
        } catch (ErrorValue error) {
            // An ErrorValue thrown from either call is handled the same way as one that was
            // returned.
            result = error;
        }
        if (result instanceof ErrorValue) {
            // Prints only the message, after the prefix "error: ", on standard error.
            System.err.println("error: " + ((ErrorValue) result).getMessage());
            // Exits with status 1 before the hook below is added, so on this path the module stop
            // hook is never registered.
            System.exit(1);
        }
        // Reached only when neither init nor start produced an error.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
    }
}
