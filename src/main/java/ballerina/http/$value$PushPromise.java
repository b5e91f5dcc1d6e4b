/*
 * Backs an HTTP/2 push promise object with two string fields, path and method, that default to "/"
 * and "GET" when not supplied. Headers are not held in these fields. Every header operation wraps
 * its name, and value if it has one, in a HandleValue and hands it to an http_push_promise extern.
 * The list-returning operations turn the handles they get back into a Ballerina string array
 * through strings. hasHeader, addHeader, setHeader, removeHeader and removeAllHeaders exist only
 * as cases inside call.
 */
package ballerina.http;

import ballerina.http.http2.http_push_promise;
import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value for an HTTP/2 push promise: the path and method of the promised request. Its
 * headers are kept natively, through the http_push_promise externs.
 */
public class $value$PushPromise extends AbstractObjectValue implements ObjectValue {
    String path;
    public final BLock $lockpath = new BLock();
    String method;
    public final BLock $lockmethod = new BLock();

    public $value$PushPromise(BObjectType type) {
        super(type);
    }

    public Object $__init$(Strand strand, String path, boolean pathSet, String method, boolean methodSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // Unset arguments fall back to "/" and "GET"; a value that is set is stored as given.
        this.set("path", pathSet ? path : "/");
        this.set("method", methodSet ? method : "GET");
        return null;
    }

    // Each extern call below is the method's only step, so a resumed strand simply re-enters the
    // method and the extern restores its own frame.
    public Object getHeader(Strand strand, String name) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // A nil result from the extern stays nil; otherwise the object wrapped in the handle is
        // returned.
        HandleValue value = http_push_promise.externPromiseGetHeader(strand, this, true, new HandleValue(name), true);
        return value == null ? null : value.getValue();
    }

    public Object getHeaders(Strand strand, String name) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return strings(http_push_promise.externPromiseGetHeaders(strand, this, true, new HandleValue(name), true));
    }

    public Object getHeaderNames(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return strings(http_push_promise.externPromiseGetHeaderNames(strand, this, true));
    }

    // A string[] of the handles' values.
    private static ArrayValue strings(ArrayValue handles) {
        // A nil array from the extern is passed back as nil, not as an empty array.
        if (handles == null) {
            return null;
        }
        String[] values = new String[handles.size()];
        for (int i = 0; i < values.length; i++) {
            // Each element is cast to HandleValue and its value to String, so any other element
            // type throws ClassCastException. For example, two handles wrapping "a" and "b" yield
            // a string[] of length 2 holding "a" then "b".
            values[i] = (String) ((HandleValue) handles.get(i)).getValue();
        }
        return new ArrayValueImpl(values);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$__init$":
                // Tolerates a short args array: with no args both flags read false, so $__init$
                // stores "/" and "GET".
                return $__init$(strand, args.length > 0 ? (String) args[0] : null, args.length > 1 && (boolean) args[1],
                        args.length > 2 ? (String) args[2] : null, args.length > 3 && (boolean) args[3]);
            case "hasHeader":
                if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
                // The name is wrapped in a HandleValue without a String cast.
                return http_push_promise.externPromiseHasHeader(strand, this, true, new HandleValue(args[0]), true);
            case "getHeader":
                return getHeader(strand, (String) args[0]);
            case "getHeaders":
                return getHeaders(strand, (String) args[0]);
            case "getHeaderNames":
                return getHeaderNames(strand);
            case "addHeader":
                if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
                // args[1] is the name's set flag and is skipped; args[2] is the header value.
                return http_push_promise.externPromiseAddHeader(strand, this, true, new HandleValue(args[0]), true,
                        new HandleValue(args[2]), true);
            case "setHeader":
                if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
                // Uses the same argument layout as addHeader: name at index 0 and value at index
                // 2.
                return http_push_promise.externPromiseSetHeader(strand, this, true, new HandleValue(args[0]), true,
                        new HandleValue(args[2]), true);
            case "removeHeader":
                if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
                return http_push_promise.externPromiseRemoveHeader(strand, this, true, new HandleValue(args[0]), true);
            case "removeAllHeaders":
                if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
                return http_push_promise.externRemoveAllHeaders(strand, this, true);
        }
        // Only unmatched names reach this point; each case above returns.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "path":
                return path;
            case "method":
                return method;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // The update check runs before the name is matched, for both fields.
        checkFieldUpdate(name, value);
        switch (name) {
            case "path":
                path = (String) value;
                return;
            case "method":
                method = (String) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
