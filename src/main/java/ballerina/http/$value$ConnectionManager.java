/*
 * Builds a connection manager object that fills its one field, poolConfig, with a fresh pool
 * configuration record and passes it to a global pool initialiser. Control runs from $__init$
 * through call("__init") to __init, then through call("initGlobalPool") to initGlobalPool and on
 * to externInitGlobalPool. The record moves between these steps only through set and get on
 * poolConfig. Each of the three methods can be resumed on a Strand: it throws a cancelled-future
 * error on a cancelled strand, pops a saved frame when resumeIndex is above zero, and jumps by
 * state. On a yield it pushes a frame and returns, so a later call on the same strand continues at
 * the pending call.
 */
package ballerina.http;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$ConnectionManager extends AbstractObjectValue implements ObjectValue {
    MapValue poolConfig;
    public final BLock $lockpoolConfig = new BLock();

    /**
     * Forwards the record to http_client_connection_pool.externInitGlobalPool with true as the
     * third argument and returns that call's result.
     */
    public Object initGlobalPool(Strand strand, MapValue poolConfig, boolean sync) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;
        // Restore locals from the frame saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            // frames acts as a stack: the index is decremented before the read so it names the
            // slot filled last, matching the post-increment used when a frame is pushed.
            var frame = (ConnectionManager_initGlobalPoolFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            poolConfig = frame._2;
            sync = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            // Case 0 sets state to 1 and falls through, so a frame saved on a yield holds state 1
            // and a resume re-enters at the external call, not before it.
            case 0: state = 1;
            case 1: state = 1;
                result = http_client_connection_pool.externInitGlobalPool(strand, poolConfig, true);
                // On a yield, break leaves the switch to save the frame; otherwise control falls
                // into case 2 and returns the result.
                if (strand.isYielded()) break;
            case 2:
                return result;
            case 3:
                return result;
            case 4:
                return result;
        }
        // The strand yielded: save the locals so execution can resume here.
        var frame = new ConnectionManager_initGlobalPoolFrame();
        frame._1 = result;
        frame._2 = poolConfig;
        frame._syn0 = sync;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public Object $__init$(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        MapValue config = null;
        String key = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (ConnectionManager_$__init$Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            config = frame._2;
            key = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0: state = 1;
                // The record is built and given its defaults by $init before it is stored, so
                // poolConfig already carries its default fields when __init reads it.
                MapValue map = new $value$PoolConfiguration<>(___init.$type$PoolConfiguration);
                $value$PoolConfiguration.$init(strand, ($value$PoolConfiguration) map);
                config = map;
                key = "poolConfig";
                set(key, config);
            case 1: state = 1;
                // call returns null for every name it knows, so result is null once __init
                // completes without yielding.
                result = call(strand, "__init", new Object[0]);
                if (strand.isYielded()) break;
            case 2:
                return result;
            case 3:
                return result;
            case 4:
                return result;
        }
        var frame = new ConnectionManager_$__init$Frame();
        frame._1 = result;
        frame._2 = config;
        frame._6 = key;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public Object __init(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        MapValue poolConfig = null;
        String key = null;
        Object callResult = null;
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (ConnectionManager___initFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            poolConfig = frame._3;
            key = frame._5;
            callResult = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0: state = 1;
                key = "poolConfig";
                // Reads the record stored by $__init$; if __init runs first, the field's initial
                // null is what gets passed on.
                poolConfig = (MapValue) get(key);
            case 1: state = 1;
                ObjectValue self = (ObjectValue) this;
                Object[] args = new Object[2];
                args[0] = poolConfig;
                args[1] = true;
                callResult = self.call(strand, "initGlobalPool", args);
                if (strand.isYielded()) break;
                returnValue = null;
            case 2:
                return returnValue;
            case 3:
                return returnValue;
            case 4:
                return returnValue;
        }
        var frame = new ConnectionManager___initFrame();
        frame._1 = returnValue;
        frame._3 = poolConfig;
        frame._5 = key;
        frame._6 = callResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    public $value$ConnectionManager(BObjectType type) {
        super(type);
    }


    /**
     * Dispatches by name and unboxes args for initGlobalPool; each known name returns null instead
     * of the method's result, and an unknown name throws BLangRuntimeException.
     */
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand);
                return null;
            case "$__init$":
                $__init$(strand);
                return null;
            case "initGlobalPool":
                initGlobalPool(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
        }
        throw new BLangRuntimeException("No such field or method: "+name);
    }

    public Object get(String name) {
        switch (name) {
            case "poolConfig":
                return poolConfig;
        }
        throw new BLangRuntimeException("No such field or method: "+name);
    }

    public void set(String name, Object value) {
        // checkFieldUpdate runs before the name is matched, so it sees every update, including one
        // to an unknown name that then throws.
        checkFieldUpdate(name, value);
        switch (name) {
            case "poolConfig":
                poolConfig = (MapValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: "+name);
    }
}
