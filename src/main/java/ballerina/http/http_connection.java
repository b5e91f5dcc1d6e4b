/*
 * Connects six HTTP connection operations in the Ballerina runtime to their Java implementations:
 * responding, looking up the remote host name, creating a promise, pushing a promised response,
 * and accepting or cancelling a WebSocket upgrade. Every method takes the running Strand plus the
 * Ballerina arguments and follows the same resumable pattern. It refuses to run on a cancelled
 * strand and restores its locals from a saved frame when the strand is resuming. It then calls the
 * Java implementation unless the strand already holds that call's result, and normalizes and
 * type-checks the returned value. If the strand yields, the locals and a state number are pushed
 * onto strand.frames so a later call can continue after the call step instead of starting over.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.nativeimpl.connection.AcceptWebSocketUpgrade;
import org.ballerinalang.net.http.nativeimpl.connection.CancelWebSocketUpgrade;
import org.ballerinalang.net.http.nativeimpl.connection.GetRemoteHostName;
import org.ballerinalang.net.http.nativeimpl.connection.Promise;
import org.ballerinalang.net.http.nativeimpl.connection.PushPromisedResponse;
import org.ballerinalang.net.http.nativeimpl.connection.Respond;

/**
 * Holds only static entry points and no fields, so all state carried between a yield and a resume
 * lives in the strand's frame stack.
 */
public class http_connection {

    /**
     * Sends the response object through Respond.nativeRespond for the given caller and returns the
     * checked result, which is nil or one of the listener error values in the union below. The
     * IsArg flags travel with the frame but play no part in the call.
     */
    public static Object nativeRespond(Strand strand, ObjectValue caller, boolean callerIsArg, ObjectValue response, boolean responseIsArg) {

            // Checked before any frame is restored, so a cancelled strand throws at once even when
            // it holds a saved frame for this method, and that frame is left on the stack.
            if (strand.cancel == true)
                throw BallerinaErrors.createCancelledFutureError();
        
            // Working copies that must survive a yield; each one is written into the frame at the
            // end and read back in the restore block.
            ObjectValue $_param_jobject_var0_$ = null;
            ObjectValue $_param_jobject_var1_$ = null;
            Object $_ret_jobject_var_$ = null;
            // State 0 means the arguments are not yet prepared and 1 means the Java call is made
            // or pending. The switch returns for 2 and 3 and treats any other value as a state to
            // save unchanged.
            int state = 0;
            Object return$$$$$$_$ = null;
        
            // A positive resumeIndex means a saved frame is waiting. Pre-decrementing pops the top
            // entry, so the last frame pushed is the first restored, and the cast relies on that
            // top frame belonging to this method.
            if (strand.resumeIndex > 0) {
              nativeRespondFrame p = (nativeRespondFrame) strand.frames[--strand.resumeIndex];
              return$$$$$$_$ = p._0;
              // Arguments are overwritten from the frame, so on a resume the saved values win over
              // whatever the caller passed in.
              caller = p._1;
              callerIsArg = p._syn0;
              response = p._2;
              responseIsArg = p._syn1;
              
              $_param_jobject_var0_$ = p.$_param_jobject_var0_$;
              $_param_jobject_var1_$ = p.$_param_jobject_var1_$;
              $_ret_jobject_var_$ = p.$_ret_jobject_var_$;
              // Restoring state 1 after a yield sends control straight to the call step without
              // recopying the arguments.
              state = p.state;
              
            }
            // Breaking out of this labelled block is the only exit besides returning or throwing,
            // and it lands on the frame-saving code below.
            suspend: {
            switch (state) {
            
                // Cases 0 and 1 share one body that ends without a break. Once the result is
                // stored, control falls into case 2 and returns it.
                case 0 :
                case 1 :
                  try {
                    // Arguments are copied only on a first run; on a resume they already came from
                    // the frame.
                    if (state == 0) {
                      $_param_jobject_var0_$ = ((ObjectValue) caller);
                      $_param_jobject_var1_$ = ((ObjectValue) response);
                    }
                    // Set before the call so that a yield during it saves state 1, which lets the
                    // resumed run skip the argument copy.
                    state = 1;
                    // When the strand is flagged as blocked on an extern call, the result is read
                    // from strand.returnValue and the flag is cleared, instead of calling
                    // Respond.nativeRespond a second time.
                    if (!(strand.isBlockedOnExtern())) $_ret_jobject_var_$ = (Object) Respond.nativeRespond($_param_jobject_var0_$, $_param_jobject_var1_$);
                    else {
                      strand.blockedOnExtern = false;
                      $_ret_jobject_var_$ = (Object) strand.returnValue;
                    }
                    // After a yield the result is not final, so control jumps to save the frame
                    // and the method returns its still-unset return value.
                    if (strand.isYielded())
                      break suspend;
                    {
                        Object $_ret_temp_$ = null;
                        // Errors, numbers, booleans, SimpleValue and RefValue instances and null
                        // pass through unchanged, and anything else is wrapped in a new
                        // HandleValue. For example, a Long passes as a Number, while a plain Java
                        // object reaches the cast as a HandleValue.
                        $_ret_temp_$ =  ($_ret_jobject_var_$ instanceof org.ballerinalang.jvm.values.ErrorValue || $_ret_jobject_var_$ instanceof Number || $_ret_jobject_var_$ instanceof Boolean || $_ret_jobject_var_$ instanceof org.ballerinalang.jvm.values.SimpleValue || $_ret_jobject_var_$ == null || $_ret_jobject_var_$ instanceof org.ballerinalang.jvm.values.RefValue) ? $_ret_jobject_var_$ : new org.ballerinalang.jvm.values.HandleValue($_ret_jobject_var_$);
                        // The value must match one of the listener error types or nil; a null
                        // result satisfies the nil member.
                        return$$$$$$_$ =  (Object) org.ballerinalang.jvm.TypeChecker.checkCast($_ret_temp_$, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[] {((org.ballerinalang.jvm.types.BType)___init.$type$GenericListenerError), ((org.ballerinalang.jvm.types.BType)___init.$type$InitializingInboundRequestError), ((org.ballerinalang.jvm.types.BType)___init.$type$ReadingInboundRequestHeadersError), ((org.ballerinalang.jvm.types.BType)___init.$type$ReadingInboundRequestBodyError), ((org.ballerinalang.jvm.types.BType)___init.$type$InitializingOutboundResponseError), ((org.ballerinalang.jvm.types.BType)___init.$type$WritingOutboundResponseHeadersError), ((org.ballerinalang.jvm.types.BType)___init.$type$WritingOutboundResponseBodyError), ((org.ballerinalang.jvm.types.BType)___init.$type$Initiating100ContinueResponseError), ((org.ballerinalang.jvm.types.BType)___init.$type$Writing100ContinueResponseError), ((org.ballerinalang.jvm.types.BType)___init.$type$InvalidCookieError), org.ballerinalang.jvm.types.BTypes.typeNull}, 5));
                    }
                  } catch(org.ballerinalang.jvm.values.ErrorValue e) {
                    // ErrorValue is rethrown as-is so callers see the original Ballerina error
                    // type.
                    throw e;
                  } catch(Throwable t) {
                    // Every other Throwable, such as a ClassCastException from the argument casts,
                    // is converted with createInteropError.
                    throw BallerinaErrors.createInteropError(t);
                  }
                // Reached by fall-through after a finished call, or directly when a restored frame
                // carries state 2 or 3.
                case 2 :
                case 3 :
                    return return$$$$$$_$;
                // An unrecognized state does no work and, like a yield, re-saves the frame with
                // the same values.
                default :
                    break;
            }
            }
        
            // yielded or unknown state: keep the frame so the call can be resumed
            nativeRespondFrame __frame = new nativeRespondFrame();
            // Every argument and working variable is captured, including the return value as it
            // stands, so the restore block can rebuild this call exactly.
            __frame._0 = return$$$$$$_$;
            __frame._1 = caller;
            __frame._syn0 = callerIsArg;
            __frame._2 = response;
            __frame._syn1 = responseIsArg;
            __frame.$_param_jobject_var0_$ = $_param_jobject_var0_$;
            __frame.$_param_jobject_var1_$ = $_param_jobject_var1_$;
            __frame.$_ret_jobject_var_$ = $_ret_jobject_var_$;
            // After a yield in the call step this is 1, so the resumed run goes straight to
            // reading the strand's return value.
            __frame.state = state;
            // Post-incrementing pushes at the current top, mirroring the pre-decrement pop in the
            // restore block.
            strand.frames[strand.resumeIndex++] = __frame;
            // On a yield this is the value held at that point, normally null; the real result is
            // produced when the strand resumes this method.
            return return$$$$$$_$;
          }

    /**
     * Asks GetRemoteHostName for the caller's remote host name and returns it as a HandleValue.
     * Unlike the other methods, its result is checked against the handle type rather than an error
     * union.
     */
    public static HandleValue nativeGetRemoteHostName(Strand strand, ObjectValue caller, boolean callerIsArg) {

            // Same cancellation rule: a cancelled strand throws here before any frame is popped.
            if (strand.cancel == true)
                throw BallerinaErrors.createCancelledFutureError();
        
            ObjectValue $_param_jobject_var0_$ = null;
            Object $_ret_jobject_var_$ = null;
            int state = 0;
            HandleValue return$$$$$$_$ = null;
        
            // Pops this method's frame when resuming; with only one Ballerina argument, just the
            // caller, its flag and the working values are restored.
            if (strand.resumeIndex > 0) {
              nativeGetRemoteHostNameFrame p = (nativeGetRemoteHostNameFrame) strand.frames[--strand.resumeIndex];
              return$$$$$$_$ = p._0;
              caller = p._1;
              callerIsArg = p._syn0;
              
              $_param_jobject_var0_$ = p.$_param_jobject_var0_$;
              $_ret_jobject_var_$ = p.$_ret_jobject_var_$;
              state = p.state;
              
            }
            suspend: {
            switch (state) {
            
                case 0 :
                case 1 :
                  try {
                      // The caller is copied only on a first run.
                      if (state == 0) {
                        $_param_jobject_var0_$ = ((ObjectValue) caller);
                      }
                      state = 1;
                      // A strand blocked on an extern call takes strand.returnValue and clears the
                      // flag rather than repeating the lookup.
                      if (!(strand.isBlockedOnExtern())) $_ret_jobject_var_$ = (Object) GetRemoteHostName.nativeGetRemoteHostName($_param_jobject_var0_$);
                      else {
                        strand.blockedOnExtern = false;
                        $_ret_jobject_var_$ = (Object) strand.returnValue;
                      }
                      // A yield skips the conversion and saves the frame with state 1.
                      if (strand.isYielded())
                        break suspend;
                      {
                                    Object $_ret_temp_$ = null;
                                    // A result that already implements BHandle is kept, and any
                                    // other value, including null, goes to HandleValue.valueOfJ
                                    // for wrapping.
                                    $_ret_temp_$ = ( $_ret_jobject_var_$ instanceof org.ballerinalang.jvm.values.api.BHandle ) ? $_ret_jobject_var_$ : org.ballerinalang.jvm.values.HandleValue.valueOfJ($_ret_jobject_var_$);
                        // Checking against the handle type keeps the declared HandleValue cast
                        // from failing on a non-handle value.
                        return$$$$$$_$ = (org.ballerinalang.jvm.values.HandleValue) org.ballerinalang.jvm.TypeChecker.checkCast($_ret_temp_$, org.ballerinalang.jvm.types.BTypes.typeHandle);
                                  }
                  } catch(org.ballerinalang.jvm.values.ErrorValue e) {
                    throw e;
                  } catch(Throwable t) {
                    // Non-runtime exceptions from the lookup become interop errors; ErrorValue
                    // instances are rethrown unchanged just above.
                    throw BallerinaErrors.createInteropError(t);
                  }
                // Fall-through target after a completed lookup.
                case 2 :
                case 3 :
                    return return$$$$$$_$;
                default :
                    break;
            }
            }
        
            // yielded or unknown state: keep the frame so the call can be resumed
            nativeGetRemoteHostNameFrame __frame = new nativeGetRemoteHostNameFrame();
            __frame._0 = return$$$$$$_$;
            __frame._1 = caller;
            __frame._syn0 = callerIsArg;
            __frame.$_param_jobject_var0_$ = $_param_jobject_var0_$;
            __frame.$_ret_jobject_var_$ = $_ret_jobject_var_$;
            __frame.state = state;
            // Pushes the frame so the next resume of this strand pops it first.
            strand.frames[strand.resumeIndex++] = __frame;
            return return$$$$$$_$;
          }

    /**
     * Passes the caller and promise objects to Promise.promise. The result is normalized and
     * checked against the same listener-error-or-nil union used by nativeRespond.
     */
    public static Object externPromise(Strand strand, ObjectValue caller, boolean callerIsArg, ObjectValue promise, boolean promiseIsArg) {

            if (strand.cancel == true)
                throw BallerinaErrors.createCancelledFutureError();
        
            ObjectValue $_param_jobject_var0_$ = null;
            ObjectValue $_param_jobject_var1_$ = null;
            Object $_ret_jobject_var_$ = null;
            int state = 0;
            Object return$$$$$$_$ = null;
        
            if (strand.resumeIndex > 0) {
              // The cast requires the top frame to be one saved by this method.
              externPromiseFrame p = (externPromiseFrame) strand.frames[--strand.resumeIndex];
              return$$$$$$_$ = p._0;
              caller = p._1;
              callerIsArg = p._syn0;
              // The promise argument is restored alongside the caller, so both come from the saved
              // state on a resume.
              promise = p._2;
              promiseIsArg = p._syn1;
              
              $_param_jobject_var0_$ = p.$_param_jobject_var0_$;
              $_param_jobject_var1_$ = p.$_param_jobject_var1_$;
              $_ret_jobject_var_$ = p.$_ret_jobject_var_$;
              state = p.state;
              
            }
            suspend: {
            switch (state) {
            
                case 0 :
                case 1 :
                  try {
                    if (state == 0) {
                      $_param_jobject_var0_$ = ((ObjectValue) caller);
                      // Both objects are copied once, before state moves to 1.
                      $_param_jobject_var1_$ = ((ObjectValue) promise);
                    }
                    state = 1;
                    // Skipped when the strand already holds the extern result, which is then taken
                    // from strand.returnValue.
                    if (!(strand.isBlockedOnExtern())) $_ret_jobject_var_$ = (Object) Promise.promise($_param_jobject_var0_$, $_param_jobject_var1_$);
                    else {
                      strand.blockedOnExtern = false;
                      $_ret_jobject_var_$ = (Object) strand.returnValue;
                    }
                    // Leaves the switch so the frame is saved with the current state.
                    if (strand.isYielded())
                      break suspend;
                    {
                        Object $_ret_temp_$ = null;
                        // Runtime values and null pass through, and any other object is wrapped in
                        // a HandleValue before the union check.
                        $_ret_temp_$ =  ($_ret_jobject_var_$ instanceof org.ballerinalang.jvm.values.ErrorValue || $_ret_jobject_var_$ instanceof Number || $_ret_jobject_var_$ instanceof Boolean || $_ret_jobject_var_$ instanceof org.ballerinalang.jvm.values.SimpleValue || $_ret_jobject_var_$ == null || $_ret_jobject_var_$ instanceof org.ballerinalang.jvm.values.RefValue) ? $_ret_jobject_var_$ : new org.ballerinalang.jvm.values.HandleValue($_ret_jobject_var_$);
                        return$$$$$$_$ =  (Object) org.ballerinalang.jvm.TypeChecker.checkCast($_ret_temp_$, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[] {((org.ballerinalang.jvm.types.BType)___init.$type$GenericListenerError), ((org.ballerinalang.jvm.types.BType)___init.$type$InitializingInboundRequestError), ((org.ballerinalang.jvm.types.BType)___init.$type$ReadingInboundRequestHeadersError), ((org.ballerinalang.jvm.types.BType)___init.$type$ReadingInboundRequestBodyError), ((org.ballerinalang.jvm.types.BType)___init.$type$InitializingOutboundResponseError), ((org.ballerinalang.jvm.types.BType)___init.$type$WritingOutboundResponseHeadersError), ((org.ballerinalang.jvm.types.BType)___init.$type$WritingOutboundResponseBodyError), ((org.ballerinalang.jvm.types.BType)___init.$type$Initiating100ContinueResponseError), ((org.ballerinalang.jvm.types.BType)___init.$type$Writing100ContinueResponseError), ((org.ballerinalang.jvm.types.BType)___init.$type$InvalidCookieError), org.ballerinalang.jvm.types.BTypes.typeNull}, 5));
                    }
                  } catch(org.ballerinalang.jvm.values.ErrorValue e) {
                    throw e;
                  } catch(Throwable t) {
                    // Wraps unexpected Java exceptions; ErrorValue instances were already rethrown
                    // as-is.
                    throw BallerinaErrors.createInteropError(t);
                  }
                case 2 :
                case 3 :
                    // Returns the checked result after fall-through from the call step.
                    return return$$$$$$_$;
                default :
                    break;
            }
            }
        
            // yielded or unknown state: keep the frame so the call can be resumed
            externPromiseFrame __frame = new externPromiseFrame();
            // Saves both arguments, their flags and the working values for a later resume.
            __frame._0 = return$$$$$$_$;
            __frame._1 = caller;
            __frame._syn0 = callerIsArg;
            __frame._2 = promise;
            __frame._syn1 = promiseIsArg;
            __frame.$_param_jobject_var0_$ = $_param_jobject_var0_$;
            __frame.$_param_jobject_var1_$ = $_param_jobject_var1_$;
            __frame.$_ret_jobject_var_$ = $_ret_jobject_var_$;
            __frame.state = state;
            strand.frames[strand.resumeIndex++] = __frame;
            return return$$$$$$_$;
          }

    /**
     * Sends a response for a previously created promise through PushPromisedResponse, taking the
     * caller, promise and response objects. Its result is checked against the same
     * listener-error-or-nil union as nativeRespond.
     */
    public static Object externPushPromisedResponse(Strand strand, ObjectValue caller, boolean callerIsArg, ObjectValue promise, boolean promiseIsArg, ObjectValue response, boolean responseIsArg) {

            if (strand.cancel == true)
                throw BallerinaErrors.createCancelledFutureError();
        
            ObjectValue $_param_jobject_var0_$ = null;
            ObjectValue $_param_jobject_var1_$ = null;
            ObjectValue $_param_jobject_var2_$ = null;
            Object $_ret_jobject_var_$ = null;
            int state = 0;
            Object return$$$$$$_$ = null;
        
            if (strand.resumeIndex > 0) {
              // Restores all three arguments, their flags and the three working copies from the
              // popped frame.
              externPushPromisedResponseFrame p = (externPushPromisedResponseFrame) strand.frames[--strand.resumeIndex];
              return$$$$$$_$ = p._0;
              caller = p._1;
              callerIsArg = p._syn0;
              promise = p._2;
              promiseIsArg = p._syn1;
              response = p._3;
              responseIsArg = p._syn2;
              
              $_param_jobject_var0_$ = p.$_param_jobject_var0_$;
              $_param_jobject_var1_$ = p.$_param_jobject_var1_$;
              $_param_jobject_var2_$ = p.$_param_jobject_var2_$;
              $_ret_jobject_var_$ = p.$_ret_jobject_var_$;
              state = p.state;
              
            }
            suspend: {
            switch (state) {
            
                case 0 :
                case 1 :
                  try {
                    // All three arguments are copied once, on the first run only.
                    if (state == 0) {
                      $_param_jobject_var0_$ = ((ObjectValue) caller);
                      $_param_jobject_var1_$ = ((ObjectValue) promise);
                      $_param_jobject_var2_$ = ((ObjectValue) response);
                    }
                    state = 1;
                    // The three working copies are passed in the order caller, promise, response.
                    if (!(strand.isBlockedOnExtern())) $_ret_jobject_var_$ = (Object) PushPromisedResponse.pushPromisedResponse($_param_jobject_var0_$, $_param_jobject_var1_$, $_param_jobject_var2_$);
                    else {
                      strand.blockedOnExtern = false;
                      $_ret_jobject_var_$ = (Object) strand.returnValue;
                    }
                    // A yield saves the frame with state 1, so the push is not repeated unless the
                    // strand resumes without the blocked-on-extern flag.
                    if (strand.isYielded())
                      break suspend;
                    {
                        Object $_ret_temp_$ = null;
                        // Same normalization rule as nativeRespond: runtime values and null
                        // unchanged, anything else wrapped in a HandleValue.
                        $_ret_temp_$ =  ($_ret_jobject_var_$ instanceof org.ballerinalang.jvm.values.ErrorValue || $_ret_jobject_var_$ instanceof Number || $_ret_jobject_var_$ instanceof Boolean || $_ret_jobject_var_$ instanceof org.ballerinalang.jvm.values.SimpleValue || $_ret_jobject_var_$ == null || $_ret_jobject_var_$ instanceof org.ballerinalang.jvm.values.RefValue) ? $_ret_jobject_var_$ : new org.ballerinalang.jvm.values.HandleValue($_ret_jobject_var_$);
                        return$$$$$$_$ =  (Object) org.ballerinalang.jvm.TypeChecker.checkCast($_ret_temp_$, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[] {((org.ballerinalang.jvm.types.BType)___init.$type$GenericListenerError), ((org.ballerinalang.jvm.types.BType)___init.$type$InitializingInboundRequestError), ((org.ballerinalang.jvm.types.BType)___init.$type$ReadingInboundRequestHeadersError), ((org.ballerinalang.jvm.types.BType)___init.$type$ReadingInboundRequestBodyError), ((org.ballerinalang.jvm.types.BType)___init.$type$InitializingOutboundResponseError), ((org.ballerinalang.jvm.types.BType)___init.$type$WritingOutboundResponseHeadersError), ((org.ballerinalang.jvm.types.BType)___init.$type$WritingOutboundResponseBodyError), ((org.ballerinalang.jvm.types.BType)___init.$type$Initiating100ContinueResponseError), ((org.ballerinalang.jvm.types.BType)___init.$type$Writing100ContinueResponseError), ((org.ballerinalang.jvm.types.BType)___init.$type$InvalidCookieError), org.ballerinalang.jvm.types.BTypes.typeNull}, 5));
                    }
                  } catch(org.ballerinalang.jvm.values.ErrorValue e) {
                    throw e;
                  } catch(Throwable t) {
                    // Any non-ErrorValue failure, including a ClassCastException from the argument
                    // casts, surfaces as an interop error.
                    throw BallerinaErrors.createInteropError(t);
                  }
                case 2 :
                case 3 :
                    // Fall-through return of the checked result.
                    return return$$$$$$_$;
                default :
                    break;
            }
            }
        
            // yielded or unknown state: keep the frame so the call can be resumed
            externPushPromisedResponseFrame __frame = new externPushPromisedResponseFrame();
            __frame._0 = return$$$$$$_$;
            __frame._1 = caller;
            __frame._syn0 = callerIsArg;
            __frame._2 = promise;
            __frame._syn1 = promiseIsArg;
            __frame._3 = response;
            __frame._syn2 = responseIsArg;
            __frame.$_param_jobject_var0_$ = $_param_jobject_var0_$;
            __frame.$_param_jobject_var1_$ = $_param_jobject_var1_$;
            __frame.$_param_jobject_var2_$ = $_param_jobject_var2_$;
            __frame.$_ret_jobject_var_$ = $_ret_jobject_var_$;
            __frame.state = state;
            // Pushes the frame; the restore block pops it with a pre-decrement.
            strand.frames[strand.resumeIndex++] = __frame;
            return return$$$$$$_$;
          }

    /**
     * Accepts a WebSocket upgrade for the caller using the given headers map through
     * AcceptWebSocketUpgrade. The result is checked against a union of WebSocketCaller and the
     * WebSocket error types.
     */
    public static Object externAcceptWebSocketUpgrade(Strand strand, ObjectValue caller, boolean callerIsArg, MapValue headers, boolean headersIsArg) {

            if (strand.cancel == true)
                throw BallerinaErrors.createCancelledFutureError();
        
            ObjectValue $_param_jobject_var0_$ = null;
            MapValue $_param_jobject_var1_$ = null;
            Object $_ret_jobject_var_$ = null;
            int state = 0;
            Object return$$$$$$_$ = null;
        
            if (strand.resumeIndex > 0) {
              // Pops and casts this method's frame, restoring caller and headers with their flags.
              externAcceptWebSocketUpgradeFrame p = (externAcceptWebSocketUpgradeFrame) strand.frames[--strand.resumeIndex];
              return$$$$$$_$ = p._0;
              caller = p._1;
              callerIsArg = p._syn0;
              headers = p._2;
              headersIsArg = p._syn1;
              
              $_param_jobject_var0_$ = p.$_param_jobject_var0_$;
              $_param_jobject_var1_$ = p.$_param_jobject_var1_$;
              $_ret_jobject_var_$ = p.$_ret_jobject_var_$;
              state = p.state;
              
            }
            suspend: {
            switch (state) {
            
                case 0 :
                case 1 :
                  try {
                    if (state == 0) {
                      $_param_jobject_var0_$ = ((ObjectValue) caller);
                      // The headers arrive as a MapValue and are passed on in that form.
                      $_param_jobject_var1_$ = ((MapValue) headers);
                    }
                    state = 1;
                    // When the strand is flagged as blocked on an extern call, the earlier result
                    // is read from strand.returnValue instead of accepting the upgrade again.
                    if (!(strand.isBlockedOnExtern())) $_ret_jobject_var_$ = (Object) AcceptWebSocketUpgrade.acceptWebSocketUpgrade($_param_jobject_var0_$, $_param_jobject_var1_$);
                    else {
                      strand.blockedOnExtern = false;
                      $_ret_jobject_var_$ = (Object) strand.returnValue;
                    }
                    // On a yield the frame is saved with state 1.
                    if (strand.isYielded())
                      break suspend;
                    {
                        Object $_ret_temp_$ = null;
                        // Runtime values pass through and anything else is wrapped in a
                        // HandleValue; here the pass-through list has no separate null test.
                        $_ret_temp_$ =  ($_ret_jobject_var_$ instanceof org.ballerinalang.jvm.values.ErrorValue || $_ret_jobject_var_$ instanceof Number || $_ret_jobject_var_$ instanceof Boolean || $_ret_jobject_var_$ instanceof org.ballerinalang.jvm.values.SimpleValue || $_ret_jobject_var_$ instanceof org.ballerinalang.jvm.values.RefValue) ? $_ret_jobject_var_$ : new org.ballerinalang.jvm.values.HandleValue($_ret_jobject_var_$);
                        // The union holds a WebSocketCaller plus the Ws error types and has no nil
                        // member, so the cast succeeds only for a caller object or one of those
                        // errors.
                        return$$$$$$_$ =  (Object) org.ballerinalang.jvm.TypeChecker.checkCast($_ret_temp_$, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[] {((org.ballerinalang.jvm.types.BType)___init.$type$WebSocketCaller), ((org.ballerinalang.jvm.types.BType)___init.$type$WsConnectionClosureError), ((org.ballerinalang.jvm.types.BType)___init.$type$WsInvalidHandshakeError), ((org.ballerinalang.jvm.types.BType)___init.$type$WsPayloadTooBigError), ((org.ballerinalang.jvm.types.BType)___init.$type$WsProtocolError), ((org.ballerinalang.jvm.types.BType)___init.$type$WsConnectionError), ((org.ballerinalang.jvm.types.BType)___init.$type$WsInvalidContinuationFrameError), ((org.ballerinalang.jvm.types.BType)___init.$type$WsGenericError)}, 0));
                    }
                  } catch(org.ballerinalang.jvm.values.ErrorValue e) {
                    throw e;
                  } catch(Throwable t) {
                    // Other Java exceptions from the upgrade become interop errors.
                    throw BallerinaErrors.createInteropError(t);
                  }
                case 2 :
                case 3 :
                    // Returns the checked caller or error after fall-through.
                    return return$$$$$$_$;
                default :
                    break;
            }
            }
        
            // yielded or unknown state: keep the frame so the call can be resumed
            externAcceptWebSocketUpgradeFrame __frame = new externAcceptWebSocketUpgradeFrame();
            __frame._0 = return$$$$$$_$;
            __frame._1 = caller;
            __frame._syn0 = callerIsArg;
            // The headers map is saved with the frame so a resume sees the same map.
            __frame._2 = headers;
            __frame._syn1 = headersIsArg;
            __frame.$_param_jobject_var0_$ = $_param_jobject_var0_$;
            __frame.$_param_jobject_var1_$ = $_param_jobject_var1_$;
            __frame.$_ret_jobject_var_$ = $_ret_jobject_var_$;
            __frame.state = state;
            // Pushes the frame at the current top of the stack.
            strand.frames[strand.resumeIndex++] = __frame;
            return return$$$$$$_$;
          }

    /**
     * Rejects a WebSocket upgrade through CancelWebSocketUpgrade with a status code and a reason
     * held in a handle. The result is checked against the Ws error types or nil.
     */
    public static Object externCancelWebSocketUpgrade(Strand strand, ObjectValue caller, boolean callerIsArg, long status, boolean statusIsArg, HandleValue reason, boolean reasonIsArg) {

            if (strand.cancel == true)
                throw BallerinaErrors.createCancelledFutureError();
        
            ObjectValue $_param_jobject_var0_$ = null;
            // Only the reason needs a converted working copy; status is a primitive long and is
            // passed to the call as is.
            String $_param_jobject_var2_$ = null;
            Object $_ret_jobject_var_$ = null;
            int state = 0;
            Object return$$$$$$_$ = null;
        
            if (strand.resumeIndex > 0) {
              externCancelWebSocketUpgradeFrame p = (externCancelWebSocketUpgradeFrame) strand.frames[--strand.resumeIndex];
              return$$$$$$_$ = p._0;
              caller = p._1;
              callerIsArg = p._syn0;
              // Status comes back from the frame as a long, alongside the reason handle and the
              // flags.
              status = p._2;
              statusIsArg = p._syn1;
              reason = p._3;
              reasonIsArg = p._syn2;
              
              $_param_jobject_var0_$ = p.$_param_jobject_var0_$;
              $_param_jobject_var2_$ = p.$_param_jobject_var2_$;
              $_ret_jobject_var_$ = p.$_ret_jobject_var_$;
              state = p.state;
              
            }
            suspend: {
            switch (state) {
            
                case 0 :
                case 1 :
                  try {
                    if (state == 0) {
                      $_param_jobject_var0_$ = ((ObjectValue) caller);
                      // The handle must hold a String. Any other content raises ClassCastException
                      // and a null reason handle raises NullPointerException, and the catch below
                      // turns both into interop errors.
                      $_param_jobject_var2_$ = ((String) reason.getValue());
                    }
                    state = 1;
                    // The unwrapped reason string is passed together with the status restored or
                    // received with the call.
                    if (!(strand.isBlockedOnExtern())) $_ret_jobject_var_$ = (Object) CancelWebSocketUpgrade.cancelWebSocketUpgrade($_param_jobject_var0_$, status, $_param_jobject_var2_$);
                    else {
                      strand.blockedOnExtern = false;
                      $_ret_jobject_var_$ = (Object) strand.returnValue;
                    }
                    // A yield saves the frame with state 1 and the reason already unwrapped.
                    if (strand.isYielded())
                      break suspend;
                    {
                        Object $_ret_temp_$ = null;
                        // Runtime values and null pass through; any other object is wrapped in a
                        // HandleValue.
                        $_ret_temp_$ =  ($_ret_jobject_var_$ instanceof org.ballerinalang.jvm.values.ErrorValue || $_ret_jobject_var_$ instanceof Number || $_ret_jobject_var_$ instanceof Boolean || $_ret_jobject_var_$ instanceof org.ballerinalang.jvm.values.SimpleValue || $_ret_jobject_var_$ == null || $_ret_jobject_var_$ instanceof org.ballerinalang.jvm.values.RefValue) ? $_ret_jobject_var_$ : new org.ballerinalang.jvm.values.HandleValue($_ret_jobject_var_$);
                        // A null result matches the nil member; otherwise the value must be one of
                        // the listed Ws error types.
                        return$$$$$$_$ =  (Object) org.ballerinalang.jvm.TypeChecker.checkCast($_ret_temp_$, new org.ballerinalang.jvm.types.BUnionType(new org.ballerinalang.jvm.types.BType[] {((org.ballerinalang.jvm.types.BType)___init.$type$WsConnectionClosureError), ((org.ballerinalang.jvm.types.BType)___init.$type$WsInvalidHandshakeError), ((org.ballerinalang.jvm.types.BType)___init.$type$WsPayloadTooBigError), ((org.ballerinalang.jvm.types.BType)___init.$type$WsProtocolError), ((org.ballerinalang.jvm.types.BType)___init.$type$WsConnectionError), ((org.ballerinalang.jvm.types.BType)___init.$type$WsInvalidContinuationFrameError), ((org.ballerinalang.jvm.types.BType)___init.$type$WsGenericError), org.ballerinalang.jvm.types.BTypes.typeNull}, 5));
                    }
                  } catch(org.ballerinalang.jvm.values.ErrorValue e) {
                    throw e;
                  } catch(Throwable t) {
                    // Non-runtime exceptions, such as one from the reason unwrap, become interop
                    // errors.
                    throw BallerinaErrors.createInteropError(t);
                  }
                case 2 :
                case 3 :
                    // Returns the checked result after fall-through from the call step.
                    return return$$$$$$_$;
                default :
                    break;
            }
            }
        
            // yielded or unknown state: keep the frame so the call can be resumed
            externCancelWebSocketUpgradeFrame __frame = new externCancelWebSocketUpgradeFrame();
            __frame._0 = return$$$$$$_$;
            __frame._1 = caller;
            __frame._syn0 = callerIsArg;
            // The status long is stored directly in the frame.
            __frame._2 = status;
            __frame._syn1 = statusIsArg;
            // The original reason handle is saved, and the unwrapped string is saved separately,
            // so a resume does not unwrap it again.
            __frame._3 = reason;
            __frame._syn2 = reasonIsArg;
            __frame.$_param_jobject_var0_$ = $_param_jobject_var0_$;
            __frame.$_param_jobject_var2_$ = $_param_jobject_var2_$;
            __frame.$_ret_jobject_var_$ = $_ret_jobject_var_$;
            __frame.state = state;
            // Pushes the frame so the next resume of this strand restores this call.
            strand.frames[strand.resumeIndex++] = __frame;
            return return$$$$$$_$;
          }
}
