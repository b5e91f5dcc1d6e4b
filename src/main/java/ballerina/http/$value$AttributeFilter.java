/*
 * A request filter object with no fields whose filterRequest always returns true, so no request is
 * ever stopped by it. call routes the two method names, and get and set throw for any field name
 * because the object has none. Before doing anything else, both methods throw the cancelled-future
 * error if the strand has been cancelled.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The filter that service_endpoint.addAttributeFilter puts first in a listener's filters. It has
 * no fields and lets every request through.
 */
public class $value$AttributeFilter extends AbstractObjectValue implements ObjectValue {

    public $value$AttributeFilter(BObjectType type) {
        super(type);
    }

    public Object $__init$(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return null;
    }

    /**
     * The caller, request and context arguments are not read. Each one arrives with a flag that
     * says whether it was given.
     */
    public boolean filterRequest(Strand strand, ObjectValue caller, boolean callerSet, ObjectValue request,
            boolean requestSet, ObjectValue context, boolean contextSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return true;
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$__init$":
                return this.$__init$(strand);
            case "filterRequest":
                // args holds value and flag pairs in parameter order, so the six slots are caller,
                // request and context, each followed by its flag.
                return this.filterRequest(strand, (ObjectValue) args[0], (boolean) args[1], (ObjectValue) args[2],
                        (boolean) args[3], (ObjectValue) args[4], (boolean) args[5]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        // Any name reaching here throws, since the object has no fields to set.
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
