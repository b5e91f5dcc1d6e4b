package org.ballerinalang.net.http.serviceendpoint;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import io.netty.util.concurrent.DefaultThreadFactory;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.websocket.WebSocketServer;

/**
 * The native side of a Listener or MockListener (native data NATIVE_KEY): its address and config,
 * the attached services, and, while started, the worker threads that run filters and resources
 * and (for a real listener) the bound server. The methods return null, or why they failed.
 */
public class HttpListener {
    public static final String NATIVE_KEY = "httpListener";
    private static final long DRAIN_MILLIS = 30000;

    final String host;
    final int port;
    final MapValue config;
    private final List<HttpService> services = new CopyOnWriteArrayList<>();
    final WebSocketServer webSockets = new WebSocketServer();
    private volatile ExecutorService workers;
    private HttpServer server;

    HttpListener(String host, int port, MapValue config) {
        this.host = host;
        this.port = port;
        this.config = config;
    }

    public static HttpListener of(ObjectValue listener) {
        return (HttpListener) listener.getNativeData(NATIVE_KEY);
    }

    public synchronized String register(ObjectValue service, String name) {
        if (WebSocketServer.isWebSocketService(service)) {
            return webSockets.register(service, name);
        }
        HttpService added = new HttpService(service, name);
        for (HttpService attached : services) {
            if (attached.service == service) {
                return "the service is already attached to this listener";
            }
            if (attached.basePath.equals(added.basePath)) {
                return "a service with base path '" + added.basePath + "' is already attached to this listener";
            }
        }
        services.add(added);
        services.sort(Comparator.comparingInt(attached -> -attached.baseSegments.length));
        return null;
    }

    public synchronized String detach(ObjectValue service) {
        if (webSockets.detach(service)) {
            return null;
        }
        return services.removeIf(attached -> attached.service == service) ? null
                : "the service is not attached to this listener";
    }

    /** Starts the workers and, when bind is set, the server on host and port. */
    public synchronized String start(boolean bind) {
        if (workers != null) {
            return "the listener has already been started";
        }
        ExecutorService started = Executors.newCachedThreadPool(new DefaultThreadFactory("http-listener-worker", true));
        workers = started;
        if (bind) {
            HttpServer bound = new HttpServer(this);
            try {
                bound.start(host, port);
            } catch (Exception e) {
                workers = null;
                started.shutdown();
                return "could not start the listener on " + host + ":" + port + ": " + e;
            }
            server = bound;
        }
        return null;
    }

    /** Stops accepting at once; requests in flight finish in the background before the server closes. */
    public synchronized String gracefulStop() {
        ExecutorService stopping = workers;
        HttpServer closing = server;
        workers = null;
        server = null;
        if (stopping == null) {
            return null;
        }
        if (closing != null) {
            closing.stopAccepting();
        }
        stopping.shutdown();
        Thread drain = new Thread(() -> {
            try {
                stopping.awaitTermination(DRAIN_MILLIS, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (closing != null) {
                closing.shutdown();
            }
        }, "http-listener-drain");
        drain.setDaemon(true);
        drain.start();
        return null;
    }

    /** Finds the resource for a request: the longest base path with a matching resource path wins. */
    HttpService.Match match(String method, String uri) {
        int query = uri.indexOf('?');
        List<String> path = Arrays.asList(HttpService.segments(query < 0 ? uri : uri.substring(0, query)));
        for (HttpService service : services) {
            int base = service.baseSegments.length;
            if (path.size() < base || !Arrays.equals(service.baseSegments, path.subList(0, base).toArray())) {
                continue;
            }
            HttpService.Match match = service.match(method, path.subList(base, path.size()));
            if (match != null) {
                return match;
            }
        }
        return new HttpService.Match(null, null, null, 404);
    }

    /** Runs the request on a worker thread, off the server's event loop. */
    void dispatch(InboundConnection connection) {
        ExecutorService running = workers;
        try {
            if (running == null) {
                throw new RejectedExecutionException();
            }
            running.execute(() -> HttpDispatcher.dispatch(this, connection));
        } catch (RejectedExecutionException e) {
            connection.context().close();
        }
    }
}
