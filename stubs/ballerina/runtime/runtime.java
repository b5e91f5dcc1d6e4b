// Stand-in for the runtime module: the invocation context of the running request. Each request runs
// its filters and resource on one thread, and the listener resets the context when a request starts.
package ballerina.runtime;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class runtime {
    private static final ThreadLocal<MapValue<String, Object>> CONTEXT = ThreadLocal.withInitial(runtime::newContext);

    /** The record {principal {username, scopes}, attributes} of the current request. */
    public static MapValue<String, Object> getInvocationContext(Strand strand) {
        return CONTEXT.get();
    }

    /** Starts a new invocation context for the request about to run on this thread. */
    public static void resetInvocationContext() {
        CONTEXT.remove();
    }

    private static MapValue<String, Object> newContext() {
        MapValue<String, Object> principal = new MapValueImpl<>(___init.$type$Principal);
        principal.put("username", "");
        principal.put("scopes", new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), 0));
        MapValue<String, Object> context = new MapValueImpl<>(___init.$type$InvocationContext);
        context.put("principal", principal);
        context.put("attributes", new MapValueImpl<>(new BMapType(BTypes.typeAny)));
        return context;
    }
}
