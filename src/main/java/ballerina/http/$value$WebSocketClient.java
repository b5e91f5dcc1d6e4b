/*
 * Backs a WebSocket client object whose state lives in plain Java fields, reached by name through
 * get, set and call, and whose traffic methods hand the real work to a connector object stored
 * under "conn". Construction runs $__init$ first. It gives every field a starting value, builds
 * and initialises the connector, installs a default configuration, and then calls __init. __init
 * stores the URL and the chosen configuration and calls initEndpoint to open the endpoint. Every
 * method is a resumable state machine: when a nested call leaves the strand yielded, the method
 * saves its locals and current state into a frame on strand.frames and returns. A later call with
 * resumeIndex above zero pops that frame and jumps back to the saved state. The send and control
 * methods wrap their work in start and stop observation calls and report any ErrorValue before
 * rethrowing it.
 */
package ballerina.http;

import ballerina.http.websocket.websocket_client;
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
 * Holds nine fields, each paired with a final BLock created along with the instance. The methods
 * in this class never name the fields directly; they reach them only through get and set, using
 * the field names as string keys.
 */
public class $value$WebSocketClient extends AbstractObjectValue implements ObjectValue {
    public final BLock $lockid = new BLock();
    String id;
    public final BLock $locknegotiatedSubProtocol = new BLock();
    Object negotiatedSubProtocol;
    public final BLock $locksecure = new BLock();
    boolean secure;
    public final BLock $lockopen = new BLock();
    boolean open;
    public final BLock $lockresponse = new BLock();
    Object response;
    public final BLock $lockattributes = new BLock();
    /**
     * A map<any> created empty in $__init$. setAttribute, getAttribute and removeAttribute fetch
     * it through get("attributes") on every fresh call, so a map installed later with set is the
     * one they use.
     */
    MapValue attributes;
    public final BLock $lockconn = new BLock();
    /**
     * Connector that receives every pushText, pushBinary, ping, pong, close and ready call. It is
     * stored only after its own $__init$ returns without yielding.
     */
    ObjectValue conn;
    public final BLock $lockurl = new BLock();
    String url;
    public final BLock $lockconfig = new BLock();
    /**
     * Client configuration. __init stores either the caller's value or a freshly initialised
     * default here, and initEndpoint reads its retryConfig entry to choose how the endpoint is
     * opened.
     */
    MapValue config;
    

/**
 * Opens the endpoint through one of two external init routines. The choice depends on whether the
 * retryConfig entry of config passes the WebSocketRetryConfig type check. The chosen routine's
 * result is returned; call discards it and returns null to its own caller.
 */
public Object initEndpoint(Strand __strand) {
    // A cancelled strand fails here before any local is restored or any state is read, whether
    // this is a fresh call or a resumption.
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    Object retryConfig = null;
    MapValue configMap = null;
    String configKey = null;
    String retryConfigKey = null;
    int hasRetryConfig = 0;
    Object result = null;
    int state = 0;
    // A positive resumeIndex means this call resumes after a yield. The top frame on strand.frames
    // belongs to this method and is popped, which restores the locals and the state to jump to.
    // Pops and pushes on the shared frames array must stay strictly paired, or a frame would be
    // read as the wrong class.
    if (__strand.resumeIndex > 0) {
        WebSocketClient_initEndpointFrame frame =
            ((WebSocketClient_initEndpointFrame) __strand.frames[--__strand.resumeIndex]);
        result = frame._1;
        retryConfig = frame._2;
        configMap = frame._4;
        configKey = frame._6;
        retryConfigKey = frame._7;
        // The frame keeps this flag as a boolean while the loop tests an int, so it is converted
        // in both directions: here, and again when the frame is saved.
        hasRetryConfig = frame._8 ? 1 : 0;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    configKey = "config";
                    configMap = (MapValue) ((ObjectValue) this).get(configKey);
                    retryConfigKey = "retryConfig";
                    retryConfig = ((MapValue) configMap).get(retryConfigKey);
                    // A retryConfig value that does not pass this type check gives 0, which sends
                    // control to the plain init path at state 5.
                    hasRetryConfig = TypeChecker.checkIsType(retryConfig, ___init.$type$WebSocketRetryConfig) ? 1 : 0;
                // The cases fall through on purpose. A fresh call runs states 0 and 1 in one pass
                // and then goes on to either 2 or 5, while a resumed call enters directly at
                // whatever state was stored.
                case 1:
                    if (hasRetryConfig <= 0) {
                        // Setting the state and continuing makes the while loop re-enter the
                        // switch at case 5, which skips the retry routine entirely.
                        state = 5;
                        continue;
                    }
                case 2:
                    // Recording the state before the external call is what lets a yield save a
                    // frame that re-enters at this call. On resumption the call itself is
                    // repeated, not the branch test in state 1.
                    state = 2;
                    result = websocket_client.externRetryInitEndpoint(__strand, this, true);
                    // The break leaves only the switch, not the loop, so control falls into the
                    // frame-saving block below instead of returning a result.
                    if (__strand.isYielded()) {
                        break;
                    }
                    return result;
                case 3:
                    return result;
                case 4:
                    result = null;
                    return result;
                case 5:
                    state = 5;
                    result = websocket_client.externWSInitEndpoint(__strand, this, true);
                    if (__strand.isYielded()) {
                        break;
                    }
                    return result;
                case 6:
                    return result;
                case 7:
                    result = null;
                    return result;
                case 8:
                case 9:
                case 10:
                    return result;
                default:
                    break;
            }
            // Reached only after a yield. Every local and the current state are copied into a new
            // frame, which is pushed at resumeIndex. resumeIndex is then incremented so that the
            // next resumption pops exactly this frame.
            WebSocketClient_initEndpointFrame frame = new WebSocketClient_initEndpointFrame();
            frame._1 = result;
            frame._2 = retryConfig;
            frame._4 = configMap;
            frame._6 = configKey;
            frame._7 = retryConfigKey;
            frame._8 = hasRetryConfig != 0;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    } catch (Throwable t) {
        throw t;
    }
}

/**
 * Sends text through the connector, forwarding data and finalFrame. It passes true for each
 * supplied-flag, so the connector applies none of its own defaults. A missing finalFrame is set to
 * true first. Example: a call with syn___default1 false becomes true in state 0, so in state 1
 * finalFrame is forced to true before the connector sees it.
 */
public Object pushText(Strand __strand, Object data, boolean syn___default0, boolean finalFrame, boolean syn___default1) {
    // __err is assigned only in the ErrorValue catch, so the two lines after the try blocks run
    // only on that path.
    ErrorValue __err;
    try {
    // The inner catch reports an ErrorValue to observability and lets control reach the final stop
    // and rethrow. The outer catch stops observation for any other Throwable. Together they end
    // the observation started in state 0 on every exit except a yield.
    try {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    ObjectValue conn = null;
    String connName = null;
    Object result = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        WebSocketClient_pushTextFrame frame =
            ((WebSocketClient_pushTextFrame) __strand.frames[--__strand.resumeIndex]);
        result = frame._1;
        data = frame._2;
        syn___default0 = frame._syn0;
        finalFrame = frame._3;
        syn___default1 = frame._syn1;
        conn = frame._5;
        connName = frame._7;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    // Observation starts only in state 0. A resumed call enters at state 4, so it
                    // does not start a second observation for the same invocation.
                    ObserveUtils.startCallableObservation(__strand, "ballerina/http/WebSocketClient", "pushText");
                    // after negation, true means finalFrame was not passed
                    syn___default1 = !syn___default1 ? true : false;
                case 1:
                    if (syn___default1) {
                        finalFrame = true;
                    }
                case 2:
                case 3:
                    connName = "conn";
                    // The connector is fetched through get on each fresh call, so it follows any
                    // replacement made through set("conn").
                    conn = (ObjectValue) ((ObjectValue) this).get(connName);
                case 4:
                    // The state is stored before the connector call so that a yielded call resumes
                    // here. Re-running the call gives a callee that follows the same frame pattern
                    // a chance to pop its own frame, which sits below this one.
                    state = 4;
                    result = conn.call(__strand, "pushText",
                                                       new Object[]{data, true, finalFrame, true });
                    if (__strand.isYielded()) {
                        break;
                    }
                // States 5 to 7 all finish the call: observation is stopped and then the
                // connector's result is returned unchanged.
                case 5:
                case 6:
                case 7:
                    ObserveUtils.stopObservation(__strand);
                    return result;
                default:
                    break;
            }
            // The yield path returns from here without stopping observation. The resumed call
            // stops it when it finally reaches state 5 or fails.
            WebSocketClient_pushTextFrame frame = new WebSocketClient_pushTextFrame();
            frame._1 = result;
            frame._2 = data;
            frame._syn0 = syn___default0;
            frame._3 = finalFrame;
            frame._syn1 = syn___default1;
            frame._5 = conn;
            frame._7 = connName;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    } catch (Throwable t) {
        throw t;
    }
    } catch (ErrorValue e) {
        __err = e;
        ObserveUtils.reportError(__strand, __err);
    }
    } catch (Throwable t) {
        ObserveUtils.stopObservation(__strand);
        throw t;
    }
    // Reached only through the ErrorValue catch, after reportError. Observation is stopped and the
    // same error object is rethrown to the caller.
    ObserveUtils.stopObservation(__strand);
    throw __err;
}

/**
 * Follows the same flow as pushText, but it forwards a byte array and uses pushBinary both as the
 * observation name and as the connector method. The same finalFrame default of true applies when
 * that argument is absent.
 */
public Object pushBinary(Strand __strand, ArrayValue data, boolean syn___default0, boolean finalFrame, boolean syn___default1) {
    ErrorValue __err;
    try {
    try {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    ObjectValue conn = null;
    String connName = null;
    Object result = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        WebSocketClient_pushBinaryFrame frame =
            ((WebSocketClient_pushBinaryFrame) __strand.frames[--__strand.resumeIndex]);
        result = frame._1;
        data = frame._2;
        syn___default0 = frame._syn0;
        finalFrame = frame._3;
        syn___default1 = frame._syn1;
        conn = frame._5;
        connName = frame._7;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(__strand, "ballerina/http/WebSocketClient", "pushBinary");
                    // after negation, true means finalFrame was not passed
                    syn___default1 = !syn___default1 ? true : false;
                case 1:
                    if (syn___default1) {
                        finalFrame = true;
                    }
                case 2:
                case 3:
                    connName = "conn";
                    conn = (ObjectValue) ((ObjectValue) this).get(connName);
                case 4:
                    state = 4;
                    // Both flags after data and finalFrame are passed as true, marking the
                    // arguments as supplied, so the connector sees the finalFrame value resolved
                    // above.
                    result = conn.call(__strand, "pushBinary",
                                                       new Object[]{data, true, finalFrame, true });
                    if (__strand.isYielded()) {
                        break;
                    }
                case 5:
                case 6:
                case 7:
                    ObserveUtils.stopObservation(__strand);
                    return result;
                default:
                    break;
            }
            WebSocketClient_pushBinaryFrame frame = new WebSocketClient_pushBinaryFrame();
            frame._1 = result;
            frame._2 = data;
            frame._syn0 = syn___default0;
            frame._3 = finalFrame;
            frame._syn1 = syn___default1;
            frame._5 = conn;
            frame._7 = connName;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    } catch (Throwable t) {
        throw t;
    }
    } catch (ErrorValue e) {
        __err = e;
        ObserveUtils.reportError(__strand, __err);
    }
    } catch (Throwable t) {
        ObserveUtils.stopObservation(__strand);
        throw t;
    }
    ObserveUtils.stopObservation(__strand);
    throw __err;
}

/**
 * Forwards the ping payload to the connector under an observation named ping. There is no
 * defaulting step here; syn___default0 is only carried through the frame.
 */
public Object ping(Strand __strand, ArrayValue data, boolean syn___default0) {
    ErrorValue __err;
    try {
    try {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    ObjectValue conn = null;
    String connName = null;
    Object result = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        WebSocketClient_pingFrame frame =
            ((WebSocketClient_pingFrame) __strand.frames[--__strand.resumeIndex]);
        result = frame._1;
        data = frame._2;
        syn___default0 = frame._syn0;
        conn = frame._3;
        connName = frame._5;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(__strand, "ballerina/http/WebSocketClient", "ping");
                    connName = "conn";
                    conn = (ObjectValue) ((ObjectValue) this).get(connName);
                case 1:
                    // Without a defaulting step the connector call sits at state 1, so a resumed
                    // call re-enters directly at it and uses the conn restored from the frame.
                    state = 1;
                    result = conn.call(__strand, "ping", new Object[]{data, true });
                    if (__strand.isYielded()) {
                        break;
                    }
                case 2:
                case 3:
                case 4:
                    ObserveUtils.stopObservation(__strand);
                    return result;
                default:
                    break;
            }
            WebSocketClient_pingFrame frame = new WebSocketClient_pingFrame();
            frame._1 = result;
            frame._2 = data;
            frame._syn0 = syn___default0;
            frame._3 = conn;
            frame._5 = connName;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    } catch (Throwable t) {
        throw t;
    }
    } catch (ErrorValue e) {
        __err = e;
        ObserveUtils.reportError(__strand, __err);
    }
    } catch (Throwable t) {
        ObserveUtils.stopObservation(__strand);
        throw t;
    }
    ObserveUtils.stopObservation(__strand);
    throw __err;
}

/**
 * Same flow as ping, except that it calls the connector's pong method and names the observation
 * pong.
 */
public Object pong(Strand __strand, ArrayValue data, boolean syn___default0) {
    ErrorValue __err;
    try {
    try {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    ObjectValue conn = null;
    String connName = null;
    Object result = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        WebSocketClient_pongFrame frame =
            ((WebSocketClient_pongFrame) __strand.frames[--__strand.resumeIndex]);
        result = frame._1;
        data = frame._2;
        syn___default0 = frame._syn0;
        conn = frame._3;
        connName = frame._5;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(__strand, "ballerina/http/WebSocketClient", "pong");
                    connName = "conn";
                    conn = (ObjectValue) ((ObjectValue) this).get(connName);
                case 1:
                    state = 1;
                    result = conn.call(__strand, "pong", new Object[]{data, true });
                    if (__strand.isYielded()) {
                        break;
                    }
                case 2:
                case 3:
                case 4:
                    ObserveUtils.stopObservation(__strand);
                    return result;
                default:
                    break;
            }
            WebSocketClient_pongFrame frame = new WebSocketClient_pongFrame();
            frame._1 = result;
            frame._2 = data;
            frame._syn0 = syn___default0;
            frame._3 = conn;
            frame._5 = connName;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    } catch (Throwable t) {
        throw t;
    }
    } catch (ErrorValue e) {
        __err = e;
        ObserveUtils.reportError(__strand, __err);
    }
    } catch (Throwable t) {
        ObserveUtils.stopObservation(__strand);
        throw t;
    }
    ObserveUtils.stopObservation(__strand);
    throw __err;
}

/**
 * Closes the connection through the connector after filling in defaults for any absent argument:
 * status code 1000, a null reason and a 60 second timeout. Each syn___default flag arrives true
 * when its argument was supplied and is negated before it is tested. Example: with only statusCode
 * given, syn___default0 becomes false, so the caller's code is kept. The other two flags become
 * true, so reason is null and timeoutInSecs is 60.
 */
public Object close(Strand __strand, Object statusCode, boolean syn___default0, Object reason, boolean syn___default1, long timeoutInSecs, boolean syn___default2) {
    ErrorValue __err;
    try {
    try {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    long status = 0;
    Object nullReason = null;
    ObjectValue conn = null;
    String connName = null;
    Object result = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        WebSocketClient_closeFrame frame =
            ((WebSocketClient_closeFrame) __strand.frames[--__strand.resumeIndex]);
        result = frame._1;
        statusCode = frame._2;
        syn___default0 = frame._syn0;
        reason = frame._5;
        syn___default1 = frame._syn1;
        timeoutInSecs = frame._8;
        syn___default2 = frame._syn2;
        status = frame._4;
        nullReason = frame._7;
        conn = frame._10;
        connName = frame._12;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(__strand, "ballerina/http/WebSocketClient", "close");
                    // after negation, true means the argument was not passed
                    syn___default0 = !syn___default0 ? true : false;
                case 1:
                    if (syn___default0) {
                        // The long value 1000 is cast to the int-or-nil union type that statusCode
                        // carries, so the connector receives the same kind of value a caller could
                        // pass.
                        status = 1000;
                        statusCode = TypeChecker.checkCast((Object) status,
                                        new BUnionType(new BType[]{BTypes.typeInt, BTypes.typeNull }, 7));
                    }
                case 2:
                    // Each default uses a pair of states, one to negate and one to test. On a
                    // fresh call the pairs run in the order 0-1, 2-3 and 4-5, and then control
                    // falls into fetching the connector.
                    syn___default1 = !syn___default1 ? true : false;
                case 3:
                    if (syn___default1) {
                        nullReason = null;
                        reason = nullReason;
                    }
                case 4:
                    syn___default2 = !syn___default2 ? true : false;
                case 5:
                    if (syn___default2) {
                        timeoutInSecs = 60;
                    }
                case 6:
                case 7:
                    connName = "conn";
                    conn = (ObjectValue) ((ObjectValue) this).get(connName);
                case 8:
                    state = 8;
                    // All three flags are sent as true, because every argument now holds either
                    // the caller's value or the default chosen above.
                    result = conn.call(__strand, "close",
                                                       new Object[]{statusCode,
                                                                    true, reason,
                                                                    true, timeoutInSecs, true });
                    if (__strand.isYielded()) {
                        break;
                    }
                case 9:
                case 10:
                case 11:
                    ObserveUtils.stopObservation(__strand);
                    return result;
                default:
                    break;
            }
            // status and nullReason are saved along with the other locals, so every value assigned
            // in states 0 to 5 comes back if the method resumes at state 8.
            WebSocketClient_closeFrame frame = new WebSocketClient_closeFrame();
            frame._1 = result;
            frame._2 = statusCode;
            frame._syn0 = syn___default0;
            frame._5 = reason;
            frame._syn1 = syn___default1;
            frame._8 = timeoutInSecs;
            frame._syn2 = syn___default2;
            frame._4 = status;
            frame._7 = nullReason;
            frame._10 = conn;
            frame._12 = connName;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    } catch (Throwable t) {
        throw t;
    }
    } catch (ErrorValue e) {
        __err = e;
        ObserveUtils.reportError(__strand, __err);
    }
    } catch (Throwable t) {
        ObserveUtils.stopObservation(__strand);
        throw t;
    }
    ObserveUtils.stopObservation(__strand);
    throw __err;
}

/**
 * Asks the connector's ready method, with no arguments, under an observation named ready, and
 * returns the connector's result.
 */
public Object ready(Strand __strand) {
    ErrorValue __err;
    try {
    try {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    ObjectValue conn = null;
    String connName = null;
    Object result = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        WebSocketClient_readyFrame frame =
            ((WebSocketClient_readyFrame) __strand.frames[--__strand.resumeIndex]);
        result = frame._1;
        conn = frame._2;
        connName = frame._4;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    ObserveUtils.startCallableObservation(__strand, "ballerina/http/WebSocketClient", "ready");
                    connName = "conn";
                    conn = (ObjectValue) ((ObjectValue) this).get(connName);
                case 1:
                    state = 1;
                    result = conn.call(__strand, "ready", new Object[]{});
                    if (__strand.isYielded()) {
                        break;
                    }
                case 2:
                case 3:
                case 4:
                    ObserveUtils.stopObservation(__strand);
                    return result;
                default:
                    break;
            }
            WebSocketClient_readyFrame frame = new WebSocketClient_readyFrame();
            frame._1 = result;
            frame._2 = conn;
            frame._4 = connName;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    } catch (Throwable t) {
        throw t;
    }
    } catch (ErrorValue e) {
        __err = e;
        ObserveUtils.reportError(__strand, __err);
    }
    } catch (Throwable t) {
        ObserveUtils.stopObservation(__strand);
        throw t;
    }
    ObserveUtils.stopObservation(__strand);
    throw __err;
}

/**
 * Stores value under key in the attributes map through MapUtils.handleMapStore. There is no
 * yielding call here, so a fresh call runs state 0, falls into case 1 and returns null. call
 * discards that null anyway.
 */
public Object setAttribute(Strand __strand, String key, boolean syn___default0, Object value, boolean syn___default1) {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    MapValue attributeMap = null;
    String attributesName = null;
    Object result = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        WebSocketClient_setAttributeFrame frame =
            ((WebSocketClient_setAttributeFrame) __strand.frames[--__strand.resumeIndex]);
        result = frame._1;
        key = frame._2;
        syn___default0 = frame._syn0;
        value = frame._3;
        syn___default1 = frame._syn1;
        attributeMap = frame._5;
        attributesName = frame._7;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    // handleMapStore receives the map returned by get("attributes"). That is the
                    // map created in $__init$ unless another one was installed with set.
                    MapUtils.handleMapStore((MapValue) ((ObjectValue) this).get("attributes"), key, value);
                    result = null;
                case 1:
                case 2:
                case 3:
                    return result;
                default:
                    break;
            }
            WebSocketClient_setAttributeFrame frame = new WebSocketClient_setAttributeFrame();
            frame._1 = result;
            frame._2 = key;
            frame._syn0 = syn___default0;
            frame._3 = value;
            frame._syn1 = syn___default1;
            frame._5 = attributeMap;
            frame._7 = attributesName;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    } catch (Throwable t) {
        throw t;
    }
}

/**
 * Looks key up in the attributes map with MapValue.get and returns the value directly. Nothing
 * here can yield, so a fresh call always returns through the fall-through from state 0.
 */
public Object getAttribute(Strand __strand, String key, boolean syn___default0) {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    MapValue attributeMap = null;
    String attributesName = null;
    Object result = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        WebSocketClient_getAttributeFrame frame =
            ((WebSocketClient_getAttributeFrame) __strand.frames[--__strand.resumeIndex]);
        result = frame._1;
        key = frame._2;
        syn___default0 = frame._syn0;
        attributeMap = frame._3;
        attributesName = frame._5;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    result = ((MapValue) ((ObjectValue) this).get("attributes")).get(key);
                case 1:
                case 2:
                case 3:
                    return result;
                default:
                    break;
            }
            WebSocketClient_getAttributeFrame frame = new WebSocketClient_getAttributeFrame();
            frame._1 = result;
            frame._2 = key;
            frame._syn0 = syn___default0;
            frame._3 = attributeMap;
            frame._5 = attributesName;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    } catch (Throwable t) {
        throw t;
    }
}

/**
 * Removes key from the attributes map through the lang map module's remove, which may yield, and
 * returns the removed value. A resumption re-enters at state 1 and repeats the remove against the
 * attributeMap restored from the frame; it does not fetch the map again.
 */
public Object removeAttribute(Strand __strand, String key, boolean syn___default0) {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    MapValue attributeMap = null;
    String attributesName = null;
    Object removed = null;
    Object result = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        WebSocketClient_removeAttributeFrame frame =
            ((WebSocketClient_removeAttributeFrame) __strand.frames[--__strand.resumeIndex]);
        result = frame._1;
        key = frame._2;
        syn___default0 = frame._syn0;
        attributeMap = frame._4;
        attributesName = frame._6;
        removed = frame._8;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    attributesName = "attributes";
                    attributeMap = (MapValue) ((ObjectValue) this).get(attributesName);
                case 1:
                    state = 1;
                    removed = map.remove(__strand, attributeMap, true, key, true);
                    if (__strand.isYielded()) {
                        break;
                    }
                    // result is set only after a remove that did not yield. A yielded call
                    // therefore returns null and saves the frame instead.
                    result = removed;
                case 2:
                case 3:
                case 4:
                    return result;
                default:
                    break;
            }
            WebSocketClient_removeAttributeFrame frame = new WebSocketClient_removeAttributeFrame();
            frame._1 = result;
            frame._2 = key;
            frame._syn0 = syn___default0;
            frame._4 = attributeMap;
            frame._6 = attributesName;
            frame._8 = removed;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    } catch (Throwable t) {
        throw t;
    }
}

/**
 * Returns the id field through get. After $__init$ it is the empty string unless it has since been
 * replaced through set.
 */
public String getConnectionId(Strand __strand) {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    String idName = null;
    String connectionId = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        WebSocketClient_getConnectionIdFrame frame =
            ((WebSocketClient_getConnectionIdFrame) __strand.frames[--__strand.resumeIndex]);
        connectionId = frame._1;
        idName = frame._4;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    connectionId = (String) ((ObjectValue) this).get("id");
                case 1:
                case 2:
                case 3:
                    return connectionId;
                default:
                    break;
            }
            WebSocketClient_getConnectionIdFrame frame = new WebSocketClient_getConnectionIdFrame();
            frame._1 = connectionId;
            frame._4 = idName;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return connectionId;
        }
    } catch (Throwable t) {
        throw t;
    }
}

/**
 * Returns the negotiatedSubProtocol field, which $__init$ sets to null, through get without
 * converting it.
 */
public Object getNegotiatedSubProtocol(Strand __strand) {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    String name = null;
    Object result = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        WebSocketClient_getNegotiatedSubProtocolFrame frame =
            ((WebSocketClient_getNegotiatedSubProtocolFrame) __strand.frames[--__strand.resumeIndex]);
        result = frame._1;
        name = frame._4;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    result = (Object) ((ObjectValue) this).get("negotiatedSubProtocol");
                case 1:
                case 2:
                case 3:
                    return result;
                default:
                    break;
            }
            WebSocketClient_getNegotiatedSubProtocolFrame frame =
                new WebSocketClient_getNegotiatedSubProtocolFrame();
            frame._1 = result;
            frame._4 = name;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    } catch (Throwable t) {
        throw t;
    }
}

/**
 * Reads the secure field; get boxes the primitive, and the cast here unboxes it again. $__init$
 * starts it at false.
 */
public boolean isSecure(Strand __strand) {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    String name = null;
    boolean result = false;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        WebSocketClient_isSecureFrame frame =
            ((WebSocketClient_isSecureFrame) __strand.frames[--__strand.resumeIndex]);
        result = frame._1;
        name = frame._4;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    result = (Boolean) ((ObjectValue) this).get("secure");
                case 1:
                case 2:
                case 3:
                    return result;
                default:
                    break;
            }
            WebSocketClient_isSecureFrame frame = new WebSocketClient_isSecureFrame();
            frame._1 = result;
            frame._4 = name;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    } catch (Throwable t) {
        throw t;
    }
}

/**
 * Reads the open field the same way as isSecure. $__init$ starts it at false, and no method in
 * this class changes it except through set.
 */
public boolean isOpen(Strand __strand) {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    String name = null;
    boolean result = false;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        WebSocketClient_isOpenFrame frame =
            ((WebSocketClient_isOpenFrame) __strand.frames[--__strand.resumeIndex]);
        result = frame._1;
        name = frame._4;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    result = (Boolean) ((ObjectValue) this).get("open");
                case 1:
                case 2:
                case 3:
                    return result;
                default:
                    break;
            }
            WebSocketClient_isOpenFrame frame = new WebSocketClient_isOpenFrame();
            frame._1 = result;
            frame._4 = name;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    } catch (Throwable t) {
        throw t;
    }
}

/**
 * Returns the response field unchanged. $__init$ starts it at null.
 */
public Object getHttpResponse(Strand __strand) {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    String name = null;
    Object result = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        WebSocketClient_getHttpResponseFrame frame =
            ((WebSocketClient_getHttpResponseFrame) __strand.frames[--__strand.resumeIndex]);
        result = frame._1;
        name = frame._4;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    result = (Object) ((ObjectValue) this).get("response");
                case 1:
                case 2:
                case 3:
                    return result;
                default:
                    break;
            }
            WebSocketClient_getHttpResponseFrame frame = new WebSocketClient_getHttpResponseFrame();
            frame._1 = result;
            frame._4 = name;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    } catch (Throwable t) {
        throw t;
    }
}

/**
 * Gives every field a starting value, builds and initialises a WebSocketConnector, installs a
 * default configuration and then delegates to __init. When syn___default1 says the config argument
 * was missing, config is replaced by null, yet __init is told the argument is present. The null
 * therefore reaches __init's own default selection. Example: a client created with only a URL has
 * syn___default1 false, which becomes true, so config becomes null and __init stores a freshly built
 * default configuration.
 */
public Object $__init$(Strand __strand, String url, boolean syn___default0, Object config, boolean syn___default1) {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    Object nullConfig = null;
    String idValue = null;
    String idKey = null;
    Object subProtocol = null;
    Object nullSubProtocol = null;
    String subProtocolKey = null;
    boolean isSecure = false;
    String secureKey = null;
    boolean isOpen = false;
    String openKey = null;
    Object response = null;
    Object nullResponse = null;
    String responseKey = null;
    MapValue attributeMap = null;
    String attributesKey = null;
    org.ballerinalang.jvm.values.ObjectValue connection = null;
    Object connInitResult = null;
    String connKey = null;
    String urlValue = null;
    String urlKey = null;
    MapValue clientConfig = null;
    String configKey = null;
    Object result = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        WebSocketClient_$__init$Frame frame =
            ((WebSocketClient_$__init$Frame) __strand.frames[--__strand.resumeIndex]);
        result = frame._1;
        url = frame._2;
        syn___default0 = frame._syn0;
        config = frame._3;
        syn___default1 = frame._syn1;
        nullConfig = frame._5;
        idValue = frame._6;
        idKey = frame._8;
        subProtocol = frame._9;
        nullSubProtocol = frame._10;
        subProtocolKey = frame._12;
        isSecure = frame._13;
        secureKey = frame._15;
        isOpen = frame._16;
        openKey = frame._18;
        response = frame._19;
        nullResponse = frame._20;
        responseKey = frame._22;
        attributeMap = frame._23;
        attributesKey = frame._27;
        connection = frame._28;
        connInitResult = frame._31;
        connKey = frame._34;
        urlValue = frame._35;
        urlKey = frame._37;
        clientConfig = frame._38;
        configKey = frame._42;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    // syn___default1 arrives true when config was supplied; the negation turns it
                    // into true-when-absent for the test in state 1.
                    syn___default1 = !syn___default1 ? true : false;
                case 1:
                    if (syn___default1) {
                        nullConfig = null;
                        config = nullConfig;
                    }
                case 2:
                case 3:
                    // Fields are set in a fixed order before any connector exists: id is empty,
                    // the subprotocol is null, secure and open are false, response is null, and
                    // attributes gets a new empty map<any>.
                    idValue = "";
                    idKey = "id";
                    ((ObjectValue) this).set(idKey, idValue);
                    nullSubProtocol = null;
                    subProtocol = nullSubProtocol;
                    subProtocolKey = "negotiatedSubProtocol";
                    ((ObjectValue) this).set(subProtocolKey, subProtocol);
                    isSecure = false;
                    secureKey = "secure";
                    ((ObjectValue) this).set(secureKey, isSecure);
                    isOpen = false;
                    openKey = "open";
                    ((ObjectValue) this).set(openKey, isOpen);
                    nullResponse = null;
                    response = nullResponse;
                    responseKey = "response";
                    ((ObjectValue) this).set(responseKey, response);
                    attributeMap = new MapValueImpl(new BMapType(BTypes.typeAny));
                    attributesKey = "attributes";
                    ((ObjectValue) this).set(attributesKey, attributeMap);
                    // The connector is created at the end of the combined state 2 and 3 block but
                    // initialised in state 4. A yield during its $__init$ keeps this same instance
                    // in the frame, so resuming continues initialising it rather than building a
                    // new one.
                    connection =
                        new $value$WebSocketConnector((BObjectType) ___init.$type$WebSocketConnector);
                case 4:
                    state = 4;
                    // The connector's own $__init$ is invoked through call; a yield here saves
                    // state 4 with the connection local.
                    connInitResult = connection.call(__strand, "$__init$", new Object[]{});
                    if (__strand.isYielded()) {
                        break;
                    }
                    ((ObjectValue) this).set(connKey = "conn", connection);
                    ((ObjectValue) this).set(urlKey = "url", urlValue = "");
                    // The empty url and this default configuration are written before __init runs.
                    // __init then overwrites url with the caller's value and config with the
                    // resolved one, so both fields already hold values even if __init yields.
                    $value$WebSocketClientConfiguration defaultConfig =
                        new $value$WebSocketClientConfiguration<>(___init.$type$WebSocketClientConfiguration);
                    // $init fills the new configuration record with its field defaults. That
                    // record is what config holds until __init stores its own choice.
                    $value$WebSocketClientConfiguration.$init(__strand, defaultConfig);
                    clientConfig = defaultConfig;
                    ((ObjectValue) this).set(configKey = "config", clientConfig);
                case 5:
                    state = 5;
                    // __init is reached through call, which always returns null for it, so a
                    // non-yielding completion returns null from this method.
                    result = ((ObjectValue) this).call(__strand, "__init", new Object[]{url, true, config, true });
                    if (__strand.isYielded()) {
                        break;
                    }
                    return result;
                case 6:
                case 7:
                case 8:
                    return result;
                default:
                    break;
            }
            // Saves every local, including the key strings and the intermediate nulls, so a
            // resumption at state 4 or 5 sees the same connector and configuration it was
            // building.
            WebSocketClient_$__init$Frame frame = new WebSocketClient_$__init$Frame();
            frame._1 = result;
            frame._2 = url;
            frame._syn0 = syn___default0;
            frame._3 = config;
            frame._syn1 = syn___default1;
            frame._5 = nullConfig;
            frame._6 = idValue;
            frame._8 = idKey;
            frame._9 = subProtocol;
            frame._10 = nullSubProtocol;
            frame._12 = subProtocolKey;
            frame._13 = isSecure;
            frame._15 = secureKey;
            frame._16 = isOpen;
            frame._18 = openKey;
            frame._19 = response;
            frame._20 = nullResponse;
            frame._22 = responseKey;
            frame._23 = attributeMap;
            frame._27 = attributesKey;
            frame._28 = connection;
            frame._31 = connInitResult;
            frame._34 = connKey;
            frame._35 = urlValue;
            frame._37 = urlKey;
            frame._38 = clientConfig;
            frame._42 = configKey;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    } catch (Throwable t) {
        throw t;
    }
}

/**
 * Stores the URL, resolves the configuration, stores it and then runs initEndpoint. A null config,
 * whether passed directly or substituted for an absent argument, is replaced by a freshly
 * initialised WebSocketClientConfiguration. A value that passes the WebSocketClientConfiguration
 * type check is used as given.
 */
public Object __init(Strand __strand, String url, boolean syn___default0, Object config, boolean syn___default1) {
    if (__strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    Object nullObj = null;
    String urlKey = null;
    MapValue resolvedConfig = null;
    Object configValue = null;
    Object nullConfig = null;
    int useDefaultConfig = 0;
    MapValue newConfig = null;
    int isMapConfig = 0;
    MapValue mapConfig = null;
    String configKey = null;
    Object initResult = null;
    Object result = null;
    int state = 0;
    if (__strand.resumeIndex > 0) {
        WebSocketClient___initFrame frame =
            ((WebSocketClient___initFrame) __strand.frames[--__strand.resumeIndex]);
        result = frame._1;
        url = frame._2;
        syn___default0 = frame._syn0;
        config = frame._3;
        syn___default1 = frame._syn1;
        nullObj = frame._5;
        urlKey = frame._8;
        resolvedConfig = frame._9;
        configValue = frame._10;
        nullConfig = frame._13;
        useDefaultConfig = frame._14 ? 1 : 0;
        newConfig = frame._15;
        isMapConfig = frame._18 ? 1 : 0;
        mapConfig = frame._20;
        configKey = frame._26;
        initResult = frame._28;
        state = frame.state;
    }
    try {
        while (true) {
            switch (state) {
                case 0:
                    syn___default1 = !syn___default1 ? true : false;
                case 1:
                    if (syn___default1) {
                        nullObj = null;
                        config = nullObj;
                    }
                case 2:
                case 3:
                    ((ObjectValue) this).set(urlKey = "url", url);
                    configValue = config;
                    nullConfig = null;
                    // TypeChecker.isEqual against null decides whether the default is built. The
                    // int flag is saved in the frame as a boolean and converted back when the
                    // frame is restored.
                    useDefaultConfig =
                        (org.ballerinalang.jvm.TypeChecker.isEqual(configValue, nullConfig) ? 1 : 0);
                case 4:
                    if (useDefaultConfig > 0) {
                        $value$WebSocketClientConfiguration defaultConfig =
                            new $value$WebSocketClientConfiguration<>(___init.$type$WebSocketClientConfiguration);
                        $value$WebSocketClientConfiguration.$init(__strand, defaultConfig);
                        newConfig = defaultConfig;
                        resolvedConfig = newConfig;
                        // skip the type check and go on to storing the config
                        state = 5;
                        continue;
                    }
                    // Reached only when a config was supplied. The case labels after this point
                    // are not in numeric order, so fall-through runs case 6 and then case 5, and
                    // both end by storing config.
                    isMapConfig = (TypeChecker.checkIsType(configValue,
                                                           ___init.$type$WebSocketClientConfiguration) ? 1
                                                                                                       : 0);
                case 6:
                    if (isMapConfig > 0) {
                        mapConfig =
                            (org.ballerinalang.jvm.values.MapValue<java.lang.String, java.lang.Object>) configValue;
                        resolvedConfig = mapConfig;
                    }
                // Both paths meet here. The default path arrives by continue with state 5, and the
                // supplied path arrives by fall-through from case 6.
                case 5:
                case 7:
                case 8:
                    ((ObjectValue) this).set(configKey = "config", resolvedConfig);
                case 9:
                    state = 9;
                    // initEndpoint is called through call, which returns null for it, so
                    // initResult carries no information. A yield here saves state 9, so only the
                    // endpoint initialisation is repeated on resumption.
                    initResult = ((ObjectValue) this).call(__strand, "initEndpoint", new Object[]{});
                    if (__strand.isYielded()) {
                        break;
                    }
                    // A completed __init always returns null; call discards it in any case.
                    result = null;
                    return result;
                case 10:
                case 11:
                case 12:
                    return result;
                default:
                    break;
            }
            WebSocketClient___initFrame frame = new WebSocketClient___initFrame();
            frame._1 = result;
            frame._2 = url;
            frame._syn0 = syn___default0;
            frame._3 = config;
            frame._syn1 = syn___default1;
            frame._5 = nullObj;
            frame._8 = urlKey;
            frame._9 = resolvedConfig;
            frame._10 = configValue;
            frame._13 = nullConfig;
            frame._14 = useDefaultConfig != 0;
            frame._15 = newConfig;
            frame._18 = isMapConfig != 0;
            frame._20 = mapConfig;
            frame._26 = configKey;
            frame._28 = initResult;
            frame.state = state;
            __strand.frames[__strand.resumeIndex++] = frame;
            return result;
        }
    } catch (Throwable t) {
        throw t;
    }
}

    /**
     * Builds an object of the given type with every field at its Java default. conn, attributes
     * and config stay null until $__init$ has run.
     */
    public $value$WebSocketClient(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches a method name to the matching Java method and casts each element of args to the
     * parameter type, so args must have the right length and element types for that method.
     * __init, $__init$, initEndpoint and setAttribute are run for effect, and null is returned for
     * them.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch(name) {
            case "__init":
                this.__init(strand, (String) args[0], (boolean) args[1], (Object) args[2], (boolean) args[3]);
                return null;
            case "isOpen":
                return this.isOpen(strand);
            case "getConnectionId":
                return this.getConnectionId(strand);
            case "getNegotiatedSubProtocol":
                return this.getNegotiatedSubProtocol(strand);
            case "$__init$":
                this.$__init$(strand, (String) args[0], (boolean) args[1], (Object) args[2], (boolean) args[3]);
                return null;
            case "initEndpoint":
                this.initEndpoint(strand);
                return null;
            case "isSecure":
                return this.isSecure(strand);
            case "ping":
                return this.ping(strand, (org.ballerinalang.jvm.values.ArrayValue) args[0], (boolean) args[1]);
            case "pong":
                return this.pong(strand, (org.ballerinalang.jvm.values.ArrayValue) args[0], (boolean) args[1]);
            case "getAttribute":
                return this.getAttribute(strand, (String) args[0], (boolean) args[1]);
            case "close":
                // args[4] goes through TypeChecker.anyToInt to the long timeout, while the other
                // arguments are cast directly.
                return this.close(strand, (Object) args[0], (boolean) args[1], (Object) args[2], (boolean) args[3], org.ballerinalang.jvm.TypeChecker.anyToInt(args[4]), (boolean) args[5]);
            case "ready":
                return this.ready(strand);
            case "pushBinary":
                return this.pushBinary(strand, (org.ballerinalang.jvm.values.ArrayValue) args[0], (boolean) args[1], (boolean) args[2], (boolean) args[3]);
            case "setAttribute":
                this.setAttribute(strand, (String) args[0], (boolean) args[1], (Object) args[2], (boolean) args[3]);
                return null;
            case "pushText":
                return this.pushText(strand, (Object) args[0], (boolean) args[1], (boolean) args[2], (boolean) args[3]);
            case "getHttpResponse":
                return this.getHttpResponse(strand);
            case "removeAttribute":
                return this.removeAttribute(strand, (String) args[0], (boolean) args[1]);
        }
        // Any name not matched above, including field names, ends in a BLangRuntimeException that
        // names it.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Maps each field name to its Java field and boxes the two booleans. An unknown name throws,
     * so a misspelt key in one of the methods fails at run time instead of returning null.
     */
    @Override
    public Object get(String name) {
        switch(name) {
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

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs before any field is written and for every name, including unknown
        // names that then throw below.
        checkFieldUpdate(name, value);
        switch(name) {
            case "config":
                this.config = (MapValue) value;
                return;
            case "secure":
                // This cast unboxes the value. A non-Boolean fails with a ClassCastException and
                // null fails with a NullPointerException; the same holds for open.
                this.secure = (boolean) value;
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
                this.open = (boolean) value;
                return;
            case "attributes":
                this.attributes = (MapValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
