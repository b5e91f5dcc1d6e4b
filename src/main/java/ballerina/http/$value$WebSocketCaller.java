/*
 * Backs a Ballerina WebSocket caller object on the JVM runtime. call() dispatches each object
 * method by name, and get()/set() reach the six fields by name. The sending methods (pushText,
 * pushBinary, ping, pong, close) fill in defaults for omitted arguments, forward to the conn
 * connector object, and run inside an observability start/stop pair; the attribute and getter
 * methods touch only this object's own fields. Every method can be resumed: when a nested call
 * yields the strand, the locals and a state number are saved in a frame pushed onto strand.frames,
 * and the next invocation pops that frame and jumps back through its switch. $__init$ must run
 * first, because it fills the fields, including conn, that the other methods read.
 */
package ballerina.http;

import ballerina.lang_map.map;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Connector representing the server connection that sends outbound data and manages the connection status.
 */
public class $value$WebSocketCaller extends AbstractObjectValue implements ObjectValue {
    /**
     * Connection identifier returned by getConnectionId; $__init$ starts it as the empty string.
     */
    String id;
    public final BLock $lockid = new BLock();
    /**
     * Typed Object because $__init$ stores nil here; getNegotiatedSubProtocol hands it back
     * unchanged.
     */
    Object negotiatedSubProtocol;
    public final BLock $locknegotiatedSubProtocol = new BLock();
    /**
     * Read by isSecure; false after $__init$ and changed only through set("secure", ...).
     */
    boolean secure;
    public final BLock $locksecure = new BLock();
    /**
     * Read by isOpen; false after $__init$ and changed only through set("open", ...).
     */
    boolean open;
    public final BLock $lockopen = new BLock();
    /**
     * Map with element type any, created by $__init$; setAttribute, getAttribute and
     * removeAttribute all change or read this one map in place rather than replacing it.
     */
    MapValue attributes;
    public final BLock $lockattributes = new BLock();
    /**
     * Connector that does the actual frame sending; pushText, pushBinary, ping, pong and close
     * each fetch it with get("conn") and invoke it by name, so $__init$ must have set it before
     * any of them runs.
     */
    ObjectValue conn;
    public final BLock $lockconn = new BLock();


    /**
     * Sends text by forwarding to the connector's pushText, with finalFrame defaulting to true
     * when the caller omitted it. Each Ballerina argument arrives with a companion flag that is
     * true when the caller supplied it. The connector's result is returned as is; if the connector
     * yields, the locals are saved in a WebSocketCaller_pushTextFrame with state 4 so that the
     * next invocation repeats only the connector call.
     */
    public Object pushText(Strand strand, Object data, boolean dataProvided, boolean finalFrame,
            boolean finalFrameProvided) {
        ErrorValue error;
        try {
            try {
                // A cancelled strand stops here, before observation starts; the thrown error still
                // passes through the catch blocks at the end of the method.
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                ObjectValue conn = null;

                String connName = null;
                Object result = null;
                int state = 0;
                // A positive resumeIndex means this invocation resumes after a yield: the top
                // frame is popped and every local, including the already flipped flag and the
                // state, replaces the arguments passed in. The decrement here pairs with the
                // increment when a frame is saved below, so frames stay stacked in call order.
                if (strand.resumeIndex > 0) {
                    WebSocketCaller_pushTextFrame frame = (WebSocketCaller_pushTextFrame) strand.frames[--strand.resumeIndex];
                    result = frame._1;
                    data = frame._2;
                    dataProvided = frame._syn0;
                    finalFrame = frame._3;
                    finalFrameProvided = frame._syn1;
                    conn = frame._5;

                    connName = frame._7;
                    state = frame.state;
                }
                invoke: {
                    // State 0 is a fresh call, 1 re-enters the default check, 2 and 3 re-enter the
                    // conn lookup, 4 jumps straight to the connector call, 5 to 7 return the saved
                    // result, and any other value skips to saving a frame.
                    switch (state) {
                        case 0:
                            ObserveUtils.startCallableObservation(strand, "ballerina/http/WebSocketCaller", "pushText");
                            int step = 0;
                            // from here on the flag is true when finalFrame takes its default
                            finalFrameProvided = !finalFrameProvided ? true : false;
                        case 1:
                            step = 1;
                            // Example: a call with finalFrameProvided=false reaches here with the
                            // flag true, so a final frame is sent; a call passing finalFrame=false
                            // with its flag true keeps false and sends a partial frame.
                            if (finalFrameProvided) {
                                finalFrame = true;
                            } else {
                                step = 2;
                                connName = "conn";
                                // This branch repeats case 2's lookup and breaks on its own, so a
                                // supplied finalFrame is never overwritten and the lookup runs
                                // only once.
                                conn = (ObjectValue) this.get(connName);
                                break;
                            }
                        case 2:
                            step = 2;
                            connName = "conn";
                            // Fallthrough from the default branch lands here, so both paths leave
                            // the switch with conn loaded from the field.
                            conn = (ObjectValue) this.get(connName);
                            break;
                        case 3:
                            step = 3;
                            connName = "conn";
                            conn = (ObjectValue) this.get(connName);
                            break;
                        case 4:
                            break;
                        case 5:
                            step = 5;
                            ObserveUtils.stopObservation(strand);
                            return result;
                        case 6:
                            step = 6;
                            ObserveUtils.stopObservation(strand);
                            return result;
                        case 7:
                            step = 7;
                            ObserveUtils.stopObservation(strand);
                            return result;
                        default:
                            break invoke;
                    }
                    // State is set to 4 before the call so that, if the connector yields, the
                    // saved frame resumes at this call and reissues it with the restored data,
                    // finalFrame and conn.
                    state = 4;
                    Object[] pushTextArgs = new Object[4];
                    pushTextArgs[0] = data;
                    // The flag slots are fixed at true, so the connector never applies its own
                    // defaults; finalFrame has already been resolved above.
                    pushTextArgs[1] = true;
                    pushTextArgs[2] = finalFrame;
                    pushTextArgs[3] = true;
                    result = conn.call(strand, "pushText", pushTextArgs);
                    // Only a completed call ends observation here; a yielded call leaves it open
                    // across the suspension and falls through to save the frame.
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                // Saves every local, including the partial connector result and the current state,
                // then pushes the frame for the resumed invocation to pop; the partial result is
                // returned while the strand is yielded.
                WebSocketCaller_pushTextFrame frame = new WebSocketCaller_pushTextFrame();
                frame._1 = result;
                frame._2 = data;
                frame._syn0 = dataProvided;
                frame._3 = finalFrame;
                frame._syn1 = finalFrameProvided;
                frame._5 = conn;

                frame._7 = connName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            } catch (ErrorValue e) {
                error = e;
                ObserveUtils.reportError(strand, error);
            }
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
        // Reached only after an ErrorValue was caught; observation is closed before that same
        // error is rethrown, so each non-yielding exit stops observation.
        ObserveUtils.stopObservation(strand);
        throw error;
    }

    /**
     * Same flow as pushText, but for a binary payload: finalFrame defaults to true, the
     * connector's pushBinary does the sending, and a yield saves a WebSocketCaller_pushBinaryFrame
     * with state 4.
     */
    public Object pushBinary(Strand strand, ArrayValue data, boolean dataProvided, boolean finalFrame,
            boolean finalFrameProvided) {
        ErrorValue error;
        try {
            try {
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                ObjectValue conn = null;

                String connName = null;
                Object result = null;
                int state = 0;
                // Restores the saved binary frame when resuming; the field slots match the ones
                // written when the frame is saved below.
                if (strand.resumeIndex > 0) {
                    WebSocketCaller_pushBinaryFrame frame = (WebSocketCaller_pushBinaryFrame) strand.frames[--strand
                            .resumeIndex];
                    result = frame._1;
                    data = frame._2;
                    dataProvided = frame._syn0;
                    finalFrame = frame._3;
                    finalFrameProvided = frame._syn1;
                    conn = frame._5;

                    connName = frame._7;
                    state = frame.state;
                }
                invoke: {
                    switch (state) {
                        case 0:
                            ObserveUtils.startCallableObservation(strand, "ballerina/http/WebSocketCaller", "pushBinary");
                            int step = 0;
                            // from here on the flag is true when finalFrame takes its default
                            finalFrameProvided = !finalFrameProvided ? true : false;
                        case 1:
                            step = 1;
                            // After the flip in case 0, true means the caller omitted finalFrame,
                            // so the frame is marked final; false keeps the caller's value.
                            if (finalFrameProvided) {
                                finalFrame = true;
                            } else {
                                step = 2;
                                connName = "conn";
                                conn = (ObjectValue) this.get(connName);
                                break;
                            }
                        case 2:
                            step = 2;
                            connName = "conn";
                            conn = (ObjectValue) this.get(connName);
                            break;
                        case 3:
                            step = 3;
                            connName = "conn";
                            conn = (ObjectValue) this.get(connName);
                            break;
                        case 4:
                            break;
                        case 5:
                            step = 5;
                            ObserveUtils.stopObservation(strand);
                            return result;
                        case 6:
                            step = 6;
                            ObserveUtils.stopObservation(strand);
                            return result;
                        case 7:
                            step = 7;
                            ObserveUtils.stopObservation(strand);
                            return result;
                        default:
                            break invoke;
                    }
                    // As in pushText, state 4 marks the connector call as the resume point, so a
                    // yield never reruns the default or lookup steps.
                    state = 4;
                    Object[] pushBinaryArgs = new Object[4];
                    pushBinaryArgs[0] = data;
                    // Flag slots are fixed at true because finalFrame is already resolved and data
                    // is passed through as received.
                    pushBinaryArgs[1] = true;
                    pushBinaryArgs[2] = finalFrame;
                    pushBinaryArgs[3] = true;
                    result = conn.call(strand, "pushBinary", pushBinaryArgs);
                    // A completed call stops observation and returns; a yielded one leaves
                    // observation open and saves its frame below.
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                WebSocketCaller_pushBinaryFrame frame = new WebSocketCaller_pushBinaryFrame();
                frame._1 = result;
                frame._2 = data;
                frame._syn0 = dataProvided;
                frame._3 = finalFrame;
                frame._syn1 = finalFrameProvided;
                frame._5 = conn;

                frame._7 = connName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            } catch (ErrorValue e) {
                error = e;
                ObserveUtils.reportError(strand, error);
            }
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
        ObserveUtils.stopObservation(strand);
        throw error;
    }

    /**
     * Forwards data to the connector's ping. There are no defaults, so the only step before the
     * call is the conn lookup; the connector's result is returned, and a yield saves a
     * WebSocketCaller_pingFrame with state 1.
     */
    public Object ping(Strand strand, ArrayValue data, boolean dataProvided) {
        ErrorValue error;
        try {
            try {
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                ObjectValue conn = null;

                String connName = null;
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    WebSocketCaller_pingFrame frame = (WebSocketCaller_pingFrame) strand.frames[--strand.resumeIndex];
                    result = frame._1;
                    data = frame._2;
                    dataProvided = frame._syn0;
                    conn = frame._3;

                    connName = frame._5;
                    state = frame.state;
                }
                // State 0 is a fresh call, 1 resumes at the connector call, 2 to 4 end observation
                // and return the saved result, and any other value saves a frame.
                switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/WebSocketCaller", "ping");
                        int step = 0;
                        connName = "conn";
                        // No break here: a fresh call falls straight into case 1 with conn loaded.
                        conn = (ObjectValue) this.get(connName);

                    case 1:
                        // Recorded before the call so that a yield saves state 1 and the resumed
                        // invocation reissues the ping with the restored data and conn.
                        state = 1;
                        Object[] pingArgs = new Object[2];
                        pingArgs[0] = data;
                        pingArgs[1] = true;
                        result = conn.call(strand, "ping", pingArgs);
                        // On a yield the break leaves the switch and the locals are saved below;
                        // otherwise execution falls into case 2, which ends observation and
                        // returns the connector's result.
                        if (strand.isYielded()) {
                            break;
                        }
                    case 2:
                        step = 2;
                        ObserveUtils.stopObservation(strand);
                        return result;
                    case 3:
                        step = 3;
                        ObserveUtils.stopObservation(strand);
                        return result;
                    case 4:
                        step = 4;
                        ObserveUtils.stopObservation(strand);
                        return result;
                    default:
                        break;
                }
                // Only yielded or unrecognised states reach this save; each push onto
                // strand.frames is matched by the pop at the start of the next invocation.
                WebSocketCaller_pingFrame frame = new WebSocketCaller_pingFrame();
                frame._1 = result;
                frame._2 = data;
                frame._syn0 = dataProvided;
                frame._3 = conn;

                frame._5 = connName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            } catch (ErrorValue e) {
                error = e;
                ObserveUtils.reportError(strand, error);
            }
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
        ObserveUtils.stopObservation(strand);
        throw error;
    }

    /**
     * Same flow as ping, forwarding data to the connector's pong; a yield saves a
     * WebSocketCaller_pongFrame with state 1.
     */
    public Object pong(Strand strand, ArrayValue data, boolean dataProvided) {
        ErrorValue error;
        try {
            try {
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                ObjectValue conn = null;

                String connName = null;
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    WebSocketCaller_pongFrame frame = (WebSocketCaller_pongFrame) strand.frames[--strand.resumeIndex];
                    result = frame._1;
                    data = frame._2;
                    dataProvided = frame._syn0;
                    conn = frame._3;

                    connName = frame._5;
                    state = frame.state;
                }
                switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/WebSocketCaller", "pong");
                        int step = 0;
                        connName = "conn";
                        // Falls through into case 1 without a break, so the pong is sent in the
                        // same pass.
                        conn = (ObjectValue) this.get(connName);

                    case 1:
                        state = 1;
                        Object[] pongArgs = new Object[2];
                        pongArgs[0] = data;
                        pongArgs[1] = true;
                        result = conn.call(strand, "pong", pongArgs);
                        // Yield leaves the switch to save the frame; a completed call falls into
                        // case 2 to stop observation and return.
                        if (strand.isYielded()) {
                            break;
                        }
                    case 2:
                        step = 2;
                        ObserveUtils.stopObservation(strand);
                        return result;
                    case 3:
                        step = 3;
                        ObserveUtils.stopObservation(strand);
                        return result;
                    case 4:
                        step = 4;
                        ObserveUtils.stopObservation(strand);
                        return result;
                    default:
                        break;
                }
                WebSocketCaller_pongFrame frame = new WebSocketCaller_pongFrame();
                frame._1 = result;
                frame._2 = data;
                frame._syn0 = dataProvided;
                frame._3 = conn;

                frame._5 = connName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            } catch (ErrorValue e) {
                error = e;
                ObserveUtils.reportError(strand, error);
            }
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
        ObserveUtils.stopObservation(strand);
        throw error;
    }

    /**
     * Closes the connection through the connector, filling in each omitted argument: statusCode
     * becomes 1000, reason becomes nil and timeoutInSeconds becomes 60. The nested labelled blocks
     * let a resumed call enter partway through the chain of defaults; a yield during the connector
     * call saves state 8, and resuming with state 8 goes straight back to that call.
     */
    public Object close(Strand strand, Object statusCode, boolean statusCodeProvided, Object reason,
            boolean reasonProvided, long timeoutInSeconds, boolean timeoutInSecondsProvided) {
        ErrorValue error;
        try {
            try {
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                ObjectValue conn = null;
                // Hold the status-code default before boxing and the nil reason default; both are
                // carried in the frame so a resumed call sees the same values.
                long codeDefaulted = 0;
                Object reasonDefaulted = null;
                String connName = null;
                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    WebSocketCaller_closeFrame frame = (WebSocketCaller_closeFrame) strand.frames[--strand.resumeIndex];
                    result = frame._1;
                    statusCode = frame._2;
                    statusCodeProvided = frame._syn0;
                    reason = frame._5;
                    reasonProvided = frame._syn1;
                    timeoutInSeconds = frame._8;
                    timeoutInSecondsProvided = frame._syn2;
                    codeDefaulted = frame._4;
                    reasonDefaulted = frame._7;
                    conn = frame._10;

                    connName = frame._12;
                    state = frame.state;
                }
                // each flag is flipped before use, so it is true when its argument takes its default
                callStep: {
                    connStep: {
                        timeoutStep: {
                            timeoutDefault: {
                                timeoutFlag: {
                                    reasonStep: {
                                        reasonDefault: {
                                            // Cases 1 to 3 enter the status and reason steps; 4
                                            // continues at the timeout flag flip, 5 at the timeout
                                            // default check, 6 and 7 at the conn lookup, 8 at the
                                            // connector call, 9 to 11 return the saved result, and
                                            // any other value saves a frame.
                                            switch (state) {
                                                case 0:
                                                    ObserveUtils.startCallableObservation(strand,
                                                            "ballerina/http/WebSocketCaller", "close");
                                                    int step = 0;
                                                    statusCodeProvided = !statusCodeProvided ? true : false;
                                                case 1:
                                                    step = 1;
                                                    if (statusCodeProvided) {
                                                        // Example: a bare close() arrives with
                                                        // statusCodeProvided flipped to true, so the code
                                                        // becomes 1000 and is boxed to Long for the type
                                                        // check below.
                                                        codeDefaulted = 1000;
                                                        Long boxedCode = codeDefaulted;
                                                        // The boxed code is checked against a union of int
                                                        // and nil before it replaces statusCode.
                                                        statusCode = TypeChecker.checkCast(boxedCode, new BUnionType(
                                                                new BType[] {
                                                                        BTypes.typeInt, BTypes.typeNull },
                                                                7));
                                                    } else {
                                                        // When the caller supplied a status code, the reason
                                                        // flag is flipped here and the switch exits, which
                                                        // skips case 2 so the flag is not flipped twice.
                                                        reasonProvided = !reasonProvided ? true : false;
                                                        break;
                                                    }
                                                case 2:
                                                    step = 2;
                                                    // Reached by falling through after the status
                                                    // default; flips the reason flag once, so it is true
                                                    // when reason was omitted.
                                                    reasonProvided = !reasonProvided ? true : false;
                                                    break;
                                                case 3:
                                                    break;
                                                case 4:
                                                    break reasonDefault;
                                                case 5:
                                                    break timeoutFlag;
                                                case 6:
                                                    break timeoutDefault;
                                                case 7:
                                                    break timeoutStep;
                                                case 8:
                                                    break connStep;
                                                case 9:
                                                    step = 9;
                                                    ObserveUtils.stopObservation(strand);
                                                    return result;
                                                case 10:
                                                    step = 10;
                                                    ObserveUtils.stopObservation(strand);
                                                    return result;
                                                case 11:
                                                    step = 11;
                                                    ObserveUtils.stopObservation(strand);
                                                    return result;
                                                default:
                                                    break callStep;
                                            }
                                            // False means the caller gave a reason, so the nil
                                            // default is skipped; true replaces reason with nil.
                                            if (!reasonProvided) {
                                                break reasonStep;
                                            }
                                            reasonDefaulted = null;
                                            reason = reasonDefaulted;
                                        }
                                    }
                                    // Example: close(1001, "bye") reaches here with the timeout
                                    // flag false, so it turns true and timeoutInSeconds becomes 60
                                    // below; close(1001, "bye", 5) keeps 5.
                                    timeoutInSecondsProvided = !timeoutInSecondsProvided ? true : false;
                                }
                                if (!timeoutInSecondsProvided) {
                                    break timeoutStep;
                                }
                                // Default timeout applied only when the flag, after the flip, says
                                // the caller omitted it.
                                timeoutInSeconds = 60;
                            }
                        }
                        // Reached by every default path and by resume states 6 and 7, so conn is
                        // always loaded before the call.
                        connName = "conn";
                        conn = (ObjectValue) this.get(connName);
                    }
                    // Marks the connector call as the resume point, so a yield there saves state 8
                    // and later reissues close with the resolved arguments.
                    state = 8;
                    Object[] closeConnArgs = new Object[6];
                    // The six slots alternate value and supplied-flag; all flags are true because
                    // the defaults are already applied, so a bare close() sends 1000, nil and 60.
                    closeConnArgs[0] = statusCode;
                    closeConnArgs[1] = true;
                    closeConnArgs[2] = reason;
                    closeConnArgs[3] = true;
                    closeConnArgs[4] = timeoutInSeconds;
                    closeConnArgs[5] = true;
                    result = conn.call(strand, "close", closeConnArgs);
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                // Saves the resolved arguments, the defaults, conn and the state, so a resumed
                // invocation needs none of the original arguments.
                WebSocketCaller_closeFrame frame = new WebSocketCaller_closeFrame();
                frame._1 = result;
                frame._2 = statusCode;
                frame._syn0 = statusCodeProvided;
                frame._5 = reason;
                frame._syn1 = reasonProvided;
                frame._8 = timeoutInSeconds;
                frame._syn2 = timeoutInSecondsProvided;
                frame._4 = codeDefaulted;
                frame._7 = reasonDefaulted;
                frame._10 = conn;

                frame._12 = connName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            } catch (ErrorValue e) {
                error = e;
                ObserveUtils.reportError(strand, error);
            }
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
        ObserveUtils.stopObservation(strand);
        throw error;
    }

    /**
     * Stores value under key in the attributes map and returns nil on a fresh call. Nothing here
     * can yield, so a fresh call runs case 0, falls into case 1 and returns; the frame-saving
     * default branch runs only for a restored state outside 0 to 3.
     */
    public Object setAttribute(Strand strand, String key, boolean keyProvided, Object value,
            boolean valueProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue attributes = null;

        String attributesName = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Restores the saved key, value and map when resuming; the resumed state then decides
            // whether any store runs again.
            WebSocketCaller_setAttributeFrame frame = (WebSocketCaller_setAttributeFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            key = frame._2;
            keyProvided = frame._syn0;
            value = frame._3;
            valueProvided = frame._syn1;
            attributes = frame._5;

            attributesName = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                int step = 0;
                attributesName = "attributes";
                attributes = (MapValue) ((ObjectValue) this).get(attributesName);
                // The store goes through MapUtils.handleMapStore instead of a direct put; the map
                // is this object's own field, so later getAttribute and removeAttribute calls see
                // the change.
                MapUtils.handleMapStore(attributes, key, value);
                result = null;
            case 1:
                step = 1;
                break;
            case 2:
                step = 2;
                break;
            case 3:
                break;
            default:
                WebSocketCaller_setAttributeFrame frame = new WebSocketCaller_setAttributeFrame();
                frame._1 = result;
                frame._2 = key;
                frame._syn0 = keyProvided;
                frame._3 = value;
                frame._syn1 = valueProvided;
                frame._5 = attributes;

                frame._7 = attributesName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Looks key up in the attributes map and returns whatever the map's get gives back; like
     * setAttribute it has nothing that yields.
     */
    public Object getAttribute(Strand strand, String key, boolean keyProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue attributes = null;

        String attributesName = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WebSocketCaller_getAttributeFrame frame = (WebSocketCaller_getAttributeFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            key = frame._2;
            keyProvided = frame._syn0;
            attributes = frame._3;

            attributesName = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                int step = 0;
                attributesName = "attributes";
                attributes = (MapValue) ((ObjectValue) this).get(attributesName);
                // Only step: the lookup result becomes the return value, and case 0 falls into
                // case 1 to leave the switch.
                result = attributes.get(key);
            case 1:
                step = 1;
                break;
            case 2:
                step = 2;
                break;
            case 3:
                break;
            default:
                WebSocketCaller_getAttributeFrame frame = new WebSocketCaller_getAttributeFrame();
                frame._1 = result;
                frame._2 = key;
                frame._syn0 = keyProvided;
                frame._3 = attributes;

                frame._5 = attributesName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Removes key from the attributes map by calling the lang.map remove function, which may
     * yield. State 1 is recorded before that call, so a resumed invocation repeats the removal
     * with the restored map and key; the value remove returns becomes this method's result.
     */
    public Object removeAttribute(Strand strand, String key, boolean keyProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue attributes = null;

        String attributesName = null;
        Object result = null;
        Object removeObject = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WebSocketCaller_removeAttributeFrame frame = (WebSocketCaller_removeAttributeFrame) strand.frames[--strand
                    .resumeIndex];
            result = frame._1;
            key = frame._2;
            keyProvided = frame._syn0;
            attributes = frame._4;

            attributesName = frame._6;
            removeObject = frame._8;
            state = frame.state;
        }
        switch (state) {
            case 0:
                int step = 0;
                attributesName = "attributes";
                attributes = (MapValue) ((ObjectValue) this).get(attributesName);

            case 1:
                state = 1;
                // The true arguments are the supplied-flags for the map and key parameters
                // of remove.
                removeObject = map.remove(strand, attributes, true, key, true);
                // A completed removal copies its result and falls into case 2 to return it; a
                // yield breaks out to save the frame with state 1.
                if (!strand.isYielded()) {
                    result = removeObject;
                } else {
                    break;
                }
            case 2:
                step = 2;
                // Unlike the sending methods there is no observation to stop, so these cases just
                // return the result.
                return result;
            case 3:
                step = 3;
                return result;
            case 4:
                step = 4;
                return result;
            default:
                break;
        }
        WebSocketCaller_removeAttributeFrame frame = new WebSocketCaller_removeAttributeFrame();
        frame._1 = result;
        frame._2 = key;
        frame._syn0 = keyProvided;
        frame._4 = attributes;

        frame._6 = attributesName;
        frame._8 = removeObject;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the id field through get("id") with no defaults or yields; case 0 falls into case 1
     * and leaves the switch, and the frame save in the default branch runs only for an
     * unrecognised restored state.
     */
    public String getConnectionId(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String idName = null;
        String result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WebSocketCaller_getConnectionIdFrame frame = (WebSocketCaller_getConnectionIdFrame) strand.frames[--strand
                    .resumeIndex];
            result = frame._1;

            idName = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                int step = 0;
                idName = "id";
                // Cast to String because get returns Object; the value is the one $__init$ or a
                // later set stored.
                result = (String) ((ObjectValue) this).get(idName);
            case 1:
                step = 1;
                break;
            case 2:
                step = 2;
                break;
            case 3:
                break;
            default:
                WebSocketCaller_getConnectionIdFrame frame = new WebSocketCaller_getConnectionIdFrame();
                frame._1 = result;

                frame._4 = idName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Returns the negotiatedSubProtocol field as Object, which is nil after $__init$ unless set
     * has changed it; the frame save runs only for an unrecognised restored state.
     */
    public Object getNegotiatedSubProtocol(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String negotiatedSubProtocolName = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WebSocketCaller_getNegotiatedSubProtocolFrame frame = (WebSocketCaller_getNegotiatedSubProtocolFrame) strand.frames[--strand
                    .resumeIndex];
            result = frame._1;

            negotiatedSubProtocolName = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                int step = 0;
                negotiatedSubProtocolName = "negotiatedSubProtocol";
                result = this.get(negotiatedSubProtocolName);
            case 1:
                step = 1;
                break;
            case 2:
                step = 2;
                break;
            case 3:
                break;
            default:
                WebSocketCaller_getNegotiatedSubProtocolFrame frame = new WebSocketCaller_getNegotiatedSubProtocolFrame();
                frame._1 = result;

                frame._4 = negotiatedSubProtocolName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Returns the secure flag; the boxed value from get("secure") is cast to Boolean and unboxed
     * into the boolean result.
     */
    public boolean isSecure(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String secureName = null;
        boolean result = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WebSocketCaller_isSecureFrame frame = (WebSocketCaller_isSecureFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;

            secureName = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                int step = 0;
                secureName = "secure";
                result = (Boolean) this.get(secureName);
            case 1:
                step = 1;
                break;
            case 2:
                step = 2;
                break;
            case 3:
                break;
            default:
                WebSocketCaller_isSecureFrame frame = new WebSocketCaller_isSecureFrame();
                frame._1 = result;

                frame._4 = secureName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Returns the open flag read through get("open"), unboxed the same way as in isSecure.
     */
    public boolean isOpen(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String openName = null;
        boolean result = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WebSocketCaller_isOpenFrame frame = (WebSocketCaller_isOpenFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;

            openName = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                int step = 0;
                openName = "open";
                result = (Boolean) this.get(openName);
            case 1:
                step = 1;
                break;
            case 2:
                step = 2;
                break;
            case 3:
                break;
            default:
                WebSocketCaller_isOpenFrame frame = new WebSocketCaller_isOpenFrame();
                frame._1 = result;

                frame._4 = openName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Gives every field its starting value in declaration order, then builds the connector and
     * runs the connector's own $__init$, and only after that runs this object's __init. The conn
     * field is set only once the connector's init returns without yielding, so a yield leaves conn
     * unset until the resumed invocation (state 1) reruns that init. State 2 resumes at __init,
     * and 3 to 5 return.
     */
    public Object $__init$(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String id = null;

        String idName = null;
        Object negotiatedSubProtocolAnonN4 = null;
        Object negotiatedSubProtocol = null;

        String negotiatedSubProtocolName = null;
        boolean secure = false;

        String secureName = null;
        boolean open = false;

        String openName = null;
        MapValue attributes = null;

        String attributesName = null;
        ObjectValue conn = null;

        Object conn$__init$Obj13 = null;
        String connName = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WebSocketCaller_$__init$Frame frame = (WebSocketCaller_$__init$Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            id = frame._2;

            idName = frame._4;
            negotiatedSubProtocol = frame._5;
            negotiatedSubProtocolAnonN4 = frame._6;

            negotiatedSubProtocolName = frame._8;
            secure = frame._9;

            secureName = frame._11;
            open = frame._12;

            openName = frame._14;
            attributes = frame._15;

            attributesName = frame._19;
            conn = frame._20;
            conn$__init$Obj13 = frame._23;
            connName = frame._26;
            state = frame.state;
        }
        switch (state) {
            case 0:
                int step = 0;
                {
                    // Fields are written through set(), so each starting value passes
                    // checkFieldUpdate like any outside update.
                    id = "";
                    idName = "id";
                    ((ObjectValue) this).set(idName, id);
                }
                negotiatedSubProtocolAnonN4 = null;
                negotiatedSubProtocol = negotiatedSubProtocolAnonN4;

                negotiatedSubProtocolName = "negotiatedSubProtocol";
                ((ObjectValue) this).set(negotiatedSubProtocolName, negotiatedSubProtocol);
                {
                    secure = false;

                    secureName = "secure";
                    ((ObjectValue) this).set(secureName, secure);
                }
                {
                    open = false;

                    openName = "open";
                    ((ObjectValue) this).set(openName, open);
                }
                {
                    // A fresh empty map per caller object, so attributes are never shared between
                    // instances.
                    attributes = new MapValueImpl<>(
                            new BMapType(BTypes.typeAny));

                    attributesName = "attributes";
                    ((ObjectValue) this).set(attributesName, attributes);
                }
                // Created with the type descriptor from ___init.$type$WebSocketConnector; it is
                // not ready for use until its $__init$ call below completes.
                conn = new $value$WebSocketConnector(
                        (BObjectType) ___init.$type$WebSocketConnector);
            case 1:
                // Recorded before the call so that a yield saves state 1 and the resumed
                // invocation retries the connector's init before storing conn.
                state = 1;
                conn$__init$Obj13 = conn.call(strand, "$__init$", new Object[] {});
                if (!strand.isYielded()) {
                    connName = "conn";
                    ((ObjectValue) this).set(connName, conn);
                } else {
                    break;
                }
            case 2:
                state = 2;
                Object[] initArgs = new Object[0];
                // Dispatched by name through call(), which routes to __init and always returns
                // null for it; a yield saves state 2 so only this step reruns.
                result = ((ObjectValue) this).call(strand, "__init", initArgs);
                if (strand.isYielded()) {
                    break;
                }
            case 3:
                step = 3;
                return result;
            case 4:
                step = 4;
                return result;
            case 5:
                step = 5;
                return result;
            default:
                break;
        }
        // Saves all starting values and the connector so a resumed invocation continues without
        // redoing the field setup.
        WebSocketCaller_$__init$Frame frame = new WebSocketCaller_$__init$Frame();
        frame._1 = result;
        frame._2 = id;

        frame._4 = idName;
        frame._5 = negotiatedSubProtocol;
        frame._6 = negotiatedSubProtocolAnonN4;

        frame._8 = negotiatedSubProtocolName;
        frame._9 = secure;

        frame._11 = secureName;
        frame._12 = open;

        frame._14 = openName;
        frame._15 = attributes;

        frame._19 = attributesName;
        frame._20 = conn;
        frame._23 = conn$__init$Obj13;
        frame._26 = connName;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Does no work beyond setting its result to nil; it is the step $__init$ runs last, and it has
     * nothing that yields.
     */
    public Object __init(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            WebSocketCaller___initFrame frame = (WebSocketCaller___initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                int step = 0;
                {
                    result = null;
                }
            case 1:
                step = 1;
                break;
            case 2:
                step = 2;
                break;
            case 3:
                break;
            default:
                WebSocketCaller___initFrame frame = new WebSocketCaller___initFrame();
                frame._1 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Passes the object type to AbstractObjectValue; the fields keep Java defaults (null, false)
     * until $__init$ runs.
     */
    public $value$WebSocketCaller(BObjectType type) {
        super(type);

    }

    /**
     * Dispatches a method by name; args holds each Ballerina parameter followed by its supplied
     * flag, so close expects six entries: statusCode, flag, reason, flag, timeout, flag. The
     * timeout entry goes through TypeChecker.anyToInt; setAttribute, $__init$ and __init return
     * null here whatever the method produced. An unknown name throws BLangRuntimeException.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "pushText":
                return pushText(strand, args[0], (Boolean) args[1], (Boolean) args[2], (Boolean) args[3]);
            case "pushBinary":
                return pushBinary(strand, (ArrayValue) args[0], (Boolean) args[1], (Boolean) args[2], (Boolean) args[3]);
            case "ping":
                return ping(strand, (ArrayValue) args[0], (Boolean) args[1]);
            case "pong":
                return pong(strand, (ArrayValue) args[0], (Boolean) args[1]);
            case "close":
                return close(strand, args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        TypeChecker.anyToInt(args[4]), (Boolean) args[5]);
            case "setAttribute":
                setAttribute(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;
            case "getAttribute":
                return getAttribute(strand, (String) args[0], (Boolean) args[1]);
            case "removeAttribute":
                return removeAttribute(strand, (String) args[0], (Boolean) args[1]);
            case "getConnectionId":
                return getConnectionId(strand);
            case "getNegotiatedSubProtocol":
                return getNegotiatedSubProtocol(strand);
            case "isSecure":
                return isSecure(strand);
            case "isOpen":
                return isOpen(strand);
            case "$__init$":
                $__init$(strand);
                return null;
            case "__init":
                __init(strand);
                return null;
        }

        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Maps a field name to its current value; boolean fields come back autoboxed, which isSecure
     * and isOpen cast back. An unknown name throws BLangRuntimeException.
     */
    @Override
    public Object get(String key) {
        switch (key) {
            case "id":
                return id;
            case "negotiatedSubProtocol":
                return negotiatedSubProtocol;
            case "secure":
                return secure;
            case "open":
                return open;
            case "attributes":
                return attributes;
            case "conn":
                return conn;
        }

        throw new BLangRuntimeException("No such field or method: " + key);
    }

    /**
     * checkFieldUpdate runs before the switch, so if it throws no field changes. Each value is
     * cast to its field's Java type: a wrong type throws ClassCastException, and null for secure
     * or open throws NullPointerException on unboxing.
     */
    @Override
    public void set(String key, Object value) {
        checkFieldUpdate(key, value);

        switch (key) {
            case "id":
                id = ((String) value);
                return;
            case "negotiatedSubProtocol":
                negotiatedSubProtocol = value;
                return;
            case "secure":
                secure = ((Boolean) value);
                return;
            case "open":
                open = ((Boolean) value);
                return;
            case "attributes":
                attributes = ((MapValue) value);
                return;
            case "conn":
                conn = ((ObjectValue) value);
                return;
        }

        throw new BLangRuntimeException("No such field or method: " + key);
    }

}
