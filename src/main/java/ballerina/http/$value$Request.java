/*
 * Backs an HTTP request object with three string fields, rawPath, method and httpVersion, which
 * $__init$ sets to empty strings. Only getEntity and setEntity are handled here, through
 * http_request externs. call hands any other method name, together with this object, to
 * http_commons.callEntityMethod, so the remaining request methods are resolved there by name.
 */
package ballerina.http;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value for an HTTP request. Headers and payload live in its mime Entity, which is kept as
 * native data; getEntity and setEntity go through the http_request externs.
 */
public class $value$Request extends AbstractObjectValue implements ObjectValue {
    String rawPath;
    public final BLock $lockrawPath = new BLock();
    String method;
    public final BLock $lockmethod = new BLock();
    String httpVersion;
    public final BLock $lockhttpVersion = new BLock();

    public $value$Request(BObjectType type) {
        super(type);
    }

    public Object $__init$(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        set("rawPath", "");
        set("method", "");
        set("httpVersion", "");
        return null;
    }

    // Each extern call below is the method's only step, so a resumed strand simply re-enters the
    // method and the extern restores its own frame.
    public Object getEntity(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // The extern's result is returned unchanged; nothing is cached on this object.
        return http_request.externGetReqEntity(strand, this, true);
    }

    public Object setEntity(Strand strand, ObjectValue entity, boolean entitySet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // The entitySet flag is not forwarded; the extern always receives true for it.
        return http_request.externSetReqEntity(strand, this, true, entity, true);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$__init$":
                // Returns nil explicitly so that this case ends here instead of falling into the
                // getEntity case.
                $__init$(strand);
                return null;
            case "getEntity":
                return getEntity(strand);
            case "setEntity":
                return setEntity(strand, (ObjectValue) args[0], (boolean) args[1]);
        }
        // An unknown name is not rejected here; callEntityMethod decides what happens to it.
        return http_commons.callEntityMethod(strand, this, name, args);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "rawPath":
                return rawPath;
            case "method":
                return method;
            case "httpVersion":
                return httpVersion;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // The update check runs first, for any of the three names or for an unknown one.
        checkFieldUpdate(name, value);
        switch (name) {
            case "rawPath":
                rawPath = (String) value;
                return;
            case "method":
                method = (String) value;
                return;
            case "httpVersion":
                httpVersion = (String) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
