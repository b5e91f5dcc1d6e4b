package ballerina.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Helpers for tests: module start, service objects made of lambdas, listeners on free loopback
 * ports, clients, and a bounded HTTP call.
 */
public final class TestSupport {
    private static boolean moduleStarted;

    private TestSupport() {
    }

    /** Runs the module's init and start once per JVM. */
    public static synchronized void startModule() {
        if (!moduleStarted) {
            Strand strand = new Strand();
            Object result = ___init.ballerina_http__init_(strand);
            if (result instanceof ErrorValue) {
                throw (ErrorValue) result;
            }
            ___init.ballerina_http__start_(strand);
            moduleStarted = true;
        }
    }

    /** A method body: the strand and the language-level arguments, each followed by its flag. */
    public interface Method {
        Object run(Strand strand, Object[] args);
    }

    /** An object whose methods are lambdas; its type lists them and carries the annotations. */
    public static class LambdaObject extends AbstractObjectValue {
        private final Map<String, Method> methods;

        public LambdaObject(BObjectType type, Map<String, Method> methods) {
            super(type);
            this.methods = methods;
        }

        @Override
        public Object call(Strand strand, String name, Object[] args) {
            Method method = methods.get(name);
            if (method == null) {
                throw new BLangRuntimeException("No such field or method: " + name);
            }
            return method.run(strand, args);
        }

        @Override
        public Object get(String name) {
            throw new BLangRuntimeException("No such field or method: " + name);
        }

        @Override
        public void set(String name, Object value) {
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /** A resource: its name, ResourceConfig path and methods (null for no annotation) and body. */
    public record Resource(String name, String path, String[] methods, Method body) {
    }

    public static Resource resource(String name, String path, String[] methods, Method body) {
        return new Resource(name, path, methods, body);
    }

    /** An object of the named type with the given methods, e.g. a request filter. */
    public static LambdaObject object(String typeName, Map<String, Method> methods) {
        return new LambdaObject(new BObjectType(typeName, "test", false, methods.keySet().toArray(new String[0])),
                methods);
    }

    /** A service whose ServiceConfig has the base path (none when null), with the resources. */
    public static LambdaObject service(String basePath, Resource... resources) {
        Map<String, Method> methods = new LinkedHashMap<>();
        for (Resource resource : resources) {
            methods.put(resource.name(), resource.body());
        }
        LambdaObject service = object("TestService", methods);
        BObjectType type = (BObjectType) service.getType();
        Strand strand = new Strand();
        if (basePath != null) {
            MapValue config = new $value$HttpServiceConfig<>(___init.$type$HttpServiceConfig);
            $value$HttpServiceConfig.$init(strand, config);
            config.put("basePath", basePath);
            type.addAnnotation("ballerina/http:ServiceConfig", config);
        }
        for (Resource resource : resources) {
            if (resource.path() != null || resource.methods() != null) {
                MapValue config = new $value$HttpResourceConfig<>(___init.$type$HttpResourceConfig);
                $value$HttpResourceConfig.$init(strand, config);
                if (resource.path() != null) {
                    config.put("path", resource.path());
                }
                if (resource.methods() != null) {
                    config.put("methods", new ArrayValueImpl(resource.methods()));
                }
                type.getAttachedFunction(resource.name()).addAnnotation("ballerina/http:ResourceConfig", config);
            }
        }
        return service;
    }

    /** A free loopback port, found by binding port 0 and closing it again. */
    public static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    /** A ListenerConfiguration with host 127.0.0.1 and the other defaults. */
    public static MapValue listenerConfig() {
        startModule();
        MapValue config = new $value$ListenerConfiguration<>(___init.$type$ListenerConfiguration);
        $value$ListenerConfiguration.$init(new Strand(), config);
        config.put("host", "127.0.0.1");
        return config;
    }

    /** A Listener (or a MockListener when mock is set) initialized with the port and config. */
    public static ObjectValue listener(boolean mock, int port, MapValue config) {
        startModule();
        ObjectValue listener = mock ? new $value$MockListener((BObjectType) ___init.$type$MockListener)
                : new $value$Listener((BObjectType) ___init.$type$Listener);
        listener.call(new Strand(), "$__init$", new Object[]{(long) port, true, config, true});
        return listener;
    }

    /** A Client for the URL with a bounded timeout, made as a program makes it. */
    public static ObjectValue client(String url) {
        startModule();
        Strand strand = new Strand();
        MapValue config = new $value$ClientConfiguration<>(___init.$type$ClientConfiguration);
        $value$ClientConfiguration.$init(strand, config);
        config.put("timeoutInMillis", 10000L);
        ObjectValue client = new $value$Client(___init.$type$Client);
        client.call(strand, "$__init$", new Object[]{url, true, config, true});
        return client;
    }

    /** Calls a method by name on a new strand, each argument supplied. */
    public static Object call(ObjectValue object, String method, Object... args) {
        Object[] callArgs = new Object[args.length * 2];
        for (int i = 0; i < args.length; i++) {
            callArgs[2 * i] = args[i];
            callArgs[2 * i + 1] = true;
        }
        return object.call(new Strand(), method, callArgs);
    }
}
