/*
 * Exposes header operations on an HTTP/2 push promise object as static methods that run on a
 * Ballerina strand able to suspend mid-call, each forwarding to an ExternPushPromise helper. Each
 * method first rejects a cancelled strand. It then either starts fresh or pops a saved frame from
 * strand.frames to restore its locals and a state number. It unwraps handle arguments to Java
 * strings and calls the helper, or, when the strand was blocked on the external call, takes the
 * value left in strand.returnValue. Then it converts the outcome to a Ballerina value. On a yield,
 * it pushes a frame with every local and the current state and returns early, so a later call on
 * the same strand resumes at the helper step.
 */
package ballerina.http.http2;

import ballerina.http.externPromiseAddHeaderFrame;
import ballerina.http.externPromiseGetHeaderFrame;
import ballerina.http.externPromiseGetHeaderNamesFrame;
import ballerina.http.externPromiseGetHeadersFrame;
import ballerina.http.externPromiseHasHeaderFrame;
import ballerina.http.externPromiseRemoveHeaderFrame;
import ballerina.http.externPromiseSetHeaderFrame;
import ballerina.http.externRemoveAllHeadersFrame;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BHandle;
import org.ballerinalang.net.http.nativeimpl.ExternPushPromise;

/**
 * Holds no state of its own; all resumable state lives in the Strand passed to each method and in
 * the per-method frame classes.
 */
public class http_push_promise {
    /**
     * Reports whether the promise has the named header, as a Java boolean. Trace: a first call
     * with resumeIndex 0 starts in state 0, unwraps the name and reaches the helper. If the strand
     * yields there, a frame with state 1 is pushed at frames[0], resumeIndex becomes 1 and false
     * is returned. The next call pops frames[0], leaving resumeIndex 0, enters at state 1, sees
     * blockedOnExtern set and reads the answer from strand.returnValue instead of calling the
     * helper again.
     */
    public static boolean externPromiseHasHeader(Strand strand, ObjectValue promise, boolean flag,
            HandleValue headerName, boolean flag1) {
        // Checked before any frame is popped, so a cancelled strand throws without consuming its
        // saved frame.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These defaults are what a fresh call starts from; on resume they are all overwritten
        // from the popped frame.
        ObjectValue extPromise = null;
        String name = null;
        boolean returned = false;
        boolean result = false;
        // Selects where execution enters the switch below: 0 on a fresh call, or the value stored
        // in the saved frame on resume.
        int state = 0;
        // restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Pre-decrement pops the most recently pushed frame; the cast only succeeds when the
            // top of the strand's frame stack was pushed by this same method.
            externPromiseHasHeaderFrame frame = (externPromiseHasHeaderFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            promise = frame._1;
            flag = frame._syn0;
            headerName = frame._2;
            flag1 = frame._syn1;
            extPromise = frame.$_param_jobject_var0_$;
            name = frame.$_param_jobject_var1_$;
            returned = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        // Breaking out of suspend leads to the frame save at the end; breaking out of completed
        // skips the helper call and goes straight to returning result.
        suspend: {
            ErrorValue err;
            Throwable cause;
            completed: {
                // State 0 is a fresh start, 1 re-enters the helper step, 2 skips to the final
                // return, 3 returns at once, and any other value goes straight to saving a frame
                // again.
                switch (state) {
                    case 0:
                        try {
                            int block = 0;
                            extPromise = (ObjectValue) promise;
                            // A null handle or a handle holding something other than a String
                            // fails here, and the exception is rethrown below as an interop error.
                            name = (String) headerName.getValue();
                            break;
                        } catch (ErrorValue ex) {
                            err = ex;
                            throw err;
                        } catch (Throwable ex) {
                            cause = ex;
                            throw BallerinaErrors.createInteropError(cause);
                        }
                    // Leaves the switch and runs the helper step below, which is where a resumed
                    // call normally enters.
                    case 1:
                        break;
                    // Jumps past the helper step, so the helper is not called and only the current
                    // result is returned.
                    case 2:
                        break completed;
                    case 3:
                        {
                            int block = 3;
                            return result;
                        }
                    default:
                        break suspend;
                }
                try {
                    // Set before the call so a frame saved after a yield resumes at the helper
                    // step rather than repeating the unwrapping.
                    state = 1;
                    // When the strand resumes after being blocked on this external call, the
                    // answer is already in strand.returnValue, so the helper is not called a
                    // second time; the flag is reset first.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        // Converts the stored Ballerina value to a Java boolean.
                        returned = TypeChecker.anyToJBoolean(strand.returnValue);
                    } else {
                        returned = ExternPushPromise.hasHeader(extPromise, name);
                    }
                    // On a yield result is left untouched, so the value returned now is whatever
                    // result held before this step, false on a fresh call.
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // The helper already returns a Java boolean, so no conversion is needed on the
                    // direct path.
                    result = returned;
                } catch (ErrorValue ex) {
                    err = ex;
                    throw err;
                } catch (Throwable ex) {
                    cause = ex;
                    throw BallerinaErrors.createInteropError(cause);
                }
            }
            // Reached from state 1 after a successful call and conversion, or directly from state
            // 2.
            try {
                int block = 2;
                int nextBlock = 3;
                return result;
            } catch (ErrorValue ex) {
                err = ex;
                throw err;
            } catch (Throwable ex) {
                cause = ex;
            }
            throw BallerinaErrors.createInteropError(cause);
        }
        // save the locals so the strand can resume here
        externPromiseHasHeaderFrame frame = new externPromiseHasHeaderFrame();
        frame._0 = result;
        frame._1 = promise;
        frame._syn0 = flag;
        frame._2 = headerName;
        frame._syn1 = flag1;
        frame.$_param_jobject_var0_$ = (ObjectValue) extPromise;
        frame.$_param_jobject_var1_$ = (String) name;
        frame.$_ret_jobject_var_$ = returned;
        // Holds 1 after a yield at the helper step, or the unrecognised state value that sent
        // control to the default branch.
        frame.state = state;
        // Post-increment pushes at the current top, matching the pre-decrement pop on resume so
        // the saved frames behave as a stack.
        strand.frames[strand.resumeIndex++] = frame;
        // The caller receives result as it stood at suspension; the real answer is produced by the
        // resumed call.
        return result;
    }

    /**
     * Returns the named header's value wrapped as a Ballerina handle, following the same restore,
     * call, convert and save steps as the boolean lookup above.
     */
    public static HandleValue externPromiseGetHeader(Strand strand, ObjectValue promise, boolean flag,
            HandleValue headerName, boolean flag1) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue extPromise = null;
        String name = null;
        // Keeps the raw String from the helper, or from strand.returnValue on resume, until it is
        // wrapped into a handle.
        String returned = null;
        HandleValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            externPromiseGetHeaderFrame frame = (externPromiseGetHeaderFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            promise = frame._1;
            flag = frame._syn0;
            headerName = frame._2;
            flag1 = frame._syn1;
            extPromise = frame.$_param_jobject_var0_$;
            name = frame.$_param_jobject_var1_$;
            returned = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            ErrorValue err;
            Throwable cause;
            completed: {
                switch (state) {
                    case 0:
                        try {
                            int block = 0;
                            extPromise = (ObjectValue) promise;
                            name = (String) headerName.getValue();
                            break;
                        } catch (ErrorValue ex) {
                            err = ex;
                            throw err;
                        } catch (Throwable ex) {
                            cause = ex;
                            throw BallerinaErrors.createInteropError(cause);
                        }
                    case 1:
                        break;
                    case 2:
                        break completed;
                    case 3:
                        {
                            int block = 3;
                            return result;
                        }
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        // On resume the stored value must already be a String, or this cast fails
                        // and is rethrown as an interop error.
                        returned = (String) strand.returnValue;
                    } else {
                        returned = ExternPushPromise.getHeader(extPromise, name);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object handle = returned;
                    // A String is never a BHandle, so this branch always wraps the value with
                    // HandleValue.valueOfJ.
                    if (!(handle instanceof BHandle)) {
                        handle = HandleValue.valueOfJ(handle);
                    }
                    // checkCast confirms the wrapped value has the Ballerina handle type before it
                    // becomes the result.
                    result = (HandleValue) TypeChecker.checkCast(handle, BTypes.typeHandle);
                } catch (ErrorValue ex) {
                    err = ex;
                    throw err;
                } catch (Throwable ex) {
                    cause = ex;
                    throw BallerinaErrors.createInteropError(cause);
                }
            }
            try {
                int block = 2;
                int nextBlock = 3;
                return result;
            } catch (ErrorValue ex) {
                err = ex;
                throw err;
            } catch (Throwable ex) {
                cause = ex;
            }
            throw BallerinaErrors.createInteropError(cause);
        }
        externPromiseGetHeaderFrame frame = new externPromiseGetHeaderFrame();
        frame._0 = result;
        frame._1 = promise;
        frame._syn0 = flag;
        frame._2 = headerName;
        frame._syn1 = flag1;
        frame.$_param_jobject_var0_$ = (ObjectValue) extPromise;
        frame.$_param_jobject_var1_$ = (String) name;
        frame.$_ret_jobject_var_$ = (String) returned;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the values of the named header as an ArrayValue, using the same resumable pattern as
     * the single-value lookup but without wrapping the helper's result.
     */
    public static ArrayValue externPromiseGetHeaders(Strand strand, ObjectValue promise, boolean flag,
            HandleValue headerName, boolean flag1) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue extPromise = null;
        String name = null;
        ArrayValue returned = null;
        ArrayValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            externPromiseGetHeadersFrame frame = (externPromiseGetHeadersFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            promise = frame._1;
            flag = frame._syn0;
            headerName = frame._2;
            flag1 = frame._syn1;
            extPromise = frame.$_param_jobject_var0_$;
            name = frame.$_param_jobject_var1_$;
            returned = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            ErrorValue err;
            Throwable cause;
            completed: {
                switch (state) {
                    case 0:
                        try {
                            int block = 0;
                            extPromise = (ObjectValue) promise;
                            name = (String) headerName.getValue();
                            break;
                        } catch (ErrorValue ex) {
                            err = ex;
                            throw err;
                        } catch (Throwable ex) {
                            cause = ex;
                            throw BallerinaErrors.createInteropError(cause);
                        }
                    case 1:
                        break;
                    case 2:
                        break completed;
                    case 3:
                        {
                            int block = 3;
                            return result;
                        }
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        returned = (ArrayValue) strand.returnValue;
                    } else {
                        returned = ExternPushPromise.getHeaders(extPromise, name);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // The value is checked against an array type whose elements are handles; if
                    // the helper's array does not match, the failure goes through the same two
                    // catches below.
                    result = (ArrayValue) TypeChecker.checkCast(returned, new BArrayType(BTypes.typeHandle, (int) -1L));
                } catch (ErrorValue ex) {
                    err = ex;
                    throw err;
                } catch (Throwable ex) {
                    cause = ex;
                    throw BallerinaErrors.createInteropError(cause);
                }
            }
            try {
                int block = 2;
                int nextBlock = 3;
                return result;
            } catch (ErrorValue ex) {
                err = ex;
                throw err;
            } catch (Throwable ex) {
                cause = ex;
            }
            throw BallerinaErrors.createInteropError(cause);
        }
        externPromiseGetHeadersFrame frame = new externPromiseGetHeadersFrame();
        frame._0 = result;
        frame._1 = promise;
        frame._syn0 = flag;
        frame._2 = headerName;
        frame._syn1 = flag1;
        frame.$_param_jobject_var0_$ = (ObjectValue) extPromise;
        frame.$_param_jobject_var1_$ = (String) name;
        frame.$_ret_jobject_var_$ = (ArrayValue) returned;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Adds a header value to the promise and returns result, which stays null because the helper
     * returns nothing. Unlike the lookups it has no try blocks, so any exception from unwrapping
     * or from the helper propagates as thrown, without being wrapped as an interop error.
     */
    public static Object externPromiseAddHeader(Strand strand, ObjectValue promise, boolean flag, HandleValue headerName,
            boolean flag1, HandleValue headerValue, boolean flag2) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue extPromise = null;
        String name = null;
        String valueText = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            externPromiseAddHeaderFrame frame = (externPromiseAddHeaderFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            promise = frame._1;
            flag = frame._syn0;
            headerName = frame._2;
            flag1 = frame._syn1;
            headerValue = frame._3;
            flag2 = frame._syn2;
            extPromise = frame.$_param_jobject_var0_$;
            name = frame.$_param_jobject_var1_$;
            valueText = frame.$_param_jobject_var2_$;
            state = frame.state;
        }
        // The cases have no breaks between them, so a fresh call runs states 0, 1, 2 and 3 in
        // order and returns from 3, while a resumed call enters at its saved state and continues
        // from there.
        switch (state) {
            case 0:
                {
                    int block = 0;
                    extPromise = (ObjectValue) promise;
                    name = (String) headerName.getValue();
                    // Both handles must hold Strings; a null handle or a non-String value fails
                    // here before the helper is reached.
                    valueText = (String) headerValue.getValue();
                }
            case 1:
                state = 1;
                // On resume after a blocked external call there is no result to collect, so
                // nothing is read from strand.returnValue; skipping the helper keeps the header
                // from being added twice.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    ExternPushPromise.addHeader(extPromise, name, valueText);
                }
                // This break only leaves the switch, leading to the frame save with state 1.
                if (strand.isYielded()) {
                    break;
                }
            // Cases 2 and 3 do no work and end by returning result, which is still null.
            case 2:
                {
                    int block = 2;
                }
            case 3:
                {
                    int block = 3;
                    return result;
                }
            // Any state outside 0 to 3 lands here and is saved again unchanged.
            default:
                break;
        }
        // The helper returns no value, so unlike the lookups the frame has no slot for one; only
        // arguments, unwrapped strings and state are kept.
        externPromiseAddHeaderFrame frame = new externPromiseAddHeaderFrame();
        frame._0 = result;
        frame._1 = promise;
        frame._syn0 = flag;
        frame._2 = headerName;
        frame._syn1 = flag1;
        frame._3 = headerValue;
        frame._syn2 = flag2;
        frame.$_param_jobject_var0_$ = (ObjectValue) extPromise;
        frame.$_param_jobject_var1_$ = (String) name;
        frame.$_param_jobject_var2_$ = (String) valueText;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Same control flow as the add method, but the helper sets the named header instead of adding
     * to it; exceptions likewise propagate without wrapping and the result is null.
     */
    public static Object externPromiseSetHeader(Strand strand, ObjectValue promise, boolean flag, HandleValue headerName,
            boolean flag1, HandleValue headerValue, boolean flag2) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue extPromise = null;
        String name = null;
        String valueText = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            externPromiseSetHeaderFrame frame = (externPromiseSetHeaderFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            promise = frame._1;
            flag = frame._syn0;
            headerName = frame._2;
            flag1 = frame._syn1;
            headerValue = frame._3;
            flag2 = frame._syn2;
            extPromise = frame.$_param_jobject_var0_$;
            name = frame.$_param_jobject_var1_$;
            valueText = frame.$_param_jobject_var2_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int block = 0;
                    extPromise = (ObjectValue) promise;
                    name = (String) headerName.getValue();
                    valueText = (String) headerValue.getValue();
                }
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    // Skipped when the strand resumes after blocking here, so the set runs once
                    // per operation.
                    ExternPushPromise.setHeader(extPromise, name, valueText);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                {
                    int block = 2;
                }
            case 3:
                {
                    int block = 3;
                    return result;
                }
            default:
                break;
        }
        externPromiseSetHeaderFrame frame = new externPromiseSetHeaderFrame();
        frame._0 = result;
        frame._1 = promise;
        frame._syn0 = flag;
        frame._2 = headerName;
        frame._syn1 = flag1;
        frame._3 = headerValue;
        frame._syn2 = flag2;
        frame.$_param_jobject_var0_$ = (ObjectValue) extPromise;
        frame.$_param_jobject_var1_$ = (String) name;
        frame.$_param_jobject_var2_$ = (String) valueText;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Removes the named header; only the name handle is unwrapped, and the rest follows the add
     * and set pattern with a null result and unwrapped exceptions.
     */
    public static Object externPromiseRemoveHeader(Strand strand, ObjectValue promise, boolean flag,
            HandleValue headerName, boolean flag1) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue extPromise = null;
        String name = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            externPromiseRemoveHeaderFrame frame = (externPromiseRemoveHeaderFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            promise = frame._1;
            flag = frame._syn0;
            headerName = frame._2;
            flag1 = frame._syn1;
            extPromise = frame.$_param_jobject_var0_$;
            name = frame.$_param_jobject_var1_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int block = 0;
                    extPromise = (ObjectValue) promise;
                    name = (String) headerName.getValue();
                }
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    // Skipped on the resumed pass for the same reason as in the add method.
                    ExternPushPromise.removeHeader(extPromise, name);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                {
                    int block = 2;
                }
            case 3:
                {
                    int block = 3;
                    return result;
                }
            default:
                break;
        }
        externPromiseRemoveHeaderFrame frame = new externPromiseRemoveHeaderFrame();
        frame._0 = result;
        frame._1 = promise;
        frame._syn0 = flag;
        frame._2 = headerName;
        frame._syn1 = flag1;
        frame.$_param_jobject_var0_$ = (ObjectValue) extPromise;
        frame.$_param_jobject_var1_$ = (String) name;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Clears the promise's headers; with no handle arguments, state 0 only copies the promise
     * reference before falling into the helper step.
     */
    public static Object externRemoveAllHeaders(Strand strand, ObjectValue promise, boolean flag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue extPromise = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            externRemoveAllHeadersFrame frame = (externRemoveAllHeadersFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            promise = frame._1;
            flag = frame._syn0;
            extPromise = frame.$_param_jobject_var0_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int block = 0;
                    extPromise = (ObjectValue) promise;
                }
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    // Runs once per operation: a strand resumed after blocking on this call goes
                    // past it with nothing to read.
                    ExternPushPromise.removeAllHeaders(extPromise);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                {
                    int block = 2;
                }
            case 3:
                {
                    int block = 3;
                    return result;
                }
            default:
                break;
        }
        externRemoveAllHeadersFrame frame = new externRemoveAllHeadersFrame();
        frame._0 = result;
        frame._1 = promise;
        frame._syn0 = flag;
        frame.$_param_jobject_var0_$ = (ObjectValue) extPromise;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the promise's header names as an ArrayValue through the same try-wrapped resumable
     * pattern as the header lookups, but with no name to unwrap.
     */
    public static ArrayValue externPromiseGetHeaderNames(Strand strand, ObjectValue promise, boolean flag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue extPromise = null;
        ArrayValue returned = null;
        ArrayValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            externPromiseGetHeaderNamesFrame frame = (externPromiseGetHeaderNamesFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            promise = frame._1;
            flag = frame._syn0;
            extPromise = frame.$_param_jobject_var0_$;
            returned = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            ErrorValue err;
            Throwable cause;
            completed: {
                switch (state) {
                    case 0:
                        try {
                            int block = 0;
                            extPromise = (ObjectValue) promise;
                            break;
                        } catch (ErrorValue ex) {
                            err = ex;
                            throw err;
                        } catch (Throwable ex) {
                            cause = ex;
                            throw BallerinaErrors.createInteropError(cause);
                        }
                    case 1:
                        break;
                    case 2:
                        break completed;
                    case 3:
                        {
                            int block = 3;
                            return result;
                        }
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        // On resume the array left in strand.returnValue is used, so the helper is
                        // not called again.
                        returned = (ArrayValue) strand.returnValue;
                    } else {
                        returned = ExternPushPromise.getHeaderNames(extPromise);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // Same element-type check as the multi-value header lookup; a mismatch is
                    // handled by the catches below.
                    result = (ArrayValue) TypeChecker.checkCast(returned, new BArrayType(BTypes.typeHandle, (int) -1L));
                } catch (ErrorValue ex) {
                    err = ex;
                    throw err;
                } catch (Throwable ex) {
                    cause = ex;
                    throw BallerinaErrors.createInteropError(cause);
                }
            }
            try {
                int block = 2;
                int nextBlock = 3;
                return result;
            } catch (ErrorValue ex) {
                err = ex;
                throw err;
            } catch (Throwable ex) {
                cause = ex;
            }
            throw BallerinaErrors.createInteropError(cause);
        }
        externPromiseGetHeaderNamesFrame frame = new externPromiseGetHeaderNamesFrame();
        frame._0 = result;
        frame._1 = promise;
        frame._syn0 = flag;
        frame.$_param_jobject_var0_$ = (ObjectValue) extPromise;
        frame.$_ret_jobject_var_$ = (ArrayValue) returned;
        frame.state = state;
        // Only the promise, its flag, the helper's raw array, the result and state are saved,
        // which is everything the resumed call reads.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
