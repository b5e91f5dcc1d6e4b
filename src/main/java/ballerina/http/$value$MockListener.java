/*
 * Backs a mock listener object with the same port and config fields and the same name-based get,
 * set and call as a listener. __init stores the fields and then runs three externs in order,
 * saving its step on the strand when one yields. Filters are still added through the
 * service_endpoint externs, but endpoint init and the attach, start, graceful stop and detach
 * methods call the mock variants instead. Each lifecycle method returns its extern's result
 * unchanged.
 */
package ballerina.http;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value for the mock listener: a Listener's lifecycle without a bound port. Init adds the
 * auth and attribute filters to the config and prepares the endpoint; the lifecycle methods go
 * through the non_listening_service_endpoint externs.
 */
public class $value$MockListener extends AbstractObjectValue implements ObjectValue {
    /**
     * Converted on every write with TypeChecker.anyToInt.
     */
    long port;
    public final BLock $lockport = new BLock();
    /**
     * Assigned by reference in set and read by the filter externs in steps 1 and 2.
     */
    MapValue config;
    public final BLock $lockconfig = new BLock();

    public $value$MockListener(BObjectType type) {
        super(type);
    }

    // The lifecycle methods below make one extern call as their only step, so a resumed strand
    // simply re-enters the method and the extern restores its own frame.
    public Object $__init$(Strand strand, long port, boolean portSet, Object config, boolean configSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // The port flag is always sent as true here, while the config flag is forwarded as given.
        return this.call(strand, "__init", new Object[]{port, true, config, configSet});
    }

    /**
     * Stores the port and the config (a default one when none is given), adds the auth filters and
     * then the attribute filter to its filters, and prepares the endpoint; an error panics.
     */
    public Object __init(Strand strand, long port, boolean portSet, Object config, boolean configSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        // Saved step number: 0 fields, 1 auth filters, 2 attribute filter, 3 mock endpoint init.
        int state = 0;
        // Pops the frame left by an earlier yield in this method so that execution restarts at the
        // step that yielded.
        if (strand.resumeIndex > 0) {
            MockListener___initFrame frame = (MockListener___initFrame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        // The cases fall through deliberately. A saved state of 3, for example, runs only the mock
        // endpoint init and its error check.
        switch (state) {
            case 0:
                this.set("port", port);
                // If the config is unset or nil, a new ListenerConfiguration value is built and
                // initialised before it is stored.
                if (!configSet || config == null) {
                    config = new $value$ListenerConfiguration<>(___init.$type$ListenerConfiguration);
                    $value$ListenerConfiguration.$init(strand, (MapValue) config);
                }
                this.set("config", config);
            case 1:
                // The step is recorded before the extern runs, so a yield inside it is retried
                // from this step.
                state = 1;
                // Uses this.config, which is still set on resume, instead of the config parameter,
                // which step 0 may have replaced.
                service_endpoint.addAuthFilters(strand, this.config, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                service_endpoint.addAttributeFilter(strand, this.config, true);
                if (strand.isYielded()) {
                    break;
                }
            case 3:
                state = 3;
                // Only this step differs from a regular listener's init: the endpoint is prepared
                // by the mock extern.
                result = non_listening_service_endpoint.externMockInitEndpoint(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
                // An error value from the mock init is thrown as a panic; otherwise nil is
                // returned.
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return null;
            default:
                break;
        }
        // Reached after a break from a yield, or from an unknown state: saves the state and
        // returns nil until the strand resumes.
        MockListener___initFrame frame = new MockListener___initFrame();
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    public Object __attach(Strand strand, ObjectValue service, boolean serviceSet, Object name, boolean nameSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // An unsupplied name becomes nil; the service flag is always sent as true.
        return non_listening_service_endpoint.externMockRegister(strand, this, true, service, true, nameSet ? name : null, true);
    }

    public Object __start(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return non_listening_service_endpoint.externMockStart(strand, this, true);
    }

    public Object __gracefulStop(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return non_listening_service_endpoint.externMockGracefulStop(strand, this, true);
    }

    public Object __detach(Strand strand, ObjectValue service, boolean serviceSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return non_listening_service_endpoint.externMockDetach(strand, this, true, service, true);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Maps each method name to its typed method by unboxing positional args; a name not listed
        // here throws a BLangRuntimeException.
        switch (name) {
            case "$__init$":
                return this.$__init$(strand, (long) args[0], (boolean) args[1], args[2], (boolean) args[3]);
            case "__init":
                return this.__init(strand, (long) args[0], (boolean) args[1], args[2], (boolean) args[3]);
            case "__attach":
                return this.__attach(strand, (ObjectValue) args[0], (boolean) args[1], args[2], (boolean) args[3]);
            case "__start":
                return this.__start(strand);
            case "__gracefulStop":
                return this.__gracefulStop(strand);
            case "__detach":
                return this.__detach(strand, (ObjectValue) args[0], (boolean) args[1]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "port":
                return port;
            case "config":
                return config;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // The update check runs first, for any field name given.
        checkFieldUpdate(name, value);
        switch (name) {
            case "port":
                port = TypeChecker.anyToInt(value);
                return;
            case "config":
                config = (MapValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
