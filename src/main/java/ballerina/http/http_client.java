/*
 * Connects HTTP client operations to their Java implementations and builds parameter annotation
 * maps, all as resumable methods that run on a Ballerina Strand. Each method first checks for
 * cancellation. When the strand is resuming, the method pops its own frame to restore its locals.
 * It then runs a switch on a state number whose cases fall through in order, and if the strand
 * yields it pushes a new frame before returning. The extern methods unwrap their arguments and
 * call one native action. All but two then check the returned value against a union of one success
 * type and twenty client error types. createClient builds an HttpClient object and runs its init
 * method on the same strand. The annotation methods nest, with each outer map holding inner maps
 * that mark a parameter as untainted.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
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
import org.ballerinalang.net.http.actions.httpclient.Execute;
import org.ballerinalang.net.http.actions.httpclient.Forward;
import org.ballerinalang.net.http.actions.httpclient.GetNextPromise;
import org.ballerinalang.net.http.actions.httpclient.GetPromisedResponse;
import org.ballerinalang.net.http.actions.httpclient.GetResponse;
import org.ballerinalang.net.http.actions.httpclient.HasPromise;
import org.ballerinalang.net.http.actions.httpclient.HttpClientAction;
import org.ballerinalang.net.http.actions.httpclient.Submit;

/**
 * Holds only static methods that share no fields. The state they share lives on the Strand passed
 * to each one: the cancel flag, the frame stack with resumeIndex, the yield and blocked-on-extern
 * flags, and returnValue.
 */
public class http_client {

   /**
    * Calls GetResponse.getResponse with the client and the future and returns a Response or one of
    * the client error types. One logical call may span two invocations: the first starts the
    * native work and saves a frame if the strand yields, and the second pops that frame and picks
    * up the outcome. Each Set flag is carried into and out of the frame together with its
    * argument.
    */
   public static java.lang.Object externGetResponse ( Strand strand, 
 ObjectValue httpClient,
boolean httpClientSet,
 ObjectValue httpFuture,
boolean httpFutureSet) 

 { 
    // Cancellation is tested before the frame is popped, so a cancelled strand neither starts nor
    // resumes the native call and throws a cancelled-future error at once.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
// These locals begin empty and are then filled in one of two ways: from the frame when resuming,
// or by case 0 on a fresh call.
ObjectValue $_param_jobject_var0_$= null;
ObjectValue $_param_jobject_var1_$= null;
Object $_ret_jobject_var_$= null;
Object $result$=null;
    int state=0;
    // A positive resumeIndex means the strand is resuming. Pre-decrementing pops the top frame,
    // and the cast requires that frame to be this method's own. Example: with resumeIndex 1, the
    // frame at index 0 is read and resumeIndex becomes 0. When a chain of calls yields, the
    // outermost method pushed last, so it pops first, and each nested call it re-enters pops the
    // next frame down.
    if (strand.resumeIndex > 0) {
externGetResponseFrame $frame$=(externGetResponseFrame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
httpClient=$frame$._1;
httpClientSet=$frame$._syn0;
;
httpFuture=$frame$._2;
httpFutureSet=$frame$._syn1;
;
$_param_jobject_var0_$=$frame$.$_param_jobject_var0_$;
$_param_jobject_var1_$=$frame$.$_param_jobject_var1_$;
$_ret_jobject_var_$=$frame$.$_ret_jobject_var_$;
// Restoring state lets the switch start at the saved step. Because state is set to 1 before the
// only yield check, a resumed call enters case 1 and skips the argument conversions in case 0.
state=$frame$.state;
    }
      try {
// The cases have no breaks. A fresh call runs 0, 1, 2 and 3 in order, and a resumed call enters at
// its saved state. Breaking the label is the only way out other than a return or a throw, and it
// leads to the frame-saving code after the try.
outer79296: switch (state) {
case 0:
int index307297;
// The parameters are copied into locals because these locals are what the frame saves and what the
// native call reads after a resume.
$_param_jobject_var0_$= ((ObjectValue) (httpClient)); 
$_param_jobject_var1_$= ((ObjectValue) (httpFuture)); 
// State 1 is stored before the native call so that a frame saved during this call resumes at this
// same step.
case 1:
state = 1;
// After the native action finishes asynchronously, the strand is marked blocked-on-extern and
// holds the outcome in returnValue. The flag is cleared and that value is used instead of calling
// getResponse again. If the flag were left set, a later extern call on the strand would read a
// stale value.
if (strand.isBlockedOnExtern()) {
    strand.blockedOnExtern = false;
    $_ret_jobject_var_$= (Object) strand.returnValue;
} else {
$_ret_jobject_var_$= GetResponse.getResponse($_param_jobject_var0_$,$_param_jobject_var1_$);
}
// A yield here leaves $result$ unset, and the labelled break skips the type check so that the
// frame can be saved.
if (strand.isYielded()) { break outer79296; }
{
    // The native result may be any Java object, so it is normalised before the type check.
    Object obj$348=$_ret_jobject_var_$;
    // Anything that is not already a runtime value (an ErrorValue, Number, Boolean, SimpleValue or
    // RefValue) is wrapped in a HandleValue so the type check receives a runtime value. An
    // ErrorValue passes through unwrapped, so an error returned by the action can match one of the
    // error members.
    if ( !(obj$348 instanceof ErrorValue)  &&  !(obj$348 instanceof Number)  &&  !(obj$348 instanceof Boolean) &&  !(obj$348 instanceof SimpleValue) &&  !(obj$348 instanceof RefValue)   ) {
        Object $temp$349=obj$348;
        obj$348=(Object) new HandleValue($temp$349);
    }
    BType[] typeList;
// Index 0 holds the success type, Response, and indexes 1 to 20 hold the client error types. This
// fixes the union at 21 members, and the array is rebuilt each time a call reaches this point.
typeList=new BType[21];
typeList[0]= ___init.$type$Response;
typeList[1]= ___init.$type$FailoverAllEndpointsFailedError;
typeList[2]= ___init.$type$FailoverActionFailedError;
typeList[3]= ___init.$type$UpstreamServiceUnavailableError;
typeList[4]= ___init.$type$AllLoadBalanceEndpointsFailedError;
typeList[5]= ___init.$type$AllRetryAttemptsFailed;
typeList[6]= ___init.$type$IdleTimeoutError;
typeList[7]= ___init.$type$AuthenticationError;
typeList[8]= ___init.$type$AuthorizationError;
typeList[9]= ___init.$type$InitializingOutboundRequestError;
typeList[10]= ___init.$type$WritingOutboundRequestHeadersError;
typeList[11]= ___init.$type$WritingOutboundRequestBodyError;
typeList[12]= ___init.$type$InitializingInboundResponseError;
typeList[13]= ___init.$type$ReadingInboundResponseHeadersError;
typeList[14]= ___init.$type$ReadingInboundResponseBodyError;
typeList[15]= ___init.$type$UnsupportedActionError;
typeList[16]= ___init.$type$Http2ClientError;
typeList[17]= ___init.$type$MaximumWaitTimeExceededError;
typeList[18]= ___init.$type$SslError;
typeList[19]= ___init.$type$GenericClientError;
typeList[20]= ___init.$type$CookieHandlingError;
    // checkCast tests the value against the union before it becomes the result, so a value that
    // fits none of the 21 members ends in an error instead of a normal return.
    $result$ = TypeChecker.checkCast(obj$348, (new BUnionType(typeList, 0)));
}
// Cases 2 and 3 only record progress and fall into the return. A call that did not yield always
// ends here.
case 2:
    index307297 = 2;
case 3:
index307297 = 3; return $result$;
}
}catch(ErrorValue err){throw err;} catch(Throwable t){throw BallerinaErrors.createInteropError(t);}

 // This point is reached only when the strand yielded. Every local needed to resume, including the
 // flags that tell which arguments were given, is pushed and resumeIndex is incremented.
 externGetResponseFrame $frame$=new externGetResponseFrame();
// The frame saves the result so far, every parameter with its flag, the converted arguments and
// the native return, so a resumed call can carry on without any of its original inputs being
// passed again.
$frame$._0=$result$;
;
$frame$._1=httpClient;
$frame$._syn0=httpClientSet;
;
$frame$._2=httpFuture;
$frame$._syn1=httpFutureSet;
;
$frame$.$_param_jobject_var0_$=(ObjectValue) $_param_jobject_var0_$;
$frame$.$_param_jobject_var1_$=(ObjectValue) $_param_jobject_var1_$;
$frame$.$_ret_jobject_var_$=(Object) $_ret_jobject_var_$;
// The state saved here is always 1, because state is set to 1 before the only yield check in this
// method.
$frame$.state=state;
// Post-incrementing pushes the frame at the current top. A caller that yields after this method
// pushes its own frame above it, which is why the caller pops first on resume.
strand.frames[strand.resumeIndex++]=$frame$;
// On a yield the returned value is whatever $result$ held, which is null on a first attempt. The
// result itself comes from the resumed invocation.
return $result$;
 } 


   /**
    * Passes the client and the future to HasPromise.hasPromise and returns the boolean it gives
    * back. The result is a primitive, so there is no handle wrapping and no union check, only the
    * same cancel, resume and yield handling as the methods that return objects.
    */
   public static boolean externHasPromise ( Strand strand, 
 ObjectValue httpClient,
boolean httpClientSet,
 ObjectValue httpFuture,
boolean httpFutureSet) 

 { 
    // A cancelled strand throws before the frame is popped, exactly as in externGetResponse.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
ObjectValue $_param_jobject_var0_$= null;
ObjectValue $_param_jobject_var1_$= null;
boolean $_ret_jobject_var_$= false;
// Both start false, so an invocation that yields before the call completes returns false to its
// caller.
boolean $result$= false;
    int state=0;
    // Pops this method's own frame when resuming. The frame's type must match, or the cast fails.
    if (strand.resumeIndex > 0) {
externHasPromiseFrame $frame$=(externHasPromiseFrame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
httpClient=$frame$._1;
httpClientSet=$frame$._syn0;
;
httpFuture=$frame$._2;
httpFutureSet=$frame$._syn1;
;
$_param_jobject_var0_$=$frame$.$_param_jobject_var0_$;
$_param_jobject_var1_$=$frame$.$_param_jobject_var1_$;
$_ret_jobject_var_$=$frame$.$_ret_jobject_var_$;
state=$frame$.state;
    }
      try {
outer50423: switch (state) {
case 0:
int index150424;
$_param_jobject_var0_$= ((ObjectValue) (httpClient)); 
$_param_jobject_var1_$= ((ObjectValue) (httpFuture)); 
case 1:
state = 1;
// When resuming after the action completed asynchronously, the outcome held in returnValue is
// converted with anyToJBoolean to the primitive the method returns. The blocked flag is cleared
// first so that the value is read only once.
if (strand.isBlockedOnExtern()) {
    strand.blockedOnExtern = false;
    $_ret_jobject_var_$= TypeChecker.anyToJBoolean(strand.returnValue);
} else {
$_ret_jobject_var_$= HasPromise.hasPromise($_param_jobject_var0_$,$_param_jobject_var1_$);
}
// On a yield, $result$ keeps its false value and control goes to the frame-saving code.
if (strand.isYielded()) { break outer50423; }
// The cast is a plain unboxing step, because hasPromise already returns a Java boolean.
$result$ = ((boolean)$_ret_jobject_var_$); 
case 2:
    index150424 = 2;
case 3:
// A call that completes without yielding returns here with the boolean from hasPromise.
index150424 = 3; return $result$;
}
}catch(ErrorValue err){throw err;} catch(Throwable t){throw BallerinaErrors.createInteropError(t);}

 externHasPromiseFrame $frame$=new externHasPromiseFrame();
$frame$._0=$result$;
;
$frame$._1=httpClient;
$frame$._syn0=httpClientSet;
;
$frame$._2=httpFuture;
$frame$._syn1=httpFutureSet;
;
$frame$.$_param_jobject_var0_$=(ObjectValue) $_param_jobject_var0_$;
$frame$.$_param_jobject_var1_$=(ObjectValue) $_param_jobject_var1_$;
// The native boolean is stored in the frame so a resumed invocation can restore it with the rest
// of its locals.
$frame$.$_ret_jobject_var_$=(boolean) $_ret_jobject_var_$;
$frame$.state=state;
// Pushes the frame at the current top and advances resumeIndex, so a caller that yields afterwards
// stacks its own frame above this one.
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Follows the same flow as externGetResponse but calls GetNextPromise.getNextPromise, and the
    * success member of the union is PushPromise instead of Response. A caller that receives a
    * Response from this method therefore gets a type-check error.
    */
   public static java.lang.Object externGetNextPromise ( Strand strand, 
 ObjectValue httpClient,
boolean httpClientSet,
 ObjectValue httpFuture,
boolean httpFutureSet) 

 { 
    // Checked before popping a frame, so cancellation also stops a resume.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
ObjectValue $_param_jobject_var0_$= null;
ObjectValue $_param_jobject_var1_$= null;
Object $_ret_jobject_var_$= null;
Object $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
// The cast ties this pop to a frame pushed by this method, which holds because the outermost
// caller pops first.
externGetNextPromiseFrame $frame$=(externGetNextPromiseFrame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
httpClient=$frame$._1;
httpClientSet=$frame$._syn0;
;
httpFuture=$frame$._2;
httpFutureSet=$frame$._syn1;
;
$_param_jobject_var0_$=$frame$.$_param_jobject_var0_$;
$_param_jobject_var1_$=$frame$.$_param_jobject_var1_$;
$_ret_jobject_var_$=$frame$.$_ret_jobject_var_$;
state=$frame$.state;
    }
      try {
outer73104: switch (state) {
case 0:
int index173105;
$_param_jobject_var0_$= ((ObjectValue) (httpClient)); 
$_param_jobject_var1_$= ((ObjectValue) (httpFuture)); 
case 1:
// State 1 is stored before the native call, so a frame saved during it resumes at this step.
state = 1;
// An asynchronous completion supplies the PushPromise or error through returnValue, and
// getNextPromise is not called a second time.
if (strand.isBlockedOnExtern()) {
    strand.blockedOnExtern = false;
    $_ret_jobject_var_$= (Object) strand.returnValue;
} else {
$_ret_jobject_var_$= GetNextPromise.getNextPromise($_param_jobject_var0_$,$_param_jobject_var1_$);
}
// A yield skips the type check, and $result$ keeps its null or restored value for the frame.
if (strand.isYielded()) { break outer73104; }
{
    Object obj$350=$_ret_jobject_var_$;
    // The same normalisation as in the other object-returning methods: plain Java objects become
    // HandleValues, and runtime values such as errors pass through unchanged.
    if ( !(obj$350 instanceof ErrorValue)  &&  !(obj$350 instanceof Number)  &&  !(obj$350 instanceof Boolean) &&  !(obj$350 instanceof SimpleValue) &&  !(obj$350 instanceof RefValue)   ) {
        Object $temp$351=obj$350;
        obj$350=(Object) new HandleValue($temp$351);
    }
    BType[] typeList;
typeList=new BType[21];
// PushPromise takes slot 0. Slots 1 to 20 hold the same error types, in the same order, as the
// other unions in this class.
typeList[0]= ___init.$type$PushPromise;
typeList[1]= ___init.$type$FailoverAllEndpointsFailedError;
typeList[2]= ___init.$type$FailoverActionFailedError;
typeList[3]= ___init.$type$UpstreamServiceUnavailableError;
typeList[4]= ___init.$type$AllLoadBalanceEndpointsFailedError;
typeList[5]= ___init.$type$AllRetryAttemptsFailed;
typeList[6]= ___init.$type$IdleTimeoutError;
typeList[7]= ___init.$type$AuthenticationError;
typeList[8]= ___init.$type$AuthorizationError;
typeList[9]= ___init.$type$InitializingOutboundRequestError;
typeList[10]= ___init.$type$WritingOutboundRequestHeadersError;
typeList[11]= ___init.$type$WritingOutboundRequestBodyError;
typeList[12]= ___init.$type$InitializingInboundResponseError;
typeList[13]= ___init.$type$ReadingInboundResponseHeadersError;
typeList[14]= ___init.$type$ReadingInboundResponseBodyError;
typeList[15]= ___init.$type$UnsupportedActionError;
typeList[16]= ___init.$type$Http2ClientError;
typeList[17]= ___init.$type$MaximumWaitTimeExceededError;
typeList[18]= ___init.$type$SslError;
typeList[19]= ___init.$type$GenericClientError;
typeList[20]= ___init.$type$CookieHandlingError;
    // The result is stored only after the union check succeeds.
    $result$ = TypeChecker.checkCast(obj$350, (new BUnionType(typeList, 0)));
}
case 2:
    index173105 = 2;
case 3:
// A call that did not yield returns the checked value here.
index173105 = 3; return $result$;
}
}catch(ErrorValue err){throw err;} catch(Throwable t){throw BallerinaErrors.createInteropError(t);}

 externGetNextPromiseFrame $frame$=new externGetNextPromiseFrame();
$frame$._0=$result$;
;
$frame$._1=httpClient;
$frame$._syn0=httpClientSet;
;
$frame$._2=httpFuture;
$frame$._syn1=httpFutureSet;
;
$frame$.$_param_jobject_var0_$=(ObjectValue) $_param_jobject_var0_$;
$frame$.$_param_jobject_var1_$=(ObjectValue) $_param_jobject_var1_$;
$frame$.$_ret_jobject_var_$=(Object) $_ret_jobject_var_$;
// The saved state is always 1 in this method.
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Takes a promise object instead of a future as its second argument and passes both the client
    * and the promise to GetPromisedResponse.getPromisedResponse. The union check uses Response as
    * its success member. The second parameter and its flag are saved in the frame under the name
    * promise.
    */
   public static java.lang.Object externGetPromisedResponse ( Strand strand, 
 ObjectValue httpClient,
boolean httpClientSet,
 ObjectValue promise,
boolean promiseSet) 

 { 
    // Cancellation throws before any frame is popped.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
ObjectValue $_param_jobject_var0_$= null;
ObjectValue $_param_jobject_var1_$= null;
Object $_ret_jobject_var_$= null;
Object $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
// Restores the client, the promise and their flags, so a resumed call works with the same objects.
externGetPromisedResponseFrame $frame$=(externGetPromisedResponseFrame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
httpClient=$frame$._1;
httpClientSet=$frame$._syn0;
;
promise=$frame$._2;
promiseSet=$frame$._syn1;
;
$_param_jobject_var0_$=$frame$.$_param_jobject_var0_$;
$_param_jobject_var1_$=$frame$.$_param_jobject_var1_$;
$_ret_jobject_var_$=$frame$.$_ret_jobject_var_$;
state=$frame$.state;
    }
      try {
outer42140: switch (state) {
case 0:
int index142141;
$_param_jobject_var0_$= ((ObjectValue) (httpClient)); 
// The promise is copied into the local that the native call reads and that the frame saves.
$_param_jobject_var1_$= ((ObjectValue) (promise)); 
case 1:
state = 1;
// A resume after asynchronous completion takes the outcome from returnValue and clears the flag so
// the value is consumed once.
if (strand.isBlockedOnExtern()) {
    strand.blockedOnExtern = false;
    $_ret_jobject_var_$= (Object) strand.returnValue;
} else {
$_ret_jobject_var_$= GetPromisedResponse.getPromisedResponse($_param_jobject_var0_$,$_param_jobject_var1_$);
}
// The labelled break leads to the frame code and skips the check and the assignment to $result$.
if (strand.isYielded()) { break outer42140; }
{
    Object obj$352=$_ret_jobject_var_$;
    // Wraps non-runtime results in a HandleValue so the union check below always receives a
    // runtime value.
    if ( !(obj$352 instanceof ErrorValue)  &&  !(obj$352 instanceof Number)  &&  !(obj$352 instanceof Boolean) &&  !(obj$352 instanceof SimpleValue) &&  !(obj$352 instanceof RefValue)   ) {
        Object $temp$353=obj$352;
        obj$352=(Object) new HandleValue($temp$353);
    }
    BType[] typeList;
typeList=new BType[21];
// Response takes slot 0, and slots 1 to 20 hold the twenty client error types.
typeList[0]= ___init.$type$Response;
typeList[1]= ___init.$type$FailoverAllEndpointsFailedError;
typeList[2]= ___init.$type$FailoverActionFailedError;
typeList[3]= ___init.$type$UpstreamServiceUnavailableError;
typeList[4]= ___init.$type$AllLoadBalanceEndpointsFailedError;
typeList[5]= ___init.$type$AllRetryAttemptsFailed;
typeList[6]= ___init.$type$IdleTimeoutError;
typeList[7]= ___init.$type$AuthenticationError;
typeList[8]= ___init.$type$AuthorizationError;
typeList[9]= ___init.$type$InitializingOutboundRequestError;
typeList[10]= ___init.$type$WritingOutboundRequestHeadersError;
typeList[11]= ___init.$type$WritingOutboundRequestBodyError;
typeList[12]= ___init.$type$InitializingInboundResponseError;
typeList[13]= ___init.$type$ReadingInboundResponseHeadersError;
typeList[14]= ___init.$type$ReadingInboundResponseBodyError;
typeList[15]= ___init.$type$UnsupportedActionError;
typeList[16]= ___init.$type$Http2ClientError;
typeList[17]= ___init.$type$MaximumWaitTimeExceededError;
typeList[18]= ___init.$type$SslError;
typeList[19]= ___init.$type$GenericClientError;
typeList[20]= ___init.$type$CookieHandlingError;
    // checkCast turns a value outside the union into an error instead of a result.
    $result$ = TypeChecker.checkCast(obj$352, (new BUnionType(typeList, 0)));
}
case 2:
    index142141 = 2;
case 3:
index142141 = 3; return $result$;
}
}catch(ErrorValue err){throw err;} catch(Throwable t){throw BallerinaErrors.createInteropError(t);}

 externGetPromisedResponseFrame $frame$=new externGetPromisedResponseFrame();
$frame$._0=$result$;
;
$frame$._1=httpClient;
$frame$._syn0=httpClientSet;
;
$frame$._2=promise;
$frame$._syn1=promiseSet;
;
$frame$.$_param_jobject_var0_$=(ObjectValue) $_param_jobject_var0_$;
$frame$.$_param_jobject_var1_$=(ObjectValue) $_param_jobject_var1_$;
$frame$.$_ret_jobject_var_$=(Object) $_ret_jobject_var_$;
$frame$.state=state;
// Pushes the frame with state 1, so the resumed invocation goes straight back to the native step.
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Calls HttpClientAction.rejectPromise with the client and the promise for its effect only. No
    * return value is read, and $result$ starts null, is saved as null and is restored as null, so
    * every exit from this method returns null. There is no try block here, so an exception from
    * rejectPromise leaves the method as it was thrown and is not converted to an interop error.
    */
   public static java.lang.Object externRejectPromise ( Strand strand, 
 ObjectValue httpClient,
boolean httpClientSet,
 ObjectValue promise,
boolean promiseSet) 

 { 
    // Throws before touching the frame stack when the strand is cancelled.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
ObjectValue $_param_jobject_var0_$= null;
ObjectValue $_param_jobject_var1_$= null;
Object $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
// Restores the promise and client from this method's own frame on resume.
externRejectPromiseFrame $frame$=(externRejectPromiseFrame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
httpClient=$frame$._1;
httpClientSet=$frame$._syn0;
;
promise=$frame$._2;
promiseSet=$frame$._syn1;
;
$_param_jobject_var0_$=$frame$.$_param_jobject_var0_$;
$_param_jobject_var1_$=$frame$.$_param_jobject_var1_$;
state=$frame$.state;
    }
    // This switch has no label because the only break sits directly inside it.
    switch (state) {
case 0:
int index034827;
$_param_jobject_var0_$= ((ObjectValue) (httpClient)); 
$_param_jobject_var1_$= ((ObjectValue) (promise)); 
case 1:
// State 1 is recorded first, so a yield during rejectPromise saves a frame that resumes here.
state=1;
// On resume after asynchronous completion, only the flag is cleared. There is no return value to
// collect, and rejectPromise is not called again.
if (strand.isBlockedOnExtern()) {
    strand.blockedOnExtern = false;
} else {
HttpClientAction.rejectPromise($_param_jobject_var0_$,$_param_jobject_var1_$);
}
// An unlabelled break leaves the switch and leads to the frame-saving code.
if (strand.isYielded()) {break;}
case 2:
    index034827 = 2;
case 3:
// A call that did not yield returns null here.
index034827 = 3; return $result$;
}

 externRejectPromiseFrame $frame$=new externRejectPromiseFrame();
$frame$._0=$result$;
;
$frame$._1=httpClient;
$frame$._syn0=httpClientSet;
;
$frame$._2=promise;
$frame$._syn1=promiseSet;
;
$frame$.$_param_jobject_var0_$=(ObjectValue) $_param_jobject_var0_$;
$frame$.$_param_jobject_var1_$=(ObjectValue) $_param_jobject_var1_$;
$frame$.state=state;
// Pushes a frame with state 1 and advances resumeIndex.
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Passes the caller, a verb string, a path string and a request to Execute.execute, and checks
    * the outcome against the Response-or-error union. The verb and path arrive as HandleValues and
    * are unwrapped in case 0. Because those casts run inside the try, a handle that holds
    * something other than a String raises a ClassCastException, which is rethrown as an interop
    * error.
    */
   public static java.lang.Object externExecute ( Strand strand, 
 ObjectValue caller,
boolean callerSet,
 HandleValue httpVerb,
boolean httpVerbSet,
 HandleValue path,
boolean pathSet,
 ObjectValue req,
boolean reqSet) 

 { 
    // A cancelled strand throws before any argument is unwrapped.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
ObjectValue $_param_jobject_var0_$= null;
// The unwrapped String forms of verb and path are kept alongside the original handles, and the
// frame saves both.
String $_param_jobject_var1_$= null;
String $_param_jobject_var2_$= null;
ObjectValue $_param_jobject_var3_$= null;
Object $_ret_jobject_var_$= null;
Object $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
// Restores the four parameters, their flags and the unwrapped strings, so a resumed call does not
// unwrap the handles again.
externExecuteFrame $frame$=(externExecuteFrame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
caller=$frame$._1;
callerSet=$frame$._syn0;
;
httpVerb=$frame$._2;
httpVerbSet=$frame$._syn1;
;
path=$frame$._3;
pathSet=$frame$._syn2;
;
req=$frame$._4;
reqSet=$frame$._syn3;
;
$_param_jobject_var0_$=$frame$.$_param_jobject_var0_$;
$_param_jobject_var1_$=$frame$.$_param_jobject_var1_$;
$_param_jobject_var2_$=$frame$.$_param_jobject_var2_$;
$_param_jobject_var3_$=$frame$.$_param_jobject_var3_$;
$_ret_jobject_var_$=$frame$.$_ret_jobject_var_$;
state=$frame$.state;
    }
      try {
outer71447: switch (state) {
case 0:
int index171448;
$_param_jobject_var0_$= ((ObjectValue) (caller)); 
// getValue returns the Java object inside the handle, and the cast requires it to be a String.
$_param_jobject_var1_$= ((String)httpVerb.getValue()); 
$_param_jobject_var2_$= ((String)path.getValue()); 
$_param_jobject_var3_$= ((ObjectValue) (req)); 
case 1:
// State 1 is set before the native call, so a yield during execute resumes at this step.
state = 1;
if (strand.isBlockedOnExtern()) {
    strand.blockedOnExtern = false;
    $_ret_jobject_var_$= (Object) strand.returnValue;
} else {
$_ret_jobject_var_$= Execute.execute($_param_jobject_var0_$,$_param_jobject_var1_$,$_param_jobject_var2_$,$_param_jobject_var3_$);
}
// A yield skips the type check and goes to the frame-saving code with $result$ still unset.
if (strand.isYielded()) { break outer71447; }
{
    Object obj$354=$_ret_jobject_var_$;
    // Plain Java objects are wrapped in HandleValues, while errors and other runtime values pass
    // through unchanged for the check below.
    if ( !(obj$354 instanceof ErrorValue)  &&  !(obj$354 instanceof Number)  &&  !(obj$354 instanceof Boolean) &&  !(obj$354 instanceof SimpleValue) &&  !(obj$354 instanceof RefValue)   ) {
        Object $temp$355=obj$354;
        obj$354=(Object) new HandleValue($temp$355);
    }
    BType[] typeList;
typeList=new BType[21];
// Slot 0 is Response, the success member, and slots 1 to 20 hold the client error types.
typeList[0]= ___init.$type$Response;
typeList[1]= ___init.$type$FailoverAllEndpointsFailedError;
typeList[2]= ___init.$type$FailoverActionFailedError;
typeList[3]= ___init.$type$UpstreamServiceUnavailableError;
typeList[4]= ___init.$type$AllLoadBalanceEndpointsFailedError;
typeList[5]= ___init.$type$AllRetryAttemptsFailed;
typeList[6]= ___init.$type$IdleTimeoutError;
typeList[7]= ___init.$type$AuthenticationError;
typeList[8]= ___init.$type$AuthorizationError;
typeList[9]= ___init.$type$InitializingOutboundRequestError;
typeList[10]= ___init.$type$WritingOutboundRequestHeadersError;
typeList[11]= ___init.$type$WritingOutboundRequestBodyError;
typeList[12]= ___init.$type$InitializingInboundResponseError;
typeList[13]= ___init.$type$ReadingInboundResponseHeadersError;
typeList[14]= ___init.$type$ReadingInboundResponseBodyError;
typeList[15]= ___init.$type$UnsupportedActionError;
typeList[16]= ___init.$type$Http2ClientError;
typeList[17]= ___init.$type$MaximumWaitTimeExceededError;
typeList[18]= ___init.$type$SslError;
typeList[19]= ___init.$type$GenericClientError;
typeList[20]= ___init.$type$CookieHandlingError;
    // The cast rejects any value outside the 21-member union.
    $result$ = TypeChecker.checkCast(obj$354, (new BUnionType(typeList, 0)));
}
case 2:
    index171448 = 2;
case 3:
index171448 = 3; return $result$;
}
}catch(ErrorValue err){throw err;} catch(Throwable t){throw BallerinaErrors.createInteropError(t);}

 externExecuteFrame $frame$=new externExecuteFrame();
$frame$._0=$result$;
;
$frame$._1=caller;
$frame$._syn0=callerSet;
;
$frame$._2=httpVerb;
$frame$._syn1=httpVerbSet;
;
$frame$._3=path;
$frame$._syn2=pathSet;
;
$frame$._4=req;
$frame$._syn3=reqSet;
;
$frame$.$_param_jobject_var0_$=(ObjectValue) $_param_jobject_var0_$;
$frame$.$_param_jobject_var1_$=(String) $_param_jobject_var1_$;
$frame$.$_param_jobject_var2_$=(String) $_param_jobject_var2_$;
$frame$.$_param_jobject_var3_$=(ObjectValue) $_param_jobject_var3_$;
$frame$.$_ret_jobject_var_$=(Object) $_ret_jobject_var_$;
$frame$.state=state;
// The frame holds both the handles and their unwrapped strings. Its state is always 1 here.
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Uses the same four inputs and unwrapping as externExecute but calls Submit.submit. The
    * union's success member is HttpFuture, so the expected result is a future and not a response.
    * As with externExecute, a verb or path handle that does not hold a String fails inside the try
    * and surfaces as an interop error.
    */
   public static java.lang.Object externSubmit ( Strand strand, 
 ObjectValue caller,
boolean callerSet,
 HandleValue httpVerb,
boolean httpVerbSet,
 HandleValue path,
boolean pathSet,
 ObjectValue req,
boolean reqSet) 

 { 
    // Throws at once on a cancelled strand, before the frame stack is touched.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
ObjectValue $_param_jobject_var0_$= null;
String $_param_jobject_var1_$= null;
String $_param_jobject_var2_$= null;
ObjectValue $_param_jobject_var3_$= null;
Object $_ret_jobject_var_$= null;
Object $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
// Pops this method's own frame to restore the handles, strings, flags and native return.
externSubmitFrame $frame$=(externSubmitFrame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
caller=$frame$._1;
callerSet=$frame$._syn0;
;
httpVerb=$frame$._2;
httpVerbSet=$frame$._syn1;
;
path=$frame$._3;
pathSet=$frame$._syn2;
;
req=$frame$._4;
reqSet=$frame$._syn3;
;
$_param_jobject_var0_$=$frame$.$_param_jobject_var0_$;
$_param_jobject_var1_$=$frame$.$_param_jobject_var1_$;
$_param_jobject_var2_$=$frame$.$_param_jobject_var2_$;
$_param_jobject_var3_$=$frame$.$_param_jobject_var3_$;
$_ret_jobject_var_$=$frame$.$_ret_jobject_var_$;
state=$frame$.state;
    }
      try {
outer04161: switch (state) {
case 0:
int index104162;
$_param_jobject_var0_$= ((ObjectValue) (caller)); 
// Unwraps the verb handle, which must hold a String.
$_param_jobject_var1_$= ((String)httpVerb.getValue()); 
// Unwraps the path handle under the same String requirement.
$_param_jobject_var2_$= ((String)path.getValue()); 
$_param_jobject_var3_$= ((ObjectValue) (req)); 
case 1:
// Setting state 1 first means a yield during submit saves a frame that resumes at this call.
state = 1;
// On resume, the result of the asynchronous submit comes from returnValue, and the blocked flag is
// reset.
if (strand.isBlockedOnExtern()) {
    strand.blockedOnExtern = false;
    $_ret_jobject_var_$= (Object) strand.returnValue;
} else {
$_ret_jobject_var_$= Submit.submit($_param_jobject_var0_$,$_param_jobject_var1_$,$_param_jobject_var2_$,$_param_jobject_var3_$);
}
// A yield goes straight to the frame code without a type check.
if (strand.isYielded()) { break outer04161; }
{
    Object obj$356=$_ret_jobject_var_$;
    // Non-runtime results are wrapped in a HandleValue before the check.
    if ( !(obj$356 instanceof ErrorValue)  &&  !(obj$356 instanceof Number)  &&  !(obj$356 instanceof Boolean) &&  !(obj$356 instanceof SimpleValue) &&  !(obj$356 instanceof RefValue)   ) {
        Object $temp$357=obj$356;
        obj$356=(Object) new HandleValue($temp$357);
    }
    BType[] typeList;
typeList=new BType[21];
// HttpFuture is the success member in slot 0, and slots 1 to 20 hold the error types shared with
// the other unions.
typeList[0]= ___init.$type$HttpFuture;
typeList[1]= ___init.$type$FailoverAllEndpointsFailedError;
typeList[2]= ___init.$type$FailoverActionFailedError;
typeList[3]= ___init.$type$UpstreamServiceUnavailableError;
typeList[4]= ___init.$type$AllLoadBalanceEndpointsFailedError;
typeList[5]= ___init.$type$AllRetryAttemptsFailed;
typeList[6]= ___init.$type$IdleTimeoutError;
typeList[7]= ___init.$type$AuthenticationError;
typeList[8]= ___init.$type$AuthorizationError;
typeList[9]= ___init.$type$InitializingOutboundRequestError;
typeList[10]= ___init.$type$WritingOutboundRequestHeadersError;
typeList[11]= ___init.$type$WritingOutboundRequestBodyError;
typeList[12]= ___init.$type$InitializingInboundResponseError;
typeList[13]= ___init.$type$ReadingInboundResponseHeadersError;
typeList[14]= ___init.$type$ReadingInboundResponseBodyError;
typeList[15]= ___init.$type$UnsupportedActionError;
typeList[16]= ___init.$type$Http2ClientError;
typeList[17]= ___init.$type$MaximumWaitTimeExceededError;
typeList[18]= ___init.$type$SslError;
typeList[19]= ___init.$type$GenericClientError;
typeList[20]= ___init.$type$CookieHandlingError;
    // The checked value becomes the result that case 3 returns.
    $result$ = TypeChecker.checkCast(obj$356, (new BUnionType(typeList, 0)));
}
case 2:
    index104162 = 2;
case 3:
index104162 = 3; return $result$;
}
}catch(ErrorValue err){throw err;} catch(Throwable t){throw BallerinaErrors.createInteropError(t);}

 externSubmitFrame $frame$=new externSubmitFrame();
$frame$._0=$result$;
;
$frame$._1=caller;
$frame$._syn0=callerSet;
;
$frame$._2=httpVerb;
$frame$._syn1=httpVerbSet;
;
$frame$._3=path;
$frame$._syn2=pathSet;
;
$frame$._4=req;
$frame$._syn3=reqSet;
;
$frame$.$_param_jobject_var0_$=(ObjectValue) $_param_jobject_var0_$;
$frame$.$_param_jobject_var1_$=(String) $_param_jobject_var1_$;
$frame$.$_param_jobject_var2_$=(String) $_param_jobject_var2_$;
$frame$.$_param_jobject_var3_$=(ObjectValue) $_param_jobject_var3_$;
$frame$.$_ret_jobject_var_$=(Object) $_ret_jobject_var_$;
$frame$.state=state;
// Pushes this frame above any frames already on the strand and advances resumeIndex.
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Takes no verb: Forward.forward receives the caller, the path string and the request, and the
    * outcome is checked against the Response-or-error union. The frame therefore carries three
    * parameters with their flags, and three converted arguments.
    */
   public static java.lang.Object externForward ( Strand strand, 
 ObjectValue caller,
boolean callerSet,
 HandleValue path,
boolean pathSet,
 ObjectValue req,
boolean reqSet) 

 { 
    // Cancellation throws before the frame stack or the arguments are touched.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
ObjectValue $_param_jobject_var0_$= null;
String $_param_jobject_var1_$= null;
ObjectValue $_param_jobject_var2_$= null;
Object $_ret_jobject_var_$= null;
Object $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
// Restores the caller, path and request with their flags, plus the unwrapped path string.
externForwardFrame $frame$=(externForwardFrame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
caller=$frame$._1;
callerSet=$frame$._syn0;
;
path=$frame$._2;
pathSet=$frame$._syn1;
;
req=$frame$._3;
reqSet=$frame$._syn2;
;
$_param_jobject_var0_$=$frame$.$_param_jobject_var0_$;
$_param_jobject_var1_$=$frame$.$_param_jobject_var1_$;
$_param_jobject_var2_$=$frame$.$_param_jobject_var2_$;
$_ret_jobject_var_$=$frame$.$_ret_jobject_var_$;
state=$frame$.state;
    }
      try {
outer88374: switch (state) {
case 0:
int index188375;
$_param_jobject_var0_$= ((ObjectValue) (caller)); 
// The path handle must hold a String. Otherwise the cast fails inside the try and becomes an
// interop error.
$_param_jobject_var1_$= ((String)path.getValue()); 
$_param_jobject_var2_$= ((ObjectValue) (req)); 
case 1:
// State 1 is stored before the call that may yield.
state = 1;
// A resume after asynchronous completion reads the outcome from returnValue instead of forwarding
// again.
if (strand.isBlockedOnExtern()) {
    strand.blockedOnExtern = false;
    $_ret_jobject_var_$= (Object) strand.returnValue;
} else {
$_ret_jobject_var_$= Forward.forward($_param_jobject_var0_$,$_param_jobject_var1_$,$_param_jobject_var2_$);
}
// The labelled break skips the check and saves the frame.
if (strand.isYielded()) { break outer88374; }
{
    Object obj$358=$_ret_jobject_var_$;
    // Wraps a plain Java object in a HandleValue so that the union check sees a runtime value.
    if ( !(obj$358 instanceof ErrorValue)  &&  !(obj$358 instanceof Number)  &&  !(obj$358 instanceof Boolean) &&  !(obj$358 instanceof SimpleValue) &&  !(obj$358 instanceof RefValue)   ) {
        Object $temp$359=obj$358;
        obj$358=(Object) new HandleValue($temp$359);
    }
    BType[] typeList;
typeList=new BType[21];
// Response is the success member, followed by the twenty error types in the same order as the
// other methods use.
typeList[0]= ___init.$type$Response;
typeList[1]= ___init.$type$FailoverAllEndpointsFailedError;
typeList[2]= ___init.$type$FailoverActionFailedError;
typeList[3]= ___init.$type$UpstreamServiceUnavailableError;
typeList[4]= ___init.$type$AllLoadBalanceEndpointsFailedError;
typeList[5]= ___init.$type$AllRetryAttemptsFailed;
typeList[6]= ___init.$type$IdleTimeoutError;
typeList[7]= ___init.$type$AuthenticationError;
typeList[8]= ___init.$type$AuthorizationError;
typeList[9]= ___init.$type$InitializingOutboundRequestError;
typeList[10]= ___init.$type$WritingOutboundRequestHeadersError;
typeList[11]= ___init.$type$WritingOutboundRequestBodyError;
typeList[12]= ___init.$type$InitializingInboundResponseError;
typeList[13]= ___init.$type$ReadingInboundResponseHeadersError;
typeList[14]= ___init.$type$ReadingInboundResponseBodyError;
typeList[15]= ___init.$type$UnsupportedActionError;
typeList[16]= ___init.$type$Http2ClientError;
typeList[17]= ___init.$type$MaximumWaitTimeExceededError;
typeList[18]= ___init.$type$SslError;
typeList[19]= ___init.$type$GenericClientError;
typeList[20]= ___init.$type$CookieHandlingError;
    // The union check decides whether the value becomes the result.
    $result$ = TypeChecker.checkCast(obj$358, (new BUnionType(typeList, 0)));
}
case 2:
    index188375 = 2;
case 3:
index188375 = 3; return $result$;
}
}catch(ErrorValue err){throw err;} catch(Throwable t){throw BallerinaErrors.createInteropError(t);}

 externForwardFrame $frame$=new externForwardFrame();
$frame$._0=$result$;
;
$frame$._1=caller;
$frame$._syn0=callerSet;
;
$frame$._2=path;
$frame$._syn1=pathSet;
;
$frame$._3=req;
$frame$._syn2=reqSet;
;
$frame$.$_param_jobject_var0_$=(ObjectValue) $_param_jobject_var0_$;
$frame$.$_param_jobject_var1_$=(String) $_param_jobject_var1_$;
$frame$.$_param_jobject_var2_$=(ObjectValue) $_param_jobject_var2_$;
$frame$.$_ret_jobject_var_$=(Object) $_ret_jobject_var_$;
$frame$.state=state;
// Pushes the frame with state 1 and advances resumeIndex.
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Runs HttpClientAction.executeClientAction with the caller, path, request and method, in that
    * order, and checks the outcome against the Response-or-error union. This order differs from
    * externExecute, where the verb comes before the path. Both strings are plain Strings, so
    * swapping them would still compile and would pass the path where the method is expected.
    */
   public static java.lang.Object externExecuteClientAction ( Strand strand, 
 ObjectValue caller,
boolean callerSet,
 HandleValue path,
boolean pathSet,
 ObjectValue req,
boolean reqSet,
 HandleValue httpMethod,
boolean httpMethodSet) 

 { 
    // A cancelled strand throws before any work.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
ObjectValue $_param_jobject_var0_$= null;
String $_param_jobject_var1_$= null;
ObjectValue $_param_jobject_var2_$= null;
String $_param_jobject_var3_$= null;
Object $_ret_jobject_var_$= null;
Object $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
// Pops this method's own frame, which carries four parameters with their flags and four converted
// arguments.
externExecuteClientActionFrame $frame$=(externExecuteClientActionFrame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
caller=$frame$._1;
callerSet=$frame$._syn0;
;
path=$frame$._2;
pathSet=$frame$._syn1;
;
req=$frame$._3;
reqSet=$frame$._syn2;
;
httpMethod=$frame$._4;
httpMethodSet=$frame$._syn3;
;
$_param_jobject_var0_$=$frame$.$_param_jobject_var0_$;
$_param_jobject_var1_$=$frame$.$_param_jobject_var1_$;
$_param_jobject_var2_$=$frame$.$_param_jobject_var2_$;
$_param_jobject_var3_$=$frame$.$_param_jobject_var3_$;
$_ret_jobject_var_$=$frame$.$_ret_jobject_var_$;
state=$frame$.state;
    }
      try {
outer66048: switch (state) {
case 0:
int index166049;
$_param_jobject_var0_$= ((ObjectValue) (caller)); 
// Unwraps the path handle first, matching the parameter order.
$_param_jobject_var1_$= ((String)path.getValue()); 
$_param_jobject_var2_$= ((ObjectValue) (req)); 
// Unwraps the method handle last. It must hold a String for the cast to succeed.
$_param_jobject_var3_$= ((String)httpMethod.getValue()); 
case 1:
// State 1 is recorded before the native call that can yield.
state = 1;
// When resuming after asynchronous completion, returnValue supplies the outcome, and
// executeClientAction is not invoked again.
if (strand.isBlockedOnExtern()) {
    strand.blockedOnExtern = false;
    $_ret_jobject_var_$= (Object) strand.returnValue;
} else {
// The order of arguments here must match executeClientAction's parameters: the path string second
// and the method string fourth.
$_ret_jobject_var_$= HttpClientAction.executeClientAction($_param_jobject_var0_$,$_param_jobject_var1_$,$_param_jobject_var2_$,$_param_jobject_var3_$);
}
// On a yield the check is skipped, and the frame stores state 1.
if (strand.isYielded()) { break outer66048; }
{
    Object obj$360=$_ret_jobject_var_$;
    // Any result that is not a runtime value is wrapped in a HandleValue before the check.
    if ( !(obj$360 instanceof ErrorValue)  &&  !(obj$360 instanceof Number)  &&  !(obj$360 instanceof Boolean) &&  !(obj$360 instanceof SimpleValue) &&  !(obj$360 instanceof RefValue)   ) {
        Object $temp$361=obj$360;
        obj$360=(Object) new HandleValue($temp$361);
    }
    BType[] typeList;
typeList=new BType[21];
// Response takes slot 0, and slots 1 to 20 hold the error types.
typeList[0]= ___init.$type$Response;
typeList[1]= ___init.$type$FailoverAllEndpointsFailedError;
typeList[2]= ___init.$type$FailoverActionFailedError;
typeList[3]= ___init.$type$UpstreamServiceUnavailableError;
typeList[4]= ___init.$type$AllLoadBalanceEndpointsFailedError;
typeList[5]= ___init.$type$AllRetryAttemptsFailed;
typeList[6]= ___init.$type$IdleTimeoutError;
typeList[7]= ___init.$type$AuthenticationError;
typeList[8]= ___init.$type$AuthorizationError;
typeList[9]= ___init.$type$InitializingOutboundRequestError;
typeList[10]= ___init.$type$WritingOutboundRequestHeadersError;
typeList[11]= ___init.$type$WritingOutboundRequestBodyError;
typeList[12]= ___init.$type$InitializingInboundResponseError;
typeList[13]= ___init.$type$ReadingInboundResponseHeadersError;
typeList[14]= ___init.$type$ReadingInboundResponseBodyError;
typeList[15]= ___init.$type$UnsupportedActionError;
typeList[16]= ___init.$type$Http2ClientError;
typeList[17]= ___init.$type$MaximumWaitTimeExceededError;
typeList[18]= ___init.$type$SslError;
typeList[19]= ___init.$type$GenericClientError;
typeList[20]= ___init.$type$CookieHandlingError;
    // checkCast turns a result outside the union into an error.
    $result$ = TypeChecker.checkCast(obj$360, (new BUnionType(typeList, 0)));
}
case 2:
    index166049 = 2;
case 3:
index166049 = 3; return $result$;
}
}catch(ErrorValue err){throw err;} catch(Throwable t){throw BallerinaErrors.createInteropError(t);}

 externExecuteClientActionFrame $frame$=new externExecuteClientActionFrame();
$frame$._0=$result$;
;
$frame$._1=caller;
$frame$._syn0=callerSet;
;
$frame$._2=path;
$frame$._syn1=pathSet;
;
$frame$._3=req;
$frame$._syn2=reqSet;
;
$frame$._4=httpMethod;
$frame$._syn3=httpMethodSet;
;
$frame$.$_param_jobject_var0_$=(ObjectValue) $_param_jobject_var0_$;
$frame$.$_param_jobject_var1_$=(String) $_param_jobject_var1_$;
$frame$.$_param_jobject_var2_$=(ObjectValue) $_param_jobject_var2_$;
$frame$.$_param_jobject_var3_$=(String) $_param_jobject_var3_$;
$frame$.$_ret_jobject_var_$=(Object) $_ret_jobject_var_$;
$frame$.state=state;
// Pushes the frame and advances resumeIndex, ready for a resumed invocation.
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds an HttpClient object from the HttpClient type in ___init and runs its $__init$ method
    * with the url and config on the current strand. The client object itself is returned, not the
    * value of the init call. If init yields, the frame keeps the client that was already built, so
    * the resumed call completes init on the same object.
    */
   public static java.lang.Object createClient ( Strand strand, 
 String url,
boolean urlSet,
 MapValue config,
boolean configSet) 

 { 
    // Throws on cancellation before any object is created.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
ObjectValue client$temp$1=null;
ObjectValue client$362=null;
Object obj$0=null;
Object $result$=null;
    int state=0;
    // Restores the client built on the first attempt, the init call's return value and the state.
    if (strand.resumeIndex > 0) {
createClientFrame $frame$=(createClientFrame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
url=$frame$._1;
urlSet=$frame$._syn0;
;
config=$frame$._2;
configSet=$frame$._syn1;
;
client$temp$1=$frame$._3;
client$362=$frame$._4;
;
obj$0=$frame$._9;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index076;
// Case 0 runs only on a fresh call. On resume, state is 1 and the client from the frame is used,
// so each logical call builds at most one HttpClient.
client$362= new $value$HttpClient((BObjectType) (___init.$type$HttpClient));
case 1:
// State 1 is set before the init call, so a yield inside init resumes at the call itself.
state=1;
// Each argument is followed by its flag, and both flags are passed as true.
Object[] temp$0 = new Object[] { url, true, config, true };
// The call is dispatched by name and runs on the same strand, so init can yield. If it does, its
// own frames sit below the frame this method pushes, and re-entering the call pops them.
obj$0=client$362.call(strand,("$__init$"),temp$0);
// A yield leaves $result$ null and goes to the frame-saving code.
if (strand.isYielded()) {break;}
// The result is set only after init returns without yielding, so a caller never receives a client
// whose init was interrupted.
$result$ =client$362; 
case 2:
    index076 = 2;
case 3:
index076 = 3; return $result$;
case 4:
index076 = 4; return $result$;
}

 createClientFrame $frame$=new createClientFrame();
$frame$._0=$result$;
;
$frame$._1=url;
$frame$._syn0=urlSet;
;
$frame$._2=config;
$frame$._syn1=configSet;
;
$frame$._3=client$temp$1;
$frame$._4=client$362;
;
// Keeps the init call's return value so that it survives a resume.
$frame$._9=obj$0;
$frame$.state=state;
// Pushes the frame with state 1, so the resumed invocation re-enters the init call and does not
// build another client.
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds a new map of any with one entry, ballerina/lang.annotations:untainted set to true.
    * There is no yield check, so a fresh call runs straight through to the return in case 3, and
    * no frame is pushed on that path. $annot_func$75 stores the map it returns under $param$.path.
    */
   public static MapValue $annot_func$74 ( Strand strand ) 

 { 
    // Throws on a cancelled strand before the map is built.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
boolean m$2=false;
String k$3=null;
MapValue temp$1=null;
MapValue $result$=null;
Object t$22=null;
    int state=0;
    // The restore pops and casts whatever frame is on top. A call therefore works only when
    // resumeIndex is 0 or this method's own frame is on top.
    if (strand.resumeIndex > 0) {
$annot_func$74Frame $frame$=($annot_func$74Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
temp$1=$frame$._1;
;
t$22=$frame$._3;
;
m$2=$frame$._4;
;
k$3=$frame$._6;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index099150;
// A new map on each call means that no two outer annotation maps share an inner map.
temp$1 = new MapValueImpl((new BMapType(BTypes.typeAny)));
// The value is the boolean true boxed as an Object, stored under the qualified annotation name.
MapUtils.handleMapStore(temp$1,"ballerina/lang.annotations:untainted", (Object)true);
$result$ =temp$1; 
    // From here the cases fall through to the return in case 3, with the map as the result.
    index099150 = 2;
case 1:
index099150 = 1;
case 2:
index099150 = 2;
case 3:
index099150 = 3; return $result$;
}

 $annot_func$74Frame $frame$=new $annot_func$74Frame();
$frame$._0=$result$;
;
$frame$._1=temp$1;
;
$frame$._3=t$22;
;
$frame$._4=m$2;
;
$frame$._6=k$3;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds a map keyed by parameter annotation, with the single key $param$.path holding the
    * untainted map from $annot_func$74. The inner call runs on the same strand. Because state is
    * set to 1 before it, a frame pushed by this method after a yield resumes at that inner call.
    */
   public static MapValue $annot_func$75 ( Strand strand ) 

 { 
    // Cancellation throws before the outer map is created.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
MapValue pA$1=null;
MapValue fieldAnnotMap$1=null;
String k$6=null;
MapValue $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
// Restores the outer map and the inner map when resuming, so the same map is filled.
$annot_func$75Frame $frame$=($annot_func$75Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
fieldAnnotMap$1=$frame$._1;
;
pA$1=$frame$._3;
;
k$6=$frame$._5;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index129151;
// The outer map is created in case 0, before the inner call, and saved in the frame, so a resumed
// call fills this map instead of making a new one.
fieldAnnotMap$1 = new MapValueImpl((new BMapType(BTypes.typeAny)));
case 1:
state=1;
pA$1=$annot_func$74(strand);
// If the inner call yields, nothing is stored, and the frame is pushed with state 1.
if (strand.isYielded()) {break;}
// The entry is added only after the inner call returns, so the map never holds a partial value.
MapUtils.handleMapStore(fieldAnnotMap$1,"$param$.path", pA$1);
$result$ =fieldAnnotMap$1; 
    index129151 = 2;
case 2:
index129151 = 2;
case 3:
index129151 = 3; return $result$;
case 4:
index129151 = 4; return $result$;
}

 $annot_func$75Frame $frame$=new $annot_func$75Frame();
$frame$._0=$result$;
;
$frame$._1=fieldAnnotMap$1;
;
$frame$._3=pA$1;
;
$frame$._5=k$6;
;
// The saved state is 1, so resuming goes straight back into the call to $annot_func$74.
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds a new untainted map, a map of any with ballerina/lang.annotations:untainted set to
    * true, for $annot_func$77 to store under $param$.path. It has no yield check, so a fresh call
    * always returns from case 3.
    */
   public static MapValue $annot_func$76 ( Strand strand ) 

 { 
    // A cancelled strand throws before the map exists.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
boolean m$7=false;
String k$8=null;
MapValue temp$5=null;
MapValue $result$=null;
Object t$26=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$76Frame $frame$=($annot_func$76Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
temp$5=$frame$._1;
;
t$26=$frame$._3;
;
m$7=$frame$._4;
;
k$8=$frame$._6;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index076;
// Each call makes a distinct map instance.
temp$5 = new MapValueImpl((new BMapType(BTypes.typeAny)));
// Stores the flag as a boxed true under the qualified annotation key.
MapUtils.handleMapStore(temp$5,"ballerina/lang.annotations:untainted", (Object)true);
$result$ =temp$5; 
    // Falls through cases 1 to 3 to return the map.
    index076 = 2;
case 1:
index076 = 1;
case 2:
index076 = 2;
case 3:
index076 = 3; return $result$;
}

 $annot_func$76Frame $frame$=new $annot_func$76Frame();
$frame$._0=$result$;
;
$frame$._1=temp$5;
;
$frame$._3=t$26;
;
$frame$._4=m$7;
;
$frame$._6=k$8;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds the outer annotation map with one key, $param$.path, whose value comes from
    * $annot_func$76. A yield in the inner call saves state 1 so that the call is repeated on
    * resume.
    */
   public static MapValue $annot_func$77 ( Strand strand ) 

 { 
    // Throws before any work if the strand is cancelled.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
MapValue pA$2=null;
MapValue fieldAnnotMap$5=null;
String k$11=null;
MapValue $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$77Frame $frame$=($annot_func$77Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
fieldAnnotMap$5=$frame$._1;
;
pA$2=$frame$._3;
;
k$11=$frame$._5;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index129371;
// Created before the inner call and carried in the frame, so a resume reuses it.
fieldAnnotMap$5 = new MapValueImpl((new BMapType(BTypes.typeAny)));
case 1:
state=1;
pA$2=$annot_func$76(strand);
// A yield sends control to the frame code without storing anything.
if (strand.isYielded()) {break;}
// Stores the inner map only after it is complete.
MapUtils.handleMapStore(fieldAnnotMap$5,"$param$.path", pA$2);
$result$ =fieldAnnotMap$5; 
    index129371 = 2;
case 2:
index129371 = 2;
case 3:
index129371 = 3; return $result$;
case 4:
index129371 = 4; return $result$;
}

 $annot_func$77Frame $frame$=new $annot_func$77Frame();
$frame$._0=$result$;
;
$frame$._1=fieldAnnotMap$5;
;
$frame$._3=pA$2;
;
$frame$._5=k$11;
;
$frame$.state=state;
// Pushes the frame with state 1, above any frame the inner call pushed.
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Returns a new map of any whose only entry marks ballerina/lang.annotations:untainted as true.
    * $annot_func$79 uses it for $param$.path.
    */
   public static MapValue $annot_func$78 ( Strand strand ) 

 { 
    // Cancellation check. A cancelled strand gets a cancelled-future error.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
boolean m$12=false;
String k$13=null;
MapValue temp$9=null;
MapValue $result$=null;
Object t$30=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$78Frame $frame$=($annot_func$78Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
temp$9=$frame$._1;
;
t$30=$frame$._3;
;
m$12=$frame$._4;
;
k$13=$frame$._6;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index076;
// A new map is built each time this method runs.
temp$9 = new MapValueImpl((new BMapType(BTypes.typeAny)));
// The key is the qualified annotation name, and the value is true.
MapUtils.handleMapStore(temp$9,"ballerina/lang.annotations:untainted", (Object)true);
$result$ =temp$9; 
    // The cases below fall through to the return.
    index076 = 2;
case 1:
index076 = 1;
case 2:
index076 = 2;
case 3:
index076 = 3; return $result$;
}

 $annot_func$78Frame $frame$=new $annot_func$78Frame();
$frame$._0=$result$;
;
$frame$._1=temp$9;
;
$frame$._3=t$30;
;
$frame$._4=m$12;
;
$frame$._6=k$13;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds a map with $param$.path mapped to the untainted map from $annot_func$78. It follows
    * the same save-and-resume pattern as $annot_func$75.
    */
   public static MapValue $annot_func$79 ( Strand strand ) 

 { 
    // Throws on cancellation before the outer map is created.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
MapValue pA$3=null;
MapValue fieldAnnotMap$9=null;
String k$16=null;
MapValue $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$79Frame $frame$=($annot_func$79Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
fieldAnnotMap$9=$frame$._1;
;
pA$3=$frame$._3;
;
k$16=$frame$._5;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index129631;
// The outer map is built once per logical call and kept in the frame across a yield.
fieldAnnotMap$9 = new MapValueImpl((new BMapType(BTypes.typeAny)));
case 1:
// State 1 is set before the inner call, so a frame saved during that call resumes here.
state=1;
pA$3=$annot_func$78(strand);
if (strand.isYielded()) {break;}
// Adds the entry after the inner call returns without yielding.
MapUtils.handleMapStore(fieldAnnotMap$9,"$param$.path", pA$3);
$result$ =fieldAnnotMap$9; 
    index129631 = 2;
case 2:
index129631 = 2;
case 3:
index129631 = 3; return $result$;
case 4:
index129631 = 4; return $result$;
}

 $annot_func$79Frame $frame$=new $annot_func$79Frame();
$frame$._0=$result$;
;
$frame$._1=fieldAnnotMap$9;
;
$frame$._3=pA$3;
;
$frame$._5=k$16;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds the untainted map that $annot_func$81 stores under $param$.httpVerb. It is a new map
    * of any with ballerina/lang.annotations:untainted set to true, and it never yields.
    */
   public static MapValue $annot_func$80 ( Strand strand ) 

 { 
    // A cancelled strand throws before the map is built.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
boolean m$17=false;
String k$18=null;
MapValue temp$13=null;
MapValue $result$=null;
Object t$34=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$80Frame $frame$=($annot_func$80Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
temp$13=$frame$._1;
;
t$34=$frame$._3;
;
m$17=$frame$._4;
;
k$18=$frame$._6;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index076;
// A separate instance, so the httpVerb entry and the path entry in $annot_func$81 do not share a
// map.
temp$13 = new MapValueImpl((new BMapType(BTypes.typeAny)));
MapUtils.handleMapStore(temp$13,"ballerina/lang.annotations:untainted", (Object)true);
// The map becomes the result, and the fall-through ends in the return in case 3.
$result$ =temp$13; 
    index076 = 2;
case 1:
index076 = 1;
case 2:
index076 = 2;
case 3:
index076 = 3; return $result$;
}

 $annot_func$80Frame $frame$=new $annot_func$80Frame();
$frame$._0=$result$;
;
$frame$._1=temp$13;
;
$frame$._3=t$34;
;
$frame$._4=m$17;
;
$frame$._6=k$18;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds the untainted map that $annot_func$81 stores under $param$.path, with the same single
    * true entry as $annot_func$80 in a separate map.
    */
   public static MapValue $annot_func$82 ( Strand strand ) 

 { 
    // Throws at once on a cancelled strand.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
boolean m$20=false;
String k$21=null;
MapValue temp$17=null;
MapValue $result$=null;
Object t$36=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$82Frame $frame$=($annot_func$82Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
temp$17=$frame$._1;
;
t$36=$frame$._3;
;
m$20=$frame$._4;
;
k$21=$frame$._6;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index076;
// A new map per call.
temp$17 = new MapValueImpl((new BMapType(BTypes.typeAny)));
// Marks the annotation as true under its qualified name.
MapUtils.handleMapStore(temp$17,"ballerina/lang.annotations:untainted", (Object)true);
$result$ =temp$17; 
    index076 = 2;
case 1:
index076 = 1;
case 2:
index076 = 2;
case 3:
index076 = 3; return $result$;
}

 $annot_func$82Frame $frame$=new $annot_func$82Frame();
$frame$._0=$result$;
;
$frame$._1=temp$17;
;
$frame$._3=t$36;
;
$frame$._4=m$20;
;
$frame$._6=k$21;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds one outer map with two keys: $param$.httpVerb from $annot_func$80 and $param$.path
    * from $annot_func$82. Each inner call has its own state number, 1 and 2. Example: if the
    * second call yields, the frame saves state 2 and the map that already holds the httpVerb
    * entry. A resume then skips the first call and re-enters only the second.
    */
   public static MapValue $annot_func$81 ( Strand strand ) 

 { 
    // Cancellation throws before either inner map is requested.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
MapValue hVA$1=null;
MapValue fieldAnnotMap$13=null;
String k$23=null;
MapValue pA$4=null;
String k$24=null;
MapValue $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
// Restores the outer map together with both inner maps and both keys, so the entries stored before
// a yield are kept.
$annot_func$81Frame $frame$=($annot_func$81Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
fieldAnnotMap$13=$frame$._1;
;
hVA$1=$frame$._3;
;
k$23=$frame$._5;
;
pA$4=$frame$._6;
;
k$24=$frame$._8;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index129791;
// Created once in case 0. Both entries are added to this same map, possibly across a resume.
fieldAnnotMap$13 = new MapValueImpl((new BMapType(BTypes.typeAny)));
case 1:
// State 1 marks the first inner call as the resume point.
state=1;
hVA$1=$annot_func$80(strand);
// A yield here saves state 1, and nothing has been stored in the outer map yet.
if (strand.isYielded()) {break;}
k$23="$param$.httpVerb";
// Stores the httpVerb entry before moving on, so that a later yield at state 2 keeps it.
MapUtils.handleMapStore(fieldAnnotMap$13,k$23, hVA$1);
case 2:
// The state advances to 2 before the second inner call, so a resume does not repeat the first
// call.
state=2;
pA$4=$annot_func$82(strand);
// A yield here saves state 2 together with the partly filled map.
if (strand.isYielded()) {break;}
k$24="$param$.path";
// Adds the path entry, which completes the map.
MapUtils.handleMapStore(fieldAnnotMap$13,k$24, pA$4);
// The result is set only after both entries are present.
$result$ =fieldAnnotMap$13; 
    index129791 = 2;
case 3:
index129791 = 3;
case 4:
index129791 = 4;
case 5:
index129791 = 5; return $result$;
}

 $annot_func$81Frame $frame$=new $annot_func$81Frame();
$frame$._0=$result$;
;
$frame$._1=fieldAnnotMap$13;
;
$frame$._3=hVA$1;
;
$frame$._5=k$23;
;
$frame$._6=pA$4;
;
$frame$._8=k$24;
;
// The saved state is 1 or 2, whichever inner call yielded.
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds a new map of any holding ballerina/lang.annotations:untainted set to true, which
    * $annot_func$84 stores under $param$.path. It has no yield check, so a fresh call returns in
    * case 3.
    */
   public static MapValue $annot_func$83 ( Strand strand ) 

 { 
    // Throws on a cancelled strand.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
boolean m$26=false;
String k$27=null;
MapValue temp$21=null;
MapValue $result$=null;
Object t$39=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$83Frame $frame$=($annot_func$83Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
temp$21=$frame$._1;
;
t$39=$frame$._3;
;
m$26=$frame$._4;
;
k$27=$frame$._6;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index076;
// Each call returns its own map instance.
temp$21 = new MapValueImpl((new BMapType(BTypes.typeAny)));
// The boxed true is stored under the qualified annotation key.
MapUtils.handleMapStore(temp$21,"ballerina/lang.annotations:untainted", (Object)true);
$result$ =temp$21; 
    index076 = 2;
case 1:
index076 = 1;
case 2:
index076 = 2;
case 3:
index076 = 3; return $result$;
}

 $annot_func$83Frame $frame$=new $annot_func$83Frame();
$frame$._0=$result$;
;
$frame$._1=temp$21;
;
$frame$._3=t$39;
;
$frame$._4=m$26;
;
$frame$._6=k$27;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds the outer map with $param$.path mapped to the map from $annot_func$83, and saves state
    * 1 if the inner call yields.
    */
   public static MapValue $annot_func$84 ( Strand strand ) 

 { 
    // Cancellation is checked before any map is built.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
MapValue pA$5=null;
MapValue fieldAnnotMap$17=null;
String k$30=null;
MapValue $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$84Frame $frame$=($annot_func$84Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
fieldAnnotMap$17=$frame$._1;
;
pA$5=$frame$._3;
;
k$30=$frame$._5;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index129971;
// Kept in the frame, so a resumed call fills the same map.
fieldAnnotMap$17 = new MapValueImpl((new BMapType(BTypes.typeAny)));
case 1:
state=1;
pA$5=$annot_func$83(strand);
// A yield skips the store and pushes a frame that resumes at the inner call.
if (strand.isYielded()) {break;}
// Stores the path entry only after the inner call completes.
MapUtils.handleMapStore(fieldAnnotMap$17,"$param$.path", pA$5);
$result$ =fieldAnnotMap$17; 
    index129971 = 2;
case 2:
index129971 = 2;
case 3:
index129971 = 3; return $result$;
case 4:
index129971 = 4; return $result$;
}

 $annot_func$84Frame $frame$=new $annot_func$84Frame();
$frame$._0=$result$;
;
$frame$._1=fieldAnnotMap$17;
;
$frame$._3=pA$5;
;
$frame$._5=k$30;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds the untainted map for $annot_func$86's $param$.path entry: one key,
    * ballerina/lang.annotations:untainted, set to true, with no yield point.
    */
   public static MapValue $annot_func$85 ( Strand strand ) 

 { 
    // Throws before the map is built if the strand is cancelled.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
boolean m$31=false;
String k$32=null;
MapValue temp$25=null;
MapValue $result$=null;
Object t$43=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$85Frame $frame$=($annot_func$85Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
temp$25=$frame$._1;
;
t$43=$frame$._3;
;
m$31=$frame$._4;
;
k$32=$frame$._6;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index076;
// A new instance on every call.
temp$25 = new MapValueImpl((new BMapType(BTypes.typeAny)));
MapUtils.handleMapStore(temp$25,"ballerina/lang.annotations:untainted", (Object)true);
// The cases below fall through to the return.
$result$ =temp$25; 
    index076 = 2;
case 1:
index076 = 1;
case 2:
index076 = 2;
case 3:
index076 = 3; return $result$;
}

 $annot_func$85Frame $frame$=new $annot_func$85Frame();
$frame$._0=$result$;
;
$frame$._1=temp$25;
;
$frame$._3=t$43;
;
$frame$._4=m$31;
;
$frame$._6=k$32;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds the outer map with $param$.path holding the untainted map from $annot_func$85,
    * resuming at the inner call after a yield.
    */
   public static MapValue $annot_func$86 ( Strand strand ) 

 { 
    // A cancelled strand throws at once.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
MapValue pA$6=null;
MapValue fieldAnnotMap$21=null;
String k$35=null;
MapValue $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$86Frame $frame$=($annot_func$86Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
fieldAnnotMap$21=$frame$._1;
;
pA$6=$frame$._3;
;
k$35=$frame$._5;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index130211;
// Built before the inner call, so that the frame can carry it across a yield.
fieldAnnotMap$21 = new MapValueImpl((new BMapType(BTypes.typeAny)));
case 1:
state=1;
pA$6=$annot_func$85(strand);
// A yield goes to the frame code with state 1 and without storing anything.
if (strand.isYielded()) {break;}
// The path entry is added after the inner map is complete.
MapUtils.handleMapStore(fieldAnnotMap$21,"$param$.path", pA$6);
$result$ =fieldAnnotMap$21; 
    index130211 = 2;
case 2:
index130211 = 2;
case 3:
index130211 = 3; return $result$;
case 4:
index130211 = 4; return $result$;
}

 $annot_func$86Frame $frame$=new $annot_func$86Frame();
$frame$._0=$result$;
;
$frame$._1=fieldAnnotMap$21;
;
$frame$._3=pA$6;
;
$frame$._5=k$35;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds the untainted map that $annot_func$88 stores under $param$.path, as a new map of any
    * whose one entry is set to true.
    */
   public static MapValue $annot_func$87 ( Strand strand ) 

 { 
    // Cancellation throws before any map exists.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
boolean m$36=false;
String k$37=null;
MapValue temp$29=null;
MapValue $result$=null;
Object t$47=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$87Frame $frame$=($annot_func$87Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
temp$29=$frame$._1;
;
t$47=$frame$._3;
;
m$36=$frame$._4;
;
k$37=$frame$._6;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index076;
// A new map per call, not shared with other annotation maps.
temp$29 = new MapValueImpl((new BMapType(BTypes.typeAny)));
// Stores true under the qualified annotation name.
MapUtils.handleMapStore(temp$29,"ballerina/lang.annotations:untainted", (Object)true);
$result$ =temp$29; 
    index076 = 2;
case 1:
index076 = 1;
case 2:
index076 = 2;
case 3:
index076 = 3; return $result$;
}

 $annot_func$87Frame $frame$=new $annot_func$87Frame();
$frame$._0=$result$;
;
$frame$._1=temp$29;
;
$frame$._3=t$47;
;
$frame$._4=m$36;
;
$frame$._6=k$37;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds the outer map with $param$.path mapped to the map from $annot_func$87. State 1 lets a
    * resume go back into that call.
    */
   public static MapValue $annot_func$88 ( Strand strand ) 

 { 
    // Throws on a cancelled strand before work begins.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
MapValue pA$7=null;
MapValue fieldAnnotMap$25=null;
String k$40=null;
MapValue $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$88Frame $frame$=($annot_func$88Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
fieldAnnotMap$25=$frame$._1;
;
pA$7=$frame$._3;
;
k$40=$frame$._5;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index130451;
// The same outer map is reused if the method resumes.
fieldAnnotMap$25 = new MapValueImpl((new BMapType(BTypes.typeAny)));
case 1:
state=1;
pA$7=$annot_func$87(strand);
// On a yield the frame saves state 1 and the empty outer map.
if (strand.isYielded()) {break;}
// Adds the entry after the inner call has returned.
MapUtils.handleMapStore(fieldAnnotMap$25,"$param$.path", pA$7);
$result$ =fieldAnnotMap$25; 
    index130451 = 2;
case 2:
index130451 = 2;
case 3:
index130451 = 3; return $result$;
case 4:
index130451 = 4; return $result$;
}

 $annot_func$88Frame $frame$=new $annot_func$88Frame();
$frame$._0=$result$;
;
$frame$._1=fieldAnnotMap$25;
;
$frame$._3=pA$7;
;
$frame$._5=k$40;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds the untainted map for $annot_func$90's $param$.path entry, with one key set to true
    * and no yield check.
    */
   public static MapValue $annot_func$89 ( Strand strand ) 

 { 
    // A cancelled strand throws before the map is made.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
boolean m$41=false;
String k$42=null;
MapValue temp$33=null;
MapValue $result$=null;
Object t$51=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$89Frame $frame$=($annot_func$89Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
temp$33=$frame$._1;
;
t$51=$frame$._3;
;
m$41=$frame$._4;
;
k$42=$frame$._6;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index076;
// A distinct map each time.
temp$33 = new MapValueImpl((new BMapType(BTypes.typeAny)));
// The boxed true is stored under the qualified annotation key.
MapUtils.handleMapStore(temp$33,"ballerina/lang.annotations:untainted", (Object)true);
$result$ =temp$33; 
    index076 = 2;
case 1:
index076 = 1;
case 2:
index076 = 2;
case 3:
index076 = 3; return $result$;
}

 $annot_func$89Frame $frame$=new $annot_func$89Frame();
$frame$._0=$result$;
;
$frame$._1=temp$33;
;
$frame$._3=t$51;
;
$frame$._4=m$41;
;
$frame$._6=k$42;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds the outer map holding $param$.path mapped to the map from $annot_func$89, with the
    * same single-call save-and-resume pattern.
    */
   public static MapValue $annot_func$90 ( Strand strand ) 

 { 
    // Cancellation is checked first.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
MapValue pA$8=null;
MapValue fieldAnnotMap$29=null;
String k$45=null;
MapValue $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$90Frame $frame$=($annot_func$90Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
fieldAnnotMap$29=$frame$._1;
;
pA$8=$frame$._3;
;
k$45=$frame$._5;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index130691;
// Created in case 0 and restored from the frame on resume.
fieldAnnotMap$29 = new MapValueImpl((new BMapType(BTypes.typeAny)));
case 1:
state=1;
pA$8=$annot_func$89(strand);
// A yield pushes a frame with state 1 and stores nothing.
if (strand.isYielded()) {break;}
// Stores the inner map once it is complete.
MapUtils.handleMapStore(fieldAnnotMap$29,"$param$.path", pA$8);
$result$ =fieldAnnotMap$29; 
    index130691 = 2;
case 2:
index130691 = 2;
case 3:
index130691 = 3; return $result$;
case 4:
index130691 = 4; return $result$;
}

 $annot_func$90Frame $frame$=new $annot_func$90Frame();
$frame$._0=$result$;
;
$frame$._1=fieldAnnotMap$29;
;
$frame$._3=pA$8;
;
$frame$._5=k$45;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds the untainted map that $annot_func$92 stores under $param$.path: a new map of any with
    * ballerina/lang.annotations:untainted set to true.
    */
   public static MapValue $annot_func$91 ( Strand strand ) 

 { 
    // Throws on cancellation before building.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
boolean m$46=false;
String k$47=null;
MapValue temp$37=null;
MapValue $result$=null;
Object t$55=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$91Frame $frame$=($annot_func$91Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
temp$37=$frame$._1;
;
t$55=$frame$._3;
;
m$46=$frame$._4;
;
k$47=$frame$._6;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index076;
// A new map per call.
temp$37 = new MapValueImpl((new BMapType(BTypes.typeAny)));
MapUtils.handleMapStore(temp$37,"ballerina/lang.annotations:untainted", (Object)true);
// The map becomes the result, and the fall-through reaches the return.
$result$ =temp$37; 
    index076 = 2;
case 1:
index076 = 1;
case 2:
index076 = 2;
case 3:
index076 = 3; return $result$;
}

 $annot_func$91Frame $frame$=new $annot_func$91Frame();
$frame$._0=$result$;
;
$frame$._1=temp$37;
;
$frame$._3=t$55;
;
$frame$._4=m$46;
;
$frame$._6=k$47;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds the outer map with $param$.path mapped to the map from $annot_func$91, and resumes at
    * the inner call after a yield.
    */
   public static MapValue $annot_func$92 ( Strand strand ) 

 { 
    // A cancelled strand throws before any work.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
MapValue pA$9=null;
MapValue fieldAnnotMap$33=null;
String k$50=null;
MapValue $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$92Frame $frame$=($annot_func$92Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
fieldAnnotMap$33=$frame$._1;
;
pA$9=$frame$._3;
;
k$50=$frame$._5;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index130931;
// Kept in the frame across a yield, so the entry lands in the same map.
fieldAnnotMap$33 = new MapValueImpl((new BMapType(BTypes.typeAny)));
case 1:
state=1;
pA$9=$annot_func$91(strand);
// A yield leaves the map empty and saves state 1.
if (strand.isYielded()) {break;}
// Adds the path entry after the inner call returns.
MapUtils.handleMapStore(fieldAnnotMap$33,"$param$.path", pA$9);
$result$ =fieldAnnotMap$33; 
    index130931 = 2;
case 2:
index130931 = 2;
case 3:
index130931 = 3; return $result$;
case 4:
index130931 = 4; return $result$;
}

 $annot_func$92Frame $frame$=new $annot_func$92Frame();
$frame$._0=$result$;
;
$frame$._1=fieldAnnotMap$33;
;
$frame$._3=pA$9;
;
$frame$._5=k$50;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds the untainted map that $annot_func$94 stores under $param$.httpVerb. It holds one true
    * entry and has no yield point.
    */
   public static MapValue $annot_func$93 ( Strand strand ) 

 { 
    // Throws at once if the strand is cancelled.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
boolean m$51=false;
String k$52=null;
MapValue temp$41=null;
MapValue $result$=null;
Object t$58=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$93Frame $frame$=($annot_func$93Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
temp$41=$frame$._1;
;
t$58=$frame$._3;
;
m$51=$frame$._4;
;
k$52=$frame$._6;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index076;
// A new instance on each call.
temp$41 = new MapValueImpl((new BMapType(BTypes.typeAny)));
// Stores true under the qualified annotation key.
MapUtils.handleMapStore(temp$41,"ballerina/lang.annotations:untainted", (Object)true);
$result$ =temp$41; 
    index076 = 2;
case 1:
index076 = 1;
case 2:
index076 = 2;
case 3:
index076 = 3; return $result$;
}

 $annot_func$93Frame $frame$=new $annot_func$93Frame();
$frame$._0=$result$;
;
$frame$._1=temp$41;
;
$frame$._3=t$58;
;
$frame$._4=m$51;
;
$frame$._6=k$52;
;
$frame$.state=state;
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


   /**
    * Builds an outer map whose only key is $param$.httpVerb, not $param$.path, holding the
    * untainted map from $annot_func$93. A yield in the inner call saves state 1, and a resume
    * repeats only that call.
    */
   public static MapValue $annot_func$94 ( Strand strand ) 

 { 
    // Cancellation throws before the outer map is created.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }
MapValue hT$1=null;
MapValue fieldAnnotMap$37=null;
String k$54=null;
MapValue $result$=null;
    int state=0;
    if (strand.resumeIndex > 0) {
$annot_func$94Frame $frame$=($annot_func$94Frame)strand.frames[--strand.resumeIndex];
$result$=$frame$._0;
;
fieldAnnotMap$37=$frame$._1;
;
hT$1=$frame$._3;
;
k$54=$frame$._5;
;
state=$frame$.state;
    }
    switch (state) {
case 0:
int index131051;
// Created once and carried in the frame if the inner call yields.
fieldAnnotMap$37 = new MapValueImpl((new BMapType(BTypes.typeAny)));
case 1:
state=1;
hT$1=$annot_func$93(strand);
// On a yield nothing is stored, and the frame is pushed with state 1.
if (strand.isYielded()) {break;}
k$54="$param$.httpVerb";
// Stores the httpVerb entry after the inner map is complete.
MapUtils.handleMapStore(fieldAnnotMap$37,k$54, hT$1);
$result$ =fieldAnnotMap$37; 
    index131051 = 2;
case 2:
index131051 = 2;
case 3:
index131051 = 3; return $result$;
case 4:
index131051 = 4; return $result$;
}

 $annot_func$94Frame $frame$=new $annot_func$94Frame();
$frame$._0=$result$;
;
$frame$._1=fieldAnnotMap$37;
;
$frame$._3=hT$1;
;
$frame$._5=k$54;
;
$frame$.state=state;
// Pushes the frame above any frame the inner call pushed, so this method pops first on resume.
strand.frames[strand.resumeIndex++]=$frame$;
return $result$;
 } 


  }
