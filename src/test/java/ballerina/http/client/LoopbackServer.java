package ballerina.http.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ballerina.http.$value$Client;
import ballerina.http.$value$ClientConfiguration;
import ballerina.http.TestSupport;
import ballerina.http.___init;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * A JDK HttpServer on 127.0.0.1 for the client tests: /hello answers "Hello" with an X-Test
 * header, /echo sends back the request body and content type, /slow answers after a second.
 */
final class LoopbackServer implements AutoCloseable {
    /**
     * Counted down when a /slow request arrives, so a test can wait until the server is busy with
     * it before it sends anything more.
     */
    final CountDownLatch slowStarted = new CountDownLatch(1);
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    LoopbackServer() throws IOException {
        // Port 0 lets the system pick a free port, which url reads back. Backlog 0 keeps the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hello", exchange -> {
            exchange.getResponseHeaders().add("X-Test", "yes");
            reply(exchange, 200, "Hello");
        });
        server.createContext("/echo", exchange -> {
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            // String.valueOf turns a missing header into the text "null" instead of passing null
            // to add.
            exchange.getResponseHeaders().add("X-Request-Content-Type", String.valueOf(contentType));
            try (InputStream body = exchange.getRequestBody()) {
                // The body is read in full before reply, so the response can state its exact
                // length.
                reply(exchange, 201, exchange.getRequestMethod() + " " + new String(body.readAllBytes(),
                        StandardCharsets.UTF_8));
            }
        });
        server.createContext("/slow", exchange -> {
            slowStarted.countDown();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, which shutdownNow in close can set during the
                // sleep, and still sends the answer.
                Thread.currentThread().interrupt();
            }
            reply(exchange, 200, "Slow");
        });
        server.setExecutor(executor);
        server.start();
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // A positive length makes the server send a Content-Length. An empty text gives 0, which
        // the JDK server treats as a chunked body.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once without waiting for open exchanges, and
        // shutdownNow then interrupts any handler that is still sleeping.
        server.stop(0);
        executor.shutdownNow();
    }

    /** A Client for the URL, made as a program makes it, with the given timeout. */
    static ObjectValue client(String url, long timeoutInMillis) {
        // The module is started before any of its types are built.
        TestSupport.startModule();
        Strand strand = new Strand();
        MapValue config = new $value$ClientConfiguration<>(___init.$type$ClientConfiguration);
        // Fills the record with its defaults first, so only the timeout differs from them.
        $value$ClientConfiguration.$init(strand, config);
        config.put("timeoutInMillis", timeoutInMillis);
        ObjectValue client = new $value$Client(___init.$type$Client);
        // $__init$ takes the url and the config, each followed by true.
        client.call(strand, "$__init$", new Object[]{url, true, config, true});
        return client;
    }
}
