/*
 * Connects the HTTP listener operations to native Java code, and adds the auth and attribute
 * filters to a listener config's "filters" array. Every method runs on a Strand and can pause when
 * the strand yields. It saves its locals and current state into its own frame object, pushes that
 * frame onto strand.frames, and returns. When it is called again it pops the frame and jumps back
 * to the saved state. The extern* methods each wrap one native call and cast its result to
 * error|nil. addAuthFilters builds an authn filter and, optionally, an authz handler and filter,
 * then puts them at a configured position. addAttributeFilter puts one filter at the front.
 */
package ballerina.http;

import ballerina.lang_annotations.$value$_anonType_builtin_0;
import ballerina.lang_array.array;
import ballerina.lang_value.value;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.net.http.serviceendpoint.Detach;
import org.ballerinalang.net.http.serviceendpoint.GracefulStop;
import org.ballerinalang.net.http.serviceendpoint.InitEndpoint;
import org.ballerinalang.net.http.serviceendpoint.Register;
import org.ballerinalang.net.http.serviceendpoint.Start;

/**
 * Holds only static methods, and all of them share the strand's frame stack. Because frames are
 * pushed on suspend and popped on resume, a caller's frame always sits above the frames of any
 * callee that suspended during the same call.
 */
public class service_endpoint {

    /**
     * Runs InitEndpoint.initEndpoint on the listener and returns its error or nil. If the native
     * side blocks or the strand yields, it saves its frame so that a later call on the same strand
     * can finish the work.
     */
    public static Object externInitEndpoint(Strand __strand, ObjectValue listenerObj, boolean flag) {
        // A cancelled strand fails at once with a cancelled-future error, before any frame is
        // popped. Any frame saved for this call stays on the stack.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue listener = null;
        Object initResult = null;
        Object result = null;
        // State 0 means a fresh call. It is overwritten only when a saved frame exists, that is,
        // when resumeIndex is above zero.
        int state = 0;
        // Resume from a previously suspended frame.
        if (__strand.resumeIndex > 0) {
            // The index is decremented before the read, so the frame pushed last is the one taken.
            // This frame must be of this method's type, or the cast fails, which means frames have
            // to be resumed in exactly the reverse order of their saving.
            externInitEndpointFrame frame = (externInitEndpointFrame) __strand.frames[--__strand.resumeIndex];
            // The restored values replace the incoming arguments, so arguments passed on a resumed
            // call are ignored.
            result = frame._0;
            listenerObj = frame._1;
            flag = frame._syn0;
            listener = frame.$_param_jobject_var0_$;
            initResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        // The cases have no break between them on purpose. State 0 does the parameter cast and
        // falls into state 1, and state 1 falls into the return.
        switch (state) {
            case 0:
                try {
                    listener = (ObjectValue) listenerObj;
                } catch (ErrorValue error) {
                    // Ballerina errors are rethrown unchanged. Any other Java throwable, such as a
                    // ClassCastException from the cast above, is wrapped as an interop error.
                    throw error;
                } catch (Throwable t) {
                    throw BallerinaErrors.createInteropError(t);
                }
            case 1:
                try {
                    // The state is recorded before the native call, so that a suspension during
                    // the call resumes at this case and does not redo the cast.
                    state = 1;
                    // When the strand is resuming from a blocked native call, the result is taken
                    // from strand.returnValue instead of calling initEndpoint a second time.
                    // Clearing the flag first stops a later extern call on this strand from
                    // reading a stale value.
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        initResult = __strand.returnValue;
                    } else {
                        initResult = InitEndpoint.initEndpoint(listener);
                    }
                    // A yield leaves the switch with state 1 and goes to the frame-saving code
                    // below.
                    if (__strand.isYielded()) {
                        break;
                    }
                    Object returned = initResult;
                    // A value that is not null, not an error, number or boolean, and not a
                    // SimpleValue or RefValue is a raw Java object. It is wrapped in a HandleValue
                    // so that the type check works on a Ballerina value. Such a handle is neither
                    // error nor nil, so the cast below rejects it.
                    if (!(returned instanceof ErrorValue) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null && !(returned instanceof RefValue)) {
                        returned = new HandleValue(returned);
                    }
                    // The allowed result type is the union error|nil. So a nil from the native
                    // call passes through as null, and an ErrorValue is returned as a value rather
                    // than thrown.
                    BType[] types = new BType[2];
                    types[0] = BTypes.typeError;
                    types[1] = BTypes.typeNull;
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5));
                } catch (ErrorValue error) {
                    throw error;
                } catch (Throwable t) {
                    throw BallerinaErrors.createInteropError(t);
                }
            // Reached by falling through after a successful cast. On this path the method returns
            // the checked result and pushes no frame.
            case 2:
                return result;
            case 3:
                return result;
            // Any state not listed does nothing and goes straight to saving the frame again.
            default:
                break;
        }
        // Suspended: save the locals so the call can resume later.
        externInitEndpointFrame frame = new externInitEndpointFrame();
        frame._0 = result;
        frame._1 = listenerObj;
        frame._syn0 = flag;
        frame.$_param_jobject_var0_$ = (ObjectValue) listener;
        frame.$_ret_jobject_var_$ = (Object) initResult;
        frame.state = state;
        // Pushing increments resumeIndex, so the next resumed call on this strand pops this frame
        // first.
        __strand.frames[__strand.resumeIndex++] = frame;
        // On suspension this is usually still null. Callers tell a suspension apart from a real
        // nil result by the strand's yield status, not by this value.
        return result;
    }

    /**
     * Forwards a listener, a service object and a name to Register.register, and returns its
     * error-or-nil result. It follows the same suspend and resume protocol as externInitEndpoint,
     * with three parameter slots saved in its frame.
     */
    public static Object externRegister(Strand __strand, ObjectValue listenerObj, boolean flag, ObjectValue service,
            boolean flag1, Object name, boolean flag2) {
        // The cancellation check runs before the resume, so a cancelled strand never re-enters the
        // registration.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue listener = null;
        ObjectValue serviceValue = null;
        Object nameValue = null;
        Object registerResult = null;
        Object result = null;
        int state = 0;
        // Resume from a previously suspended frame.
        if (__strand.resumeIndex > 0) {
            // Restores the result and all six parameters, including the boolean flags, so the
            // rebuilt frame on a later suspension matches the one popped here.
            externRegisterFrame frame = (externRegisterFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            listenerObj = frame._1;
            flag = frame._syn0;
            service = frame._2;
            flag1 = frame._syn1;
            name = frame._3;
            flag2 = frame._syn2;
            listener = frame.$_param_jobject_var0_$;
            serviceValue = frame.$_param_jobject_var1_$;
            nameValue = frame.$_param_jobject_var2_$;
            registerResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            // All three arguments are prepared in state 0. A resume in state 1 then reuses the
            // saved casts and does not repeat them.
            case 0:
                try {
                    listener = (ObjectValue) listenerObj;
                    serviceValue = (ObjectValue) service;
                    // The name is not narrowed to any type. Whatever value the caller passed, nil
                    // included, reaches Register.register unchanged.
                    nameValue = (Object) name;
                } catch (ErrorValue error) {
                    throw error;
                } catch (Throwable t) {
                    throw BallerinaErrors.createInteropError(t);
                }
            case 1:
                try {
                    state = 1;
                    // On resume after the native register call blocked, its result comes from the
                    // strand and register is not called again. This stops the service from being
                    // registered twice.
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        registerResult = __strand.returnValue;
                    } else {
                        // register receives the listener, the service and the name in that order.
                        // Its return is then normalised and cast exactly as in the other extern
                        // methods.
                        registerResult = Register.register(listener, serviceValue, nameValue);
                    }
                    if (__strand.isYielded()) {
                        break;
                    }
                    Object returned = registerResult;
                    // Non-Ballerina Java return values are boxed as handles, which then fail the
                    // error|nil cast below.
                    if (!(returned instanceof ErrorValue) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null && !(returned instanceof RefValue)) {
                        returned = new HandleValue(returned);
                    }
                    BType[] types = new BType[2];
                    types[0] = BTypes.typeError;
                    types[1] = BTypes.typeNull;
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5));
                } catch (ErrorValue error) {
                    throw error;
                } catch (Throwable t) {
                    throw BallerinaErrors.createInteropError(t);
                }
            // Success path: the checked error or nil is returned and no frame is pushed.
            case 2:
                return result;
            case 3:
                return result;
            default:
                break;
        }
        // Suspended: save the locals so the call can resume later.
        externRegisterFrame frame = new externRegisterFrame();
        frame._0 = result;
        frame._1 = listenerObj;
        frame._syn0 = flag;
        frame._2 = service;
        frame._syn1 = flag1;
        frame._3 = name;
        frame._syn2 = flag2;
        frame.$_param_jobject_var0_$ = (ObjectValue) listener;
        frame.$_param_jobject_var1_$ = (ObjectValue) serviceValue;
        frame.$_param_jobject_var2_$ = (Object) nameValue;
        frame.$_ret_jobject_var_$ = (Object) registerResult;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls Start.start for the listener and returns its error or nil. It uses the same
     * frame-based resume as the other extern methods, so a yielded start finishes on the next
     * call.
     */
    public static Object externStart(Strand __strand, ObjectValue listenerObj, boolean flag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue listener = null;
        Object startResult = null;
        Object result = null;
        int state = 0;
        // Resume from a previously suspended frame.
        if (__strand.resumeIndex > 0) {
            // Pops this method's own frame. If another method's frame is on top, the cast fails,
            // so callers must resume in stack order.
            externStartFrame frame = (externStartFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            listenerObj = frame._1;
            flag = frame._syn0;
            listener = frame.$_param_jobject_var0_$;
            startResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                try {
                    listener = (ObjectValue) listenerObj;
                } catch (ErrorValue error) {
                    throw error;
                } catch (Throwable t) {
                    throw BallerinaErrors.createInteropError(t);
                }
            case 1:
                try {
                    state = 1;
                    // A blocked start is completed from the strand's returnValue, and start is not
                    // invoked a second time.
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        startResult = __strand.returnValue;
                    } else {
                        // The only place the listener is started. It is reached on a fresh call,
                        // or on a resume where the strand was not blocked on the native call.
                        startResult = Start.start(listener);
                    }
                    if (__strand.isYielded()) {
                        break;
                    }
                    Object returned = startResult;
                    // Non-Ballerina results are wrapped so that they reach the type check as
                    // handles.
                    if (!(returned instanceof ErrorValue) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null && !(returned instanceof RefValue)) {
                        returned = new HandleValue(returned);
                    }
                    BType[] types = new BType[2];
                    types[0] = BTypes.typeError;
                    types[1] = BTypes.typeNull;
                    // Only error or nil gets past this cast. A nil result comes back to the caller
                    // as null.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5));
                } catch (ErrorValue error) {
                    throw error;
                } catch (Throwable t) {
                    throw BallerinaErrors.createInteropError(t);
                }
            case 2:
                return result;
            case 3:
                return result;
            default:
                break;
        }
        // Suspended: save the locals so the call can resume later.
        externStartFrame frame = new externStartFrame();
        frame._0 = result;
        frame._1 = listenerObj;
        frame._syn0 = flag;
        frame.$_param_jobject_var0_$ = (ObjectValue) listener;
        frame.$_ret_jobject_var_$ = (Object) startResult;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls GracefulStop.gracefulStop for the listener and returns its error or nil. It suspends
     * and resumes through its own frame type just as externStart does.
     */
    public static Object externGracefulStop(Strand __strand, ObjectValue listenerObj, boolean flag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue listener = null;
        Object stopResult = null;
        Object result = null;
        int state = 0;
        // Resume from a previously suspended frame.
        if (__strand.resumeIndex > 0) {
            // Restores parameters and locals from the frame on top of the strand's stack.
            externGracefulStopFrame frame = (externGracefulStopFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            listenerObj = frame._1;
            flag = frame._syn0;
            listener = frame.$_param_jobject_var0_$;
            stopResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                try {
                    listener = (ObjectValue) listenerObj;
                } catch (ErrorValue error) {
                    throw error;
                } catch (Throwable t) {
                    throw BallerinaErrors.createInteropError(t);
                }
            case 1:
                try {
                    state = 1;
                    // When resuming after the stop call blocked, the stored return value is used,
                    // so gracefulStop runs only once per logical call.
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        stopResult = __strand.returnValue;
                    } else {
                        // The native stop. If it makes the strand yield, control leaves the switch
                        // just below with state 1.
                        stopResult = GracefulStop.gracefulStop(listener);
                    }
                    if (__strand.isYielded()) {
                        break;
                    }
                    Object returned = stopResult;
                    // Raw Java results are wrapped as handles before the error|nil cast.
                    if (!(returned instanceof ErrorValue) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null && !(returned instanceof RefValue)) {
                        returned = new HandleValue(returned);
                    }
                    BType[] types = new BType[2];
                    types[0] = BTypes.typeError;
                    types[1] = BTypes.typeNull;
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5));
                } catch (ErrorValue error) {
                    throw error;
                } catch (Throwable t) {
                    throw BallerinaErrors.createInteropError(t);
                }
            case 2:
                return result;
            case 3:
                return result;
            default:
                break;
        }
        // Suspended: save the locals so the call can resume later.
        externGracefulStopFrame frame = new externGracefulStopFrame();
        frame._0 = result;
        frame._1 = listenerObj;
        frame._syn0 = flag;
        frame.$_param_jobject_var0_$ = (ObjectValue) listener;
        frame.$_ret_jobject_var_$ = (Object) stopResult;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls Detach.detach with the listener and a service, and returns its error or nil. It saves
     * the result, the four parameters and the locals when the strand yields.
     */
    public static Object externDetach(Strand __strand, ObjectValue listenerObj, boolean flag, ObjectValue service,
            boolean flag1) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue listener = null;
        ObjectValue serviceValue = null;
        Object detachResult = null;
        Object result = null;
        int state = 0;
        // Resume from a previously suspended frame.
        if (__strand.resumeIndex > 0) {
            // Resuming overwrites both object parameters and both flags with the saved ones.
            externDetachFrame frame = (externDetachFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            listenerObj = frame._1;
            flag = frame._syn0;
            service = frame._2;
            flag1 = frame._syn1;
            listener = frame.$_param_jobject_var0_$;
            serviceValue = frame.$_param_jobject_var1_$;
            detachResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                try {
                    // Both objects are cast together in state 0, so a resume never repeats these
                    // casts.
                    listener = (ObjectValue) listenerObj;
                    serviceValue = (ObjectValue) service;
                } catch (ErrorValue error) {
                    throw error;
                } catch (Throwable t) {
                    throw BallerinaErrors.createInteropError(t);
                }
            case 1:
                try {
                    state = 1;
                    // A blocked detach completes from strand.returnValue, so the service is not
                    // detached twice.
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        detachResult = __strand.returnValue;
                    } else {
                        // The listener comes first and the service to detach second.
                        detachResult = Detach.detach(listener, serviceValue);
                    }
                    if (__strand.isYielded()) {
                        break;
                    }
                    Object returned = detachResult;
                    // Wraps non-Ballerina return objects as handles, so they fail the error|nil
                    // check below.
                    if (!(returned instanceof ErrorValue) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null && !(returned instanceof RefValue)) {
                        returned = new HandleValue(returned);
                    }
                    BType[] types = new BType[2];
                    types[0] = BTypes.typeError;
                    types[1] = BTypes.typeNull;
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5));
                } catch (ErrorValue error) {
                    throw error;
                } catch (Throwable t) {
                    throw BallerinaErrors.createInteropError(t);
                }
            case 2:
                return result;
            case 3:
                return result;
            default:
                break;
        }
        // Suspended: save the locals so the call can resume later.
        externDetachFrame frame = new externDetachFrame();
        frame._0 = result;
        frame._1 = listenerObj;
        frame._syn0 = flag;
        frame._2 = service;
        frame._syn1 = flag1;
        frame.$_param_jobject_var0_$ = (ObjectValue) listener;
        frame.$_param_jobject_var1_$ = (ObjectValue) serviceValue;
        frame.$_ret_jobject_var_$ = (Object) detachResult;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Builds the auth filters described by config's "auth" entry and inserts them into config's
     * "filters" array at auth.position. The authn filter always comes first, followed by the authz
     * filter when one is enabled. Returns null on success, or straight away when auth is not a
     * ListenerAuth. A negative position, or one greater than the number of filters, throws an
     * error.
     */
    public static Object addAuthFilters(Strand __strand, MapValue config, boolean flag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object auth = null;
        String authKey = null;
        // Boolean locals are kept as ints, 1 or 0, while running and are saved into the frame as
        // booleans.
        int isListenerAuth = 0;
        Object authHandlers = null;
        MapValue authConfig = null;
        String authHandlersKey = null;
        ObjectValue authnFilter = null;
        ObjectValue newAuthnFilter = null;
        Object authnInitResult = null;
        Object authzFilter = null;
        Object noAuthzFilter = null;
        int enableAuthz = 0;
        MapValue enableAuthzConfig = null;
        String enableAuthzKey = null;
        Object positiveCache = null;
        Object positiveCacheResult = null;
        Object positiveCacheValue = null;
        MapValue positiveCacheConfig = null;
        String positiveCacheKey = null;
        Object positiveNil = null;
        int positiveIsNil = 0;
        Object positiveNilResult = null;
        int positiveIsCache = 0;
        ObjectValue positiveCacheObject = null;
        Object otherCache = null;
        Object otherCacheResult = null;
        Object otherCacheValue = null;
        MapValue otherCacheConfig = null;
        String otherCacheKey = null;
        Object otherNil = null;
        int otherIsNil = 0;
        Object otherNilResult = null;
        int otherIsCache = 0;
        ObjectValue otherCacheObject = null;
        ObjectValue authzHandler = null;
        ObjectValue newAuthzHandler = null;
        Object authzHandlerInitResult = null;
        Object scopes = null;
        MapValue scopesConfig = null;
        String scopesKey = null;
        ObjectValue newAuthzFilter = null;
        Object authzFilterInitResult = null;
        // position is read as an int from the auth map. It counts how many existing filters must
        // stay ahead of the auth filters.
        long position = 0L;
        MapValue positionConfig = null;
        String positionKey = null;
        long frontPosition = 0L;
        int atFront = 0;
        int frontAuthz = 0;
        MapValue frontAuthzConfig = null;
        String frontAuthzKey = null;
        Object frontAuthzUnshifted = null;
        ArrayValue frontAuthzFilters = null;
        String frontAuthzFiltersKey = null;
        ArrayValue frontAuthzArgs = null;
        long frontAuthzArgsSize = 0L;
        Object frontAuthzItem = null;
        ObjectValue frontAuthzCast = null;
        long frontAuthzIndex = 0L;
        Object frontAuthzUnshiftResult = null;
        Object frontAuthnUnshifted = null;
        ArrayValue frontAuthnFilters = null;
        String frontAuthnFiltersKey = null;
        ArrayValue frontAuthnArgs = null;
        long frontAuthnArgsSize = 0L;
        Object frontAuthnItem = null;
        long frontAuthnIndex = 0L;
        Object frontAuthnUnshiftResult = null;
        int invalidPosition = 0;
        long lowerPosition = 0L;
        MapValue lowerPositionConfig = null;
        String lowerPositionKey = null;
        long lowerBound = 0L;
        int belowLowerBound = 0;
        long upperPosition = 0L;
        MapValue upperPositionConfig = null;
        String upperPositionKey = null;
        long filterCount = 0L;
        ArrayValue lengthFilters = null;
        String lengthFiltersKey = null;
        long lengthResult = 0L;
        ErrorValue error = null;
        String errorMessage = null;
        MapValue unusedErrorDetail = null;
        MapValue errorDetail = null;
        Object readOnlyDetail = null;
        // The number of filters moved from the front to the back. The restore loop counts it down
        // to zero.
        long rotations = 0L;
        long rotatePosition = 0L;
        MapValue rotatePositionConfig = null;
        String rotatePositionKey = null;
        int keepRotating = 0;
        Object pushChecked = null;
        ArrayValue pushFilters = null;
        String pushFiltersKey = null;
        ArrayValue pushArgs = null;
        long pushArgsSize = 0L;
        Object shiftedItem = null;
        Object shiftedValue = null;
        ArrayValue shiftFilters = null;
        String shiftFiltersKey = null;
        Object shiftResult = null;
        long pushIndex = 0L;
        Object pushResult = null;
        long rotationIncrement = 0L;
        int midAuthz = 0;
        MapValue midAuthzConfig = null;
        String midAuthzKey = null;
        Object midAuthzUnshifted = null;
        ArrayValue midAuthzFilters = null;
        String midAuthzFiltersKey = null;
        ArrayValue midAuthzArgs = null;
        long midAuthzArgsSize = 0L;
        Object midAuthzItem = null;
        ObjectValue midAuthzCast = null;
        long midAuthzIndex = 0L;
        Object midAuthzUnshiftResult = null;
        Object midAuthnUnshifted = null;
        ArrayValue midAuthnFilters = null;
        String midAuthnFiltersKey = null;
        ArrayValue midAuthnArgs = null;
        long midAuthnArgsSize = 0L;
        Object midAuthnItem = null;
        long midAuthnIndex = 0L;
        Object midAuthnUnshiftResult = null;
        long restoreBound = 0L;
        int keepRestoring = 0;
        Object restoreUnshifted = null;
        ArrayValue restoreFilters = null;
        String restoreFiltersKey = null;
        ArrayValue restoreArgs = null;
        long restoreArgsSize = 0L;
        Object poppedItem = null;
        Object poppedValue = null;
        ArrayValue popFilters = null;
        String popFiltersKey = null;
        Object popResult = null;
        long restoreIndex = 0L;
        Object restoreUnshiftResult = null;
        long restoreDecrement = 0L;
        Object returnValue = null;
        // The state numbers name resume points. Each nonzero state that a suspension can save has
        // a matching case in the dispatch switch below.
        int state = 0;
        // Resume from a previously suspended frame.
        if (__strand.resumeIndex > 0) {
            // Pops this method's frame. Each boolean slot is turned back into a 1 or 0 int.
            addAuthFiltersFrame frame = (addAuthFiltersFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = frame._0;
            // The saved config replaces the argument, so a resumed call keeps working on the same
            // filters array.
            config = frame._1;
            flag = frame._syn0;
            auth = frame._2;
            authKey = frame._5;
            isListenerAuth = frame._6 ? 1 : 0;
            authHandlers = frame._8;
            authConfig = frame._10;
            authHandlersKey = frame._12;
            authnFilter = frame._13;
            newAuthnFilter = frame._14;
            authnInitResult = frame._18;
            authzFilter = frame._20;
            noAuthzFilter = frame._22;
            enableAuthz = frame._23 ? 1 : 0;
            enableAuthzConfig = frame._24;
            enableAuthzKey = frame._26;
            positiveCache = frame._27;
            positiveCacheResult = frame._28;
            positiveCacheValue = frame._29;
            positiveCacheConfig = frame._31;
            positiveCacheKey = frame._33;
            positiveNil = frame._35;
            positiveIsNil = frame._36 ? 1 : 0;
            positiveNilResult = frame._38;
            positiveIsCache = frame._39 ? 1 : 0;
            positiveCacheObject = frame._41;
            otherCache = frame._47;
            otherCacheResult = frame._48;
            otherCacheValue = frame._49;
            otherCacheConfig = frame._51;
            otherCacheKey = frame._53;
            otherNil = frame._55;
            otherIsNil = frame._56 ? 1 : 0;
            otherNilResult = frame._58;
            otherIsCache = frame._59 ? 1 : 0;
            otherCacheObject = frame._61;
            authzHandler = frame._67;
            newAuthzHandler = frame._68;
            authzHandlerInitResult = frame._73;
            scopes = frame._75;
            scopesConfig = frame._77;
            scopesKey = frame._79;
            newAuthzFilter = frame._81;
            authzFilterInitResult = frame._86;
            position = frame._88;
            positionConfig = frame._89;
            positionKey = frame._91;
            frontPosition = frame._92;
            atFront = frame._93 ? 1 : 0;
            frontAuthz = frame._94 ? 1 : 0;
            frontAuthzConfig = frame._95;
            frontAuthzKey = frame._97;
            frontAuthzUnshifted = frame._98;
            frontAuthzFilters = frame._99;
            frontAuthzFiltersKey = frame._101;
            frontAuthzArgs = frame._102;
            frontAuthzArgsSize = frame._103;
            frontAuthzItem = frame._104;
            frontAuthzCast = frame._105;
            frontAuthzIndex = frame._107;
            frontAuthzUnshiftResult = frame._108;
            frontAuthnUnshifted = frame._109;
            frontAuthnFilters = frame._110;
            frontAuthnFiltersKey = frame._112;
            frontAuthnArgs = frame._113;
            frontAuthnArgsSize = frame._114;
            frontAuthnItem = frame._115;
            frontAuthnIndex = frame._117;
            frontAuthnUnshiftResult = frame._118;
            invalidPosition = frame._119 ? 1 : 0;
            lowerPosition = frame._120;
            lowerPositionConfig = frame._121;
            lowerPositionKey = frame._123;
            lowerBound = frame._124;
            belowLowerBound = frame._125 ? 1 : 0;
            upperPosition = frame._127;
            upperPositionConfig = frame._128;
            upperPositionKey = frame._130;
            filterCount = frame._131;
            lengthFilters = frame._132;
            lengthFiltersKey = frame._134;
            lengthResult = frame._135;
            error = frame._138;
            errorMessage = frame._140;
            unusedErrorDetail = frame._141;
            errorDetail = frame._142;
            readOnlyDetail = frame._145;
            rotations = frame._147;
            rotatePosition = frame._150;
            rotatePositionConfig = frame._151;
            rotatePositionKey = frame._153;
            keepRotating = frame._154 ? 1 : 0;
            pushChecked = frame._155;
            pushFilters = frame._156;
            pushFiltersKey = frame._158;
            pushArgs = frame._159;
            pushArgsSize = frame._160;
            shiftedItem = frame._161;
            shiftedValue = frame._162;
            shiftFilters = frame._163;
            shiftFiltersKey = frame._165;
            shiftResult = frame._166;
            pushIndex = frame._167;
            pushResult = frame._168;
            rotationIncrement = frame._170;
            midAuthz = frame._172 ? 1 : 0;
            midAuthzConfig = frame._173;
            midAuthzKey = frame._175;
            midAuthzUnshifted = frame._176;
            midAuthzFilters = frame._177;
            midAuthzFiltersKey = frame._179;
            midAuthzArgs = frame._180;
            midAuthzArgsSize = frame._181;
            midAuthzItem = frame._182;
            midAuthzCast = frame._183;
            midAuthzIndex = frame._185;
            midAuthzUnshiftResult = frame._186;
            midAuthnUnshifted = frame._187;
            midAuthnFilters = frame._188;
            midAuthnFiltersKey = frame._190;
            midAuthnArgs = frame._191;
            midAuthnArgsSize = frame._192;
            midAuthnItem = frame._193;
            midAuthnIndex = frame._195;
            midAuthnUnshiftResult = frame._196;
            restoreBound = frame._198;
            keepRestoring = frame._199 ? 1 : 0;
            restoreUnshifted = frame._200;
            restoreFilters = frame._201;
            restoreFiltersKey = frame._203;
            restoreArgs = frame._204;
            restoreArgsSize = frame._205;
            poppedItem = frame._206;
            poppedValue = frame._207;
            popFilters = frame._208;
            popFiltersKey = frame._210;
            popResult = frame._211;
            restoreIndex = frame._212;
            restoreUnshiftResult = frame._213;
            restoreDecrement = frame._215;
            state = frame.state;
        }
        // Each labeled block ends where the code of a resumable state begins;
        // breaking out of "suspend" saves the frame.
        suspend: {
        // Each labelled block closes just before the code of one step. Breaking to a label
        // therefore continues at the code after that block's closing brace. The nesting order is
        // what decides both the forward flow and which step each resume case lands on.
        finish: {
        frontAuthnAdded: {
        frontAuthnUnshift: {
        frontAuthnPrepare: {
        frontAuthzAdded: {
        frontAuthzUnshift: {
        frontAuthzCheck: {
        reportInvalidPosition: {
        restoreDone: {
            int restoreBlock;
        restoreLoopEntry: {
        midAuthnAdded: {
        midAuthnUnshift: {
        midAuthnPrepare: {
        midAuthzAdded: {
        midAuthzUnshift: {
        rotateDone: {
            int rotateBlock;
        rotateLoopEntry: {
        rotateStart: {
        rotateInit: {
        positionChecked: {
        positionOutOfRange: {
        lengthChecked: {
        positionLength: {
        positionNotFront: {
        checkFront: {
        readPosition: {
        authzFilterCreated: {
        authzFilterInit: {
        authzHandlerInit: {
        otherCacheResolved: {
        otherCacheNil: {
        otherCacheChecked: {
        otherCacheFound: {
        otherCacheType: {
        otherCacheRead: {
            // States 0 to 8 run inline in the cases below. Every later state is a resume point,
            // reached by breaking out to the label whose block ends just before that state's code.
            switch (state) {
                case 0:
                    // The whole method is driven by the "auth" entry of the config map.
                    authKey = "auth";
                    auth = ((MapValue) config).get(authKey);
                    // Only a ListenerAuth value leads to filters being added. Anything else, nil
                    // included, makes the method return with "filters" unchanged.
                    isListenerAuth = TypeChecker.checkIsType(auth, ___init.$type$ListenerAuth) ? 1 : 0;
                case 1:
                    if (isListenerAuth <= 0) {
                        return null;
                    }
                    // authHandlers is passed through unchanged as the first argument to the authn
                    // filter's init.
                    authConfig = (MapValue) auth;
                    authHandlersKey = "authHandlers";
                    authHandlers = ((MapValue) authConfig).get(authHandlersKey);
                    // Only the object is created here. Its initialiser runs in the next case, so a
                    // suspension inside the initialiser resumes there.
                    newAuthnFilter = new $value$AuthnFilter((BObjectType) ___init.$type$AuthnFilter);
                case 2: {
                    // When the method is resumed in this state, the init call is made again. The
                    // callee then pops its own saved frame, which sits below this method's frame,
                    // and carries on from where it paused instead of starting over.
                    state = 2;
                    Object[] initArgs = new Object[2];
                    initArgs[0] = authHandlers;
                    // Arguments are passed as value and true pairs. This matches the flag that
                    // follows each parameter in this class's own methods.
                    initArgs[1] = true;
                    authnInitResult = newAuthnFilter.call(__strand, "$__init$", initArgs);
                    if (__strand.isYielded()) {
                        break suspend;
                    }
                    authnFilter = newAuthnFilter;
                    // authzFilter starts as nil and is set only if the authz filter is built
                    // further down.
                    noAuthzFilter = null;
                    authzFilter = noAuthzFilter;
                    enableAuthzConfig = (MapValue) auth;
                    enableAuthzKey = "enableAuthzFilter";
                    // enableAuthzFilter is unboxed as a Boolean. It decides whether the cache,
                    // authz handler and authz filter steps run at all.
                    enableAuthz = ((Boolean) ((MapValue) enableAuthzConfig).get(enableAuthzKey)).booleanValue() ? 1 : 0;
                }
                case 3:
                    // With authz disabled, control skips straight to reading the position, and
                    // authzFilter stays nil.
                    if (enableAuthz <= 0) {
                        break readPosition;
                    }
                    positiveCacheConfig = (MapValue) auth;
                    positiveCacheKey = "positiveAuthzCache";
                    positiveCacheValue = ((MapValue) positiveCacheConfig).get(positiveCacheKey);
                    positiveNil = null;
                    // A nil positiveAuthzCache resolves to nil, which is then passed as nil to the
                    // authz handler.
                    positiveIsNil = TypeChecker.isEqual(positiveCacheValue, positiveNil) ? 1 : 0;
                case 4:
                    if (positiveIsNil > 0) {
                        positiveNilResult = null;
                        positiveCacheResult = positiveNilResult;
                        // This break leaves the switch and goes on at the positiveCache
                        // assignment.
                        break;
                    }
                    // A value that is not nil must be a Cache object to be used. Any other value
                    // falls through with the result left as null.
                    positiveIsCache = TypeChecker.checkIsType(positiveCacheValue,
                            ballerina.cache.___init.$type$Cache) ? 1 : 0;
                case 6:
                    if (positiveIsCache <= 0) {
                        break;
                    }
                    positiveCacheObject = (ObjectValue) positiveCacheValue;
                    positiveCacheResult = positiveCacheObject;
                // Cases 5, 7 and 8 only leave the switch. They all continue at the same
                // positiveCache assignment that the inline path reaches.
                case 7:
                    break;
                case 5:
                    break;
                case 8:
                    break;
                // Resume dispatch: each case jumps to the code that starts with the matching
                // "state = N" assignment, or to the loop whose block counter it sets.
                case 9:
                    break otherCacheRead;
                case 10:
                    break otherCacheNil;
                case 11:
                    break otherCacheType;
                case 12:
                    break otherCacheFound;
                case 13:
                    break otherCacheChecked;
                case 14:
                    break authzHandlerInit;
                case 15:
                    break authzFilterInit;
                case 16:
                    break authzFilterCreated;
                case 17:
                    break checkFront;
                case 18:
                    break frontAuthzCheck;
                case 19:
                    break frontAuthzUnshift;
                case 20:
                    break frontAuthzAdded;
                case 21:
                    break frontAuthnUnshift;
                case 22:
                    break frontAuthnAdded;
                case 23:
                    break positionNotFront;
                case 24:
                    break positionOutOfRange;
                case 25:
                    break positionLength;
                case 26:
                    break lengthChecked;
                case 27:
                    break positionChecked;
                case 28:
                    break reportInvalidPosition;
                case 29:
                    // State 29 rethrows the saved error instead of rebuilding it.
                    throw error;
                case 30:
                    break rotateInit;
                case 31:
                    break rotateStart;
                // The rotation loop resumes inside its body. States 33 and 34 set the block
                // counter to the shift step and the push step respectively.
                case 32:
                    rotateBlock = 1;
                    break rotateLoopEntry;
                case 33:
                    rotateBlock = 2;
                    break rotateLoopEntry;
                case 34:
                    rotateBlock = 3;
                    break rotateLoopEntry;
                case 35:
                    rotateBlock = 4;
                    break rotateLoopEntry;
                case 36:
                    break rotateDone;
                case 37:
                    break midAuthzUnshift;
                case 38:
                    break midAuthzAdded;
                case 39:
                    break midAuthnUnshift;
                case 40:
                    break midAuthnAdded;
                // Likewise, states 42 and 43 return to the pop and unshift steps of the restore
                // loop.
                case 41:
                    restoreBlock = 1;
                    break restoreLoopEntry;
                case 42:
                    restoreBlock = 2;
                    break restoreLoopEntry;
                case 43:
                    restoreBlock = 3;
                    break restoreLoopEntry;
                case 44:
                    restoreBlock = 4;
                    break restoreLoopEntry;
                case 45:
                    break restoreDone;
                case 46:
                    break finish;
                // States 47 to 49 return whatever value was saved, without further work.
                case 47:
                    return returnValue;
                case 48:
                    return returnValue;
                case 49:
                    return returnValue;
                default:
                    // Any other state keeps the frame as it is and suspends again.
                    break suspend;
            }
            // From here on, the first cache value is fixed. The negative cache is then resolved
            // with the same nil-or-Cache test.
            positiveCache = positiveCacheResult;
            otherCacheConfig = (MapValue) auth;
            otherCacheKey = "negativeAuthzCache";
            otherCacheValue = ((MapValue) otherCacheConfig).get(otherCacheKey);
            otherNil = null;
            // The test is the same one used for positiveCache: nil stays nil, a Cache object is
            // used as is, and anything else gives null.
            otherIsNil = TypeChecker.isEqual(otherCacheValue, otherNil) ? 1 : 0;
        } // otherCacheRead
            if (otherIsNil > 0) {
                otherNilResult = null;
                otherCacheResult = otherNilResult;
                // The nil branch skips the Cache type check. It reaches the otherCache assignment
                // by way of the otherCacheNil block's end.
                break otherCacheNil;
            }
            otherIsCache = TypeChecker.checkIsType(otherCacheValue, ballerina.cache.___init.$type$Cache) ? 1 : 0;
        } // otherCacheType
            // A value that is not a Cache skips the assignment, so otherCacheResult stays null.
            if (otherIsCache <= 0) {
                break otherCacheChecked;
            }
            otherCacheObject = (ObjectValue) otherCacheValue;
            otherCacheResult = otherCacheObject;
        } // otherCacheFound
        } // otherCacheChecked
            // Joins the Cache branch and the non-Cache branch with the nil branch at the
            // otherCache assignment.
            break otherCacheResolved;
        } // otherCacheNil
        } // otherCacheResolved
            otherCache = otherCacheResult;
            // The authz handler is created here. Its initialiser runs in the next block, which is
            // the resume target for state 14.
            newAuthzHandler = new $value$AuthzHandler((BObjectType) ___init.$type$AuthzHandler);
        } // authzHandlerInit
            {
                // The state is set to 14 before the init call, so that a suspension re-enters this
                // block.
                state = 14;
                Object[] initArgs = new Object[4];
                // The handler receives the two cache values, each followed by the usual true flag.
                initArgs[0] = positiveCache;
                initArgs[1] = true;
                initArgs[2] = otherCache;
                initArgs[3] = true;
                authzHandlerInitResult = newAuthzHandler.call(__strand, "$__init$", initArgs);
                if (__strand.isYielded()) {
                    break suspend;
                }
                // The handler is only published as authzHandler after its init has returned
                // without yielding.
                authzHandler = newAuthzHandler;
                scopesConfig = (MapValue) auth;
                scopesKey = "scopes";
                // The scopes entry is read unchecked from auth and handed to the authz filter's
                // init.
                scopes = ((MapValue) scopesConfig).get(scopesKey);
                newAuthzFilter = new $value$AuthzFilter((BObjectType) ___init.$type$AuthzFilter);
            }
        } // authzFilterInit
            {
                // State 15 resumes here and repeats the init call, so the authz filter's
                // initialiser can finish its own saved frame.
                state = 15;
                Object[] initArgs = new Object[4];
                // The authz filter wraps the handler built above, together with the configured
                // scopes.
                initArgs[0] = authzHandler;
                initArgs[1] = true;
                initArgs[2] = scopes;
                initArgs[3] = true;
                authzFilterInitResult = newAuthzFilter.call(__strand, "$__init$", initArgs);
                if (__strand.isYielded()) {
                    break suspend;
                }
                // From here authzFilter is no longer nil. Both insertion paths later cast it to
                // the AuthzFilter type.
                authzFilter = newAuthzFilter;
            }
        } // authzFilterCreated
        } // readPosition
            positionConfig = (MapValue) auth;
            positionKey = "position";
            // All paths read position again from the auth map through anyToInt, rather than
            // reusing this local.
            position = TypeChecker.anyToInt(((MapValue) positionConfig).get(positionKey));
            frontPosition = 0L;
            // Position 0 skips both the range check and the rotation, and inserts the auth filters
            // directly at the front.
            atFront = position == frontPosition ? 1 : 0;
        } // checkFront
            if (atFront > 0) {
                frontAuthzConfig = (MapValue) auth;
                frontAuthzKey = "enableAuthzFilter";
                // enableAuthzFilter is read again to decide whether the authz filter is inserted
                // before the authn filter.
                frontAuthz = ((Boolean) ((MapValue) frontAuthzConfig).get(frontAuthzKey)).booleanValue() ? 1 : 0;
                break frontAuthzCheck;
            }
            lowerPositionConfig = (MapValue) auth;
            lowerPositionKey = "position";
            lowerPosition = TypeChecker.anyToInt(((MapValue) lowerPositionConfig).get(lowerPositionKey));
            lowerBound = 0L;
            // A position below zero is rejected without reading the filter count.
            belowLowerBound = lowerPosition >= lowerBound ? 0 : 1;
        } // positionNotFront
            if (belowLowerBound > 0) {
                invalidPosition = 1;
                // Jumps past the length check, with invalidPosition already set.
                break positionOutOfRange;
            }
            upperPositionConfig = (MapValue) auth;
            upperPositionKey = "position";
            upperPosition = TypeChecker.anyToInt(((MapValue) upperPositionConfig).get(upperPositionKey));
            lengthFiltersKey = "filters";
            // The filters array itself supplies the upper bound, so a position may equal its
            // current length.
            lengthFilters = (ArrayValue) ((MapValue) config).get(lengthFiltersKey);
        } // positionLength
            // State 25 resumes at the length call. A suspension inside array.length therefore does
            // not lose the bound that was read above.
            state = 25;
            lengthResult = array.length(__strand, lengthFilters, true);
            if (__strand.isYielded()) {
                break suspend;
            }
            filterCount = lengthResult;
            // A position from 0 to the length is valid. For example, with 3 filters, position 3
            // puts the auth filters after all of them, while position 4 is an error.
            invalidPosition = upperPosition <= filterCount ? 0 : 1;
        } // lengthChecked
            // Both validity paths meet here and then test invalidPosition.
            break positionChecked;
        } // positionOutOfRange
        } // positionChecked
            if (invalidPosition > 0) {
                // The detail record is created and initialised empty, then frozen read-only in the
                // error step before the error is built.
                errorMessage = "Position of the auth filters should be beteween 0 and length of the filter array.";
                $value$_anonType_builtin_0 errorDetailRecord = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                $value$_anonType_builtin_0.$init(__strand, (MapValue) errorDetailRecord);
                errorDetail = (MapValue) errorDetailRecord;
                // The error is built and thrown in the reportInvalidPosition step below. Control
                // never falls into the rotation.
                break reportInvalidPosition;
            }
        } // rotateInit
            // Valid positions above zero get here. The count of moved filters starts at zero.
            rotations = 0L;
        } // rotateStart
            rotateBlock = 0;
        } // rotateLoopEntry
            // Move the filters before the position to the end of the array.
            rotate: while (true) {
                switch (rotateBlock) {
                    case 0:
                        rotatePositionConfig = (MapValue) auth;
                        rotatePositionKey = "position";
                        rotatePosition = TypeChecker.anyToInt(((MapValue) rotatePositionConfig).get(rotatePositionKey));
                        // Rotation goes on while fewer than position filters have been moved. The
                        // position is read again on every pass.
                        keepRotating = rotations >= rotatePosition ? 0 : 1;
                        rotateBlock = 1;
                        continue;
                    case 1: {
                        if (keepRotating <= 0) {
                            midAuthzConfig = (MapValue) auth;
                            midAuthzKey = "enableAuthzFilter";
                            midAuthz = ((Boolean) ((MapValue) midAuthzConfig).get(midAuthzKey)).booleanValue() ? 1 : 0;
                            // Leaves the loop with the authz flag read for the insertion that
                            // follows.
                            break rotate;
                        }
                        pushFiltersKey = "filters";
                        pushFilters = (ArrayValue) ((MapValue) config).get(pushFiltersKey);
                        pushArgsSize = -1L;
                        BType[] types = new BType[2];
                        types[0] = BTypes.typeAny;
                        types[1] = BTypes.typeError;
                        // push takes its values as a rest array, so the shifted element is wrapped
                        // in a one-element array of any|error.
                        pushArgs = new ArrayValueImpl(new BArrayType(new BUnionType(types, 1), -1), pushArgsSize);
                        shiftFiltersKey = "filters";
                        // The same filters array is both shifted and pushed, so its length never
                        // changes during rotation.
                        shiftFilters = (ArrayValue) ((MapValue) config).get(shiftFiltersKey);
                        rotateBlock = 2;
                        continue;
                    }
                    case 2:
                        // State 33 matches the resume case that sets rotateBlock to 2, so a yield
                        // inside shift repeats this step.
                        state = 33;
                        shiftResult = array.shift(__strand, shiftFilters, true);
                        if (!__strand.isYielded()) {
                            shiftedValue = shiftResult;
                            shiftedItem = shiftedValue;
                            pushIndex = 0L;
                            // The removed first element becomes the single push argument.
                            pushArgs.add(pushIndex, shiftedItem);
                            rotateBlock = 3;
                            continue;
                        }
                        // Only a yield gets here. It leaves the switch and reaches the suspend
                        // break below.
                        break;
                    case 3:
                        // State 34 resumes at the push, with pushArgs restored from the frame.
                        state = 34;
                        pushResult = array.push(__strand, pushFilters, true, pushArgs, true);
                        if (!__strand.isYielded()) {
                            // push must return nil. Any other value fails this cast.
                            pushChecked = TypeChecker.checkCast(pushResult, BTypes.typeNull);
                            rotationIncrement = 1L;
                            rotations += rotationIncrement;
                            // Block 4 falls to the default case, which returns to the comparison
                            // for the next element.
                            rotateBlock = 4;
                            continue;
                        }
                        break;
                    default:
                        rotateBlock = 0;
                        continue;
                }
                // Reached only when shift or push yielded. The rotation counters are saved in the
                // frame.
                break suspend;
            }
        } // rotateDone
            // With authz disabled, only the authn filter is inserted.
            if (midAuthz <= 0) {
                break midAuthnPrepare;
            }
            midAuthzFiltersKey = "filters";
            midAuthzFilters = (ArrayValue) ((MapValue) config).get(midAuthzFiltersKey);
            midAuthzArgsSize = -1L;
            BType[] types = new BType[2];
            types[0] = BTypes.typeAny;
            types[1] = BTypes.typeError;
            midAuthzArgs = new ArrayValueImpl(new BArrayType(new BUnionType(types, 1), -1), midAuthzArgsSize);
            // The authz filter is cast to the AuthzFilter type before it is unshifted. A nil value
            // would fail here.
            midAuthzCast = (ObjectValue) TypeChecker.checkCast(authzFilter, ___init.$type$AuthzFilter);
            midAuthzItem = midAuthzCast;
            midAuthzIndex = 0L;
            midAuthzArgs.add(midAuthzIndex, midAuthzItem);
        } // midAuthzUnshift
            // The authz filter goes to the front first, so that the authn unshift that follows
            // lands ahead of it.
            state = 37;
            midAuthzUnshiftResult = array.unshift(__strand, midAuthzFilters, true, midAuthzArgs, true);
            if (__strand.isYielded()) {
                break suspend;
            }
            // unshift must return nil as well. In the example the array is now [Authz,C,A,B].
            midAuthzUnshifted = TypeChecker.checkCast(midAuthzUnshiftResult, BTypes.typeNull);
        } // midAuthzAdded
        } // midAuthnPrepare
            midAuthnFiltersKey = "filters";
            midAuthnFilters = (ArrayValue) ((MapValue) config).get(midAuthnFiltersKey);
            midAuthnArgsSize = -1L;
            BType[] types = new BType[2];
            types[0] = BTypes.typeAny;
            types[1] = BTypes.typeError;
            midAuthnArgs = new ArrayValueImpl(new BArrayType(new BUnionType(types, 1), -1), midAuthnArgsSize);
            // The authn filter is inserted on every path, whether or not authz is enabled.
            midAuthnItem = authnFilter;
            midAuthnIndex = 0L;
            midAuthnArgs.add(midAuthnIndex, midAuthnItem);
        } // midAuthnUnshift
            // State 39 resumes at this unshift. Its argument array is restored from the frame.
            state = 39;
            midAuthnUnshiftResult = array.unshift(__strand, midAuthnFilters, true, midAuthnArgs, true);
            if (__strand.isYielded()) {
                break suspend;
            }
            // In the example the array is now [Authn,Authz,C,A,B].
            midAuthnUnshifted = TypeChecker.checkCast(midAuthnUnshiftResult, BTypes.typeNull);
        } // midAuthnAdded
            // Entering the restore loop at block 0 re-checks rotations before moving anything.
            restoreBlock = 0;
        } // restoreLoopEntry
            // Move the rotated filters back in front of the auth filters.
            restore: while (true) {
                switch (restoreBlock) {
                    case 0:
                        restoreBound = 0L;
                        // Filters are moved back while rotations is above zero. A position of 0
                        // never reaches this point, so with nothing rotated the loop would exit at
                        // once.
                        keepRestoring = rotations <= restoreBound ? 0 : 1;
                        restoreBlock = 1;
                        continue;
                    case 1: {
                        if (keepRestoring <= 0) {
                            break restore;
                        }
                        restoreFiltersKey = "filters";
                        restoreFilters = (ArrayValue) ((MapValue) config).get(restoreFiltersKey);
                        restoreArgsSize = -1L;
                        BType[] types = new BType[2];
                        types[0] = BTypes.typeAny;
                        types[1] = BTypes.typeError;
                        restoreArgs = new ArrayValueImpl(new BArrayType(new BUnionType(types, 1), -1), restoreArgsSize);
                        popFiltersKey = "filters";
                        // Popping from the end and unshifting at the front undoes the rotation in
                        // reverse order. In the example, B goes back first and then A, giving
                        // [A,B,Authn,Authz,C].
                        popFilters = (ArrayValue) ((MapValue) config).get(popFiltersKey);
                        restoreBlock = 2;
                        continue;
                    }
                    case 2:
                        // State 42 resumes at the pop, with the block counter set to 2.
                        state = 42;
                        popResult = array.pop(__strand, popFilters, true);
                        if (!__strand.isYielded()) {
                            poppedValue = popResult;
                            poppedItem = poppedValue;
                            restoreIndex = 0L;
                            // The popped element becomes the single unshift argument.
                            restoreArgs.add(restoreIndex, poppedItem);
                            restoreBlock = 3;
                            continue;
                        }
                        break;
                    case 3:
                        // State 43 resumes the unshift, with restoreArgs taken from the frame.
                        state = 43;
                        restoreUnshiftResult = array.unshift(__strand, restoreFilters, true, restoreArgs, true);
                        if (!__strand.isYielded()) {
                            restoreUnshifted = TypeChecker.checkCast(restoreUnshiftResult, BTypes.typeNull);
                            restoreDecrement = 1L;
                            // Each completed move lowers rotations by one. When it reaches zero
                            // the loop ends.
                            rotations -= restoreDecrement;
                            restoreBlock = 4;
                            continue;
                        }
                        break;
                    default:
                        restoreBlock = 0;
                        continue;
                }
                // Reached only when pop or unshift yielded, so the remaining rotation count is
                // saved.
                break suspend;
            }
        } // restoreDone
            // Every successful insertion path goes on to the null return at the end.
            break finish;
        } // reportInvalidPosition
            // State 28 resumes the read-only clone, so the error detail is frozen before it is
            // attached.
            state = 28;
            readOnlyDetail = value.cloneReadOnly(__strand, errorDetail, true);
            if (__strand.isYielded()) {
                break suspend;
            }
            MapValue detail = (MapValue) readOnlyDetail;
            error = new ErrorValue(BTypes.typeError, errorMessage, detail);
            // This is thrown as a Ballerina error. The message and the frozen detail are fixed
            // above.
            throw error;
        } // frontAuthzCheck
            // At position 0 with authz disabled, only the authn filter is placed at the front.
            if (frontAuthz <= 0) {
                break frontAuthnPrepare;
            }
            frontAuthzFiltersKey = "filters";
            frontAuthzFilters = (ArrayValue) ((MapValue) config).get(frontAuthzFiltersKey);
            frontAuthzArgsSize = -1L;
            BType[] types = new BType[2];
            types[0] = BTypes.typeAny;
            types[1] = BTypes.typeError;
            frontAuthzArgs = new ArrayValueImpl(new BArrayType(new BUnionType(types, 1), -1), frontAuthzArgsSize);
            // The authz filter is unshifted first, so the authn filter ends up ahead of it at
            // index 0.
            frontAuthzCast = (ObjectValue) TypeChecker.checkCast(authzFilter, ___init.$type$AuthzFilter);
            frontAuthzItem = frontAuthzCast;
            frontAuthzIndex = 0L;
            frontAuthzArgs.add(frontAuthzIndex, frontAuthzItem);
        } // frontAuthzUnshift
            // State 19 resumes at this unshift after a yield.
            state = 19;
            frontAuthzUnshiftResult = array.unshift(__strand, frontAuthzFilters, true, frontAuthzArgs, true);
            if (__strand.isYielded()) {
                break suspend;
            }
            // For example, [C] becomes [Authz,C] here, and [Authn,Authz,C] after the next step.
            frontAuthzUnshifted = TypeChecker.checkCast(frontAuthzUnshiftResult, BTypes.typeNull);
        } // frontAuthzAdded
        } // frontAuthnPrepare
            frontAuthnFiltersKey = "filters";
            frontAuthnFilters = (ArrayValue) ((MapValue) config).get(frontAuthnFiltersKey);
            frontAuthnArgsSize = -1L;
            BType[] types = new BType[2];
            types[0] = BTypes.typeAny;
            types[1] = BTypes.typeError;
            frontAuthnArgs = new ArrayValueImpl(new BArrayType(new BUnionType(types, 1), -1), frontAuthnArgsSize);
            // The authn filter always ends up at index 0 on the position 0 path.
            frontAuthnItem = authnFilter;
            frontAuthnIndex = 0L;
            frontAuthnArgs.add(frontAuthnIndex, frontAuthnItem);
        } // frontAuthnUnshift
            // State 21 resumes at this final unshift.
            state = 21;
            frontAuthnUnshiftResult = array.unshift(__strand, frontAuthnFilters, true, frontAuthnArgs, true);
            if (__strand.isYielded()) {
                break suspend;
            }
            // The nil result is checked but not stored. Only a cast failure would change the
            // outcome.
            TypeChecker.checkCast(frontAuthnUnshiftResult, BTypes.typeNull);
        } // frontAuthnAdded
        } // finish
            // Success on every path gives null.
            returnValue = null;
            return returnValue;
        } // suspend
        // Suspended: save the locals so the call can resume later.
        addAuthFiltersFrame frame = new addAuthFiltersFrame();
        frame._0 = returnValue;
        frame._1 = config;
        frame._syn0 = flag;
        frame._2 = auth;
        frame._5 = authKey;
        frame._6 = isListenerAuth != 0;
        frame._8 = authHandlers;
        frame._10 = authConfig;
        frame._12 = authHandlersKey;
        frame._13 = authnFilter;
        frame._14 = newAuthnFilter;
        frame._18 = authnInitResult;
        frame._20 = authzFilter;
        frame._22 = noAuthzFilter;
        frame._23 = enableAuthz != 0;
        frame._24 = enableAuthzConfig;
        frame._26 = enableAuthzKey;
        frame._27 = positiveCache;
        frame._28 = positiveCacheResult;
        frame._29 = positiveCacheValue;
        frame._31 = positiveCacheConfig;
        frame._33 = positiveCacheKey;
        frame._35 = positiveNil;
        frame._36 = positiveIsNil != 0;
        frame._38 = positiveNilResult;
        frame._39 = positiveIsCache != 0;
        frame._41 = positiveCacheObject;
        frame._47 = otherCache;
        frame._48 = otherCacheResult;
        frame._49 = otherCacheValue;
        frame._51 = otherCacheConfig;
        frame._53 = otherCacheKey;
        frame._55 = otherNil;
        frame._56 = otherIsNil != 0;
        frame._58 = otherNilResult;
        frame._59 = otherIsCache != 0;
        frame._61 = otherCacheObject;
        frame._67 = authzHandler;
        frame._68 = newAuthzHandler;
        frame._73 = authzHandlerInitResult;
        frame._75 = scopes;
        frame._77 = scopesConfig;
        frame._79 = scopesKey;
        frame._81 = newAuthzFilter;
        frame._86 = authzFilterInitResult;
        frame._88 = position;
        frame._89 = positionConfig;
        frame._91 = positionKey;
        frame._92 = frontPosition;
        frame._93 = atFront != 0;
        frame._94 = frontAuthz != 0;
        frame._95 = frontAuthzConfig;
        frame._97 = frontAuthzKey;
        frame._98 = frontAuthzUnshifted;
        frame._99 = frontAuthzFilters;
        frame._101 = frontAuthzFiltersKey;
        frame._102 = frontAuthzArgs;
        frame._103 = frontAuthzArgsSize;
        frame._104 = frontAuthzItem;
        frame._105 = frontAuthzCast;
        frame._107 = frontAuthzIndex;
        frame._108 = frontAuthzUnshiftResult;
        frame._109 = frontAuthnUnshifted;
        frame._110 = frontAuthnFilters;
        frame._112 = frontAuthnFiltersKey;
        frame._113 = frontAuthnArgs;
        frame._114 = frontAuthnArgsSize;
        frame._115 = frontAuthnItem;
        frame._117 = frontAuthnIndex;
        frame._118 = frontAuthnUnshiftResult;
        frame._119 = invalidPosition != 0;
        frame._120 = lowerPosition;
        frame._121 = lowerPositionConfig;
        frame._123 = lowerPositionKey;
        frame._124 = lowerBound;
        frame._125 = belowLowerBound != 0;
        frame._127 = upperPosition;
        frame._128 = upperPositionConfig;
        frame._130 = upperPositionKey;
        frame._131 = filterCount;
        frame._132 = lengthFilters;
        frame._134 = lengthFiltersKey;
        frame._135 = lengthResult;
        frame._138 = error;
        frame._140 = errorMessage;
        frame._141 = unusedErrorDetail;
        frame._142 = errorDetail;
        frame._145 = readOnlyDetail;
        frame._147 = rotations;
        frame._150 = rotatePosition;
        frame._151 = rotatePositionConfig;
        frame._153 = rotatePositionKey;
        frame._154 = keepRotating != 0;
        frame._155 = pushChecked;
        frame._156 = pushFilters;
        frame._158 = pushFiltersKey;
        frame._159 = pushArgs;
        frame._160 = pushArgsSize;
        frame._161 = shiftedItem;
        frame._162 = shiftedValue;
        frame._163 = shiftFilters;
        frame._165 = shiftFiltersKey;
        frame._166 = shiftResult;
        frame._167 = pushIndex;
        frame._168 = pushResult;
        frame._170 = rotationIncrement;
        frame._172 = midAuthz != 0;
        frame._173 = midAuthzConfig;
        frame._175 = midAuthzKey;
        frame._176 = midAuthzUnshifted;
        frame._177 = midAuthzFilters;
        frame._179 = midAuthzFiltersKey;
        frame._180 = midAuthzArgs;
        frame._181 = midAuthzArgsSize;
        frame._182 = midAuthzItem;
        frame._183 = midAuthzCast;
        frame._185 = midAuthzIndex;
        frame._186 = midAuthzUnshiftResult;
        frame._187 = midAuthnUnshifted;
        frame._188 = midAuthnFilters;
        frame._190 = midAuthnFiltersKey;
        frame._191 = midAuthnArgs;
        frame._192 = midAuthnArgsSize;
        frame._193 = midAuthnItem;
        frame._195 = midAuthnIndex;
        frame._196 = midAuthnUnshiftResult;
        frame._198 = restoreBound;
        frame._199 = keepRestoring != 0;
        frame._200 = restoreUnshifted;
        frame._201 = restoreFilters;
        frame._203 = restoreFiltersKey;
        frame._204 = restoreArgs;
        frame._205 = restoreArgsSize;
        frame._206 = poppedItem;
        frame._207 = poppedValue;
        frame._208 = popFilters;
        frame._210 = popFiltersKey;
        frame._211 = popResult;
        frame._212 = restoreIndex;
        frame._213 = restoreUnshiftResult;
        frame._215 = restoreDecrement;
        frame.state = state;
        // This frame is pushed after any frames already pushed by callees that yielded, so on
        // resume it is popped before them.
        __strand.frames[__strand.resumeIndex++] = frame;
        // Normally null while suspended. The caller tells a suspension apart from the result by
        // the strand's yield status.
        return returnValue;
    }

    /**
     * Creates an attribute filter, runs its initialiser, and unshifts it onto config's "filters",
     * so it becomes the first filter. Returns null, and saves its frame whenever the initialiser
     * or the unshift yields.
     */
    public static Object addAttributeFilter(Strand __strand, MapValue config, boolean flag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue filter = null;
        ObjectValue attributeFilter = null;
        Object initResult = null;
        Object checkedResult = null;
        ArrayValue filters = null;
        String filtersKey = null;
        ArrayValue filterList = null;
        long length = 0;
        Object filterItem = null;
        long index = 0;
        Object unshiftResult = null;
        Object returnValue = null;
        int state = 0;
        // Resume from a previously suspended frame.
        if (__strand.resumeIndex > 0) {
            // Restores the filter objects, the argument array and the state, so a resumed call
            // continues at the step that yielded.
            addAttributeFilterFrame frame = (addAttributeFilterFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = frame._0;
            config = frame._1;
            flag = frame._syn0;
            filter = frame._2;
            attributeFilter = frame._3;
            initResult = frame._6;
            checkedResult = frame._8;
            filters = frame._9;
            filtersKey = frame._11;
            filterList = frame._12;
            length = frame._13;
            filterItem = frame._14;
            index = frame._16;
            unshiftResult = frame._17;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Only construction happens in state 0. The init call belongs to state 1, so a
                // yield inside it does not create a second filter.
                attributeFilter = new $value$AttributeFilter((BObjectType) ___init.$type$AttributeFilter);
            case 1:
                // When the method is resumed in state 1, the init call is repeated, and the
                // initialiser pops its own saved frame.
                state = 1;
                initResult = ((ObjectValue) attributeFilter).call(__strand, "$__init$", new Object[0]);
                if (__strand.isYielded()) {
                    break;
                }
                // The filter is used only after its init has returned without yielding.
                filter = attributeFilter;
                filtersKey = "filters";
                filters = (ArrayValue) ((MapValue) config).get(filtersKey);
                length = -1;
                BType[] types = new BType[2];
                types[0] = BTypes.typeAny;
                types[1] = BTypes.typeError;
                // unshift takes its values as a rest array, so the filter is wrapped in a
                // one-element array of any|error.
                filterList = new ArrayValueImpl(new BArrayType(new BUnionType(types, 1), -1), length);
                filterItem = filter;
                index = 0;
                filterList.add(index, filterItem);
            case 2:
                // State 2 resumes at the unshift, with the argument array restored from the frame.
                state = 2;
                unshiftResult = array.unshift(__strand, filters, true, filterList, true);
                if (__strand.isYielded()) {
                    break;
                }
                // unshift must return nil, otherwise the cast fails. After this the filter sits at
                // index 0 of "filters".
                TypeChecker.checkCast(unshiftResult, BTypes.typeNull);
                returnValue = null;
            // The remaining listed states return the saved value without doing any work.
            case 3:
            case 4:
            case 5:
                return returnValue;
            // Any other state goes to the frame-saving code and suspends again.
            default:
                break;
        }
        // Suspended: save the locals so the call can resume later.
        addAttributeFilterFrame frame = new addAttributeFilterFrame();
        frame._0 = returnValue;
        frame._1 = config;
        frame._syn0 = flag;
        frame._2 = filter;
        frame._3 = attributeFilter;
        frame._6 = initResult;
        frame._8 = checkedResult;
        frame._9 = filters;
        frame._11 = filtersKey;
        frame._12 = filterList;
        frame._13 = length;
        frame._14 = filterItem;
        frame._16 = index;
        frame._17 = unshiftResult;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return returnValue;
    }
}
