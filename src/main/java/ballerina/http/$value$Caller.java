/*
 * Stands for the connection of one inbound request and sends the answer on it. $__init$ fills
 * remoteAddress and localAddress with new Remote and Local records. respond takes or builds a
 * Response, sets its payload and Cache-Control header, runs the response filters held in native
 * data under FILTERS_KEY, then sends it with http_connection.nativeRespond. respond can yield the
 * strand at several steps; it saves the response, filter index and step in a Caller_respondFrame
 * so that the resumed call goes on from that step. The other methods each pass the call straight
 * to one http_connection extern.
 */
package ballerina.http;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;
import org.ballerinalang.net.http.nativeimpl.connection.Respond;
import org.ballerinalang.net.http.serviceendpoint.InboundConnection;

/**
 * Object value for the caller of an inbound request: answers it through the http_connection
 * externs. The listener binds it to its connection as native data and fills its addresses.
 */
public class $value$Caller extends AbstractObjectValue implements ObjectValue {
    MapValue remoteAddress;
    public final BLock $lockremoteAddress = new BLock();
    MapValue localAddress;
    public final BLock $locklocalAddress = new BLock();

    public $value$Caller(BObjectType type) {
        super(type);
    }

    public Object $__init$(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        MapValue remote = new $value$Remote<>(___init.$type$Remote);
        $value$Remote.$init(strand, remote);
        this.set("remoteAddress", remote);
        MapValue local = new $value$Local<>(___init.$type$Local);
        $value$Local.$init(strand, local);
        this.set("localAddress", local);
        return null;
    }

    /**
     * Sends the message as the response: a Response as it is, nil as an empty one, anything else
     * as the payload of a new Response. The listener's response filters run on it first, in order;
     * when one returns false the client gets a 500 instead. Returns a listener error or nil.
     */
    public Object respond(Strand strand, Object message, boolean messageSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue response = null;
        int index = 0;
        Object result = null;
        int state = 0;
        // Resuming pops the frame saved at the last yield. message is not in the frame; the
        // resumed call reads it from its arguments.
        if (strand.resumeIndex > 0) {
            Caller_respondFrame frame = (Caller_respondFrame) strand.frames[--strand.resumeIndex];
            response = frame.response;
            index = frame.index;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // A message that is already a Response becomes the response itself. Any other
                // message, nil included, gets a new Response.
                if (TypeChecker.checkIsType(message, ___init.$type$Response)) {
                    response = (ObjectValue) message;
                } else {
                    response = HttpUtil.createResponse();
                }
            // The cases fall through in order, and each sets state at its start, so a break saves
            // the step to redo.
            case 1:
                state = 1;
                // The identity check skips the payload for a message that is itself the response.
                // For example, respond("hi") builds a Response and sets "hi" as its payload.
                if (message != null && response != message) {
                    response.call(strand, "setPayload", new Object[]{message, true});
                    if (strand.isYielded()) {
                        break;
                    }
                }
            case 2:
                state = 2;
                ObjectValue cacheControl = (ObjectValue) response.get("cacheControl");
                // A Cache-Control header already on the response is kept. The built directives are
                // added only when cacheControl is set and no such header exists.
                if (cacheControl != null
                        && !(Boolean) response.call(strand, "hasHeader", new Object[]{"Cache-Control", true})) {
                    String directives = (String) cacheControl.call(strand, "buildCacheControlDirectives", new Object[0]);
                    if (strand.isYielded()) {
                        break;
                    }
                    response.call(strand, "setHeader", new Object[]{"Cache-Control", true, directives, true});
                }
            case 3:
                state = 3;
                // Entries that are not a ResponseFilter are skipped, and the loop stops at the
                // first filter that returns anything other than true. A break inside the loop
                // skips index++, so the saved index points at the filter whose call yielded, and
                // that filter is called again on resume.
                ArrayValue filters = (ArrayValue) this.getNativeData(InboundConnection.FILTERS_KEY);
                Object passed = true;
                for (; filters != null && index < filters.size() && Boolean.TRUE.equals(passed); index++) {
                    if (TypeChecker.checkIsType(filters.get(index), ___init.$type$ResponseFilter)) {
                        passed = ((ObjectValue) filters.get(index)).call(strand, "filterResponse", new Object[]{
                                response, true, this.getNativeData(InboundConnection.FILTER_CONTEXT_KEY), true});
                        if (strand.isYielded()) {
                            break;
                        }
                    }
                }
                // The inner break only leaves the for loop; this check leaves the switch so the
                // frame is saved.
                if (strand.isYielded()) {
                    break;
                }
                // With filters [A, B] where A returns false, B never runs and nativeRespond is not
                // called.
                if (!Boolean.TRUE.equals(passed)) {
                    return Respond.nativeRespondFilterFailure(this, "a response filter stopped the response");
                }
            case 4:
                state = 4;
                // The extern returns a listener error or nil. If it yields, state 4 is saved and
                // the send is called again on resume.
                result = http_connection.nativeRespond(strand, this, true, response, true);
                if (strand.isYielded()) {
                    break;
                }
                return result;
            default:
                break;
        }
        // The result returned after saving the frame is whatever was last assigned: nil unless
        // step 4 was reached.
        Caller_respondFrame frame = new Caller_respondFrame();
        frame.response = response;
        frame.index = index;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    // The extern call is the only step, so a resumed strand simply re-enters the method.
    public Object getRemoteHostName(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        HandleValue hostName = http_connection.nativeGetRemoteHostName(strand, this, true);
        // A null handle becomes nil; otherwise the value wrapped by the handle is returned.
        return hostName == null ? null : hostName.getValue();
    }

    // HTTP/2 server push: promise a resource, then push its response; a listener error or nil.
    public Object promise(Strand strand, ObjectValue pushPromise, boolean pushPromiseSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return http_connection.externPromise(strand, this, true, pushPromise, true);
    }

    public Object pushPromisedResponse(Strand strand, ObjectValue pushPromise, boolean pushPromiseSet,
                                       ObjectValue response, boolean responseSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return http_connection.externPushPromisedResponse(strand, this, true, pushPromise, true, response, true);
    }

    // Returns a WebSocketCaller bound to the resource's upgrade service, or a WebSocket error.
    public Object acceptWebSocketUpgrade(Strand strand, MapValue headers, boolean headersSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return http_connection.externAcceptWebSocketUpgrade(strand, this, true, headers, true);
    }

    public Object cancelWebSocketUpgrade(Strand strand, long status, boolean statusSet, String reason, boolean reasonSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // The reason is wrapped in a HandleValue before it is passed to the extern.
        return http_connection.externCancelWebSocketUpgrade(strand, this, true, status, true, new HandleValue(reason), true);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$__init$":
                return this.$__init$(strand);
            case "respond":
                return this.respond(strand, args[0], (boolean) args[1]);
            case "getRemoteHostName":
                return this.getRemoteHostName(strand);
            case "promise":
                return this.promise(strand, (ObjectValue) args[0], (boolean) args[1]);
            case "pushPromisedResponse":
                return this.pushPromisedResponse(strand, (ObjectValue) args[0], (boolean) args[1],
                        (ObjectValue) args[2], (boolean) args[3]);
            case "acceptWebSocketUpgrade":
                return this.acceptWebSocketUpgrade(strand, (MapValue) args[0], (boolean) args[1]);
            case "cancelWebSocketUpgrade":
                // The status arrives as an Object in args and is converted to a long with
                // TypeChecker.anyToInt.
                return this.cancelWebSocketUpgrade(strand, TypeChecker.anyToInt(args[0]), (boolean) args[1],
                        (String) args[2], (boolean) args[3]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "remoteAddress":
                return remoteAddress;
            case "localAddress":
                return localAddress;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Both fields are cast to MapValue, so a value that is not a map throws ClassCastException
     * after checkFieldUpdate runs.
     */
    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "remoteAddress":
                remoteAddress = (MapValue) value;
                return;
            case "localAddress":
                localAddress = (MapValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
