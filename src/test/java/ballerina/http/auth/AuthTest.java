/*
 * Tests bearer authentication on both sides of HTTP. Listener tests start a real listener on a
 * free loopback port, with ListenerAuth requiring the admin scope and a BearerAuthHandler around a
 * lambda provider that looks tokens up in users and records each credential it is asked about. The
 * test service has three resources under /api, with auth disabled on open, and each request goes
 * through a new http Client so that only status codes are compared. The client tests give a Client
 * an outbound BearerAuthHandler whose provider is also made of lambdas.
 */
package ballerina.http.auth;

import static ballerina.http.TestSupport.call;
import static ballerina.http.TestSupport.resource;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ballerina.http.$value$BearerAuthHandler;
import ballerina.http.$value$ClientConfiguration;
import ballerina.http.$value$Client;
import ballerina.http.$value$ListenerAuth;
import ballerina.http.$value$OutboundAuthConfig;
import ballerina.http.$value$Request;
import ballerina.http.$value$ResourceAuth;
import ballerina.http.TestSupport;
import ballerina.http.___init;
import ballerina.runtime.runtime;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AuthTest {
    /**
     * Stays null when a test never calls start, and stop then skips shutdown.
     */
    private ObjectValue listener;
    private String url;
    // The provider's users: token -> {username, scopes}; a test may change a user's scopes.
    private final Map<String, String[]> users = new ConcurrentHashMap<>();
    // The credentials the provider was asked about.
    private final List<Object> credentials = new CopyOnWriteArrayList<>();

    /**
     * The graceful stop after each test releases the port and the service.
     */
    @AfterEach
    void stop() {
        if (listener != null) {
            call(listener, "__gracefulStop");
        }
    }

    // An InboundAuthProvider that knows the tokens in `users` and fills the principal.
    private ObjectValue inboundProvider() {
        // args[0] is the token. It is recorded before the lookup, so unknown tokens are counted
        // too. An unknown token returns false. A known one fills the principal with the username
        // and the remaining entries as scopes: {"alice","admin"} gives alice with [admin], and
        // {"alice"} gives alice with no scopes.
        return TestSupport.object("TestInboundProvider", Map.of("authenticate", (strand, args) -> {
            credentials.add(args[0]);
            String[] user = users.get((String) args[0]);
            if (user == null) {
                return false;
            }
            MapValue principal = (MapValue) runtime.getInvocationContext(strand).get("principal");
            principal.put("username", user[0]);
            principal.put("scopes", new ArrayValueImpl(List.of(user).subList(1, user.length).toArray(new String[0])));
            return true;
        }));
    }

    private static ObjectValue bearerHandler(ObjectValue provider) {
        ObjectValue handler = new $value$BearerAuthHandler(___init.$type$BearerAuthHandler);
        // Each language-level argument is followed by its true flag, as TestSupport.Method
        // describes.
        handler.call(new Strand(), "$__init$", new Object[]{provider, true});
        return handler;
    }

    private void start(ObjectValue service) throws Exception {
        MapValue config = TestSupport.listenerConfig();
        MapValue auth = new $value$ListenerAuth<>(___init.$type$ListenerAuth);
        $value$ListenerAuth.$init(new Strand(), auth);
        ArrayValue handlers = new ArrayValueImpl(new BArrayType(___init.$type$InboundAuthHandler, -1), 0);
        handlers.add(0, bearerHandler(inboundProvider()));
        auth.put("authHandlers", handlers);
        // These listener-wide scopes turn an authenticated user without admin into a 403 rather
        // than a 401.
        auth.put("scopes", new ArrayValueImpl(new String[]{"admin"}));
        config.put("auth", auth);
        int port = TestSupport.freePort();
        listener = TestSupport.listener(false, port, config);
        assertNull(call(listener, "__attach", service, "secured"));
        assertNull(call(listener, "__start"));
        url = "http://127.0.0.1:" + port;
    }

    private static ObjectValue service() {
        ObjectValue service = TestSupport.service("/api",
                resource("data", "/data", new String[]{"GET"}, (strand, args) ->
                        call((ObjectValue) args[0], "respond", "data")),
                resource("report", "/report", new String[]{"GET"}, (strand, args) ->
                        call((ObjectValue) args[0], "respond", "report")),
                resource("open", "/open", new String[]{"GET"}, (strand, args) ->
                        call((ObjectValue) args[0], "respond", "open")));
        // Disabling auth in open's ResourceConfig lets it answer without any Authorization header.
        MapValue resourceAuth = new $value$ResourceAuth<>(___init.$type$ResourceAuth);
        $value$ResourceAuth.$init(new Strand(), resourceAuth);
        resourceAuth.put("enabled", false);
        ((MapValue) ((BObjectType) service.getType()).getAttachedFunction("open")
                .getAnnotation("ballerina/http:ResourceConfig")).put("auth", resourceAuth);
        return service;
    }

    /**
     * Returns only the status code; the Authorization header is set only when one is given.
     */
    private long get(String path, String authorization) {
        ObjectValue request = new $value$Request(___init.$type$Request);
        request.call(new Strand(), "$__init$", new Object[0]);
        if (authorization != null) {
            call(request, "setHeader", "Authorization", authorization);
        }
        ObjectValue response = (ObjectValue) call(TestSupport.client(url), "get", path, request);
        return (Long) response.get("statusCode");
    }

    @Test
    void listenerAuthChecksCredentialsAndScopes() throws Exception {
        users.put("alice-token", new String[]{"alice", "admin"});
        users.put("bob-token", new String[]{"bob", "user"});
        start(service());

        // No header, an unknown token and a Basic header all give 401. bob is known but lacks
        // admin, so he gets 403.
        assertEquals(401, get("/api/data", null));
        assertEquals(401, get("/api/data", "Bearer wrong-token"));
        assertEquals(401, get("/api/data", "Basic YWxpY2U6cA=="));
        assertEquals(403, get("/api/data", "Bearer bob-token"));
        assertEquals(200, get("/api/data", "Bearer alice-token"));

        // The positive cache answers the same request again: alice's scopes are not looked at.
        users.put("alice-token", new String[]{"alice"});
        assertEquals(200, get("/api/data", "Bearer alice-token"));
        // A different resource gives 403, so alice's reduced scopes are checked here.
        assertEquals(403, get("/api/report", "Bearer alice-token"));
        // The negative cache answers bob's request again, though he now has the scope.
        users.put("bob-token", new String[]{"bob", "user", "admin"});
        assertEquals(403, get("/api/data", "Bearer bob-token"));

        assertEquals(200, get("/api/open", null));
        // Six requests carried a Bearer header, including the cached ones, and each reached the
        // provider; the Basic and headerless requests did not.
        assertEquals(6, credentials.size());
    }

    /**
     * Unlike TestSupport.client, this client config also carries an outbound auth config holding a
     * BearerAuthHandler around the given provider.
     */
    private static ObjectValue client(String url, ObjectValue outboundProvider) {
        Strand strand = new Strand();
        MapValue auth = new $value$OutboundAuthConfig<>(___init.$type$OutboundAuthConfig);
        $value$OutboundAuthConfig.$init(strand, auth);
        auth.put("authHandler", bearerHandler(outboundProvider));
        MapValue config = new $value$ClientConfiguration<>(___init.$type$ClientConfiguration);
        $value$ClientConfiguration.$init(strand, config);
        config.put("timeoutInMillis", 10000L);
        config.put("auth", auth);
        ObjectValue client = new $value$Client(___init.$type$Client);
        client.call(strand, "$__init$", new Object[]{url, true, config, true});
        return client;
    }

    @Test
    void clientSendsAndRenewsTheBearerToken() throws Exception {
        users.put("fresh-token", new String[]{"carol", "admin"});
        start(service());
        List<Object> inspected = new CopyOnWriteArrayList<>();
        // generateToken always gives the rejected stale-token, and inspect gives the known
        // fresh-token.
        ObjectValue outboundProvider = TestSupport.object("TestOutboundProvider", Map.of(
                "generateToken", (strand, args) -> "stale-token",
                "inspect", (strand, args) -> {
                    inspected.add(args[0]);
                    return "fresh-token";
                }));

        ObjectValue response = (ObjectValue) call(client(url, outboundProvider), "get", "/api/data");

        // The stale token got 401, the handler inspected it and the request went again with the new token.
        assertEquals(200L, response.get("statusCode"));
        assertEquals("data", call(response, "getTextPayload"));
        assertEquals(1, inspected.size());
        // The order shows that the retried request carried the token returned by inspect.
        assertEquals(List.of("stale-token", "fresh-token"), credentials);
    }

    @Test
    void clientReportsAProviderThatGivesNoToken() throws Exception {
        // generateToken returns an auth Error instead of a token.
        ObjectValue outboundProvider = TestSupport.object("TestOutboundProvider", Map.of(
                "generateToken", (strand, args) -> new ErrorValue(ballerina.auth.___init.$type$Error,
                        "{ballerina/auth}Error", BallerinaErrors.createDetail("no token", null)),
                "inspect", (strand, args) -> null));

        // Nothing listens on the free port, so the asserted type and message are those of the
        // handler's failure rather than a connection error.
        Object result = call(client("http://127.0.0.1:" + TestSupport.freePort(), outboundProvider), "get", "/api");

        assertEquals(___init.$type$GenericClientError, ((ErrorValue) result).getType());
        assertEquals("Failed to prepare request at bearer auth handler.", ((ErrorValue) result).getDetails().get("message"));
    }
}
