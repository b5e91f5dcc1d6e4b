/*
 * Runs six WebSocket connector operations (push text, push binary, ping, pong, close and ready)
 * from the Ballerina runtime by calling Java action classes, each as a resumable state machine on
 * a Strand. Each method first checks for cancellation. If the strand is resuming, it pops its
 * saved frame and restores every argument and local. It then unwraps its arguments, calls the Java
 * action, and casts the result to a union of seven types held in ___init plus nil. If the call
 * yields the strand, the method pushes a frame recording state 1 and returns, so a later entry
 * picks up the delivered result instead of calling again.
 */
package ballerina.http.websocket;

import ballerina.http.___init;
import ballerina.http.externCloseFrame;
import ballerina.http.externPingFrame;
import ballerina.http.externPongFrame;
import ballerina.http.externPushBinaryFrame;
import ballerina.http.externPushTextFrame;
import ballerina.http.externReadyFrame;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.net.http.actions.websocketconnector.Close;
import org.ballerinalang.net.http.actions.websocketconnector.Ready;
import org.ballerinalang.net.http.actions.websocketconnector.WebSocketConnector;

/**
 * Holds only static methods and no fields, so everything that must survive between a yield and a
 * resume lives in the frame objects pushed onto the strand's frames array.
 */
public class websocket_connector {

    /**
     * Sends text through WebSocketConnector.externPushText. Only wsConnector, text and finalFrame
     * reach the Java call; flag0, flag1 and flag2 are only carried through the frame so a resume
     * sees the same arguments.
     */
    public static Object externPushText(Strand __strand, ObjectValue wsConnector, boolean flag0, HandleValue text, boolean flag1, boolean finalFrame, boolean flag2) {
        // Checked on every entry, including a resume, so a cancelled strand throws before any
        // frame is popped or pushed.
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue connector = null;
        String message = null;
        Object result = null;
        Object returned = null;
        // Picks the switch case to start at: 0 on a fresh call, and 1 when resuming after a yield
        // inside the Java call, since that is the only state ever saved.
        int state = 0;
        // A positive resumeIndex means the strand is being replayed. The pre-decrement pops the
        // frame that the save at the end of this method pushed with a post-increment. The cast
        // sits outside any try block, so a frame of another type on top raises a plain
        // ClassCastException rather than an interop error.
        if (__strand.resumeIndex > 0) {
            externPushTextFrame frame = (externPushTextFrame) __strand.frames[--__strand.resumeIndex];
            returned = frame._0;
            wsConnector = frame._1;
            flag0 = frame._syn0;
            text = frame._2;
            flag1 = frame._syn1;
            finalFrame = frame._3;
            flag2 = frame._syn2;
            // The unwrapped connector and message and the raw Java result are restored as well, so
            // entering at case 1 needs nothing from case 0.
            connector = frame.$_param_jobject_var0_$;
            message = frame.$_param_jobject_var1_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        // continue at the saved state; leaving the switch without returning saves the frame below
        while (true) {
            // Cases fall through in order 0, 1, 2, 3. Only the yield check in case 1 leaves the
            // switch without returning or throwing.
            switch (state) {
                case 0:
                    try {
                        int step = 0;
                        connector = (ObjectValue) wsConnector;
                        // The handle must hold a String. A null handle, or a handle holding
                        // another kind of object, makes this line throw, and the Throwable catch
                        // below reports that as an interop error before anything is sent.
                        message = (String) text.getValue();
                        // fall through
                    } catch (ErrorValue err) {
                        // Ballerina error values are rethrown unchanged so callers see the
                        // original error. Any other Java throwable is wrapped by
                        // createInteropError.
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 1:
                    try {
                        // Set before the call so that, if the Java side yields the strand, the
                        // frame saved below records 1 and the resume skips the unwrapping in case
                        // 0.
                        state = 1;
                        // On a resume the strand reports that it was blocked on this external call
                        // and already holds the call's outcome in returnValue. Clearing the flag
                        // and reading that value means the text is not pushed a second time.
                        if (__strand.isBlockedOnExtern()) {
                            __strand.blockedOnExtern = false;
                            result = (Object) __strand.returnValue;
                        } else {
                            result =(Object) WebSocketConnector.externPushText(connector, message, finalFrame);
                        }
                        // After a yield, break leaves the switch, and the break after the switch
                        // leaves the loop, so control reaches the frame save with state still 1.
                        if (__strand.isYielded()) {
                            break;
                        }
                        Object checked = result;
                        // Any non-null result that is not already a runtime value (error, number,
                        // boolean, SimpleValue or RefValue) is wrapped in a HandleValue before the
                        // type check. For example, a java.lang.String result becomes a handle,
                        // while null stays null and can match the nil member at index 7.
                        if (!(checked instanceof ErrorValue) && !(checked instanceof Number) && !(checked instanceof Boolean) && !(checked instanceof SimpleValue) && checked != null && !(checked instanceof RefValue)) {
                            checked = new HandleValue(checked);
                        }
                        // The accepted result types: seven types from ___init at indexes 0 to 6
                        // and nil at index 7, so an action that returns null succeeds as nil.
                        BType[] types = new BType[8];
                        types[0] = ___init.$type$WsConnectionClosureError;
                        types[1] = ___init.$type$WsInvalidHandshakeError;
                        types[2] = ___init.$type$WsPayloadTooBigError;
                        types[3] = ___init.$type$WsProtocolError;
                        types[4] = ___init.$type$WsConnectionError;
                        types[5] = ___init.$type$WsInvalidContinuationFrameError;
                        types[6] = ___init.$type$WsGenericError;
                        types[7] = BTypes.typeNull;
                        // checkCast checks that the value belongs to the union before it becomes
                        // the return value. Whatever it throws on a mismatch goes through the same
                        // two catches as the call.
                        returned =  (Object) TypeChecker.checkCast(checked, new BUnionType(types, 5));
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                // Does no work and falls into case 3, which returns the value that case 1 just
                // checked.
                case 2:
                    try {
                        int step = 2;
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 3:
                    int doneStep = 3;
                    return returned;
            }
            // Reached only through the yield break in case 1. Every other path through cases 0 to
            // 3 returns or throws inside the switch, so the loop body runs at most once per entry.
            break;
        }
        // Captures every argument, both unwrapped locals, the raw result and the state, so each
        // field restored at entry has a value here. The two lists must be changed together.
        externPushTextFrame frame = new externPushTextFrame();
        frame._0 = returned;
        frame._1 = wsConnector;
        frame._syn0 = flag0;
        frame._2 = text;
        frame._syn1 = flag1;
        frame._3 = finalFrame;
        frame._syn2 = flag2;
        frame.$_param_jobject_var0_$ = (ObjectValue) connector;
        frame.$_param_jobject_var1_$ = (String) message;
        frame.$_ret_jobject_var_$ = (Object) result;
        frame.state = state;
        // The post-increment stores at the current resumeIndex and then moves it up, matching the
        // pre-decrement pop on the next entry.
        __strand.frames[__strand.resumeIndex++] = frame;
        // On a first call that yields, returned is still null at this point, because the cast in
        // case 1 was never reached.
        return returned;
    }

    /**
     * Runs the same state machine as externPushText, but sends an array through
     * WebSocketConnector.pushBinary. Only data and finalFrame reach the Java call beside the
     * connector.
     */
    public static Object externPushBinary(Strand __strand, ObjectValue wsConnector, boolean flag0, ArrayValue data, boolean flag1, boolean finalFrame, boolean flag2) {
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue connector = null;
        ArrayValue payload = null;
        Object result = null;
        Object returned = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            // Pops this method's own frame. It must be an externPushBinaryFrame, because the save
            // at the end of this method is what pushed it.
            externPushBinaryFrame frame = (externPushBinaryFrame) __strand.frames[--__strand.resumeIndex];
            returned = frame._0;
            wsConnector = frame._1;
            flag0 = frame._syn0;
            data = frame._2;
            flag1 = frame._syn1;
            finalFrame = frame._3;
            flag2 = frame._syn2;
            connector = frame.$_param_jobject_var0_$;
            payload = frame.$_param_jobject_var1_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                    try {
                        int step = 0;
                        connector = (ObjectValue) wsConnector;
                        // The ArrayValue is passed to Java as it is. Unlike the text path there is
                        // no handle to unwrap, so a null data argument is not caught here and
                        // reaches the Java call.
                        payload = (ArrayValue) data;
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 1:
                    try {
                        // Recorded before the call so that a yield during the send resumes here
                        // rather than in case 0.
                        state = 1;
                        // On a resume the payload is not sent again; the outcome the strand
                        // delivered in returnValue is used instead.
                        if (__strand.isBlockedOnExtern()) {
                            __strand.blockedOnExtern = false;
                            result = (Object) __strand.returnValue;
                        } else {
                            result =(Object) WebSocketConnector.pushBinary(connector, payload, finalFrame);
                        }
                        if (__strand.isYielded()) {
                            break;
                        }
                        Object checked = result;
                        // Same wrapping and union check as the text path, so both push methods
                        // accept and reject the same result types.
                        if (!(checked instanceof ErrorValue) && !(checked instanceof Number) && !(checked instanceof Boolean) && !(checked instanceof SimpleValue) && checked != null && !(checked instanceof RefValue)) {
                            checked = new HandleValue(checked);
                        }
                        BType[] types = new BType[8];
                        types[0] = ___init.$type$WsConnectionClosureError;
                        types[1] = ___init.$type$WsInvalidHandshakeError;
                        types[2] = ___init.$type$WsPayloadTooBigError;
                        types[3] = ___init.$type$WsProtocolError;
                        types[4] = ___init.$type$WsConnectionError;
                        types[5] = ___init.$type$WsInvalidContinuationFrameError;
                        types[6] = ___init.$type$WsGenericError;
                        types[7] = BTypes.typeNull;
                        returned =  (Object) TypeChecker.checkCast(checked, new BUnionType(types, 5));
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 2:
                    try {
                        int step = 2;
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 3:
                    int doneStep = 3;
                    return returned;
            }
            // Only the yield break in case 1 gets here; all other paths return or throw inside the
            // switch.
            break;
        }
        // The frame layout mirrors the restore at entry, with payload in var1 and data in _2.
        externPushBinaryFrame frame = new externPushBinaryFrame();
        frame._0 = returned;
        frame._1 = wsConnector;
        frame._syn0 = flag0;
        frame._2 = data;
        frame._syn1 = flag1;
        frame._3 = finalFrame;
        frame._syn2 = flag2;
        frame.$_param_jobject_var0_$ = (ObjectValue) connector;
        frame.$_param_jobject_var1_$ = (ArrayValue) payload;
        frame.$_ret_jobject_var_$ = (Object) result;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return returned;
    }

    /**
     * Sends a ping through WebSocketConnector.ping with the connector and the array only. There is
     * no final-frame argument, so this frame saves five arguments instead of seven.
     */
    public static Object externPing(Strand __strand, ObjectValue wsConnector, boolean flag0, ArrayValue data, boolean flag1) {
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue connector = null;
        ArrayValue payload = null;
        Object result = null;
        Object returned = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            // Pops the ping frame pushed at the end of this method. After a yield, an entry with
            // resumeIndex above zero must find an externPingFrame on top.
            externPingFrame frame = (externPingFrame) __strand.frames[--__strand.resumeIndex];
            returned = frame._0;
            wsConnector = frame._1;
            flag0 = frame._syn0;
            data = frame._2;
            flag1 = frame._syn1;
            connector = frame.$_param_jobject_var0_$;
            payload = frame.$_param_jobject_var1_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                    try {
                        int step = 0;
                        connector = (ObjectValue) wsConnector;
                        // The array is handed over without conversion; a null data argument
                        // therefore reaches ping unchanged.
                        payload = (ArrayValue) data;
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 1:
                    try {
                        state = 1;
                        // On a resume the ping is not sent again; the strand's returnValue stands
                        // in for the call's result.
                        if (__strand.isBlockedOnExtern()) {
                            __strand.blockedOnExtern = false;
                            result = (Object) __strand.returnValue;
                        } else {
                            result =(Object) WebSocketConnector.ping(connector, payload);
                        }
                        // A yield here leaves through both breaks to the frame save below with
                        // state 1.
                        if (__strand.isYielded()) {
                            break;
                        }
                        Object checked = result;
                        if (!(checked instanceof ErrorValue) && !(checked instanceof Number) && !(checked instanceof Boolean) && !(checked instanceof SimpleValue) && checked != null && !(checked instanceof RefValue)) {
                            checked = new HandleValue(checked);
                        }
                        BType[] types = new BType[8];
                        types[0] = ___init.$type$WsConnectionClosureError;
                        types[1] = ___init.$type$WsInvalidHandshakeError;
                        types[2] = ___init.$type$WsPayloadTooBigError;
                        types[3] = ___init.$type$WsProtocolError;
                        types[4] = ___init.$type$WsConnectionError;
                        types[5] = ___init.$type$WsInvalidContinuationFrameError;
                        types[6] = ___init.$type$WsGenericError;
                        types[7] = BTypes.typeNull;
                        // Same result union as the other operations, with nil at index 7 as the
                        // success value.
                        returned =  (Object) TypeChecker.checkCast(checked, new BUnionType(types, 5));
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 2:
                    try {
                        int step = 2;
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 3:
                    int doneStep = 3;
                    return returned;
            }
            break;
        }
        // Stores the connector, the array and both flags beside the state, matching the restore at
        // entry field by field.
        externPingFrame frame = new externPingFrame();
        frame._0 = returned;
        frame._1 = wsConnector;
        frame._syn0 = flag0;
        frame._2 = data;
        frame._syn1 = flag1;
        frame.$_param_jobject_var0_$ = (ObjectValue) connector;
        frame.$_param_jobject_var1_$ = (ArrayValue) payload;
        frame.$_ret_jobject_var_$ = (Object) result;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return returned;
    }

    /**
     * Sends a pong through WebSocketConnector.pong with the connector and one array. Its
     * structure, frame fields and result union match externPing exactly.
     */
    public static Object externPong(Strand __strand, ObjectValue wsConnector, boolean flag0, ArrayValue data, boolean flag1) {
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue connector = null;
        ArrayValue payload = null;
        Object result = null;
        Object returned = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            // Pops the externPongFrame that the save at the end of this method pushed when the
            // earlier call yielded.
            externPongFrame frame = (externPongFrame) __strand.frames[--__strand.resumeIndex];
            returned = frame._0;
            wsConnector = frame._1;
            flag0 = frame._syn0;
            data = frame._2;
            flag1 = frame._syn1;
            connector = frame.$_param_jobject_var0_$;
            payload = frame.$_param_jobject_var1_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                    try {
                        int step = 0;
                        connector = (ObjectValue) wsConnector;
                        // No conversion is done: payload is the same ArrayValue the caller passed.
                        payload = (ArrayValue) data;
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 1:
                    try {
                        state = 1;
                        // Reads the delivered result on a resume instead of sending the pong
                        // again.
                        if (__strand.isBlockedOnExtern()) {
                            __strand.blockedOnExtern = false;
                            result = (Object) __strand.returnValue;
                        } else {
                            // Reached only on a first entry, or on a re-entry at state 1 when the
                            // strand is not marked blocked on the external call.
                            result =(Object) WebSocketConnector.pong(connector, payload);
                        }
                        if (__strand.isYielded()) {
                            break;
                        }
                        Object checked = result;
                        if (!(checked instanceof ErrorValue) && !(checked instanceof Number) && !(checked instanceof Boolean) && !(checked instanceof SimpleValue) && checked != null && !(checked instanceof RefValue)) {
                            checked = new HandleValue(checked);
                        }
                        BType[] types = new BType[8];
                        types[0] = ___init.$type$WsConnectionClosureError;
                        types[1] = ___init.$type$WsInvalidHandshakeError;
                        types[2] = ___init.$type$WsPayloadTooBigError;
                        types[3] = ___init.$type$WsProtocolError;
                        types[4] = ___init.$type$WsConnectionError;
                        types[5] = ___init.$type$WsInvalidContinuationFrameError;
                        types[6] = ___init.$type$WsGenericError;
                        types[7] = BTypes.typeNull;
                        // A result outside the seven ___init types and nil fails here and is
                        // rethrown or wrapped by the catches below.
                        returned =  (Object) TypeChecker.checkCast(checked, new BUnionType(types, 5));
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 2:
                    try {
                        int step = 2;
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 3:
                    int doneStep = 3;
                    return returned;
            }
            break;
        }
        // The saved fields match the restore at entry, so a resume sees the same connector,
        // payload and flags.
        externPongFrame frame = new externPongFrame();
        frame._0 = returned;
        frame._1 = wsConnector;
        frame._syn0 = flag0;
        frame._2 = data;
        frame._syn1 = flag1;
        frame.$_param_jobject_var0_$ = (ObjectValue) connector;
        frame.$_param_jobject_var1_$ = (ArrayValue) payload;
        frame.$_ret_jobject_var_$ = (Object) result;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return returned;
    }

    /**
     * Closes the connection through Close.externClose. The two long arguments, statusCode and
     * timeoutInSecs, pass to Java unchanged next to the unwrapped reason text. This is the only
     * method with four flag arguments.
     */
    public static Object externClose(Strand __strand, ObjectValue wsConnector, boolean flag0, long statusCode, boolean flag1,
                                            HandleValue reason, boolean flag2, long timeoutInSecs, boolean flag3) {
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue connector = null;
        String reasonText = null;
        Object result = null;
        Object returned = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            externCloseFrame frame = (externCloseFrame) __strand.frames[--__strand.resumeIndex];
            returned = frame._0;
            wsConnector = frame._1;
            flag0 = frame._syn0;
            // Primitive arguments are restored too, so a resumed close uses the same status code
            // and timeout as the first attempt.
            statusCode = frame._2;
            flag1 = frame._syn1;
            reason = frame._3;
            flag2 = frame._syn2;
            timeoutInSecs = frame._4;
            flag3 = frame._syn3;
            connector = frame.$_param_jobject_var0_$;
            // The reason string lives in the frame field named var2, not var1 as in the push
            // methods. The save below writes the same field, so the pair stays consistent.
            reasonText = frame.$_param_jobject_var2_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                    try {
                        int step = 0;
                        connector = (ObjectValue) wsConnector;
                        // reason must be a handle to a String. A null handle or a non-String value
                        // fails here and surfaces as an interop error before any close is
                        // attempted.
                        reasonText = (String) reason.getValue();
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 1:
                    try {
                        state = 1;
                        // After a yield the close is not issued again; the strand's returnValue is
                        // taken as its outcome.
                        if (__strand.isBlockedOnExtern()) {
                            __strand.blockedOnExtern = false;
                            result = (Object) __strand.returnValue;
                        } else {
                            // statusCode and timeoutInSecs are passed without any range check in
                            // this method, so any long value reaches Close.externClose as given.
                            result =(Object) Close.externClose(connector, statusCode, reasonText, timeoutInSecs);
                        }
                        if (__strand.isYielded()) {
                            break;
                        }
                        Object checked = result;
                        if (!(checked instanceof ErrorValue) && !(checked instanceof Number) && !(checked instanceof Boolean) && !(checked instanceof SimpleValue) && checked != null && !(checked instanceof RefValue)) {
                            checked = new HandleValue(checked);
                        }
                        BType[] types = new BType[8];
                        types[0] = ___init.$type$WsConnectionClosureError;
                        types[1] = ___init.$type$WsInvalidHandshakeError;
                        types[2] = ___init.$type$WsPayloadTooBigError;
                        types[3] = ___init.$type$WsProtocolError;
                        types[4] = ___init.$type$WsConnectionError;
                        types[5] = ___init.$type$WsInvalidContinuationFrameError;
                        types[6] = ___init.$type$WsGenericError;
                        types[7] = BTypes.typeNull;
                        // The close result is checked against the same union as the other
                        // operations, so a null result means success.
                        returned =  (Object) TypeChecker.checkCast(checked, new BUnionType(types, 5));
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 2:
                    try {
                        int step = 2;
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 3:
                    int doneStep = 3;
                    return returned;
            }
            break;
        }
        // Saves all four arguments, all four flags, the connector, the reason text and the raw
        // result with the state, mirroring the restore at entry.
        externCloseFrame frame = new externCloseFrame();
        frame._0 = returned;
        frame._1 = wsConnector;
        frame._syn0 = flag0;
        frame._2 = statusCode;
        frame._syn1 = flag1;
        frame._3 = reason;
        frame._syn2 = flag2;
        frame._4 = timeoutInSecs;
        frame._syn3 = flag3;
        frame.$_param_jobject_var0_$ = (ObjectValue) connector;
        frame.$_param_jobject_var2_$ = (String) reasonText;
        frame.$_ret_jobject_var_$ = (Object) result;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return returned;
    }

    /**
     * Calls Ready.ready with only the connector. There is no payload or text to unwrap, so case 0
     * only copies wsConnector into connector.
     */
    public static Object externReady(Strand __strand, ObjectValue wsConnector, boolean flag0) {
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue connector = null;
        Object result = null;
        Object returned = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            // Pops the externReadyFrame pushed by the save at the end of this method after an
            // earlier yield.
            externReadyFrame frame = (externReadyFrame) __strand.frames[--__strand.resumeIndex];
            returned = frame._0;
            wsConnector = frame._1;
            flag0 = frame._syn0;
            connector = frame.$_param_jobject_var0_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                    try {
                        int step = 0;
                        connector = (ObjectValue) wsConnector;
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 1:
                    try {
                        state = 1;
                        // On a resume Ready.ready is not called again; the result already on the
                        // strand is used.
                        if (__strand.isBlockedOnExtern()) {
                            __strand.blockedOnExtern = false;
                            result = (Object) __strand.returnValue;
                        } else {
                            // Fresh entries and non-blocked re-entries call Ready.ready directly
                            // with the connector copied in case 0.
                            result =(Object) Ready.ready(connector);
                        }
                        if (__strand.isYielded()) {
                            break;
                        }
                        Object checked = result;
                        // A non-null Java result that is not a runtime value is wrapped in a
                        // handle before the cast, as in the other methods.
                        if (!(checked instanceof ErrorValue) && !(checked instanceof Number) && !(checked instanceof Boolean) && !(checked instanceof SimpleValue) && checked != null && !(checked instanceof RefValue)) {
                            checked = new HandleValue(checked);
                        }
                        BType[] types = new BType[8];
                        types[0] = ___init.$type$WsConnectionClosureError;
                        types[1] = ___init.$type$WsInvalidHandshakeError;
                        types[2] = ___init.$type$WsPayloadTooBigError;
                        types[3] = ___init.$type$WsProtocolError;
                        types[4] = ___init.$type$WsConnectionError;
                        types[5] = ___init.$type$WsInvalidContinuationFrameError;
                        types[6] = ___init.$type$WsGenericError;
                        types[7] = BTypes.typeNull;
                        // Ready's result must fit the same union of seven ___init types and nil as
                        // the other operations.
                        returned =  (Object) TypeChecker.checkCast(checked, new BUnionType(types, 5));
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 2:
                    try {
                        int step = 2;
                        // fall through
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 3:
                    int doneStep = 3;
                    return returned;
            }
            break;
        }
        // The smallest frame in this class: one argument, one flag, the connector copy, the raw
        // result and the state.
        externReadyFrame frame = new externReadyFrame();
        frame._0 = returned;
        frame._1 = wsConnector;
        frame._syn0 = flag0;
        frame.$_param_jobject_var0_$ = (ObjectValue) connector;
        frame.$_ret_jobject_var_$ = (Object) result;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return returned;
    }

}
