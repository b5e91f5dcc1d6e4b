/*
 * Tests a client with cookies enabled against a JDK HttpServer whose single handler answers every
 * path with 200. The handler echoes the request's Cookie header in X-Cookie and adds the
 * Set-Cookie lines that SET_COOKIES holds for the exact request path. Each test first visits a
 * path that sets cookies, then reads X-Cookie on later requests to see which cookies the client
 * chose to send. The cases cover path and host matching, expiry by date and by Max-Age, a
 * per-domain limit and persistence through a CSV file. client builds a new Client for each test,
 * so cookies carry over between clients only through that file.
 */
package ballerina.http.cookie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ballerina.http.$value$ClientConfiguration;
import ballerina.http.$value$Client;
import ballerina.http.$value$CookieConfig;
import ballerina.http.TestSupport;
import ballerina.http.___init;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A Client with cookies enabled against a JDK HttpServer on 127.0.0.1: each path answers with the
 * Set-Cookie headers registered for it and reports the Cookie header it got in X-Cookie.
 */
class CookieClientTest {
    /**
     * Keyed by request path without the query. Paths not listed get no Set-Cookie lines, and the
     * map is filled once in start before the server runs.
     */
    private static final Map<String, List<String>> SET_COOKIES = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static ExecutorService executor;
    private static String url;

    @TempDir
    Path dir;

    @BeforeAll
    static void start() throws Exception {
        TestSupport.startModule();
        SET_COOKIES.put("/app/login", List.of("session=abc", "pref=dark; Path=/", "ad=1; Domain=example.com"));
        // An empty value with an expiry in the past, used to drop the session cookie.
        SET_COOKIES.put("/app/logout", List.of("session=; Expires=Thu, 01 Jan 1970 00:00:00 GMT"));
        // A Max-Age of one second, so the cookie lapses during the sleep in
        // expiredCookieIsNotSent.
        SET_COOKIES.put("/short/set", List.of("short=1; Max-Age=1; Path=/short"));
        SET_COOKIES.put("/many/set", List.of("c1=1", "c2=2", "c3=3"));
        // Only keep has a Max-Age; temp has neither Max-Age nor Expires, and the persistence test
        // relies on that difference.
        SET_COOKIES.put("/keep/set", List.of("keep=yes; Max-Age=3600; Path=/keep", "temp=no; Path=/keep"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            // A missing Cookie header is reported as an empty string, which is what the first
            // request in a test expects.
            exchange.getResponseHeaders().add("X-Cookie", cookie == null ? "" : cookie);
            for (String setCookie : SET_COOKIES.getOrDefault(exchange.getRequestURI().getPath(), List.of())) {
                exchange.getResponseHeaders().add("Set-Cookie", setCookie);
            }
            // A length of -1 sends the headers with no body, and close then ends the exchange.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterAll
    static void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * maxCookiesPerDomain caps how many cookies are kept. A null handler leaves
     * persistentCookieHandler at the record's default.
     */
    private static ObjectValue client(long maxCookiesPerDomain, ObjectValue persistentCookieHandler) {
        Strand strand = new Strand();
        MapValue cookieConfig = new $value$CookieConfig<>(___init.$type$CookieConfig);
        $value$CookieConfig.$init(strand, cookieConfig);
        cookieConfig.put("enabled", true);
        cookieConfig.put("maxCookiesPerDomain", maxCookiesPerDomain);
        if (persistentCookieHandler != null) {
            cookieConfig.put("persistentCookieHandler", persistentCookieHandler);
        }
        MapValue config = new $value$ClientConfiguration<>(___init.$type$ClientConfiguration);
        $value$ClientConfiguration.$init(strand, config);
        config.put("timeoutInMillis", 10000L);
        config.put("cookieConfig", cookieConfig);
        ObjectValue client = new $value$Client(___init.$type$Client);
        client.call(strand, "$__init$", new Object[]{url, true, config, true});
        return client;
    }

    // GET path through the client; the Cookie header that the server got.
    private static String get(ObjectValue client, String path) {
        // The request from HttpUtil.createRequest is passed as the message argument.
        Object response = TestSupport.call(client, "get", path, HttpUtil.createRequest());
        assertTrue(response instanceof ObjectValue, String.valueOf(response));
        assertEquals(200L, ((ObjectValue) response).get("statusCode"));
        return (String) TestSupport.call((ObjectValue) response, "getHeader", "X-Cookie");
    }

    @Test
    void cookieIsSentToMatchingPathOnly() {
        ObjectValue client = client(50, null);
        // The first visit carries no cookies, and its Set-Cookie lines are stored.
        assertEquals("", get(client, "/app/login"));
        // session has no Path, so it is scoped to /app from the /app/login request; pref has
        // Path=/ and the query does not count. session comes first because its path is longer, and
        // ad, with Domain=example.com, never appears for 127.0.0.1.
        assertEquals("session=abc; pref=dark", get(client, "/app/page?x=1"));
        // Outside /app, only pref matches.
        assertEquals("pref=dark", get(client, "/other/page"));
    }

    @Test
    void cookieIsNotSentToAnotherHost() {
        ObjectValue client = client(50, null);
        get(client, "/app/login");
        // The store is reached through the client's httpClient field. Asking for localhost, the
        // same server under another host name, matches none of the cookies stored for 127.0.0.1.
        ObjectValue store = (ObjectValue) ((ObjectValue) client.get("httpClient")).get("cookieStore");
        ArrayValue forOtherHost = (ArrayValue) TestSupport.call(store, "getCookies",
                "http://localhost:" + server.getAddress().getPort(), "/app/page");
        assertEquals(0, forOtherHost.size());
        ArrayValue forThisHost = (ArrayValue) TestSupport.call(store, "getCookies", url, "/app/page");
        // Two cookies, session and pref, since ad was never stored.
        assertEquals(2, forThisHost.size());
    }

    @Test
    void expiredCookieIsNotSent() throws Exception {
        ObjectValue client = client(50, null);
        get(client, "/app/login");
        get(client, "/app/logout");
        // The logout Set-Cookie with a past expiry removes session and leaves pref.
        assertEquals("pref=dark", get(client, "/app/page"));

        get(client, "/short/set");
        // short has path /short, which is longer than pref's /, so it is sent first.
        assertEquals("short=1; pref=dark", get(client, "/short/page"));
        // Sleeps just past the one-second Max-Age.
        Thread.sleep(1100);
        assertEquals("pref=dark", get(client, "/short/page"));
    }

    @Test
    void cookieClientSendsARequestWhenTheMessageIsLeftOut() {
        ObjectValue client = client(50, null);
        get(client, "/app/login");
        ObjectValue cookieClient = (ObjectValue) client.get("httpClient");
        // Calls get on the inner cookie client directly with a null message, and the cookies must
        // still be attached to the request it builds.
        Object response = cookieClient.call(new Strand(), "get", new Object[]{"/app/page", true, null, false});
        assertTrue(response instanceof ObjectValue, String.valueOf(response));
        assertEquals("session=abc; pref=dark", TestSupport.call((ObjectValue) response, "getHeader", "X-Cookie"));
    }

    @Test
    void maxCookiesPerDomainIsHonoured() {
        ObjectValue client = client(2, null);
        get(client, "/many/set");
        // With a limit of 2, only c1 and c2 are kept out of the three cookies set.
        assertEquals("c1=1; c2=2", get(client, "/many/page"));
    }

    @Test
    void persistentCookieSurvivesInTheCsvFile() {
        String file = dir.resolve("client-cookies.csv").toString();
        // The handler's file lives in this test's temporary directory.
        ObjectValue first = client(50, CsvPersistentCookieHandlerTest.handler(file));
        get(first, "/keep/set");
        // same path length and possibly the same creation millisecond: either order
        assertEquals(Set.of("keep=yes", "temp=no"), Set.of(get(first, "/keep/page").split("; ")));

        // A new handler on the same file sees only keep, the cookie with a Max-Age, while temp
        // stays with the first client.
        ArrayValue stored = (ArrayValue) TestSupport.call(CsvPersistentCookieHandlerTest.handler(file), "getAllCookies");
        assertEquals(1, stored.size());
        assertEquals("keep", ((ObjectValue) stored.get(0)).get("name"));
        // The stored domain is the request host, because the Set-Cookie line named no domain.
        assertEquals("127.0.0.1", ((ObjectValue) stored.get(0)).get("domain"));

        ObjectValue second = client(50, CsvPersistentCookieHandlerTest.handler(file));
        // A second client with a new handler loads keep from the file, and temp, which was never
        // written, is not sent.
        assertEquals("keep=yes", get(second, "/keep/page"));
    }
}
