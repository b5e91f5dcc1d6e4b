/*
 * Connects HTTP response operations to native Java calls on ExternResponse and builds annotation
 * maps, with every method written as a resumable state machine over a Strand. Each method first
 * refuses to run on a cancelled strand. If the strand's resumeIndex is positive, it then pops a
 * saved frame from strand.frames to restore its locals and state number. Extern calls run in state
 * 1: when the strand is blocked on the extern, the value comes from strand.returnValue instead of
 * a second call, and when the strand has yielded, the method pushes a frame and returns early. The
 * annotation methods come in pairs: one builds a map with the tainted key set to true, and its
 * partner stores that map under "$returns$".
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.net.http.nativeimpl.ExternResponse;

/**
 * Every member is static and the class keeps no fields. The only state shared between calls lives
 * on the Strand passed in: frames, resumeIndex, returnValue, and the cancel, blocked and yield
 * flags.
 */
public class http_response {

    /**
     * Asks ExternResponse.createNewEntity for a new entity of the given response and returns it
     * cast to the mime Entity type. responseIsSet is only saved into and restored from the frame.
     * While the strand is yielded it returns without a finished value, and the frame pushed at the
     * end lets a later call resume at state 1.
     */
    public static ObjectValue externCreateNewResEntity(Strand $strand, ObjectValue responseObj, boolean responseIsSet) {
        // A cancelled strand stops here, before any frame is popped or pushed, so resumeIndex
        // keeps its value.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue entity = null;
        ObjectValue response = null;
        ObjectValue newEntity = null;
        int _state = 0;
        // resuming a yielded strand: restore the saved locals
        if ($strand.resumeIndex > 0) {
            // Pre-decrement reads the top frame. With resumeIndex 2 this reads frames[1] and
            // leaves 1, so the next resumed callee reads frames[0]. The cast relies on frames
            // being popped in the reverse of the order they were pushed.
            externCreateNewResEntityFrame $Frame = (externCreateNewResEntityFrame) $strand.frames[--$strand.resumeIndex];
            entity = $Frame._0;
            responseObj = $Frame._1;
            responseIsSet = $Frame._syn0;
            response = $Frame.$_param_jobject_var0_$;
            newEntity = $Frame.$_ret_jobject_var_$;
            // The restored state selects the switch entry point; a fresh call keeps state 0.
            _state = $Frame.state;
        }
        try {
            switch (_state) {
                case 0:
                    // State 0 only binds the parameter and then falls through into state 1.
                    // Because the call lives in state 1, a resumed call skips this binding and
                    // uses the copy restored from the frame.
                    response = (ObjectValue) responseObj;
                case 1:
                    // The state is set before the extern call so that, if the call yields, the
                    // frame saved below records 1 and the resumed call re-enters here rather than
                    // at 0.
                    _state = 1;
                    // On resume after the extern blocked, its result arrives through
                    // strand.returnValue. The flag is cleared and that value is used, so
                    // createNewEntity is not invoked a second time for the same request.
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        newEntity = (ObjectValue) $strand.returnValue;
                    } else {
                        newEntity = ExternResponse.createNewEntity(response);
                    }
                    // A yield leaves newEntity unchecked. The break skips the cast and the return
                    // and lands on the frame-saving code, which records newEntity along with the
                    // other locals.
                    if ($strand.isYielded()) {
                        break;
                    }
                    // checkCast verifies the extern's value against the mime Entity type before it
                    // is returned. If it throws an ErrorValue, that error leaves through the first
                    // catch unchanged.
                    entity = (ObjectValue) TypeChecker.checkCast(newEntity, ballerina.mime.___init.$type$Entity);
                    return entity;
                // This method never sets states 2 and 3 itself. They are reached only when a
                // restored frame carries them, and then the restored entity is returned without
                // calling out again.
                case 2:
                case 3:
                    return entity;
                default:
                    // Any other restored state breaks out to the frame save, which pushes the same
                    // values back.
                    break;
            }
        } catch (ErrorValue t) {
            // Ballerina error values pass through as they are, so callers see the original error.
            throw t;
        } catch (Throwable t) {
            // Any other Java throwable raised inside the try, from the native call or a cast, is
            // wrapped as an interop error so that it reaches Ballerina code as an error value.
            throw BallerinaErrors.createInteropError(t);
        }
        // the strand yielded: save the locals so the call can be resumed
        externCreateNewResEntityFrame $Frame = new externCreateNewResEntityFrame();
        $Frame._0 = entity;
        $Frame._1 = responseObj;
        $Frame._syn0 = responseIsSet;
        $Frame.$_param_jobject_var0_$ = (ObjectValue) response;
        $Frame.$_ret_jobject_var_$ = (ObjectValue) newEntity;
        // Saving the state is what lets the resumed call jump past state 0 straight into the
        // extern step.
        $Frame.state = _state;
        // Post-increment pushes onto the next free slot. It matches the pre-decrement pop at
        // method entry, so one pop and one push leave the stack depth unchanged.
        $strand.frames[$strand.resumeIndex++] = $Frame;
        // On a first yield entity is still null, because it is only assigned just before the
        // return in state 1. Callers must look at the strand's yield state rather than at this
        // value.
        return entity;
    }

    /**
     * Hands the given entity to ExternResponse.setEntity for the response and returns nil. Both
     * isSet flags are only carried through the frame. There is no try block here, so any throwable
     * from setEntity leaves the method without being wrapped as an interop error.
     */
    public static Object externSetResEntity(Strand $strand, ObjectValue responseObj, boolean responseIsSet, ObjectValue entity, boolean entityIsSet) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Nothing in this method assigns result, so every return hands back null.
        Object result = null;
        ObjectValue response = null;
        ObjectValue newEntity = null;
        int _state = 0;
        // resuming a yielded strand: restore the saved locals
        if ($strand.resumeIndex > 0) {
            externSetResEntityFrame $Frame = (externSetResEntityFrame) $strand.frames[--$strand.resumeIndex];
            result = $Frame._0;
            responseObj = $Frame._1;
            responseIsSet = $Frame._syn0;
            entity = $Frame._2;
            entityIsSet = $Frame._syn1;
            response = $Frame.$_param_jobject_var0_$;
            newEntity = $Frame.$_param_jobject_var1_$;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                // Both inputs are bound in state 0 so that a resumed call, which enters at state
                // 1, uses the copies restored from the frame.
                response = (ObjectValue) responseObj;
                newEntity = (ObjectValue) entity;
            case 1:
                _state = 1;
                // When resuming after a blocked extern, the setter has already run. Only the flag
                // is cleared, since there is no return value to collect, and the entity is not set
                // a second time.
                if ($strand.isBlockedOnExtern()) {
                    $strand.blockedOnExtern = false;
                } else {
                    ExternResponse.setEntity(response, newEntity);
                }
                // A yield breaks out before the fall-through reaches the return, so control goes
                // to the frame save with state 1.
                if ($strand.isYielded()) {
                    break;
                }
            // A completed call in state 1 falls through to here and returns null. A restored state
            // of 2 or 3 enters here directly.
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        // the strand yielded: save the locals so the call can be resumed
        externSetResEntityFrame $Frame = new externSetResEntityFrame();
        $Frame._0 = result;
        $Frame._1 = responseObj;
        $Frame._syn0 = responseIsSet;
        $Frame._2 = entity;
        $Frame._syn1 = entityIsSet;
        $Frame.$_param_jobject_var0_$ = (ObjectValue) response;
        // The frame keeps both the original parameters and their typed copies, matching what the
        // restore block reads back.
        $Frame.$_param_jobject_var1_$ = (ObjectValue) newEntity;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return result;
    }

    /**
     * Fetches the response's entity through ExternResponse.getEntity and returns either that
     * entity or an HTTP client error value, both checked against one union type. While yielded it
     * pushes a frame and returns early, so the resumed call can take the extern's value from the
     * strand.
     */
    public static Object externGetResEntity(Strand $strand, ObjectValue responseObj, boolean responseIsSet) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue response = null;
        // rawResult holds the untyped value from the extern. It is kept separate from result so it
        // can be saved in the frame before any conversion.
        Object rawResult = null;
        Object result = null;
        int _state = 0;
        // resuming a yielded strand: restore the saved locals
        if ($strand.resumeIndex > 0) {
            externGetResEntityFrame $Frame = (externGetResEntityFrame) $strand.frames[--$strand.resumeIndex];
            result = $Frame._0;
            responseObj = $Frame._1;
            responseIsSet = $Frame._syn0;
            response = $Frame.$_param_jobject_var0_$;
            rawResult = $Frame.$_ret_jobject_var_$;
            _state = $Frame.state;
        }
        try {
            switch (_state) {
                case 0:
                    response = (ObjectValue) responseObj;
                case 1:
                    _state = 1;
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        // The blocked path reads the delivered value as a plain Object, because it
                        // may be either an entity or an error.
                        rawResult = (Object) $strand.returnValue;
                    } else {
                        rawResult = ExternResponse.getEntity(response);
                    }
                    if ($strand.isYielded()) {
                        break;
                    }
                    Object entityOrError = rawResult;
                    // plain Java objects are wrapped as handles before the type check
                    if (!(entityOrError instanceof ErrorValue) && !(entityOrError instanceof Number)
                            && !(entityOrError instanceof Boolean) && !(entityOrError instanceof SimpleValue)
                            && !(entityOrError instanceof RefValue)) {
                        // A value that is none of ErrorValue, Number, Boolean, SimpleValue or
                        // RefValue is treated as a raw Java object and boxed in a HandleValue
                        // before the type check. Ballerina runtime values and boxed primitives
                        // pass through unchanged.
                        entityOrError = new HandleValue(entityOrError);
                    }
                    // The target union has 21 members: the mime Entity type followed by 20 HTTP
                    // error types from this module's ___init. An error value of one of those types
                    // is therefore returned as the result rather than thrown. The union is built
                    // anew on every completed call.
                    result = TypeChecker.checkCast(entityOrError, new BUnionType(new BType[]{
                            ballerina.mime.___init.$type$Entity,
                            ___init.$type$FailoverAllEndpointsFailedError,
                            ___init.$type$FailoverActionFailedError,
                            ___init.$type$UpstreamServiceUnavailableError,
                            ___init.$type$AllLoadBalanceEndpointsFailedError,
                            ___init.$type$AllRetryAttemptsFailed,
                            ___init.$type$IdleTimeoutError,
                            ___init.$type$AuthenticationError,
                            ___init.$type$AuthorizationError,
                            ___init.$type$InitializingOutboundRequestError,
                            ___init.$type$WritingOutboundRequestHeadersError,
                            ___init.$type$WritingOutboundRequestBodyError,
                            ___init.$type$InitializingInboundResponseError,
                            ___init.$type$ReadingInboundResponseHeadersError,
                            ___init.$type$ReadingInboundResponseBodyError,
                            ___init.$type$UnsupportedActionError,
                            ___init.$type$Http2ClientError,
                            ___init.$type$MaximumWaitTimeExceededError,
                            ___init.$type$SslError,
                            ___init.$type$GenericClientError,
                            ___init.$type$CookieHandlingError}, 0));
                    return result;
                case 2:
                case 3:
                    // Reached only with a restored state of 2 or 3; it returns the saved result as
                    // it is.
                    return result;
                default:
                    break;
            }
        } catch (ErrorValue t) {
            // Error values from the extern or from checkCast, including a failed union check,
            // propagate unchanged.
            throw t;
        } catch (Throwable t) {
            // Other throwables from inside the try are turned into interop errors here.
            throw BallerinaErrors.createInteropError(t);
        }
        // the strand yielded: save the locals so the call can be resumed
        externGetResEntityFrame $Frame = new externGetResEntityFrame();
        $Frame._0 = result;
        $Frame._1 = responseObj;
        $Frame._syn0 = responseIsSet;
        $Frame.$_param_jobject_var0_$ = (ObjectValue) response;
        // The raw extern value is saved instead of result, because result is set only after a
        // completed call and is still null when a yield happens.
        $Frame.$_ret_jobject_var_$ = (Object) rawResult;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return result;
    }

    /**
     * Follows the same steps as externCreateNewResEntity but calls
     * ExternResponse.getEntityWithoutBody, returning the response's entity cast to the mime Entity
     * type. While the strand is yielded it pushes a frame and returns null.
     */
    public static ObjectValue externGetResEntityWithoutBody(Strand $strand, ObjectValue responseObj, boolean responseIsSet) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue result = null;
        ObjectValue entity = null;
        ObjectValue response = null;
        int _state = 0;
        // resuming a yielded strand: restore the saved locals
        if ($strand.resumeIndex > 0) {
            externGetResEntityWithoutBodyFrame $Frame = (externGetResEntityWithoutBodyFrame) $strand.frames[--$strand.resumeIndex];
            result = $Frame._0;
            responseObj = $Frame._1;
            responseIsSet = $Frame._syn0;
            response = $Frame.$_param_jobject_var0_$;
            entity = $Frame.$_ret_jobject_var_$;
            _state = $Frame.state;
        }
        try {
            switch (_state) {
                case 0:
                    response = (ObjectValue) responseObj;
                case 1:
                    _state = 1;
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        // This is the value produced by the blocked extern, read here instead of
                        // repeating the native call.
                        entity = (ObjectValue) $strand.returnValue;
                    } else {
                        // entity is the uncast value the frame saves; only the cast copy in result
                        // is ever returned from a completed call.
                        entity = ExternResponse.getEntityWithoutBody(response);
                    }
                    if ($strand.isYielded()) {
                        break;
                    }
                    // If the cast throws an ErrorValue, it propagates through the first catch
                    // below; other throwables become interop errors.
                    result = (ObjectValue) TypeChecker.checkCast(entity, ballerina.mime.___init.$type$Entity);
                    return result;
                case 2:
                case 3:
                    // Reached only through a restored frame with state 2 or 3; it returns that
                    // frame's result.
                    return result;
                default:
                    break;
            }
        } catch (ErrorValue t) {
            throw t;
        } catch (Throwable t) {
            throw BallerinaErrors.createInteropError(t);
        }
        // the strand yielded: save the locals so the call can be resumed
        externGetResEntityWithoutBodyFrame $Frame = new externGetResEntityWithoutBodyFrame();
        $Frame._0 = result;
        $Frame._1 = responseObj;
        $Frame._syn0 = responseIsSet;
        $Frame.$_param_jobject_var0_$ = (ObjectValue) response;
        $Frame.$_ret_jobject_var_$ = (ObjectValue) entity;
        $Frame.state = _state;
        // The pushed frame lets the next call to this method pop it and continue at the saved
        // state.
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return result;
    }

    /**
     * Leaf annotation builder. It contains no call that can yield, so a fresh call runs state 0,
     * falls through to the return and never reaches the frame-saving code. That code only runs
     * when a restored frame carries a state outside 0 to 3.
     */
    public static MapValue $annot_func$122(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // res, v, flag and k are never assigned in this method; they only travel through the frame
        // unchanged.
        MapValue res = null;
        Object v = null;
        boolean flag = false;
        String k = null;
        MapValue annotation = null;
        int _state = 0;
        // Like the extern methods, this pops the top frame whenever resumeIndex is positive and
        // casts it to this function's frame type.
        if ($strand.resumeIndex > 0) {
            $annot_func$122Frame $Frame = ($annot_func$122Frame) $strand.frames[--$strand.resumeIndex];
            annotation = $Frame._0;
            res = $Frame._1;
            v = $Frame._3;
            flag = $Frame._4;
            k = $Frame._6;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                // builds the annotation map { tainted: true }
                MapValue mapping = new MapValueImpl(new BMapType(BTypes.typeAny));
                // handleMapStore writes the boolean true under the fully qualified tainted key
                // into a map typed map<any>. The map therefore holds exactly one entry when
                // returned.
                MapUtils.handleMapStore(mapping, "ballerina/lang.annotations:tainted", true);
                annotation = mapping;
            // A fresh call falls through from state 0 to this return. States 1 to 3 return the
            // restored annotation directly.
            case 1:
            case 2:
            case 3:
                return annotation;
            default:
                break;
        }
        // Reachable only for a restored state outside 0 to 3. One frame is popped on entry and one
        // is pushed here, so the stack depth seen by callers is unchanged.
        $annot_func$122Frame $Frame = new $annot_func$122Frame();
        $Frame._0 = annotation;
        $Frame._1 = res;
        $Frame._3 = v;
        $Frame._4 = flag;
        $Frame._6 = k;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return annotation;
    }

    /**
     * Wraps the map from $annot_func$122 as the return-value annotation. A completed call yields a
     * map<any> whose one "$returns$" entry holds the tainted map, for example { "$returns$": {
     * "ballerina/lang.annotations:tainted": true } }.
     */
    public static MapValue $annot_func$121(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue result = null;
        MapValue annotations = null;
        MapValue returnsAnnotation = null;
        String key = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$121Frame $Frame = ($annot_func$121Frame) $strand.frames[--$strand.resumeIndex];
            result = $Frame._0;
            annotations = $Frame._1;
            returnsAnnotation = $Frame._3;
            key = $Frame._5;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                // The outer map is created in state 0, so a call resumed in state 1 reuses the
                // restored map instead of starting a new one.
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                // State 1 is recorded before calling the leaf. If the leaf yields, the leaf's
                // frame is pushed first and this one on top. On resume this method pops its own
                // frame, calls the leaf again, and the leaf then pops the frame below.
                _state = 1;
                returnsAnnotation = $annot_func$122($strand);
                if ($strand.isYielded()) {
                    break;
                }
                // attaches the annotation to the return value
                MapUtils.handleMapStore(annotations, "$returns$", returnsAnnotation);
                // result is assigned only after the store, so a yield from the leaf returns null
                // and saves a null result.
                result = annotations;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        // Reached on a yield from the leaf, or when a restored frame carries a state outside 0 to
        // 4.
        $annot_func$121Frame $Frame = new $annot_func$121Frame();
        $Frame._0 = result;
        $Frame._1 = annotations;
        $Frame._3 = returnsAnnotation;
        $Frame._5 = key;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return result;
    }

    /**
     * Builds the same single-entry tainted map as $annot_func$122; its caller in this class is
     * $annot_func$123.
     */
    public static MapValue $annot_func$124(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue res = null;
        Object v = null;
        boolean flag = false;
        String k = null;
        MapValue annotation = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$124Frame $Frame = ($annot_func$124Frame) $strand.frames[--$strand.resumeIndex];
            annotation = $Frame._0;
            res = $Frame._1;
            v = $Frame._3;
            flag = $Frame._4;
            k = $Frame._6;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                // A new map is created on every fresh call, so no two completed calls return the
                // same map instance.
                MapValue mapping = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(mapping, "ballerina/lang.annotations:tainted", true);
                annotation = mapping;
            case 1:
            case 2:
            case 3:
                return annotation;
            default:
                break;
        }
        // Only a restored state outside 0 to 3 gets here, since state 0 always falls through to
        // the return above.
        $annot_func$124Frame $Frame = new $annot_func$124Frame();
        $Frame._0 = annotation;
        $Frame._1 = res;
        $Frame._3 = v;
        $Frame._4 = flag;
        $Frame._6 = k;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return annotation;
    }

    /**
     * Pairs with $annot_func$124 in the same way $annot_func$121 pairs with $annot_func$122,
     * producing { "$returns$": tainted map }. A completed fresh call builds new outer and inner
     * maps rather than reusing earlier ones.
     */
    public static MapValue $annot_func$123(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue result = null;
        MapValue annotations = null;
        MapValue returnsAnnotation = null;
        String key = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$123Frame $Frame = ($annot_func$123Frame) $strand.frames[--$strand.resumeIndex];
            result = $Frame._0;
            annotations = $Frame._1;
            returnsAnnotation = $Frame._3;
            key = $Frame._5;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                _state = 1;
                // The leaf runs in state 1 so that a yield there can be resumed without
                // re-creating the outer map made in state 0.
                returnsAnnotation = $annot_func$124($strand);
                if ($strand.isYielded()) {
                    break;
                }
                // The outer map was empty before this store, so it ends with exactly one entry.
                MapUtils.handleMapStore(annotations, "$returns$", returnsAnnotation);
                result = annotations;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        $annot_func$123Frame $Frame = new $annot_func$123Frame();
        $Frame._0 = result;
        $Frame._1 = annotations;
        $Frame._3 = returnsAnnotation;
        $Frame._5 = key;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return result;
    }

    /**
     * Leaf builder for $annot_func$125. It is identical in behaviour to $annot_func$122: one
     * map<any> entry, tainted set to true, and no yielding call.
     */
    public static MapValue $annot_func$126(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue res = null;
        Object v = null;
        boolean flag = false;
        String k = null;
        MapValue annotation = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$126Frame $Frame = ($annot_func$126Frame) $strand.frames[--$strand.resumeIndex];
            annotation = $Frame._0;
            res = $Frame._1;
            v = $Frame._3;
            flag = $Frame._4;
            k = $Frame._6;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                MapValue mapping = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(mapping, "ballerina/lang.annotations:tainted", true);
                annotation = mapping;
            case 1:
            case 2:
            case 3:
                return annotation;
            default:
                break;
        }
        $annot_func$126Frame $Frame = new $annot_func$126Frame();
        $Frame._0 = annotation;
        $Frame._1 = res;
        $Frame._3 = v;
        $Frame._4 = flag;
        $Frame._6 = k;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return annotation;
    }

    /**
     * Wrapper around $annot_func$126. It stores that leaf's map under "$returns$" and returns the
     * outer map, or null if the leaf yields.
     */
    public static MapValue $annot_func$125(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue result = null;
        MapValue annotations = null;
        MapValue returnsAnnotation = null;
        String key = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$125Frame $Frame = ($annot_func$125Frame) $strand.frames[--$strand.resumeIndex];
            result = $Frame._0;
            annotations = $Frame._1;
            returnsAnnotation = $Frame._3;
            key = $Frame._5;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                _state = 1;
                // A resumed call re-enters here with the restored outer map and calls the leaf
                // again, which picks up its own frame if one was pushed.
                returnsAnnotation = $annot_func$126($strand);
                if ($strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations, "$returns$", returnsAnnotation);
                result = annotations;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        $annot_func$125Frame $Frame = new $annot_func$125Frame();
        $Frame._0 = result;
        $Frame._1 = annotations;
        $Frame._3 = returnsAnnotation;
        $Frame._5 = key;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return result;
    }

    /**
     * Leaf builder called by $annot_func$127. It returns a new one-entry map with the tainted key
     * set to true.
     */
    public static MapValue $annot_func$128(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue res = null;
        Object v = null;
        boolean flag = false;
        String k = null;
        MapValue annotation = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$128Frame $Frame = ($annot_func$128Frame) $strand.frames[--$strand.resumeIndex];
            annotation = $Frame._0;
            res = $Frame._1;
            v = $Frame._3;
            flag = $Frame._4;
            k = $Frame._6;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                MapValue mapping = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(mapping, "ballerina/lang.annotations:tainted", true);
                annotation = mapping;
            case 1:
            case 2:
            case 3:
                return annotation;
            default:
                break;
        }
        $annot_func$128Frame $Frame = new $annot_func$128Frame();
        $Frame._0 = annotation;
        $Frame._1 = res;
        $Frame._3 = v;
        $Frame._4 = flag;
        $Frame._6 = k;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return annotation;
    }

    /**
     * Wrapper around $annot_func$128 that produces { "$returns$": tainted map }. Its frame layout
     * matches the other wrappers: result, annotations, returnsAnnotation, key and state.
     */
    public static MapValue $annot_func$127(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue result = null;
        MapValue annotations = null;
        MapValue returnsAnnotation = null;
        String key = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$127Frame $Frame = ($annot_func$127Frame) $strand.frames[--$strand.resumeIndex];
            result = $Frame._0;
            annotations = $Frame._1;
            returnsAnnotation = $Frame._3;
            key = $Frame._5;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                _state = 1;
                returnsAnnotation = $annot_func$128($strand);
                if ($strand.isYielded()) {
                    break;
                }
                // key is never read or written here apart from the frame copy; the store uses the
                // literal "$returns$".
                MapUtils.handleMapStore(annotations, "$returns$", returnsAnnotation);
                result = annotations;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        $annot_func$127Frame $Frame = new $annot_func$127Frame();
        $Frame._0 = result;
        $Frame._1 = annotations;
        $Frame._3 = returnsAnnotation;
        $Frame._5 = key;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return result;
    }

    /**
     * Leaf builder for $annot_func$129. Like the other leaves, its switch cannot leave state 0
     * without returning.
     */
    public static MapValue $annot_func$130(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue res = null;
        Object v = null;
        boolean flag = false;
        String k = null;
        MapValue annotation = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$130Frame $Frame = ($annot_func$130Frame) $strand.frames[--$strand.resumeIndex];
            annotation = $Frame._0;
            res = $Frame._1;
            v = $Frame._3;
            flag = $Frame._4;
            k = $Frame._6;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                MapValue mapping = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(mapping, "ballerina/lang.annotations:tainted", true);
                annotation = mapping;
            case 1:
            case 2:
            case 3:
                return annotation;
            default:
                break;
        }
        $annot_func$130Frame $Frame = new $annot_func$130Frame();
        $Frame._0 = annotation;
        $Frame._1 = res;
        $Frame._3 = v;
        $Frame._4 = flag;
        $Frame._6 = k;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return annotation;
    }

    /**
     * Wrapper around $annot_func$130. Case labels 2 to 4 exist only for restored frames; a fresh
     * call uses states 0 and 1.
     */
    public static MapValue $annot_func$129(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue result = null;
        MapValue annotations = null;
        MapValue returnsAnnotation = null;
        String key = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$129Frame $Frame = ($annot_func$129Frame) $strand.frames[--$strand.resumeIndex];
            result = $Frame._0;
            annotations = $Frame._1;
            returnsAnnotation = $Frame._3;
            key = $Frame._5;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                _state = 1;
                // If the leaf yields, the break below skips the store and result stays null in the
                // saved frame.
                returnsAnnotation = $annot_func$130($strand);
                if ($strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations, "$returns$", returnsAnnotation);
                result = annotations;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        $annot_func$129Frame $Frame = new $annot_func$129Frame();
        $Frame._0 = result;
        $Frame._1 = annotations;
        $Frame._3 = returnsAnnotation;
        $Frame._5 = key;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return result;
    }

    /**
     * Leaf builder used by $annot_func$131, returning the single-entry tainted map.
     */
    public static MapValue $annot_func$132(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue res = null;
        Object v = null;
        boolean flag = false;
        String k = null;
        MapValue annotation = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$132Frame $Frame = ($annot_func$132Frame) $strand.frames[--$strand.resumeIndex];
            annotation = $Frame._0;
            res = $Frame._1;
            v = $Frame._3;
            flag = $Frame._4;
            k = $Frame._6;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                MapValue mapping = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(mapping, "ballerina/lang.annotations:tainted", true);
                annotation = mapping;
            case 1:
            case 2:
            case 3:
                return annotation;
            default:
                break;
        }
        $annot_func$132Frame $Frame = new $annot_func$132Frame();
        $Frame._0 = annotation;
        $Frame._1 = res;
        $Frame._3 = v;
        $Frame._4 = flag;
        $Frame._6 = k;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return annotation;
    }

    /**
     * Wrapper around $annot_func$132. It nests that leaf's map under "$returns$" in a new
     * map<any>.
     */
    public static MapValue $annot_func$131(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue result = null;
        MapValue annotations = null;
        MapValue returnsAnnotation = null;
        String key = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$131Frame $Frame = ($annot_func$131Frame) $strand.frames[--$strand.resumeIndex];
            result = $Frame._0;
            annotations = $Frame._1;
            returnsAnnotation = $Frame._3;
            key = $Frame._5;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                _state = 1;
                returnsAnnotation = $annot_func$132($strand);
                if ($strand.isYielded()) {
                    break;
                }
                // Storing only after the leaf returns without yielding keeps a half-built map from
                // being returned as a completed result.
                MapUtils.handleMapStore(annotations, "$returns$", returnsAnnotation);
                result = annotations;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        $annot_func$131Frame $Frame = new $annot_func$131Frame();
        $Frame._0 = result;
        $Frame._1 = annotations;
        $Frame._3 = returnsAnnotation;
        $Frame._5 = key;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return result;
    }

    /**
     * Leaf builder called from $annot_func$133. Its map is typed map<any>, so the boolean value is
     * stored as any.
     */
    public static MapValue $annot_func$134(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue res = null;
        Object v = null;
        boolean flag = false;
        String k = null;
        MapValue annotation = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$134Frame $Frame = ($annot_func$134Frame) $strand.frames[--$strand.resumeIndex];
            annotation = $Frame._0;
            res = $Frame._1;
            v = $Frame._3;
            flag = $Frame._4;
            k = $Frame._6;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                MapValue mapping = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(mapping, "ballerina/lang.annotations:tainted", true);
                annotation = mapping;
            case 1:
            case 2:
            case 3:
                return annotation;
            default:
                break;
        }
        $annot_func$134Frame $Frame = new $annot_func$134Frame();
        $Frame._0 = annotation;
        $Frame._1 = res;
        $Frame._3 = v;
        $Frame._4 = flag;
        $Frame._6 = k;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return annotation;
    }

    /**
     * Wrapper around $annot_func$134 that returns { "$returns$": tainted map }, or null when the
     * leaf yields.
     */
    public static MapValue $annot_func$133(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue result = null;
        MapValue annotations = null;
        MapValue returnsAnnotation = null;
        String key = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$133Frame $Frame = ($annot_func$133Frame) $strand.frames[--$strand.resumeIndex];
            result = $Frame._0;
            annotations = $Frame._1;
            returnsAnnotation = $Frame._3;
            key = $Frame._5;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                _state = 1;
                returnsAnnotation = $annot_func$134($strand);
                if ($strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations, "$returns$", returnsAnnotation);
                result = annotations;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        $annot_func$133Frame $Frame = new $annot_func$133Frame();
        $Frame._0 = result;
        $Frame._1 = annotations;
        $Frame._3 = returnsAnnotation;
        $Frame._5 = key;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return result;
    }

    /**
     * Leaf builder for $annot_func$135, identical in output to every other even-numbered builder
     * here.
     */
    public static MapValue $annot_func$136(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue res = null;
        Object v = null;
        boolean flag = false;
        String k = null;
        MapValue annotation = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$136Frame $Frame = ($annot_func$136Frame) $strand.frames[--$strand.resumeIndex];
            annotation = $Frame._0;
            res = $Frame._1;
            v = $Frame._3;
            flag = $Frame._4;
            k = $Frame._6;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                MapValue mapping = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(mapping, "ballerina/lang.annotations:tainted", true);
                annotation = mapping;
            case 1:
            case 2:
            case 3:
                return annotation;
            default:
                break;
        }
        $annot_func$136Frame $Frame = new $annot_func$136Frame();
        $Frame._0 = annotation;
        $Frame._1 = res;
        $Frame._3 = v;
        $Frame._4 = flag;
        $Frame._6 = k;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return annotation;
    }

    /**
     * Wrapper around $annot_func$136. A cancelled strand throws before the outer map is created or
     * any frame is touched.
     */
    public static MapValue $annot_func$135(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue result = null;
        MapValue annotations = null;
        MapValue returnsAnnotation = null;
        String key = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$135Frame $Frame = ($annot_func$135Frame) $strand.frames[--$strand.resumeIndex];
            result = $Frame._0;
            annotations = $Frame._1;
            returnsAnnotation = $Frame._3;
            key = $Frame._5;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                _state = 1;
                returnsAnnotation = $annot_func$136($strand);
                if ($strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations, "$returns$", returnsAnnotation);
                result = annotations;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        $annot_func$135Frame $Frame = new $annot_func$135Frame();
        $Frame._0 = result;
        $Frame._1 = annotations;
        $Frame._3 = returnsAnnotation;
        $Frame._5 = key;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return result;
    }

    /**
     * Leaf builder for $annot_func$137. It returns a new map with the one tainted entry on each
     * fresh call.
     */
    public static MapValue $annot_func$138(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue res = null;
        Object v = null;
        boolean flag = false;
        String k = null;
        MapValue annotation = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$138Frame $Frame = ($annot_func$138Frame) $strand.frames[--$strand.resumeIndex];
            annotation = $Frame._0;
            res = $Frame._1;
            v = $Frame._3;
            flag = $Frame._4;
            k = $Frame._6;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                MapValue mapping = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(mapping, "ballerina/lang.annotations:tainted", true);
                annotation = mapping;
            case 1:
            case 2:
            case 3:
                return annotation;
            default:
                break;
        }
        $annot_func$138Frame $Frame = new $annot_func$138Frame();
        $Frame._0 = annotation;
        $Frame._1 = res;
        $Frame._3 = v;
        $Frame._4 = flag;
        $Frame._6 = k;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return annotation;
    }

    /**
     * Wrapper around $annot_func$138 that produces the return-value annotation map for its caller.
     */
    public static MapValue $annot_func$137(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue result = null;
        MapValue annotations = null;
        MapValue returnsAnnotation = null;
        String key = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$137Frame $Frame = ($annot_func$137Frame) $strand.frames[--$strand.resumeIndex];
            result = $Frame._0;
            annotations = $Frame._1;
            returnsAnnotation = $Frame._3;
            key = $Frame._5;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                _state = 1;
                returnsAnnotation = $annot_func$138($strand);
                if ($strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations, "$returns$", returnsAnnotation);
                result = annotations;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        $annot_func$137Frame $Frame = new $annot_func$137Frame();
        $Frame._0 = result;
        $Frame._1 = annotations;
        $Frame._3 = returnsAnnotation;
        $Frame._5 = key;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return result;
    }

    /**
     * Last leaf builder in the class, called from $annot_func$139. It builds the same single-entry
     * tainted map.
     */
    public static MapValue $annot_func$140(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue res = null;
        Object v = null;
        boolean flag = false;
        String k = null;
        MapValue annotation = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$140Frame $Frame = ($annot_func$140Frame) $strand.frames[--$strand.resumeIndex];
            annotation = $Frame._0;
            res = $Frame._1;
            v = $Frame._3;
            flag = $Frame._4;
            k = $Frame._6;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                MapValue mapping = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(mapping, "ballerina/lang.annotations:tainted", true);
                annotation = mapping;
            case 1:
            case 2:
            case 3:
                return annotation;
            default:
                break;
        }
        $annot_func$140Frame $Frame = new $annot_func$140Frame();
        $Frame._0 = annotation;
        $Frame._1 = res;
        $Frame._3 = v;
        $Frame._4 = flag;
        $Frame._6 = k;
        $Frame.state = _state;
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return annotation;
    }

    /**
     * Last wrapper in the class. It places the map from $annot_func$140 under "$returns$" and
     * returns the outer map.
     */
    public static MapValue $annot_func$139(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue result = null;
        MapValue annotations = null;
        MapValue returnsAnnotation = null;
        String key = null;
        int _state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$139Frame $Frame = ($annot_func$139Frame) $strand.frames[--$strand.resumeIndex];
            result = $Frame._0;
            annotations = $Frame._1;
            returnsAnnotation = $Frame._3;
            key = $Frame._5;
            _state = $Frame.state;
        }
        switch (_state) {
            case 0:
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                _state = 1;
                // Calling the leaf after recording state 1 means a resumed call lands back here,
                // with the outer map restored from the frame.
                returnsAnnotation = $annot_func$140($strand);
                if ($strand.isYielded()) {
                    break;
                }
                // Runs only when the leaf finished without yielding, so the stored value is always
                // a completed leaf map.
                MapUtils.handleMapStore(annotations, "$returns$", returnsAnnotation);
                result = annotations;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        $annot_func$139Frame $Frame = new $annot_func$139Frame();
        $Frame._0 = result;
        $Frame._1 = annotations;
        $Frame._3 = returnsAnnotation;
        $Frame._5 = key;
        $Frame.state = _state;
        // Pushing this frame after any frame the leaf pushed keeps the wrapper's frame on top,
        // matching the order in which frames are popped on resume.
        $strand.frames[$strand.resumeIndex++] = $Frame;
        return result;
    }

}
