/*
 * Wraps a WebSocket connection object held in the conn field and exposes it as a Ballerina object
 * value. The messaging methods (pushText, pushBinary, ping, pong, close, ready) look up conn and
 * forward the call to it by name, while the attribute methods and getters work on the object's own
 * fields. Every method is a resumable state machine. When a nested call yields the strand, the
 * method saves its locals and current state in a frame pushed onto strand.frames; on resume it
 * pops that frame and re-enters its switch at the saved state. Construction runs the constructor,
 * then $__init$, which sets default fields, the connector and a default configuration. $__init$
 * then calls __init, which stores the first target URL and the given config and finally calls
 * init, which hands the object to websocket_failover_client.externFailoverInit.
 */
package ballerina.http;

import ballerina.http.websocket.websocket_failover_client;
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
 * Keeps nine named fields, each paired with a BLock. All outside access goes through the
 * string-keyed get, set and call overrides at the end of the class rather than through Java
 * members.
 */
public class $value$WebSocketFailoverClient extends AbstractObjectValue implements ObjectValue {

    /**
     * Connection id. $__init$ sets it to the empty string, and getConnectionId returns whatever it
     * holds at that time.
     */
    String id;
    /**
     * Each field has a BLock of its own, so a lock covers a single field rather than the whole
     * object.
     */
    public final BLock $lockid = new BLock();


    /**
     * Declared as Object so it can hold nil. $__init$ sets it to null, and
     * getNegotiatedSubProtocol returns it as is.
     */
    Object negotiatedSubProtocol;
    public final BLock $locknegotiatedSubProtocol = new BLock();


    /**
     * A primitive boolean, so get returns it boxed and never as null. $__init$ starts it at false.
     */
    boolean secure;
    public final BLock $locksecure = new BLock();


    /**
     * A primitive flag, started at false by $__init$ and read back by isOpen through get.
     */
    boolean open;
    public final BLock $lockopen = new BLock();


    /**
     * Starts as null from $__init$ and is returned unchanged by getHttpResponse.
     */
    Object response;
    public final BLock $lockresponse = new BLock();


    /**
     * A map of any created empty in $__init$. setAttribute, getAttribute and removeAttribute all
     * fetch it through get on every call, so it is null until $__init$ has run.
     */
    MapValue attributes;
    public final BLock $lockattributes = new BLock();


    /**
     * Starts as the empty string, then __init replaces it with element 0 of the configuration's
     * targetUrls array.
     */
    String url;
    public final BLock $lockurl = new BLock();


    /**
     * The object that every messaging method forwards to by method name. It must be set by
     * $__init$ before any of those methods runs, because they call on it directly.
     */
    ObjectValue conn;
    public final BLock $lockconn = new BLock();


    /**
     * Holds a default configuration record built in $__init$ until __init overwrites it with the
     * caller's map.
     */
    MapValue config;
    public final BLock $lockconfig = new BLock();


    /**
     * Passes this object and a true flag to websocket_failover_client.externFailoverInit and
     * returns its result. State 1 marks the extern call as in progress, so a resume calls it again
     * on the same strand instead of starting over at state 0.
     */
    public Object init(Strand strand) {
        // A cancelled strand raises the cancelled-future error before any frame is popped, so a
        // cancelled resume leaves the saved frame on the stack.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        // a suspended call resumes from the frame it left on the strand
        if (strand.resumeIndex > 0) {
            // Frames form a stack. Decrementing resumeIndex first takes the topmost entry, which
            // must be this method's own InitFrame or the cast throws.
            InitFrame frame = (InitFrame) strand.frames[--strand.resumeIndex];
            result = frame.result;
            state = frame.state;
        }

        switch (state) {
            case 0:
            case 1:
                state = 1;
                result = websocket_failover_client.externFailoverInit(strand, this, true);
                // On a yield, break out so state 1 is saved and the resume re-enters case 1.
                // Otherwise fall through and return the extern result directly.
                if (strand.isYielded()) {
                    break;
                }
            // This method only saves state 1, or a state it was resumed with outside 0 to 4. These
            // labels just return the saved result.
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        // Reached only after a yield or an unknown state. Storing at resumeIndex and then
        // incrementing it leaves this frame on top for the next resume of the strand.
        InitFrame frame = new InitFrame();
        frame.result = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Sends text data through conn's pushText and fills in finalFrame = true when the caller did
     * not supply it. Example: call(strand, "pushText", {data, true, false, false}) inverts the
     * false flag to true, so finalFrame becomes true and conn receives {data, true, true, true}.
     */
    public Object pushText(Strand strand, Object localVarData, boolean localVarDataGiven, boolean localVarFinalFrame,
                           boolean localVarFinalFrameGiven) {
        // Holds an ErrorValue caught from the body so observation is stopped exactly once before
        // it is rethrown.
        ErrorValue error;
        // The outer handler stops observation for any other throwable, such as a
        // ClassCastException from a mismatched frame, and rethrows it unchanged.
        try {
            try {
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }

                // Locals are declared before the resume check so the values restored from a frame
                // overwrite their initial nulls.
                ObjectValue localVarConn = null;
                String varName0 = null;

                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    PushTextFrame frame = (PushTextFrame) strand.frames[--strand.resumeIndex];
                    result = frame.result;
                    localVarData = frame.localVarData;
                    localVarDataGiven = frame.localVarDataGiven;
                    localVarFinalFrame = frame.localVarFinalFrame;
                    localVarFinalFrameGiven = frame.localVarFinalFrameGiven;
                    localVarConn = frame.localVarConn;
                    varName0 = frame.varName0;
                    state = frame.state;
                }

                // Breaking out of this labelled block skips the forwarding call and goes straight
                // to saving a frame. Only the default case uses it, for states this method does
                // not recognise.
                suspend:
                {
                    switch (state) {
                        case 0:
                            // Observation starts only in state 0, so a resumed call continues the
                            // existing observation instead of opening another.
                            ObserveUtils.startCallableObservation(strand, "ballerina/http/WebSocketFailoverClient", "pushText");
                            // from here on the flag tells whether the default value applies
                            localVarFinalFrameGiven = !localVarFinalFrameGiven;
                        // A flag restored from a frame is already inverted. Resuming never passes
                        // through case 0, so it is never inverted twice.
                        case 1:
                            if (localVarFinalFrameGiven) {
                                localVarFinalFrame = true;
                            }
                        case 2:
                        case 3:
                            // The connection is looked up through get on every fresh entry rather
                            // than cached, so a conn replaced with set is used by the next call.
                            varName0 = "conn";
                            localVarConn = (ObjectValue) this.get(varName0);
                        // State 4 is the resume point for a suspended forward. It skips the
                        // default handling and the lookup and re-issues the call with the restored
                        // connection and arguments.
                        case 4:
                            break;
                        // This method never saves states 5 to 7. A frame carrying one of them just
                        // stops observation and returns the saved result.
                        case 5:
                        case 6:
                        case 7:
                            ObserveUtils.stopObservation(strand);
                            return result;
                        default:
                            break suspend;
                    }
                    // State 4 is recorded before the call, so if conn's pushText yields, the frame
                    // saved below resumes at the call itself.
                    state = 4;
                    // Arguments alternate value and given flag. Every flag is true because the
                    // default for finalFrame has already been applied here.
                    result = localVarConn.call(strand, "pushText", new Object[] {localVarData, true, localVarFinalFrame, true});
                    // Without a yield the forwarded call has finished, so observation stops and
                    // its result goes straight back to the caller.
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                // Saves the parameters, including the inverted flag and the looked-up connection,
                // together with state 4 so the resume can repeat the call without redoing the
                // earlier steps.
                PushTextFrame frame = new PushTextFrame();
                frame.result = result;
                frame.localVarData = localVarData;
                frame.localVarDataGiven = localVarDataGiven;
                frame.localVarFinalFrame = localVarFinalFrame;
                frame.localVarFinalFrameGiven = localVarFinalFrameGiven;
                frame.localVarConn = localVarConn;
                frame.varName0 = varName0;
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
     * The binary counterpart of pushText. It resolves finalFrame to true when it is not given,
     * looks up conn and forwards the byte array to conn's pushBinary. It saves a PushBinaryFrame
     * when the call yields and uses the same states and error handling.
     */
    public Object pushBinary(Strand strand, ArrayValue localVarData, boolean localVarDataGiven, boolean localVarFinalFrame,
                             boolean localVarFinalFrameGiven) {
        ErrorValue error;
        try {
            try {
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }

                ObjectValue localVarConn = null;
                String varName0 = null;

                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    PushBinaryFrame frame = (PushBinaryFrame) strand.frames[--strand.resumeIndex];
                    result = frame.result;
                    localVarData = frame.localVarData;
                    localVarDataGiven = frame.localVarDataGiven;
                    localVarFinalFrame = frame.localVarFinalFrame;
                    localVarFinalFrameGiven = frame.localVarFinalFrameGiven;
                    localVarConn = frame.localVarConn;
                    varName0 = frame.varName0;
                    state = frame.state;
                }

                suspend:
                {
                    switch (state) {
                        case 0:
                            ObserveUtils.startCallableObservation(strand, "ballerina/http/WebSocketFailoverClient", "pushBinary");
                            // from here on the flag tells whether the default value applies
                            localVarFinalFrameGiven = !localVarFinalFrameGiven;
                        // The inverted flag restored from a PushBinaryFrame is applied as is,
                        // because a resumed call skips the inversion in case 0.
                        case 1:
                            if (localVarFinalFrameGiven) {
                                localVarFinalFrame = true;
                            }
                        case 2:
                        case 3:
                            // Reads conn fresh through get on every new call, the same as the text
                            // path.
                            varName0 = "conn";
                            localVarConn = (ObjectValue) this.get(varName0);
                        case 4:
                            break;
                        case 5:
                        case 6:
                        case 7:
                            ObserveUtils.stopObservation(strand);
                            return result;
                        default:
                            break suspend;
                    }
                    // State 4 is set before forwarding so a yield inside conn's pushBinary resumes
                    // at this call and not at the default handling.
                    state = 4;
                    // The resolved finalFrame value goes out with every given flag set to true.
                    result = localVarConn.call(strand, "pushBinary", new Object[] {localVarData, true, localVarFinalFrame, true});
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                PushBinaryFrame frame = new PushBinaryFrame();
                frame.result = result;
                frame.localVarData = localVarData;
                frame.localVarDataGiven = localVarDataGiven;
                frame.localVarFinalFrame = localVarFinalFrame;
                frame.localVarFinalFrameGiven = localVarFinalFrameGiven;
                frame.localVarConn = localVarConn;
                frame.varName0 = varName0;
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
     * Forwards the ping payload to conn's ping. With no defaults to resolve it needs only two
     * working states: state 0 starts observation and looks up conn, and state 1 makes the call, or
     * makes it again on resume.
     */
    public Object ping(Strand strand, ArrayValue localVarData, boolean localVarDataGiven) {
        ErrorValue error;
        try {
            try {
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }

                ObjectValue localVarConn = null;
                String varName0 = null;

                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    PingFrame frame = (PingFrame) strand.frames[--strand.resumeIndex];
                    result = frame.result;
                    localVarData = frame.localVarData;
                    localVarDataGiven = frame.localVarDataGiven;
                    localVarConn = frame.localVarConn;
                    varName0 = frame.varName0;
                    state = frame.state;
                }

                switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/WebSocketFailoverClient", "ping");
                        varName0 = "conn";
                        localVarConn = (ObjectValue) this.get(varName0);
                    // On resume the localVarConn restored from the frame is used, so neither the
                    // lookup nor the observation start runs again.
                    case 1:
                        state = 1;
                        result = localVarConn.call(strand, "ping", new Object[] {localVarData, true});
                        // A yield breaks out to save state 1 with the data and connection.
                        // Otherwise execution falls through to stop observation and return.
                        if (strand.isYielded()) {
                            break;
                        }
                    // These states are never saved by ping. They only end observation and return
                    // the restored result.
                    case 2:
                    case 3:
                    case 4:
                        ObserveUtils.stopObservation(strand);
                        return result;
                    default:
                        break;
                }
                // Saves only what the retry in case 1 needs: the payload, its flag and the
                // connection.
                PingFrame frame = new PingFrame();
                frame.result = result;
                frame.localVarData = localVarData;
                frame.localVarDataGiven = localVarDataGiven;
                frame.localVarConn = localVarConn;
                frame.varName0 = varName0;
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
     * Mirrors ping: it looks up conn in state 0, forwards the pong payload in state 1, and saves a
     * PongFrame if the forwarded call yields.
     */
    public Object pong(Strand strand, ArrayValue localVarData, boolean localVarDataGiven) {
        ErrorValue error;
        try {
            try {
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }

                ObjectValue localVarConn = null;
                String varName0 = null;

                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    PongFrame frame = (PongFrame) strand.frames[--strand.resumeIndex];
                    result = frame.result;
                    localVarData = frame.localVarData;
                    localVarDataGiven = frame.localVarDataGiven;
                    localVarConn = frame.localVarConn;
                    varName0 = frame.varName0;
                    state = frame.state;
                }

                switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/WebSocketFailoverClient", "pong");
                        varName0 = "conn";
                        localVarConn = (ObjectValue) this.get(varName0);
                    // State 1 is set before the call, so a yield inside conn's pong resumes here
                    // with the restored connection.
                    case 1:
                        state = 1;
                        result = localVarConn.call(strand, "pong", new Object[] {localVarData, true});
                        if (strand.isYielded()) {
                            break;
                        }
                    case 2:
                    case 3:
                    case 4:
                        ObserveUtils.stopObservation(strand);
                        return result;
                    default:
                        break;
                }
                PongFrame frame = new PongFrame();
                frame.result = result;
                frame.localVarData = localVarData;
                frame.localVarDataGiven = localVarDataGiven;
                frame.localVarConn = localVarConn;
                frame.varName0 = varName0;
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
     * Closes through conn's close after filling in defaults. A status code not given becomes 1000,
     * a reason not given becomes nil, and a timeout not given becomes 60. Example: close(strand,
     * x, false, y, false, 5, true) forwards {1000, true, nil, true, 5, true}.
     */
    public Object close(Strand strand, Object localVarStatusCode, boolean localVarStatusCodeGiven, Object localVarReason,
                        boolean localVarReasonGiven, long localVarTimeoutInSeconds, boolean localVarTimeoutGiven) {
        ErrorValue error;
        try {
            try {
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }

                // temp$0 and temp$1 hold the default values while they are being applied. They are
                // saved in the frame like the other locals.
                long temp$0 = 0L;
                Object temp$1 = null;
                ObjectValue localVarConn = null;
                String varName0 = null;

                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    CloseFrame frame = (CloseFrame) strand.frames[--strand.resumeIndex];
                    result = frame.result;
                    localVarStatusCode = frame.localVarStatusCode;
                    localVarStatusCodeGiven = frame.localVarStatusCodeGiven;
                    localVarReason = frame.localVarReason;
                    localVarReasonGiven = frame.localVarReasonGiven;
                    localVarTimeoutInSeconds = frame.localVarTimeoutInSeconds;
                    localVarTimeoutGiven = frame.localVarTimeoutGiven;
                    temp$0 = frame.temp$0;
                    temp$1 = frame.temp$1;
                    localVarConn = frame.localVarConn;
                    varName0 = frame.varName0;
                    state = frame.state;
                }

                suspend:
                {
                    switch (state) {
                        case 0:
                            ObserveUtils.startCallableObservation(strand, "ballerina/http/WebSocketFailoverClient", "close");
                            // from here on each flag tells whether the default value applies
                            localVarStatusCodeGiven = !localVarStatusCodeGiven;
                        // 1000L is boxed and checked against the int-or-nil union type, so
                        // localVarStatusCode holds a value of that union rather than a bare long.
                        case 1:
                            if (localVarStatusCodeGiven) {
                                temp$0 = 1000L;
                                localVarStatusCode = TypeChecker.checkCast(temp$0,
                                        new BUnionType(new BType[] {BTypes.typeInt, BTypes.typeNull}, 7));
                            }
                        // Each parameter gets its own invert-then-apply pair of states, so the
                        // three defaults are resolved one after another in declaration order.
                        case 2:
                            localVarReasonGiven = !localVarReasonGiven;
                        case 3:
                            // The reason default is nil, stored by way of temp$1.
                            if (localVarReasonGiven) {
                                temp$1 = null;
                                localVarReason = temp$1;
                            }
                        case 4:
                            localVarTimeoutGiven = !localVarTimeoutGiven;
                        case 5:
                            // The timeout is a primitive long, so its default of 60 is assigned
                            // without a cast or union check.
                            if (localVarTimeoutGiven) {
                                localVarTimeoutInSeconds = 60L;
                            }
                        case 6:
                        case 7:
                            varName0 = "conn";
                            localVarConn = (ObjectValue) this.get(varName0);
                        // State 8 is the resume point. It skips all default handling and re-issues
                        // the forward with the resolved values restored from the frame.
                        case 8:
                            break;
                        // States 9 to 11 are never saved by close. They only stop observation and
                        // return the restored result.
                        case 9:
                        case 10:
                        case 11:
                            ObserveUtils.stopObservation(strand);
                            return result;
                        default:
                            break suspend;
                    }
                    // State 8 is saved before the call so a yield inside conn's close comes back
                    // to exactly this forward.
                    state = 8;
                    // Six positional arguments alternate value and given flag. The flags are all
                    // true because the defaults have already been applied.
                    result = localVarConn.call(strand, "close", new Object[] {localVarStatusCode, true, localVarReason, true,
                            localVarTimeoutInSeconds, true});
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                // The saved Given flags are the inverted ones, consistent with a resume that skips
                // the inversion steps.
                CloseFrame frame = new CloseFrame();
                frame.result = result;
                frame.localVarStatusCode = localVarStatusCode;
                frame.localVarStatusCodeGiven = localVarStatusCodeGiven;
                frame.localVarReason = localVarReason;
                frame.localVarReasonGiven = localVarReasonGiven;
                frame.localVarTimeoutInSeconds = localVarTimeoutInSeconds;
                frame.localVarTimeoutGiven = localVarTimeoutGiven;
                frame.temp$0 = temp$0;
                frame.temp$1 = temp$1;
                frame.localVarConn = localVarConn;
                frame.varName0 = varName0;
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
     * Forwards to conn's ready with an empty argument array and returns its result. A yield saves
     * state 1 and the connection, so the resume repeats the call.
     */
    public Object ready(Strand strand) {
        ErrorValue error;
        try {
            try {
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }

                ObjectValue localVarConn = null;
                String varName0 = null;

                Object result = null;
                int state = 0;
                if (strand.resumeIndex > 0) {
                    ReadyFrame frame = (ReadyFrame) strand.frames[--strand.resumeIndex];
                    result = frame.result;
                    localVarConn = frame.localVarConn;
                    varName0 = frame.varName0;
                    state = frame.state;
                }

                switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(strand, "ballerina/http/WebSocketFailoverClient", "ready");
                        varName0 = "conn";
                        localVarConn = (ObjectValue) this.get(varName0);
                    case 1:
                        state = 1;
                        // An empty argument array matches ready's lack of parameters.
                        result = localVarConn.call(strand, "ready", new Object[0]);
                        if (strand.isYielded()) {
                            break;
                        }
                    case 2:
                    case 3:
                    case 4:
                        ObserveUtils.stopObservation(strand);
                        return result;
                    default:
                        break;
                }
                ReadyFrame frame = new ReadyFrame();
                frame.result = result;
                frame.localVarConn = localVarConn;
                frame.varName0 = varName0;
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
     * Stores the attribute under the key in the attributes map through MapUtils.handleMapStore and
     * returns null. It calls nothing that yields, so a normal call runs state 0 and returns at
     * once.
     */
    public Object setAttribute(Strand strand, String localVarKey, boolean localVarKeyGiven, Object localVarAttribute,
                               boolean localVarAttributeGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue localVarAttributes = null;
        String varName0 = null;

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            SetAttributeFrame frame = (SetAttributeFrame) strand.frames[--strand.resumeIndex];
            result = frame.result;
            localVarKey = frame.localVarKey;
            localVarKeyGiven = frame.localVarKeyGiven;
            localVarAttribute = frame.localVarAttribute;
            localVarAttributeGiven = frame.localVarAttributeGiven;
            localVarAttributes = frame.localVarAttributes;
            varName0 = frame.varName0;
            state = frame.state;
        }

        switch (state) {
            case 0:
                // The map is fetched through get on each call, so a map replaced through set
                // receives later stores.
                MapUtils.handleMapStore((MapValue) this.get("attributes"), localVarKey, localVarAttribute);
                result = null;
            case 1:
            case 2:
            case 3:
                return result;
            // Reached only when a resumed frame carries a state above 3. The frame is pushed back
            // with the values it was restored with.
            default:
                SetAttributeFrame frame = new SetAttributeFrame();
                frame.result = result;
                frame.localVarKey = localVarKey;
                frame.localVarKeyGiven = localVarKeyGiven;
                frame.localVarAttribute = localVarAttribute;
                frame.localVarAttributeGiven = localVarAttributeGiven;
                frame.localVarAttributes = localVarAttributes;
                frame.varName0 = varName0;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
    }

    /**
     * Returns the value stored under the key in the attributes map, using MapValue.get. Nothing
     * here can yield, so it completes in state 0.
     */
    public Object getAttribute(Strand strand, String localVarKey, boolean localVarKeyGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue localVarAttributes = null;
        String varName0 = null;

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            GetAttributeFrame frame = (GetAttributeFrame) strand.frames[--strand.resumeIndex];
            result = frame.result;
            localVarKey = frame.localVarKey;
            localVarKeyGiven = frame.localVarKeyGiven;
            localVarAttributes = frame.localVarAttributes;
            varName0 = frame.varName0;
            state = frame.state;
        }

        switch (state) {
            case 0:
                // The map is read fresh through get, the same as in setAttribute and
                // removeAttribute.
                result = ((MapValue) this.get("attributes")).get(localVarKey);
            case 1:
            case 2:
            case 3:
                return result;
            default:
                GetAttributeFrame frame = new GetAttributeFrame();
                frame.result = result;
                frame.localVarKey = localVarKey;
                frame.localVarKeyGiven = localVarKeyGiven;
                frame.localVarAttributes = localVarAttributes;
                frame.varName0 = varName0;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
    }

    /**
     * Removes the key from attributes through the lang map module's remove, with both given flags
     * true, and returns what remove returns. This is the only attribute method whose call may
     * yield, so it saves state 1 together with the fetched map.
     */
    public Object removeAttribute(Strand strand, String localVarKey, boolean localVarKeyGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue localVarAttributes = null;
        String varName0 = null;
        Object temp$0 = null;

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            RemoveAttributeFrame frame = (RemoveAttributeFrame) strand.frames[--strand.resumeIndex];
            result = frame.result;
            localVarKey = frame.localVarKey;
            localVarKeyGiven = frame.localVarKeyGiven;
            localVarAttributes = frame.localVarAttributes;
            varName0 = frame.varName0;
            temp$0 = frame.temp$0;
            state = frame.state;
        }

        switch (state) {
            case 0:
                varName0 = "attributes";
                // The map is kept in a local so that a resume reuses the same map instead of
                // calling get again.
                localVarAttributes = (MapValue) this.get(varName0);
            case 1:
                state = 1;
                // On resume this call runs again with the restored map and key.
                temp$0 = map.remove(strand, localVarAttributes, true, localVarKey, true);
                if (strand.isYielded()) {
                    break;
                }
                // result is assigned only after remove completes. A yielded call saves null, and
                // the resume fills it in.
                result = temp$0;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        RemoveAttributeFrame frame = new RemoveAttributeFrame();
        frame.result = result;
        frame.localVarKey = localVarKey;
        frame.localVarKeyGiven = localVarKeyGiven;
        frame.localVarAttributes = localVarAttributes;
        frame.varName0 = varName0;
        frame.temp$0 = temp$0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the id field through get, cast to String. It never yields, so it completes in state
     * 0.
     */
    public String getConnectionId(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String varName0 = null;

        String result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            GetConnectionIdFrame frame = (GetConnectionIdFrame) strand.frames[--strand.resumeIndex];
            result = frame.result;
            varName0 = frame.varName0;
            state = frame.state;
        }

        switch (state) {
            case 0:
                // get returns the field as an Object, hence the cast back to String.
                result = (String) this.get("id");
            case 1:
            case 2:
            case 3:
                return result;
            default:
                GetConnectionIdFrame frame = new GetConnectionIdFrame();
                frame.result = result;
                frame.varName0 = varName0;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
    }

    /**
     * Returns negotiatedSubProtocol through get. The return type is Object because $__init$ leaves
     * it as nil.
     */
    public Object getNegotiatedSubProtocol(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String varName0 = null;

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            GetNegotiatedSubProtocolFrame frame = (GetNegotiatedSubProtocolFrame) strand.frames[--strand.resumeIndex];
            result = frame.result;
            varName0 = frame.varName0;
            state = frame.state;
        }

        switch (state) {
            case 0:
                result = this.get("negotiatedSubProtocol");
            case 1:
            case 2:
            case 3:
                return result;
            default:
                GetNegotiatedSubProtocolFrame frame = new GetNegotiatedSubProtocolFrame();
                frame.result = result;
                frame.varName0 = varName0;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
    }

    /**
     * Returns the secure flag. get boxes the primitive field and the cast unboxes it, so it cannot
     * be null.
     */
    public boolean isSecure(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String varName0 = null;

        boolean result = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            IsSecureFrame frame = (IsSecureFrame) strand.frames[--strand.resumeIndex];
            result = frame.result;
            varName0 = frame.varName0;
            state = frame.state;
        }

        switch (state) {
            case 0:
                result = (Boolean) this.get("secure");
            case 1:
            case 2:
            case 3:
                return result;
            default:
                IsSecureFrame frame = new IsSecureFrame();
                frame.result = result;
                frame.varName0 = varName0;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
    }

    /**
     * Returns the open flag through the same box-and-unbox path as isSecure.
     */
    public boolean isOpen(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String varName0 = null;

        boolean result = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            IsOpenFrame frame = (IsOpenFrame) strand.frames[--strand.resumeIndex];
            result = frame.result;
            varName0 = frame.varName0;
            state = frame.state;
        }

        switch (state) {
            case 0:
                result = (Boolean) this.get("open");
            case 1:
            case 2:
            case 3:
                return result;
            default:
                IsOpenFrame frame = new IsOpenFrame();
                frame.result = result;
                frame.varName0 = varName0;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
    }

    /**
     * Returns the response field as stored, which is null unless something has set it after
     * $__init$.
     */
    public Object getHttpResponse(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String varName0 = null;

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            GetHttpResponseFrame frame = (GetHttpResponseFrame) strand.frames[--strand.resumeIndex];
            result = frame.result;
            varName0 = frame.varName0;
            state = frame.state;
        }

        switch (state) {
            case 0:
                result = this.get("response");
            case 1:
            case 2:
            case 3:
                return result;
            default:
                GetHttpResponseFrame frame = new GetHttpResponseFrame();
                frame.result = result;
                frame.varName0 = varName0;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
    }

    /**
     * Sets every field to its default, creates and initialises the connector before storing it as
     * conn, stores a default configuration, and then runs __init with the given config. Only the
     * connector's $__init$ and the __init call can yield, at states 1 and 2.
     */
    public Object $__init$(Strand strand, MapValue localVarConfig, boolean localVarFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String temp$0 = null;
        String temp$1 = null;
        Object temp$2 = null;
        Object temp$3 = null;
        String temp$4 = null;
        boolean temp$5 = false;
        String temp$6 = null;
        boolean temp$7 = false;
        String temp$8 = null;
        Object temp$9 = null;
        Object temp$10 = null;
        String temp$11 = null;
        MapValue temp$12 = null;
        String temp$13 = null;
        String temp$14 = null;
        String temp$15 = null;
        ObjectValue temp$16 = null;
        Object temp$17 = null;
        String temp$18 = null;
        MapValue temp$19 = null;
        String temp$20 = null;

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            InitObjectFrame frame = (InitObjectFrame) strand.frames[--strand.resumeIndex];
            result = frame.result;
            localVarConfig = frame.localVarConfig;
            localVarFlag = frame.localVarFlag;
            temp$0 = frame.temp$0;
            temp$1 = frame.temp$1;
            temp$2 = frame.temp$2;
            temp$3 = frame.temp$3;
            temp$4 = frame.temp$4;
            temp$5 = frame.temp$5;
            temp$6 = frame.temp$6;
            temp$7 = frame.temp$7;
            temp$8 = frame.temp$8;
            temp$9 = frame.temp$9;
            temp$10 = frame.temp$10;
            temp$11 = frame.temp$11;
            temp$12 = frame.temp$12;
            temp$13 = frame.temp$13;
            temp$14 = frame.temp$14;
            temp$15 = frame.temp$15;
            temp$16 = frame.temp$16;
            temp$17 = frame.temp$17;
            temp$18 = frame.temp$18;
            temp$19 = frame.temp$19;
            temp$20 = frame.temp$20;
            state = frame.state;
        }

        switch (state) {
            case 0:
                // Defaults are written through set rather than to the fields directly, so each one
                // passes through checkFieldUpdate like any other write.
                temp$0 = "";
                temp$1 = "id";
                this.set(temp$1, temp$0);
                temp$3 = null;
                temp$2 = temp$3;
                temp$4 = "negotiatedSubProtocol";
                this.set(temp$4, temp$2);
                temp$5 = false;
                temp$6 = "secure";
                this.set(temp$6, temp$5);
                temp$7 = false;
                temp$8 = "open";
                this.set(temp$8, temp$7);
                temp$10 = null;
                temp$9 = temp$10;
                temp$11 = "response";
                this.set(temp$11, temp$9);
                // A new map of any is created for each construction, so instances never share an
                // attributes map.
                temp$12 = new MapValueImpl(new BMapType(BTypes.typeAny));
                temp$13 = "attributes";
                this.set(temp$13, temp$12);
                temp$14 = "";
                temp$15 = "url";
                this.set(temp$15, temp$14);
                // The connector is created here but stored as conn only after its own $__init$ has
                // finished.
                temp$16 = new $value$WebSocketConnector((BObjectType) ___init.$type$WebSocketConnector);
            // If the connector's $__init$ yields, state 1 is saved with temp$16. The resume then
            // finishes the same connector instance instead of creating a new one.
            case 1:
                state = 1;
                temp$17 = temp$16.call(strand, "$__init$", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                // conn is assigned only once the connector's initialisation has returned without
                // yielding.
                temp$18 = "conn";
                this.set(temp$18, temp$16);
                // A default configuration record is built and initialised with $init. __init
                // replaces it shortly after with the caller's map.
                $value$WebSocketFailoverClientConfiguration configuration =
                        new $value$WebSocketFailoverClientConfiguration<>(___init.$type$WebSocketFailoverClientConfiguration);
                $value$WebSocketFailoverClientConfiguration.$init(strand, configuration);
                temp$19 = configuration;
                temp$20 = "config";
                this.set(temp$20, temp$19);
            case 2:
                // call dispatches __init and always returns null, so result is null whenever this
                // returns normally.
                state = 2;
                // Passes the caller's configuration on with its given flag set to true.
                result = this.call(strand, "__init", new Object[] {localVarConfig, true});
                if (strand.isYielded()) {
                    break;
                }
            // States 3 to 5 are never saved by this method and only return the restored result.
            case 3:
            case 4:
            case 5:
                return result;
            default:
                break;
        }
        // Saves all twenty-one temporaries, including the connector in temp$16, so either resume
        // point can continue.
        InitObjectFrame frame = new InitObjectFrame();
        frame.result = result;
        frame.localVarConfig = localVarConfig;
        frame.localVarFlag = localVarFlag;
        frame.temp$0 = temp$0;
        frame.temp$1 = temp$1;
        frame.temp$2 = temp$2;
        frame.temp$3 = temp$3;
        frame.temp$4 = temp$4;
        frame.temp$5 = temp$5;
        frame.temp$6 = temp$6;
        frame.temp$7 = temp$7;
        frame.temp$8 = temp$8;
        frame.temp$9 = temp$9;
        frame.temp$10 = temp$10;
        frame.temp$11 = temp$11;
        frame.temp$12 = temp$12;
        frame.temp$13 = temp$13;
        frame.temp$14 = temp$14;
        frame.temp$15 = temp$15;
        frame.temp$16 = temp$16;
        frame.temp$17 = temp$17;
        frame.temp$18 = temp$18;
        frame.temp$19 = temp$19;
        frame.temp$20 = temp$20;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Sets url to element 0 of the configuration's targetUrls, stores the configuration itself,
     * then runs init through call. Example: targetUrls ["a", "b"] gives url "a". The later entries
     * are not read here.
     */
    public Object __init(Strand strand, MapValue localVarConfig, boolean localVarFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        ArrayValue temp$0 = null;
        String temp$1 = null;
        long temp$2 = 0L;
        String temp$3 = null;
        String temp$4 = null;
        String temp$5 = null;
        Object temp$6 = null;

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            InitUrlFrame frame = (InitUrlFrame) strand.frames[--strand.resumeIndex];
            result = frame.result;
            localVarConfig = frame.localVarConfig;
            localVarFlag = frame.localVarFlag;
            temp$0 = frame.temp$0;
            temp$1 = frame.temp$1;
            temp$2 = frame.temp$2;
            temp$3 = frame.temp$3;
            temp$4 = frame.temp$4;
            temp$5 = frame.temp$5;
            temp$6 = frame.temp$6;
            state = frame.state;
        }

        switch (state) {
            case 0:
                temp$1 = "targetUrls";
                // targetUrls is read as an array from the caller's map, and only index 0 is taken
                // from it.
                temp$0 = (ArrayValue) localVarConfig.get(temp$1);
                temp$2 = 0L;
                temp$3 = temp$0.getString(temp$2);
                temp$4 = "url";
                this.set(temp$4, temp$3);
                temp$5 = "config";
                // Replaces the default configuration that $__init$ stored.
                this.set(temp$5, localVarConfig);
            case 1:
                state = 1;
                // call returns null for init, so temp$6 is always null and the extern result from
                // init is not passed on.
                temp$6 = this.call(strand, "init", new Object[0]);
                // A yield inside init saves state 1. The resume calls init again, and init picks
                // up its own frame from the stack.
                if (strand.isYielded()) {
                    break;
                }
                // Reached only after init completes. __init always ends with null.
                result = null;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        InitUrlFrame frame = new InitUrlFrame();
        frame.result = result;
        frame.localVarConfig = localVarConfig;
        frame.localVarFlag = localVarFlag;
        frame.temp$0 = temp$0;
        frame.temp$1 = temp$1;
        frame.temp$2 = temp$2;
        frame.temp$3 = temp$3;
        frame.temp$4 = temp$4;
        frame.temp$5 = temp$5;
        frame.temp$6 = temp$6;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Hands the type to AbstractObjectValue. Until $__init$ runs, every field keeps its Java
     * default of null or false.
     */
    public $value$WebSocketFailoverClient(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches a method name to the Java method. Arguments are positional, with each value
     * followed by its given flag. __init, $__init$, init and setAttribute return null whatever the
     * method produced.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                this.__init(strand, (MapValue) args[0], ((Boolean) args[1]).booleanValue());
                return null;
            case "isOpen":
                return this.isOpen(strand);
            case "getConnectionId":
                return this.getConnectionId(strand);
            case "getNegotiatedSubProtocol":
                return this.getNegotiatedSubProtocol(strand);
            case "$__init$":
                this.$__init$(strand, (MapValue) args[0], ((Boolean) args[1]).booleanValue());
                return null;
            case "isSecure":
                return this.isSecure(strand);
            case "init":
                this.init(strand);
                return null;
            case "ping":
                return this.ping(strand, (ArrayValue) args[0], ((Boolean) args[1]).booleanValue());
            case "pong":
                return this.pong(strand, (ArrayValue) args[0], ((Boolean) args[1]).booleanValue());
            case "getAttribute":
                return this.getAttribute(strand, (String) args[0], ((Boolean) args[1]).booleanValue());
            case "close":
                // close converts the timeout argument with TypeChecker.anyToInt, while the status
                // code and reason are passed through as Objects.
                return this.close(strand, args[0], ((Boolean) args[1]).booleanValue(), args[2], ((Boolean) args[3]).booleanValue(), TypeChecker.anyToInt(args[4]), ((Boolean) args[5]).booleanValue());
            case "ready":
                return this.ready(strand);
            case "pushBinary":
                return this.pushBinary(strand, (ArrayValue) args[0], ((Boolean) args[1]).booleanValue(), ((Boolean) args[2]).booleanValue(), ((Boolean) args[3]).booleanValue());
            case "setAttribute":
                this.setAttribute(strand, (String) args[0], ((Boolean) args[1]).booleanValue(), args[2], ((Boolean) args[3]).booleanValue());
                return null;
            case "pushText":
                return this.pushText(strand, args[0], ((Boolean) args[1]).booleanValue(), ((Boolean) args[2]).booleanValue(), ((Boolean) args[3]).booleanValue());
            case "getHttpResponse":
                return this.getHttpResponse(strand);
            case "removeAttribute":
                return this.removeAttribute(strand, (String) args[0], ((Boolean) args[1]).booleanValue());
        }
        // Any name not matched above, field names included, ends in a BLangRuntimeException.
        throw new BLangRuntimeException("No such field or method: " + name);
    }


    /**
     * Reads a field by name. The primitive booleans come back boxed, and an unknown name throws.
     */
    @Override
    public Object get(String name) {
        switch (name) {
            case "config":
                return this.config;
            case "secure":
                return this.secure;
            case "negotiatedSubProtocol":
                return this.negotiatedSubProtocol;
            case "response":
                return this.response;
            case "id":
                return this.id;
            case "url":
                return this.url;
            case "conn":
                return this.conn;
            case "open":
                return this.open;
            case "attributes":
                return this.attributes;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }


    /**
     * Writes a field by name after checkFieldUpdate sees the name and value. A wrong value type
     * fails in the cast, and null for secure or open fails when unboxing.
     */
    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "config":
                this.config = (MapValue) value;
                return;
            case "secure":
                this.secure = ((Boolean) value).booleanValue();
                return;
            case "negotiatedSubProtocol":
                this.negotiatedSubProtocol = value;
                return;
            case "response":
                this.response = value;
                return;
            case "id":
                this.id = (String) value;
                return;
            case "url":
                this.url = (String) value;
                return;
            case "conn":
                this.conn = (ObjectValue) value;
                return;
            case "open":
                this.open = ((Boolean) value).booleanValue();
                return;
            case "attributes":
                this.attributes = (MapValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}

/**
 * The resume state for init: the extern result and the state to re-enter.
 */
class InitFrame {

    Object result;

    int state;
}

/**
 * The saved locals of pushText. localVarFinalFrameGiven holds the inverted flag, which is true
 * when the default applies.
 */
class PushTextFrame {

    Object result;

    Object localVarData;

    boolean localVarDataGiven;

    boolean localVarFinalFrame;

    boolean localVarFinalFrameGiven;

    ObjectValue localVarConn;

    String varName0;

    int state;
}

/**
 * The saved locals of pushBinary. Like PushTextFrame, it keeps the inverted finalFrame flag and
 * the connection used for the call.
 */
class PushBinaryFrame {

    Object result;

    ArrayValue localVarData;

    boolean localVarDataGiven;

    boolean localVarFinalFrame;

    boolean localVarFinalFrameGiven;

    ObjectValue localVarConn;

    String varName0;

    int state;
}

/**
 * The saved locals of ping: the payload, its flag, the connection and the state.
 */
class PingFrame {

    Object result;

    ArrayValue localVarData;

    boolean localVarDataGiven;

    ObjectValue localVarConn;

    String varName0;

    int state;
}

/**
 * The saved locals of pong, with the same layout as PingFrame.
 */
class PongFrame {

    Object result;

    ArrayValue localVarData;

    boolean localVarDataGiven;

    ObjectValue localVarConn;

    String varName0;

    int state;
}

/**
 * The saved locals of close. The three Given flags are stored inverted, and temp$0 and temp$1 keep
 * the default values being applied.
 */
class CloseFrame {

    Object result;

    Object localVarStatusCode;

    boolean localVarStatusCodeGiven;

    Object localVarReason;

    boolean localVarReasonGiven;

    long localVarTimeoutInSeconds;

    boolean localVarTimeoutGiven;

    long temp$0;

    Object temp$1;

    ObjectValue localVarConn;

    String varName0;

    int state;
}

/**
 * The saved locals of ready: just the connection and the state.
 */
class ReadyFrame {

    Object result;

    ObjectValue localVarConn;

    String varName0;

    int state;
}

/**
 * The saved locals of setAttribute, used only when it is re-pushed with an unknown state.
 */
class SetAttributeFrame {

    Object result;

    String localVarKey;

    boolean localVarKeyGiven;

    Object localVarAttribute;

    boolean localVarAttributeGiven;

    MapValue localVarAttributes;

    String varName0;

    int state;
}

/**
 * The saved locals of getAttribute, used only on its default path.
 */
class GetAttributeFrame {

    Object result;

    String localVarKey;

    boolean localVarKeyGiven;

    MapValue localVarAttributes;

    String varName0;

    int state;
}

/**
 * The saved locals of removeAttribute. localVarAttributes keeps the map being edited so the resume
 * reuses it.
 */
class RemoveAttributeFrame {

    Object result;

    String localVarKey;

    boolean localVarKeyGiven;

    MapValue localVarAttributes;

    String varName0;

    Object temp$0;

    int state;
}

/**
 * The saved state of getConnectionId. result is typed String to match the method.
 */
class GetConnectionIdFrame {

    String result;

    String varName0;

    int state;
}

/**
 * The saved state of getNegotiatedSubProtocol.
 */
class GetNegotiatedSubProtocolFrame {

    Object result;

    String varName0;

    int state;
}

/**
 * The saved state of isSecure, with a primitive boolean result.
 */
class IsSecureFrame {

    boolean result;

    String varName0;

    int state;
}

/**
 * The saved state of isOpen, with a primitive boolean result.
 */
class IsOpenFrame {

    boolean result;

    String varName0;

    int state;
}

/**
 * The saved state of getHttpResponse.
 */
class GetHttpResponseFrame {

    Object result;

    String varName0;

    int state;
}

/**
 * The saved locals of $__init$. temp$16 is the connector instance that has to survive a yield
 * during its initialisation.
 */
class InitObjectFrame {

    Object result;

    MapValue localVarConfig;

    boolean localVarFlag;

    String temp$0;

    String temp$1;

    Object temp$2;

    Object temp$3;

    String temp$4;

    boolean temp$5;

    String temp$6;

    boolean temp$7;

    String temp$8;

    Object temp$9;

    Object temp$10;

    String temp$11;

    MapValue temp$12;

    String temp$13;

    String temp$14;

    String temp$15;

    ObjectValue temp$16;

    Object temp$17;

    String temp$18;

    MapValue temp$19;

    String temp$20;

    int state;
}

/**
 * The saved locals of __init, including the targetUrls array in temp$0 and the chosen URL in
 * temp$3.
 */
class InitUrlFrame {

    Object result;

    MapValue localVarConfig;

    boolean localVarFlag;

    ArrayValue temp$0;

    String temp$1;

    long temp$2;

    String temp$3;

    String temp$4;

    String temp$5;

    Object temp$6;

    int state;
}
