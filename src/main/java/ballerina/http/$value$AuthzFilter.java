/*
 * Implements an HTTP authorization filter object on the Ballerina JVM runtime. filterRequest reads
 * the required scopes from the filter context, asks the stored authzHandler whether it can process
 * the request, lets it check those scopes if so, and passes the outcome to
 * authz_filter.isAuthzSuccessful. When the context yields a boolean instead of a scope list, true
 * makes the object's own scopes field the list to check. Each method keeps a state number; on a
 * yield it saves its locals as a frame on strand.frames and returns, and a later call with
 * resumeIndex above zero restores them and re-enters at the pending call. $__init$ routes through
 * call to __init, which stores both fields via set.
 */
package ballerina.http;

import ballerina.http.auth.authz_filter;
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

public class $value$AuthzFilter extends AbstractObjectValue implements ObjectValue {
    
    /**
     * Read through get("authzHandler") in filterRequest rather than directly, and written only
     * through set.
     */
    ObjectValue authzHandler;
    public final BLock $lockauthzHandler;
    /**
     * Holds the fallback scope list used when the context gives true instead of a list;
     * filterRequest accepts it only if it is string[] or string[][].
     */
    Object scopes;
    public final BLock $lockscopes;
    
    
    /**
     * Returns the boolean from isAuthzSuccessful. The ...Present flags are only saved and restored
     * here, never read. After a yield the returned value is whatever resultFlag held, which stays
     * false until state 23 completes, so callers must check strand.isYielded() rather than trust
     * it.
     */
    public boolean filterRequest(Strand strand, ObjectValue caller, boolean callerPresent, ObjectValue request, boolean requestPresent, ObjectValue context, boolean contextPresent) {
        // Runs on every entry, resumes included, so a cancelled strand throws before its frame is
        // popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
            boolean resultFlag = false;
        
        {
            // Locals live outside the loop so they survive continue jumps between states and can
            // be copied into the frame on a yield.
            Object scopes = null;
            boolean flag = false;
            java.lang.Object authzResult = null;
            boolean $scopesValid = false;
            ObjectValue handler = null;
            String handlerKey = null;
            boolean processableVal = false;
            boolean canProcessVal = false;
            ObjectValue processHandler = null;
            String processHandlerKey = null;
            java.lang.Object processScopes = null;
            boolean processed = false;
            boolean $scopesAllowed = false;
            java.lang.Object scopesList = null;
            String scopesKey = null;
            boolean $scopesListValid = false;
            ObjectValue scopesHandler = null;
            String scopesHandlerKey = null;
            boolean processableVal2 = false;
            boolean canProcessVal2 = false;
            ObjectValue processHandler2 = null;
            String processHandlerKey2 = null;
            java.lang.Object processScopes2 = null;
            boolean processed2 = false;
        
        
            // Selects the switch case to run; 0 is a fresh call, and a restored frame overrides
            // it.
            int state = 0;
        
            // Restore the locals saved when the strand last yielded.
            if (strand.resumeIndex > 0) {
                // A yielding callee pushes its frame before this method pushes its own, so this
                // pop takes this method's frame first; re-running the pending call then lets the
                // callee pop the frame beneath.
                AuthzFilter_filterRequestFrame frame = (AuthzFilter_filterRequestFrame)strand.frames[--strand.resumeIndex];
            
                resultFlag = frame._1;
                caller = frame._2;
                callerPresent = frame._syn0;
                request = frame._3;
                requestPresent = frame._syn1;
                context = frame._4;
                contextPresent = frame._syn2;
                authzResult = frame._5;
                flag = frame._7;
                scopes = frame._8;
                $scopesValid = frame._11;
                handler = frame._13;
                handlerKey = frame._15;
                processableVal = frame._18;
                canProcessVal = frame._19;
                processHandler = frame._26;
                processHandlerKey = frame._28;
                processScopes = frame._29;
                processed = frame._31;
                $scopesAllowed = frame._32;
                scopesList = frame._34;
                scopesKey = frame._37;
                $scopesListValid = frame._38;
                scopesHandler = frame._40;
                scopesHandlerKey = frame._42;
                processableVal2 = frame._45;
                canProcessVal2 = frame._46;
                processHandler2 = frame._53;
                processHandlerKey2 = frame._55;
                processScopes2 = frame._56;
                processed2 = frame._58;
                state = frame.state;
            }
        
            // continue jumps to another state; cases with no body fall through to the next, so the
            // numbers mark resume points rather than separate steps.
            while (true) {
                switch (state) {
                    case 0: 
                        // authzResult starts as true, so a path that runs no handler check
                        // (context scopes false, or fallback scopes not a list) ends by passing
                        // true to isAuthzSuccessful.
                        flag = true;
                        
                        authzResult = TypeChecker.checkCast(flag, new BUnionType(new BType[]{BTypes.typeBoolean, ___init.$type$AuthorizationError}, 4));
                    case 1: 
                        // State is set before each call that can yield, so the saved frame
                        // re-enters that very call on resume.
                        state = 1;
                        scopes = utils.getScopes(strand, context, true);
                        if (strand.isYielded()) { break; }
                        // Only string[] or string[][] counts as a scope list; any other value
                        // takes the boolean route at state 11.
                        $scopesValid = TypeChecker.checkIsType(scopes, new BUnionType(new BType[]{new BArrayType(BTypes.typeString, -1), new BArrayType(new BArrayType(BTypes.typeString, -1), -1)}, 6));
                    case 2: 
                        if ($scopesValid) {
                            handlerKey = "authzHandler";
                            handler = (ObjectValue)((ObjectValue)this).get(handlerKey);
                            state = 3;
                            continue;
                        }
                        // The non-list value is unboxed as a Boolean; a value that is neither a
                        // list nor a boolean makes this cast throw.
                        $scopesAllowed = ((Boolean)scopes).booleanValue();
                        state = 11;
                        continue;
                    case 3: 
                        state = 3;
                        // canProcess's return overwrites the initial true, so if the handler
                        // declines, isAuthzSuccessful later receives this value (false, or a
                        // non-boolean) rather than true.
                        authzResult = handler.call(strand, "canProcess", new java.lang.Object[]{request, true});
                        if (strand.isYielded()) { break; }
                        // A non-boolean canProcess result is treated below as "cannot process".
                        canProcessVal = TypeChecker.checkIsType(authzResult, BTypes.typeBoolean);
                    case 4: 
                        if (canProcessVal) {
                            processableVal = ((Boolean)authzResult).booleanValue();
                        } else {
                            processableVal = false;
                        }
                    case 5: 

                    case 6: 

                    case 7: 
                        // Declining skips process and goes straight to the final check with
                        // authzResult still holding the canProcess return.
                        if (!processableVal) {
                            state = 23;
                            continue;
                        }
                        processHandlerKey = "authzHandler";
                        processHandler = (ObjectValue)((ObjectValue)this).get(processHandlerKey);
                        // The scopes from the context are passed to process unchanged.
                        processScopes = scopes;
                    case 8: 
                        state = 8;
                        // process must return a boolean; its result is unboxed and then cast back
                        // into the boolean-or-AuthorizationError union, replacing the canProcess
                        // value.
                        processed = ((Boolean)processHandler.call(strand, "process", new java.lang.Object[]{processScopes, true})).booleanValue();
                        if (strand.isYielded()) { break; }
                        authzResult = TypeChecker.checkCast(processed, new BUnionType(new BType[]{BTypes.typeBoolean, ___init.$type$AuthorizationError}, 4));
                    case 9: 

                    case 10: 
                        state = 23;
                        continue;
                    case 11: 
                        // Context scopes of false end here with authzResult still true.
                        if (!$scopesAllowed) {
                            state = 23;
                            continue;
                        }
                        scopesKey = "scopes";
                        // The fallback list is the object's own scopes field, read by name through
                        // get.
                        scopesList = ((ObjectValue)this).get(scopesKey);
                        $scopesListValid = TypeChecker.checkIsType(scopesList, new BUnionType(new BType[]{new BArrayType(BTypes.typeString, -1), new BArrayType(new BArrayType(BTypes.typeString, -1), -1)}, 6));
                    case 12: 
                        // A missing or non-list fallback also ends with authzResult true.
                        if (!$scopesListValid) {
                            state = 23;
                            continue;
                        }
                        scopesHandlerKey = "authzHandler";
                        scopesHandler = (ObjectValue)((ObjectValue)this).get(scopesHandlerKey);
                    case 13: 
                        state = 13;
                        // Same canProcess check as state 3, so a decline again leaves its return
                        // value in authzResult.
                        authzResult = scopesHandler.call(strand, "canProcess", new java.lang.Object[]{request, true});
                        if (strand.isYielded()) { break; }
                        canProcessVal2 = TypeChecker.checkIsType(authzResult, BTypes.typeBoolean);
                    case 14: 
                        if (canProcessVal2) {
                            processableVal2 = ((Boolean)authzResult).booleanValue();
                        } else {
                            processableVal2 = false;
                        }
                    case 15: 

                    case 16: 

                    case 17: 
                        if (!processableVal2) {
                            state = 23;
                            continue;
                        }
                        processHandlerKey2 = "authzHandler";
                        processHandler2 = (ObjectValue)((ObjectValue)this).get(processHandlerKey2);
                        // Unlike state 7, the list checked here is the filter's own field, not the
                        // context's.
                        processScopes2 = scopesList;
                    case 18: 
                        state = 18;
                        processed2 = ((Boolean)processHandler2.call(strand, "process", new java.lang.Object[]{processScopes2, true})).booleanValue();
                        if (strand.isYielded()) { break; }
                        authzResult = TypeChecker.checkCast(processed2, new BUnionType(new BType[]{BTypes.typeBoolean, ___init.$type$AuthorizationError}, 4));
                    case 19: 

                    case 20: 

                    case 21: 

                    case 22: 

                    case 23: 
                        state = 23;
                        // Every path converges here: caller and the last authzResult decide the
                        // final answer.
                        resultFlag = authz_filter.isAuthzSuccessful(strand, caller, true, authzResult, true);
                        if (strand.isYielded()) { break; }
                    case 24: 

                    case 25: 

                    case 26: 
                        return resultFlag;
                    default:
                        break;
                }
            
                // Save the locals so the call can be resumed at the current state.
                AuthzFilter_filterRequestFrame frame = new AuthzFilter_filterRequestFrame();
            
                frame._1 = resultFlag;
                frame._2 = caller;
                frame._syn0 = callerPresent;
                frame._3 = request;
                frame._syn1 = requestPresent;
                frame._4 = context;
                frame._syn2 = contextPresent;
                frame._5 = authzResult;
                frame._7 = flag;
                frame._8 = scopes;
                frame._11 = $scopesValid;
                frame._13 = handler;
                frame._15 = handlerKey;
                frame._18 = processableVal;
                frame._19 = canProcessVal;
                frame._26 = processHandler;
                frame._28 = processHandlerKey;
                frame._29 = processScopes;
                frame._31 = processed;
                frame._32 = $scopesAllowed;
                frame._34 = scopesList;
                frame._37 = scopesKey;
                frame._38 = $scopesListValid;
                frame._40 = scopesHandler;
                frame._42 = scopesHandlerKey;
                frame._45 = processableVal2;
                frame._46 = canProcessVal2;
                frame._53 = processHandler2;
                frame._55 = processHandlerKey2;
                frame._56 = processScopes2;
                frame._58 = processed2;
                frame.state = state;
                // Pushing at resumeIndex and then incrementing places this frame above any frame
                // the yielding callee pushed, matching the pop order at entry.
                strand.frames[strand.resumeIndex++] = frame;
                return resultFlag;
            }
        }
    }
    
    
    /**
     * Dispatches through call to __init, so the result is call's return for that name, null once
     * it finishes. The frame restore lets a resumed call re-enter the __init call at state 1.
     */
    public java.lang.Object $__init$(Strand strand, ObjectValue authzHandler, boolean authzHandlerPresent, java.lang.Object scopes, boolean scopesPresent) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        
            java.lang.Object result = null;
        
        {
        
        
            int state = 0;
        
            if (strand.resumeIndex > 0) {
                AuthzFilter_$__init$Frame frame = (AuthzFilter_$__init$Frame)strand.frames[--strand.resumeIndex];
            
                result = frame._1;
                authzHandler = frame._2;
                authzHandlerPresent = frame._syn0;
                scopes = frame._3;
                scopesPresent = frame._syn1;
                state = frame.state;
            }
        
            switch (state) {
                case 0: 

                case 1: 
                    state = 1;
                    // Routing by name goes through call's switch rather than a direct Java call.
                    result = ((ObjectValue)this).call(strand, "__init", new java.lang.Object[]{authzHandler, true, scopes, true});
                    if (strand.isYielded()) { break; }
                case 2: 

                case 3: 

                case 4: 
                    return result;
                default:
                    break;
            }
        
            AuthzFilter_$__init$Frame frame = new AuthzFilter_$__init$Frame();
        
            frame._1 = result;
            frame._2 = authzHandler;
            frame._syn0 = authzHandlerPresent;
            frame._3 = scopes;
            frame._syn1 = scopesPresent;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
    }
    
    /**
     * Stores both arguments through set, so checkFieldUpdate applies to each. Nothing here can
     * yield: state 0 falls through to return null, and the key locals stay null, only carried
     * through the frame.
     */
    public java.lang.Object __init(Strand strand, ObjectValue authzHandler, boolean authzHandlerPresent, java.lang.Object scopes, boolean scopesPresent) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        
            java.lang.Object result = null;
        
        {
            String authzHandlerKey = null;
            String scopesKey = null;
        
        
            int state = 0;
        
            if (strand.resumeIndex > 0) {
                AuthzFilter___initFrame frame = (AuthzFilter___initFrame)strand.frames[--strand.resumeIndex];
            
                result = frame._1;
                authzHandler = frame._2;
                authzHandlerPresent = frame._syn0;
                scopes = frame._3;
                scopesPresent = frame._syn1;
                authzHandlerKey = frame._6;
                scopesKey = frame._9;
                state = frame.state;
            }
        
            switch (state) {
                case 0: 
                    ((ObjectValue)this).set("authzHandler", authzHandler);
                    ((ObjectValue)this).set("scopes", scopes);
                    result = null;
                case 1: 

                case 2: 

                case 3: 
                    return result;
                default:
                    break;
            }
        
            AuthzFilter___initFrame frame = new AuthzFilter___initFrame();
        
            frame._1 = result;
            frame._2 = authzHandler;
            frame._syn0 = authzHandlerPresent;
            frame._3 = scopes;
            frame._syn1 = scopesPresent;
            frame._6 = authzHandlerKey;
            frame._9 = scopesKey;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
    }
    
    
    /**
     * One BLock per field is created with the object.
     */
    public $value$AuthzFilter(BObjectType type) {
        super(type);
        this.$lockauthzHandler = new BLock();
        this.$lockscopes = new BLock();
        }
    
    @Override
    public Object call(Strand strand, java.lang.String name, Object[] args) {
        switch (name) {
            case "__init":
                this.__init(strand, (ObjectValue) args[(int) 0L], (boolean) args[(int) 1L], args[(int) 2L], (boolean) args[(int) 3L]);
                return null;
            case "$__init$":
                this.$__init$(strand, (ObjectValue) args[(int) 0L], (boolean) args[(int) 1L], args[(int) 2L], (boolean) args[(int) 3L]);
                return null;
            case "filterRequest":
                return this.filterRequest(strand, (ObjectValue) args[(int) 0L], (boolean) args[(int) 1L], (ObjectValue) args[(int) 2L], (boolean) args[(int) 3L], (ObjectValue) args[(int) 4L], (boolean) args[(int) 5L]);
        }

        // An unknown name throws instead of returning null.
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    
    @Override
    public Object get(java.lang.String name) {
        switch (name) {
            case "scopes":
                return this.scopes;
            case "authzHandler":
                return this.authzHandler;
        }

        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(java.lang.String name, Object value) {
        // The check runs before the name is matched, so it sees unknown names too. An authzHandler
        // value that is not an ObjectValue fails the cast below.
        this.checkFieldUpdate(name, value);
        switch (name) {
            case "scopes":
                this.scopes = value;
                return;
            case "authzHandler":
                this.authzHandler = (ObjectValue) value;
                return;
        }

        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
