/*
 * Backs an HTTP response object with statusCode, reasonPhrase and cacheControl fields, which
 * $__init$ sets to 200, the empty string and nil. getEntity and setEntity go straight to
 * http_response externs. Every other method name falls through call to
 * http_commons.callEntityMethod, the same route the request object takes.
 */
package ballerina.http;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value for an HTTP response. Headers and payload live in its mime Entity, which is kept as
 * native data; getEntity and setEntity go through the http_response externs.
 */
public class $value$Response extends AbstractObjectValue implements ObjectValue {
    long statusCode;
    public final BLock $lockstatusCode = new BLock();
    String reasonPhrase;
    public final BLock $lockreasonPhrase = new BLock();
    ObjectValue cacheControl;
    public final BLock $lockcacheControl = new BLock();

    public $value$Response(BObjectType type) {
        super(type);
    }

    public Object $__init$(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        set("statusCode", 200L);
        set("reasonPhrase", "");
        set("cacheControl", null);
        return null;
    }

    // Each extern call below is the method's only step, so a resumed strand simply re-enters the
    // method and the extern restores its own frame.
    public Object getEntity(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // The extern's result is handed back as is.
        return http_response.externGetResEntity(strand, this, true);
    }

    public Object setEntity(Strand strand, ObjectValue entity, boolean entitySet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // The entity is passed to the extern unchanged; entitySet is not consulted.
        return http_response.externSetResEntity(strand, this, true, entity, true);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$__init$":
                // Returns nil here so the $__init$ case does not fall through into getEntity.
                $__init$(strand);
                return null;
            case "getEntity":
                return getEntity(strand);
            case "setEntity":
                return setEntity(strand, (ObjectValue) args[0], (boolean) args[1]);
        }
        // Names not matched above, unknown ones included, are resolved by callEntityMethod instead
        // of raising an error here.
        return http_commons.callEntityMethod(strand, this, name, args);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "statusCode":
                return statusCode;
            case "reasonPhrase":
                return reasonPhrase;
            case "cacheControl":
                return cacheControl;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "statusCode":
                // Converted with TypeChecker.anyToInt, so the boxed 200L from $__init$ is stored
                // as 200.
                statusCode = TypeChecker.anyToInt(value);
                return;
            case "reasonPhrase":
                reasonPhrase = (String) value;
                return;
            case "cacheControl":
                // Nil is accepted, as $__init$ relies on; a value that is not an ObjectValue
                // throws ClassCastException.
                cacheControl = (ObjectValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
