/*
 * Lazily builds one JDK HttpClient per Ballerina client object and caches it in that object's
 * native data. execute waits on send, and submit runs send on a shared daemon pool. send turns the
 * request's entity into a JDK request and takes a permit from the pool's semaphore, then exchange
 * waits, within the timeout, for a Response or an error. Push promises of submitted requests
 * become PushPromise objects, each with its own pending response, added to a queue. The executor
 * and the semaphore map are static and shared by all connectors.
 */
package org.ballerinalang.net.http.actions.httpclient;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpHeaders;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.HttpTimeoutException;
import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import ballerina.http.$value$PushPromise;
import ballerina.http.___init;
import ballerina.mime.$value$Entity;
import io.netty.handler.codec.http.HttpResponseStatus;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpConnectionManager;
import org.ballerinalang.net.http.HttpUtil;
import org.ballerinalang.net.http.nativeimpl.ExternPushPromise;
import org.ballerinalang.net.http.nativeimpl.ExternResponse;

/**
 * The transport of one HttpClient object, kept as its native data: a JDK HttpClient for the
 * client's URL, HTTP version and timeout. Requests in flight are bounded per pool configuration.
 */
public class HttpClientConnector {
    /**
     * Native-data key that holds the connector on the HttpClient object.
     */
    public static final String CONNECTOR = "connector";
    // Native data of an HttpFuture: the pending CompletableFuture<Object> of its Response or error,
    // and the queue of its PushPromise objects (filled by a push promise handler).
    public static final String RESPONSE = "response";
    public static final String PROMISES = "promises";

    // Request headers that the JDK client refuses or sets itself.
    private static final Set<String> SKIPPED_HEADERS = Set.of("host", "connection", "content-length", "expect",
            "upgrade", "transfer-encoding", "keep-alive");
    /**
     * Daemon threads, so pending submits do not keep the JVM alive; the cached pool adds threads
     * as concurrent submits need them.
     */
    private static final ExecutorService SUBMITTER = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "http-client-submit");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Keyed by identity, so two pool configs with equal content but different objects get separate
     * semaphores; the map is synchronized for concurrent computeIfAbsent.
     */
    private static final Map<MapValue, Semaphore> POOL_PERMITS = Collections.synchronizedMap(new IdentityHashMap<>());

    private final HttpClient client;
    private final String url;
    private final long timeoutMillis;
    private final MapValue poolConfig;

    private HttpClientConnector(String url, MapValue config) {
        this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        // A timeoutInMillis of zero or less means no connect or request timeout and waits without
        // limit.
        this.timeoutMillis = ((Number) config.get("timeoutInMillis")).longValue();
        this.poolConfig = (MapValue) config.get("poolConfig");
        // Only the exact string "2.0" selects HTTP/2; any other httpVersion gives HTTP/1.1.
        HttpClient.Builder builder = HttpClient.newBuilder()
                .version("2.0".equals(config.get("httpVersion")) ? HttpClient.Version.HTTP_2 : HttpClient.Version.HTTP_1_1);
        if (timeoutMillis > 0) {
            builder.connectTimeout(Duration.ofMillis(timeoutMillis));
        }
        this.client = builder.build();
    }

    public static HttpClientConnector of(ObjectValue httpClient) {
        // Locking the client object means concurrent first calls build one connector.
        synchronized (httpClient) {
            HttpClientConnector connector = (HttpClientConnector) httpClient.getNativeData(CONNECTOR);
            if (connector == null) {
                connector = new HttpClientConnector((String) httpClient.get("url"), (MapValue) httpClient.get("config"));
                httpClient.addNativeData(CONNECTOR, connector);
            }
            return connector;
        }
    }

    // Sends the request and waits for its Response; a client error when that fails.
    public Object execute(String method, String path, ObjectValue request) {
        return send(method, path, request, null);
    }

    // Sends the request on another thread; the future completes with the Response or a client error.
    public CompletableFuture<Object> submit(String method, String path, ObjectValue request,
                                            HttpResponse.PushPromiseHandler<byte[]> pushHandler) {
        // Failures that send returns as error values still complete the future normally.
        return CompletableFuture.supplyAsync(() -> send(method, path, request, pushHandler), SUBMITTER);
    }

    /**
     * Accepts every push promise of a submitted request: each becomes a PushPromise (path, method
     * and headers of the promised request) whose native RESPONSE is its pending pushed Response,
     * added to promises. rejectPromise discards that response.
     */
    public HttpResponse.PushPromiseHandler<byte[]> pushHandler(Queue<ObjectValue> promises) {
        return (initiating, pushRequest, acceptor) -> {
            URI uri = pushRequest.uri();
            // The promise path is the raw path plus the raw query when there is one, for example
            // "/a?b=1", passed with the method to the PushPromise init.
            ObjectValue promise = HttpUtil.createObject(new $value$PushPromise(___init.$type$PushPromise),
                    uri.getRawQuery() == null ? uri.getRawPath() : uri.getRawPath() + "?" + uri.getRawQuery(),
                    pushRequest.method());
            pushRequest.headers().map().forEach((name, values) -> {
                // HTTP/2 pseudo-headers such as ":path" are left out.
                if (!name.startsWith(":")) {
                    ExternPushPromise.headers(promise).add(name, values);
                }
            });
            CompletableFuture<Object> response = acceptor.apply(HttpResponse.BodyHandlers.ofByteArray())
                    .thenApply(pushed -> createResponse(pushed.statusCode(), pushed.headers(), pushed.body(), null));
            // The client timeout also bounds the pushed response; on expiry the future fails with
            // a TimeoutException, which GetResponse.await turns into an error.
            promise.addNativeData(RESPONSE, timeoutMillis > 0
                    ? response.orTimeout(timeoutMillis, TimeUnit.MILLISECONDS) : response);
            // Queued only after RESPONSE is set, so a consumer that polls it finds the pending
            // response already attached.
            promises.add(promise);
        };
    }

    private Object send(String method, String path, ObjectValue request,
                        HttpResponse.PushPromiseHandler<byte[]> pushHandler) {
        HttpRequest outbound;
        try {
            // The method is upper-cased, so "post" becomes "POST"; a malformed URI or header
            // raises IllegalArgumentException and is returned as a client error.
            outbound = toJdkRequest(method.toUpperCase(), path, request);
        } catch (IllegalArgumentException e) {
            return HttpUtil.createHttpError(___init.$type$GenericClientError, "invalid request: " + e.getMessage());
        }
        // A client's own poolConfig takes precedence over the global one; when both are null there
        // is no limit.
        MapValue pool = poolConfig != null ? poolConfig : HttpConnectionManager.globalPoolConfig;
        Semaphore permits = permitsOf(pool);
        try {
            // Waits at most waitTimeInMillis for a permit; the semaphore is fair, so waiters are
            // served in order.
            if (permits != null && !permits.tryAcquire(((Number) pool.get("waitTimeInMillis")).longValue(),
                    TimeUnit.MILLISECONDS)) {
                return HttpUtil.createHttpError(___init.$type$MaximumWaitTimeExceededError,
                        "maximum wait time exceeded while waiting for a connection");
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
            return HttpUtil.createHttpError(___init.$type$GenericClientError, "interrupted while waiting for a connection");
        }
        try {
            return exchange(outbound, pushHandler);
        } finally {
            // The permit is held for the whole exchange, body read included, and is released even
            // when exchange throws.
            if (permits != null) {
                permits.release();
            }
        }
    }

    private Object exchange(HttpRequest outbound, HttpResponse.PushPromiseHandler<byte[]> pushHandler) {
        AtomicReference<HttpResponse.ResponseInfo> head = new AtomicReference<>();
        // Records the response head as it arrives, so a later failure can tell whether status and
        // headers were received.
        HttpResponse.BodyHandler<byte[]> handler = info -> {
            head.set(info);
            return HttpResponse.BodySubscribers.ofByteArray();
        };
        CompletableFuture<HttpResponse<byte[]>> pending = pushHandler == null ? client.sendAsync(outbound, handler)
                : client.sendAsync(outbound, handler, pushHandler);
        try {
            // With no timeout configured, the wait has no limit.
            HttpResponse<byte[]> response = timeoutMillis > 0 ? pending.get(timeoutMillis, TimeUnit.MILLISECONDS)
                    : pending.get();
            return createResponse(response.statusCode(), response.headers(), response.body(), null);
        } catch (TimeoutException e) {
            // The pending exchange is cancelled before the timeout is reported.
            pending.cancel(true);
            return failure(head.get(), ___init.$type$IdleTimeoutError, "idle timeout triggered");
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // The request timeout set in toJdkRequest is reported the same way as the wait timeout
            // above.
            if (cause instanceof HttpTimeoutException) {
                return failure(head.get(), ___init.$type$IdleTimeoutError, "idle timeout triggered");
            }
            // With no head the failure is a GenericClientError; once a head arrived, the body read
            // is what failed.
            return failure(head.get(), head.get() == null ? ___init.$type$GenericClientError
                    : ___init.$type$ReadingInboundResponseBodyError, String.valueOf(cause));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            pending.cancel(true);
            return HttpUtil.createHttpError(___init.$type$GenericClientError, "interrupted while waiting for the response");
        }
    }

    // Before the response head arrived the failure is the result; after it, the body is what failed.
    private static Object failure(HttpResponse.ResponseInfo head, BErrorType type, String message) {
        ErrorValue error = HttpUtil.createHttpError(type, message);
        // For example, a 200 head followed by a failure gives a Response with status 200, its
        // headers, an empty body and the error as its body error.
        return head == null ? error
                : createResponse(head.statusCode(), head.headers(), new byte[0], error);
    }

    private HttpRequest toJdkRequest(String method, String path, ObjectValue request) {
        // "" gives url, "/x" gives url + "/x", and "x" gives url + "/x" as well.
        String target = path.isEmpty() || path.startsWith("/") ? url + path : url + "/" + path;
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(target));
        if (timeoutMillis > 0) {
            builder.timeout(Duration.ofMillis(timeoutMillis));
        }
        $value$Entity entity = HttpUtil.getEntity(request);
        for (Map.Entry<String, List<String>> header : entity.getHeaderMap().entrySet()) {
            // Names are compared in lower case, so "Content-Length" is skipped too.
            if (!SKIPPED_HEADERS.contains(header.getKey().toLowerCase())) {
                for (String value : header.getValue()) {
                    builder.header(header.getKey(), value);
                }
            }
        }
        byte[] body = entity.getBody();
        // An empty body is sent as no body only for GET, HEAD, DELETE and OPTIONS; a POST with an
        // empty body still sends an empty byte array.
        boolean noBody = body.length == 0 && (method.equals("GET") || method.equals("HEAD")
                || method.equals("DELETE") || method.equals("OPTIONS"));
        return builder.method(method, noBody ? HttpRequest.BodyPublishers.noBody()
                : HttpRequest.BodyPublishers.ofByteArray(body)).build();
    }

    // An inbound Response with its status, reason, headers and body; bodyError marks a body that
    // could not be read.
    public static ObjectValue createResponse(int status, HttpHeaders headers, byte[] body, ErrorValue bodyError) {
        ObjectValue response = HttpUtil.createResponse();
        response.set("statusCode", (long) status);
        // The reason phrase comes from Netty's status table for the code.
        response.set("reasonPhrase", HttpResponseStatus.valueOf(status).reasonPhrase());
        $value$Entity entity = HttpUtil.getEntity(response);
        for (Map.Entry<String, List<String>> header : headers.map().entrySet()) {
            // Pseudo-headers such as ":status" from HTTP/2 are not copied.
            if (!header.getKey().startsWith(":")) {
                for (String value : header.getValue()) {
                    entity.addHeaderValue(header.getKey(), value);
                }
            }
        }
        entity.setBody(body);
        // Stored even when null.
        response.addNativeData(ExternResponse.BODY_ERROR, bodyError);
        return response;
    }

    // One semaphore per pool configuration; none when maxActiveConnections is negative.
    private static Semaphore permitsOf(MapValue pool) {
        if (pool == null) {
            return null;
        }
        long max = ((Number) pool.get("maxActiveConnections")).longValue();
        // For example, maxActiveConnections 10 gives 10 permits and -1 gives no limit, while 0
        // gives no permits, so every send waits and then fails with MaximumWaitTimeExceededError.
        return max < 0 ? null : POOL_PERMITS.computeIfAbsent(pool, p -> new Semaphore((int) max, true));
    }
}
