/*
 * Bridges five Ballerina extern calls on a mock HTTP listener (initialise, register, start,
 * graceful stop, detach) to Java handlers, and each method is a resumable state machine driven by
 * the caller's Strand. A call first checks for cancellation. If resumeIndex is above zero, it pops
 * its own frame from __strand.frames and restores every local from it. It then runs the Java
 * handler, or takes the result from the strand when the call was blocked on an extern. If the
 * strand has yielded, the locals are pushed back as a new frame and the method returns early so it
 * can be re-entered; otherwise the result is wrapped if needed, cast to error-or-nil and returned,
 * with non-Ballerina exceptions turned into interop errors.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.net.http.mock.nonlistening.NonListeningStart;
import org.ballerinalang.net.http.serviceendpoint.Detach;
import org.ballerinalang.net.http.serviceendpoint.GracefulStop;
import org.ballerinalang.net.http.serviceendpoint.InitEndpoint;
import org.ballerinalang.net.http.serviceendpoint.Register;

/**
 * Extern functions of the non-listening mock service endpoint.
 *
 */
public class non_listening_service_endpoint {
    
    // Serviceendpoints external functions
    
    public static Object externMockInitEndpoint(Strand __strand,ObjectValue mockListener,
                                                boolean mockListenerFlag){
        // A cancelled strand throws before any frame is popped, so on that path no local state is
        // restored or saved.
        if(__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        externMockInitEndpointFrame frame;

        ObjectValue endpoint = null;
        Object result = null;
        Object returned = null;
        int state = 0;
                        
        // A positive resumeIndex means this call is being re-entered after a yield, and the cast
        // requires the top frame to have been pushed by this same method. Decrementing before the
        // read pairs with the post-increment on push, so the index always points at the next free
        // slot.
        if(__strand.resumeIndex > 0) {
            frame = (externMockInitEndpointFrame)__strand.frames[--__strand.resumeIndex];
            returned = frame._0;
            
            // Arguments are overwritten from the frame too, so on resume the values passed by the
            // caller are replaced by the saved ones.
            mockListener = frame._1;
            mockListenerFlag = frame._syn0;

            endpoint = frame.$_param_jobject_var0_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
                   
        try{
        
        // Case 0 falls into case 1 with no break. A fresh call copies the listener into endpoint
        // and goes straight on to the Java call, while a resumed call enters case 1 with endpoint
        // already restored.
        switch (state) {
                case 0:
                    endpoint = mockListener;

                case 1:
                    // Recording state 1 before calling out means a frame saved after a yield
                    // resumes at the call, not at the argument copy.
                    state = 1;
                    // When resuming after a blocked extern call, the result is already on the strand
                    if (__strand.isBlockedOnExtern()) {
                        // Clearing the flag consumes the result parked on the strand, so it is
                        // read once and the handler is not called again for this result.
                        __strand.blockedOnExtern = false;
                        result = __strand.returnValue;
                    } else {
                        result = InitEndpoint.initEndpoint(endpoint);
                    }
            
                    // A yield after the call breaks out of the switch, skips the cast and return,
                    // and falls through to the frame-saving code after the try block.
                    if(__strand.isYielded()) {
                        break;
                    }
                
                    // Wrap plain Java objects so they can be cast to a Ballerina type
                    if (!(result instanceof ErrorValue 
                                || (result instanceof Number || result instanceof Boolean 
                                || result instanceof SimpleValue)
                                || result == null
                                || result instanceof RefValue)) {
                        // For example, a plain Java String matches none of the tests above and is
                        // wrapped in a HandleValue, which the error-or-nil cast below then does
                        // not accept.
                        result = new HandleValue(result);
                    }

                    // The target is the union of error and nil, so only an ErrorValue or null
                    // passes this cast.
                    returned = (Object)TypeChecker.checkCast(result, new BUnionType(new BType[]
                                   { BTypes.typeError, BTypes.typeNull }, 5));
                    return returned;

            case 2:
            case 3:
                    return returned;  
        }
        }catch (ErrorValue ex) {
            throw ex;
        } catch (Throwable t) {
            throw BallerinaErrors.createInteropError(t);
        }

        // Reached only through the yield break: every argument and local, plus state 1, is stored
        // in a new frame pushed at resumeIndex, which the next entry pops first.
        frame = new externMockInitEndpointFrame();
        frame._0 = returned;
        
        frame._1 = mockListener;
        frame._syn0 = mockListenerFlag;

        frame.$_param_jobject_var0_$ = endpoint;
        frame.$_ret_jobject_var_$ = result;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        
        return returned;
    }
    
    /**
     * Registers a service on the listener under the given name through Register.register,
     * following the same cancel, restore, call, yield and save sequence as the initialise extern.
     * Each of its three arguments is saved together with its boolean flag.
     */
    public static Object externMockRegister(Strand __strand,ObjectValue mockListener,
                                            boolean mockListenerFlag,ObjectValue service,
                                            boolean serviceFlag,Object name,boolean nameFlag){
        if(__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        externMockRegisterFrame frame;
        
        ObjectValue endpoint = null;
        ObjectValue serviceValue = null;
        Object serviceName = null;
        Object result = null;
        Object returned = null;
        int state = 0;
                        
        // The frame must have been pushed by this method; it restores the three argument and flag
        // pairs plus the copies held in endpoint, serviceValue and serviceName.
        if(__strand.resumeIndex > 0) {
            frame = (externMockRegisterFrame)__strand.frames[--__strand.resumeIndex];
            returned = frame._0;
            
            mockListener = frame._1;
            mockListenerFlag = frame._syn0;

            service = frame._2;
            serviceFlag = frame._syn1;

            name = frame._3;
            nameFlag = frame._syn2;

            endpoint = frame.$_param_jobject_var0_$;
            serviceValue = frame.$_param_jobject_var1_$;
            serviceName = frame.$_param_jobject_var2_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }

        try{
            
            switch (state) {
                case 0:
                    // A fresh call copies all three arguments before falling into case 1, so a
                    // resumed call works from the same values the first attempt handed to the
                    // handler.
                    endpoint = mockListener;
                    serviceValue = service;
                    serviceName = name;
                    
                case 1:
                    state = 1;
                    // When resuming after a blocked extern call, the result is already on the strand
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        result = __strand.returnValue;
                    } else {
                        // The name is typed as Object and is passed straight to Register.register,
                        // with no check or conversion here.
                        result = Register.register(endpoint, serviceValue, serviceName);
                    }
            
                    // After a yield the break lands on the frame-saving block below, which must
                    // also record service and name, or a resumed registration would lose them.
                    if(__strand.isYielded()) {
                        break;
                    }
                
                    // Wrap plain Java objects so they can be cast to a Ballerina type
                    if (!(result instanceof ErrorValue 
                                || (result instanceof Number || result instanceof Boolean 
                                || result instanceof SimpleValue)
                                || result == null
                                || result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }

                    returned = (Object)TypeChecker.checkCast(result, new BUnionType(new BType[]
                                   { BTypes.typeError, BTypes.typeNull }, 5));
                    return returned;

                case 2:
                case 3:
                    return returned;  
            }
        }catch (ErrorValue ex) {
            throw ex;
        } catch (Throwable t) {
            throw BallerinaErrors.createInteropError(t);
        }

        // The frame layout mirrors the restore block above field for field, so adding a parameter
        // means updating both places and externMockRegisterFrame.
        frame = new externMockRegisterFrame();
        frame._0 = returned;
        
        frame._1 = mockListener;
        frame._syn0 = mockListenerFlag;
        
        frame._2 = service;
        frame._syn1 = serviceFlag;
        
        frame._3 = name;
        frame._syn2 = nameFlag;
        
        frame.$_param_jobject_var0_$ = endpoint;
        frame.$_param_jobject_var1_$ = serviceValue;
        frame.$_param_jobject_var2_$ = serviceName;
        frame.$_ret_jobject_var_$ = result;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        
        return returned;
    }
    
    /**
     * Starts the listener through NonListeningStart.start, the only handler here imported from the
     * mock non-listening package. The rest of the method repeats the single-argument protocol of
     * the initialise extern.
     */
    public static Object externMockStart(Strand __strand,ObjectValue mockListener,
                                         boolean mockListenerFlag){                      
        if(__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        externMockStartFrame frame;
    
        ObjectValue endpoint = null;
        Object result = null;
        Object returned = null;
        int state = 0;
                        
        // The top frame must be an externMockStartFrame; its endpoint and state fields let a
        // resumed start go straight to the handler call.
        if(__strand.resumeIndex > 0) {
            frame = (externMockStartFrame)__strand.frames[--__strand.resumeIndex];
            returned = frame._0;
            
            mockListener = frame._1;
            mockListenerFlag = frame._syn0;

            endpoint = frame.$_param_jobject_var0_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }

        try{
            
        switch (state) {
                case 0:
                    endpoint = mockListener;

                case 1:
                    state = 1;
                    // When resuming after a blocked extern call, the result is already on the strand
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        result = __strand.returnValue;
                    } else {
                        // The listener object is passed to the handler unchanged, and the
                        // handler's return value goes through the same wrap and error-or-nil cast
                        // as in the other externs.
                        result = NonListeningStart.start(endpoint);
                    }
            
                    if(__strand.isYielded()) {
                        break;
                    }
                
                    // Wrap plain Java objects so they can be cast to a Ballerina type
                    if (!(result instanceof ErrorValue 
                                || (result instanceof Number || result instanceof Boolean 
                                || result instanceof SimpleValue)
                                || result == null
                                || result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }

                    returned = (Object)TypeChecker.checkCast(result, new BUnionType(new BType[]
                                   { BTypes.typeError, BTypes.typeNull }, 5));
                    return returned;

            case 2:
            case 3:
                    return returned;  
        }
        }catch (ErrorValue ex) {
            throw ex;
        } catch (Throwable t) {
            throw BallerinaErrors.createInteropError(t);
        }

        frame = new externMockStartFrame();
        frame._0 = returned;
        
        frame._1 = mockListener;
        frame._syn0 = mockListenerFlag;
        
        frame.$_param_jobject_var0_$ = endpoint;
        frame.$_ret_jobject_var_$ = result;
        frame.state = state;
        // The frame is pushed at resumeIndex and the index is then advanced, matching the
        // pre-decrement on restore so pushes and pops stay balanced.
        __strand.frames[__strand.resumeIndex++] = frame;
        
        return returned;
    }
    
    /**
     * Stops the listener through GracefulStop.gracefulStop using the same single-argument
     * resumable protocol; only the handler differs from the initialise and start externs.
     */
    public static Object externMockGracefulStop(Strand __strand,ObjectValue mockListener,
                                                boolean mockListenerFlag){
        if(__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        externMockGracefulStopFrame frame;
    
        ObjectValue endpoint = null;
        Object result = null;
        Object returned = null;
        int state = 0;
                        
        if(__strand.resumeIndex > 0) {
            frame = (externMockGracefulStopFrame)__strand.frames[--__strand.resumeIndex];
            returned = frame._0;
            
            mockListener = frame._1;
            mockListenerFlag = frame._syn0;

            endpoint = frame.$_param_jobject_var0_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
                   
        try{
        
        switch (state) {
                case 0:
                    endpoint = mockListener;

                case 1:
                    state = 1;
                    // When resuming after a blocked extern call, the result is already on the strand
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        result = __strand.returnValue;
                    } else {
                        // This branch runs only when the strand is not blocked on an extern; a
                        // resumed blocked call takes the value parked on the strand instead of
                        // calling gracefulStop again.
                        result = GracefulStop.gracefulStop(endpoint);
                    }
            
                    if(__strand.isYielded()) {
                        break;
                    }
                
                    // Wrap plain Java objects so they can be cast to a Ballerina type
                    if (!(result instanceof ErrorValue 
                                || (result instanceof Number || result instanceof Boolean 
                                || result instanceof SimpleValue)
                                || result == null
                                || result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }

                    returned = (Object)TypeChecker.checkCast(result, new BUnionType(new BType[]
                                   { BTypes.typeError, BTypes.typeNull }, 5));
                    return returned;

            case 2:
            case 3:
                    return returned;  
        }
        }catch (ErrorValue ex) {
            throw ex;
        } catch (Throwable t) {
            // Exceptions from gracefulStop other than Ballerina errors surface to the caller as
            // interop errors, not as raw Java exceptions.
            throw BallerinaErrors.createInteropError(t);
        }

        frame = new externMockGracefulStopFrame();
        frame._0 = returned;
        
        frame._1 = mockListener;
        frame._syn0 = mockListenerFlag;

        frame.$_param_jobject_var0_$ = endpoint;
        frame.$_ret_jobject_var_$ = result;
        frame.state = state;
        // Saving state 1 here means re-entry goes straight to the blocked-extern check instead of
        // repeating the argument copy.
        __strand.frames[__strand.resumeIndex++] = frame;
        
        return returned;
    }
    
    /**
     * Detaches a service from the listener through Detach.detach. It keeps two argument and flag
     * pairs and otherwise follows the same resumable protocol as register.
     */
    public static Object externMockDetach(Strand __strand,ObjectValue mockListener,
                                          boolean mockListenerFlag,ObjectValue service,
                                          boolean serviceFlag){
        if(__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        externMockDetachFrame frame;
    
        ObjectValue endpoint = null;
        ObjectValue serviceValue = null;
        Object result = null;
        Object returned = null;
        int state = 0;
                        
        if(__strand.resumeIndex > 0) {
            // The listener and the service are both restored with their flags, so the saved frame
            // fully replaces the caller's arguments on resume.
            frame = (externMockDetachFrame)__strand.frames[--__strand.resumeIndex];
            returned = frame._0;
            
            mockListener = frame._1;
            mockListenerFlag = frame._syn0;

            service = frame._2;
            serviceFlag = frame._syn1;

            endpoint = frame.$_param_jobject_var0_$;
            serviceValue = frame.$_param_jobject_var1_$;
            result = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
                   
        try{
           
        switch (state) {
                case 0:
                    endpoint = mockListener;
                    // Only the listener and the service are copied; unlike register, there is no
                    // name argument to carry through.
                    serviceValue = service;
                    
                case 1:
                    state = 1;
                    // When resuming after a blocked extern call, the result is already on the strand
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        result = __strand.returnValue;
                    } else {
                        result = Detach.detach(endpoint, serviceValue);
                    }
            
                    // On a yield the break skips the return, and the frame built below stores
                    // endpoint and serviceValue so the detach can finish on re-entry.
                    if(__strand.isYielded()) {
                        break;
                    }
                
                    // Wrap plain Java objects so they can be cast to a Ballerina type
                    if (!(result instanceof ErrorValue 
                                || (result instanceof Number || result instanceof Boolean 
                                || result instanceof SimpleValue)
                                || result == null
                                || result instanceof RefValue)) {
                        result = new HandleValue(result);
                    }

                    returned = (Object)TypeChecker.checkCast(result, new BUnionType(new BType[]
                                   { BTypes.typeError, BTypes.typeNull }, 5));
                    return returned;

            case 2:
            case 3:
                    return returned;  
        }
        }catch (ErrorValue ex) {
            throw ex;
        } catch (Throwable t) {
            throw BallerinaErrors.createInteropError(t);
        }

        frame = new externMockDetachFrame();
        frame._0 = returned;
        
        frame._1 = mockListener;
        frame._syn0 = mockListenerFlag;

        frame._2 = service;
        frame._syn1 = serviceFlag;

        frame.$_param_jobject_var0_$ = endpoint;
        frame.$_param_jobject_var1_$ = serviceValue;
        frame.$_ret_jobject_var_$ = result;
        frame.state = state;
        // Pushing the frame and returning hands control back; the detach result is cast and
        // returned only on a later entry.
        __strand.frames[__strand.resumeIndex++] = frame;
        
        return returned;
    }
    
}
