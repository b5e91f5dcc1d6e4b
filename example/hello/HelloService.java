/*
 * Starts the http module, builds a service object whose one resource greets a path parameter,
 * attaches it to a Listener and calls it once through a Client, printing the status code and text
 * payload. main runs ___init.main before it reads any ___init.$type$ descriptor, and it
 * initialises each config record with its $init before putting fields into it. The service type
 * carries the ServiceConfig annotation, and its sayHello function carries the ResourceConfig
 * annotation. The listener is initialised, given the service and started before the client sends
 * its request.
 */
package hello;

import ballerina.http.$value$Client;
import ballerina.http.$value$HttpResourceConfig;
import ballerina.http.$value$HttpServiceConfig;
import ballerina.http.$value$Listener;
import ballerina.http.$value$ListenerConfiguration;
import ballerina.http.___init;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Does the host runtime's part for a small program: runs the module start, attaches a service with
 * one resource to a Listener, calls it with a Client and prints the answer. Arguments: the port
 * (default 9090), and --serve to keep serving until stopped.
 */
public class HelloService extends AbstractObjectValue {

    public HelloService(BObjectType type) {
        super(type);
    }

    /**
     * Only sayHello is answered; any other name throws. Arguments arrive as value and flag pairs,
     * so the path parameter is at index 4.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        if (name.equals("sayHello")) {
            // args: caller, request, then the {name} path parameter, each followed by its flag
            ObjectValue caller = (ObjectValue) args[0];
            // For GET /hello/world, args[4] is "world", so the caller sends "Hello, world!"; the
            // true after it marks the message as given.
            return caller.call(strand, "respond", new Object[]{"Hello, " + args[4] + "!", true});
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * The service has no fields, so get and set throw for every name.
     */
    @Override
    public Object get(String name) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    public static void main(String[] args) throws InterruptedException {
        // A first argument that does not start with "--" is taken as the port: "8080 --serve"
        // gives 8080, and "--serve" alone keeps 9090. A first argument that is not a number makes
        // Long.parseLong throw NumberFormatException.
        long port = args.length > 0 && !args[0].startsWith("--") ? Long.parseLong(args[0]) : 9090;
        boolean serve = java.util.Arrays.asList(args).contains("--serve");
        // Runs the module start so that the ___init type descriptors used below are set before any
        // value is made from them.
        ___init.main(new String[0]);
        Strand strand = new Strand();

        BObjectType type = new BObjectType("HelloService", "hello", false, "sayHello");
        MapValue serviceConfig = new $value$HttpServiceConfig<>(___init.$type$HttpServiceConfig);
        $value$HttpServiceConfig.$init(strand, serviceConfig);
        // Base path /hello plus resource path /{name} makes /hello/world the URL the client uses
        // below, with world bound to the name parameter.
        serviceConfig.put("basePath", "/hello");
        type.addAnnotation("ballerina/http:ServiceConfig", serviceConfig);
        MapValue resourceConfig = new $value$HttpResourceConfig<>(___init.$type$HttpResourceConfig);
        $value$HttpResourceConfig.$init(strand, resourceConfig);
        resourceConfig.put("path", "/{name}");
        // GET is the only method listed for the resource.
        resourceConfig.put("methods", new ArrayValueImpl(new String[]{"GET"}));
        type.getAttachedFunction("sayHello").addAnnotation("ballerina/http:ResourceConfig", resourceConfig);
        ObjectValue service = new HelloService(type);

        MapValue listenerConfig = new $value$ListenerConfiguration<>(___init.$type$ListenerConfiguration);
        $value$ListenerConfiguration.$init(strand, listenerConfig);
        ObjectValue listener = new $value$Listener(___init.$type$Listener);
        // The port and the listener configuration each go in followed by a true flag.
        listener.call(strand, "$__init$", new Object[]{port, true, listenerConfig, true});
        // The service is attached under the name "hello" before the listener starts.
        listener.call(strand, "__attach", new Object[]{service, true, "hello", true});
        listener.call(strand, "__start", new Object[0]);

        ObjectValue client = new $value$Client(___init.$type$Client);
        // The null with flag false leaves the client's configuration argument unset.
        client.call(strand, "$__init$", new Object[]{"http://localhost:" + port, true, null, false});
        // The request goes to the listener started above on the same port, and the line below
        // prints the status code followed by "Hello, world!".
        ObjectValue response = (ObjectValue) client.call(strand, "get", new Object[]{"/hello/world", true});
        System.out.println(response.get("statusCode") + " " + response.call(strand, "getTextPayload", new Object[0]));

        if (serve) {
            System.out.println("Serving on port " + port + "; try: curl http://localhost:" + port + "/hello/you");
            // Joining the current thread does not return by itself, so with --serve the program
            // keeps serving until it is stopped from outside. Without --serve it goes straight on
            // to the graceful stop.
            Thread.currentThread().join();
        }
        listener.call(strand, "__gracefulStop", new Object[0]);
    }
}
