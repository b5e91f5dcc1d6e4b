/*
 * Implements an authentication filter object: filterRequest looks up the inbound auth handlers for
 * a request, runs them and reports whether authentication passed. The object holds one field,
 * authHandlers, which __init sets (also reached from $__init$ through call) and which
 * filterRequest reads back when the handlers looked up from the context are the boolean true. Each
 * method can be suspended and resumed on a Strand. When a callee yields, the method pushes a frame
 * with its locals and current state onto strand.frames and returns. On resume it pops that frame
 * and re-enters its switch at the saved state, so frames come back in the reverse order they were
 * saved.
 */
package ballerina.http;

import ballerina.http.auth.authn_filter;
import ballerina.http.auth.utils;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Fields are reached by name through get and set, and methods through call, so the runtime can use
 * this object without knowing its Java members.
 */
public class $value$AuthnFilter extends AbstractObjectValue implements ObjectValue {

    /**
     * Holds whatever __init was given; filterRequest falls back to it when no handler array comes
     * from the context.
     */
    Object authHandlers;
    public final BLock $lockauthHandlers = new BLock();

    /**
     * Runs states 0 to 9 in order on a fresh call. A return while the strand is yielded carries
     * only a partial result; callers in this file check isYielded before using what a call
     * returns.
     */
    public boolean filterRequest(Strand __strand, ObjectValue caller, boolean callerFlag, ObjectValue request, boolean requestFlag,
            ObjectValue context, boolean contextFlag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object authResult = null;
        boolean authnSuccessful = false;

        // Locals saved across yield and resume points
        boolean authEnabled = false;
        Object handlers = null;
        boolean isHandlersArray = false;
        Object handlersArray = null;
        boolean authRequired = false;
        Object selfAuthHandlers = null;
        String name0 = null;

        // The state records the last step that may yield, so resuming repeats that call rather
        // than the steps before it.
        int state = 0;
        if (__strand.resumeIndex > 0) {
            // Pops the frame pushed by the earlier suspended run of this call; the callee's frame
            // sits below it and is popped when the callee is re-entered.
            AuthnFilter_filterRequestFrame frame = (AuthnFilter_filterRequestFrame) __strand.frames[--__strand.resumeIndex];
            // restore state
            authnSuccessful = frame._1;
            caller = frame._2;
            callerFlag = frame._syn0;
            request = frame._3;
            requestFlag = frame._syn1;
            context = frame._4;
            contextFlag = frame._syn2;
            authResult = frame._5;
            authEnabled = frame._7;
            handlers = frame._8;
            isHandlersArray = frame._11;
            handlersArray = frame._13;
            authRequired = frame._17;
            selfAuthHandlers = frame._19;
            name0 = frame._21;
            state = frame.state;
        }
        // Breaking out of a block continues at its end: saving the frame, checking the result,
        // or skipping the call for an array of handlers
        yielded: {
            beforeAuthnCheck: {
                afterArrayHandlers: {
                    switch (state) {
                        case 0:
                            {
                                // Defaults the result to true, so if no authentication is required
                                // the final check receives true.
                                authEnabled = true;
                                Boolean expVal = authEnabled;
                                BType[] __bTypes = new BType[2];
                                __bTypes[0] = BTypes.typeBoolean;
                                __bTypes[1] = ___init.$type$AuthenticationError;
                                BUnionType __unionType0 = new BUnionType(__bTypes, 4);
                                authResult = TypeChecker.checkCast(expVal, __unionType0);
                            }
                        case 1:
                            {
                                state = 1;
                                // Saving state 1 first means a resume calls getAuthHandlers again,
                                // letting the callee restore its own frame.
                                handlers = utils.getAuthHandlers(__strand, context, true);
                                if (__strand.isYielded()) {
                                    break yielded;
                                }
                                BType[] __bTypes = new BType[2];
                                __bTypes[0] = new BArrayType(___init.$type$InboundAuthHandler, -1);
                                __bTypes[1] = new BArrayType(new BArrayType(___init.$type$InboundAuthHandler, -1), -1);
                                BUnionType __unionType1 = new BUnionType(__bTypes, 0);
                                // True when the handlers are a one- or two-level array of
                                // InboundAuthHandler; otherwise the next step treats them as a
                                // boolean.
                                isHandlersArray = TypeChecker.checkIsType(handlers, __unionType1);
                            }
                        case 2:
                            {
                                // Breaking the switch here jumps to the state 3 call with the
                                // array. For an array result the path is states 1, 2, 3, then 9.
                                if (isHandlersArray) {
                                    handlersArray = handlers;
                                    break;
                                }
                                // Any non-array result is assumed to be a Boolean; another type
                                // would throw ClassCastException here.
                                authRequired = (Boolean) handlers;
                            }
                        case 5:
                            {
                                // For false, authResult keeps the true set in state 0 and goes
                                // straight to the success check, so the path is 1, 2, 5, 9.
                                if (!authRequired) {
                                    break beforeAuthnCheck;
                                }
                                name0 = "authHandlers";
                                // Read through get rather than the field so the lookup goes by
                                // name.
                                selfAuthHandlers = ((ObjectValue) this).get(name0);
                            }
                        case 6:
                            state = 6;
                            // Uses the handlers stored on this object; the path for a boolean true
                            // is 1, 2, 5, 6, 9.
                            authResult = authn_filter.handleAuthRequest(__strand, selfAuthHandlers, true, request, true);
                            if (__strand.isYielded()) {
                                break yielded;
                            }
                        // Reached after state 6 completes or on resume; both lead to the success
                        // check.
                        case 7:
                        case 8:
                        case 9:
                            break beforeAuthnCheck;
                        // Resuming at state 3 breaks the switch and repeats the handler-array call
                        // below.
                        case 3:
                            break;
                        case 4:
                            break afterArrayHandlers;
                        // Resuming after completion just returns the stored result.
                        case 10:
                        case 11:
                        case 12:
                            return authnSuccessful;
                        // An unrecognised state is saved again unchanged and the method returns.
                        default:
                            break yielded;
                    }
                    state = 3;
                    // Runs only for the array case, so selfAuthHandlers and authRequired stay at
                    // their defaults on this path.
                    authResult = authn_filter.handleAuthRequest(__strand, handlersArray, true, request, true);
                    if (__strand.isYielded()) {
                        break yielded;
                    }
                }
            }
            state = 9;
            // Uses caller together with authResult, which comes either from a handler call or from
            // the true default.
            authnSuccessful = authn_filter.isAuthnSuccessful(__strand, caller, true, authResult, true);
            if (!__strand.isYielded()) {
                return authnSuccessful;
            }
        }
        // Only reached after a yield. Every local is saved with the state at which the yielding
        // call was made.
        AuthnFilter_filterRequestFrame frame = new AuthnFilter_filterRequestFrame();
        frame._1 = authnSuccessful;
        frame._2 = caller;
        frame._syn0 = callerFlag;
        frame._3 = request;
        frame._syn1 = requestFlag;
        frame._4 = context;
        frame._syn2 = contextFlag;
        frame._5 = authResult;
        frame._7 = authEnabled;
        frame._8 = handlers;
        frame._11 = isHandlersArray;
        frame._13 = handlersArray;
        frame._17 = authRequired;
        frame._19 = selfAuthHandlers;
        frame._21 = name0;
        frame.state = state;
        // Pushes at resumeIndex and then increments it, which mirrors the decrement-then-read at
        // resume.
        __strand.frames[__strand.resumeIndex++] = frame;
        return authnSuccessful;
    }

    /**
     * Forwards to __init through call, so the call goes by name. Since call returns null for
     * __init, the result is always null.
     */
    public Object $__init$(Strand __strand, Object authHandlers, boolean initFlag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object callable$__init$ = null;

        int state = 0;
        if (__strand.resumeIndex > 0) {
            AuthnFilter_$__init$Frame frame = (AuthnFilter_$__init$Frame) __strand.frames[--__strand.resumeIndex];
            // restore state
            callable$__init$ = frame._1;
            authHandlers = frame._2;
            initFlag = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                {
                    state = 1;
                    // On resume, state 1 makes this dispatch again so that __init can pop its own
                    // frame.
                    callable$__init$ = ((ObjectValue) this).call(__strand, "__init", new Object[] { authHandlers, true });
                    if (__strand.isYielded()) {
                        break;
                    }
                }
            // States 2 to 4 skip the dispatch and return the stored value.
            case 2:
            case 3:
            case 4:
                {
                    return callable$__init$;
                }
            default:
                break;
        }
        AuthnFilter_$__init$Frame frame = new AuthnFilter_$__init$Frame();
        frame._1 = callable$__init$;
        frame._2 = authHandlers;
        frame._syn0 = initFlag;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return callable$__init$;
    }

    /**
     * Stores authHandlers in the field and returns null. Only a state outside 0 to 3 saves a
     * frame.
     */
    public Object __init(Strand __strand, Object authHandlers, boolean initFlag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        String name1 = null;

        int state = 0;
        if (__strand.resumeIndex > 0) {
            AuthnFilter___initFrame frame = (AuthnFilter___initFrame) __strand.frames[--__strand.resumeIndex];
            // restore state
            result = frame._1;
            authHandlers = frame._2;
            initFlag = frame._syn0;
            name1 = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    // Goes through set, so checkFieldUpdate runs before the field changes.
                    name1 = "authHandlers";
                    ((ObjectValue) this).set(name1, authHandlers);

                    result = null;
                }
            case 1:
            case 2:
            case 3:
                {
                    break;
                }
            // Reached only with a restored state other than 0 to 3. It saves that state again and
            // returns.
            default:
                {
                    AuthnFilter___initFrame frame = new AuthnFilter___initFrame();
                    frame._1 = result;
                    frame._2 = authHandlers;
                    frame._syn0 = initFlag;
                    frame._5 = name1;
                    frame.state = state;
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    /**
     * The object type is passed to AbstractObjectValue; authHandlers stays null until __init runs.
     */
    public $value$AuthnFilter(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by method name, with arguments in declaration order and each boolean flag after
     * its value. The two init methods discard their results and return null.
     */
    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch(methodName) {
            case "__init":
                __init(strand, (Object) args[0], (boolean) args[1]);
                return null;
            case "$__init$":
                $__init$(strand, (Object) args[0], (boolean) args[1]);
                return null;
            case "filterRequest":
                return filterRequest(strand, (ObjectValue) args[0], (boolean) args[1], (ObjectValue) args[2], (boolean) args[3], (ObjectValue) args[4], (boolean) args[5]);
            default:
                throw new BLangRuntimeException("No such field or method: " + methodName);
        }
    }

    @Override
    public Object get(String fieldName) {
        switch(fieldName) {
            case "authHandlers":
                return authHandlers;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override
    public void set(String fieldName, Object value) {
        // Runs before the name is matched, so even an unknown name passes through it before the
        // exception is thrown.
        checkFieldUpdate(fieldName, value);

        switch(fieldName) {
            case "authHandlers":
                authHandlers = value;
                break;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
