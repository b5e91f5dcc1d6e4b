/*
 * Sends HTTP calls through an inner client object while keeping a cookie store in step with them.
 * Each request method turns its message into a request object, passes it to
 * addStoredCookiesToRequest with the url, path and store, then invokes the same-named method on
 * the inner client by name. It then hands the response, store, cookie config and url to
 * addCookiesInResponseToStore and returns that call's result. submit and the promise methods only
 * delegate. Fields are reached by name through get(String) and set, and nothing but $__init$ and
 * __init fills them, so one of those must run before any request method.
 */
package ballerina.http;

import ballerina.http.cookie.http_cookie_client;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code $value$CookieClient} is the runtime value of the Ballerina CookieClient object.
 * Each remote method runs as a resumable state machine: when the strand yields, the
 * locals are saved in a frame and restored on the next call.
 */
public class $value$CookieClient extends AbstractObjectValue implements ObjectValue {
    /**
     * Read as a String by each cookie-handling method twice, once before the request for the
     * stored-cookie step and again after the response for the store step; written only through
     * set, which casts the incoming value to String.
     */
    String url;
    /**
     * Each data field is followed by a public final BLock named $lock plus that field's name,
     * created once when the object is built.
     */
    public final BLock $lockurl = new BLock();
    /**
     * Stored by __init and returned by get("config"); none of the request methods below pass it
     * anywhere.
     */
    MapValue    config;
    public final BLock $lockconfig = new BLock();
    /**
     * Read after each response and passed to addCookiesInResponseToStore together with the store
     * and url.
     */
    MapValue    cookieConfig;
    public final BLock $lockcookieConfig = new BLock();
    /**
     * The inner client; every request and promise method reads it through get("httpClient") and
     * invokes its own method of the same name by string through call.
     */
    ObjectValue    httpClient;
    public final BLock $lockhttpClient = new BLock();
    /**
     * Typed Object because it holds either nil (Java null) or a CookieStore object: $__init$
     * writes null first, and __init replaces that only when its type check passes.
     */
    Object    cookieStore;
    public final BLock $lockcookieStore = new BLock();
    /**
     * All fields stay null after construction; a request method called before $__init$ or __init
     * would read a null httpClient and fail at its call.
     */
    public $value$CookieClient(BObjectType type) {
        super(type);
    }
    /**
     * Runs four steps in order (build the request, add stored cookies, call the inner client's
     * get, store cookies from the response), returning the result of the last step. Each parameter
     * comes with a Set flag saying whether the caller supplied it; only messageSet is acted on
     * here. When a step yields, the method saves its locals and returns early, and the next call
     * on the same strand picks up at that step.
     */
    public java.lang.Object get(Strand __strand, String path, boolean pathSet, Object message, boolean messageSet) {
        // The check runs before the saved frame is popped, so a cancelled resume throws while its
        // frame still sits on the strand's stack.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every slot starts null so a fresh call begins empty; on a resume all of them are
        // overwritten from the saved frame before the switch.
        Object local$message$0 = null;
        ObjectValue local$request$1 = null;
        String local$url$2 = null;
        java.lang.String local$urlKey$3 = null;
        Object local$cookieStore$4 = null;
        java.lang.String local$cookieStoreKey$5 = null;
        Object local$addStoredResult$6 = null;
        Object local$response$7 = null;
        ObjectValue local$httpClient$8 = null;
        java.lang.String local$httpClientKey$9 = null;
        Object local$store$10 = null;
        java.lang.String local$storeKey$11 = null;
        MapValue local$cookieConfig$12 = null;
        java.lang.String local$cookieConfigKey$13 = null;
        String local$urlAfter$14 = null;
        java.lang.String local$urlKeyAfter$15 = null;
        Object returnValue = null;
        // Zero means start from the top; a resumed call replaces it with the step it saved, which
        // for get is 4, 5 or 6.
        int state = 0;
        // A positive resumeIndex means this call is a resume. The frames array works as a stack:
        // if get yields inside the inner client's get, the inner call pushes its frame first and
        // get pushes its own above it. On resume get runs first and pops the top slot (its own),
        // then re-enters the inner call, which pops the slot below.
        if (__strand.resumeIndex > 0) {
            // Pre-decrement pops the top frame; the cast assumes the top slot was pushed by this
            // method, which holds as long as resumes re-enter methods in the same order they
            // yielded.
            CookieClient_getFrame f =
                    (CookieClient_getFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = f._1;
            path = f._2;
            pathSet = f._syn0;
            message = f._3;
            messageSet = f._syn1;
            local$message$0 = f._5;
            local$request$1 = f._6;
            local$url$2 = f._9;
            local$urlKey$3 = f._11;
            local$cookieStore$4 = f._13;
            local$cookieStoreKey$5 = f._15;
            local$addStoredResult$6 = f._17;
            local$response$7 = f._18;
            local$httpClient$8 = f._19;
            local$httpClientKey$9 = f._21;
            local$store$10 = f._26;
            local$storeKey$11 = f._28;
            local$cookieConfig$12 = f._29;
            local$cookieConfigKey$13 = f._31;
            local$urlAfter$14 = f._32;
            local$urlKeyAfter$15 = f._34;
            state = f.state;
        }
        // Cases have no break between steps, so a fresh call falls through every step while a
        // resumed call jumps straight to its saved step and continues from there.
        switch (state) {
            case 0:
                // a message that was not passed defaults to nil
                messageSet = !messageSet;
            case 1:
                // messageSet was inverted in case 0. A caller who omitted message (false) arrives
                // here with true and message becomes nil; a caller who passed one (true) arrives
                // with false and keeps it. The frame later saves this inverted flag, not the
                // caller's original.
                if (messageSet) {
                    local$message$0 = null;
                    message = local$message$0;
                }
            case 2:
            case 3:
                // The same request object is handed to both the cookie step and the inner client,
                // so whatever the cookie step adds to it goes out with the request.
                local$request$1 = http_commons.buildRequest(__strand, message, true);
                local$urlKey$3 = "url";
                // this.get with one String argument is the field accessor further down, not this
                // remote get; the key strings are kept in locals only so they can be saved in the
                // frame.
                local$url$2 = ((String)this.get(local$urlKey$3));
                local$cookieStoreKey$5 = "cookieStore";
                // May be null when no CookieStore was given at init; the value is passed on
                // unchanged.
                local$cookieStore$4 = this.get(local$cookieStoreKey$5);
            case 4:
                // The state is stored before the call. If addStoredCookiesToRequest yields, the
                // saved frame carries 4, and the resume jumps straight back to this call. It skips
                // building the request and the field reads above, because those values come from the
                // frame.
                state = 4;
                // Arguments go in value and flag pairs; each true tells the callee the argument
                // before it was supplied.
                local$addStoredResult$6 = http_cookie_client.addStoredCookiesToRequest(__strand, local$url$2
                        , true, path, true, local$cookieStore$4, true, local$request$1, true);
                // A yield here leaves state at 4, so the break reaches the frame-saving block and
                // a resume re-enters this call without rebuilding the request.
                if (__strand.isYielded()) {
                    break;
                }
                // Read only after the cookie step finishes; a resume that enters at state 5 takes
                // it from the frame instead.
                local$httpClientKey$9 = "httpClient";
                local$httpClient$8 = ((ObjectValue)this.get(local$httpClientKey$9));
            case 5:
                {
                    // Setting 5 before the call means a yield inside the inner client resumes
                    // here, so the stored cookies are not added to the request a second time.
                    state = 5;
                    // The array follows the same layout that this class's own call dispatcher
                    // expects for get: path, flag, message, flag.
                    final Object[] invocationArgs5 = new Object[]{path, true, local$request$1, true};
                    // Dispatches by method name through the inner client's call, so the inner
                    // object only needs to answer to the name "get".
                    local$response$7 = local$httpClient$8.call(__strand, "get", invocationArgs5);
                    if (__strand.isYielded()) {
                        break;
                    }
                    // The store, cookie config and url are read again after the response rather
                    // than reusing the values taken before the request, so any change to those
                    // fields in between is seen by the store step.
                    local$storeKey$11 = "cookieStore";
                    local$store$10 = this.get(local$storeKey$11);
                    local$cookieConfigKey$13 = "cookieConfig";
                    local$cookieConfig$12 = ((MapValue)this.get(local$cookieConfigKey$13));
                    local$urlKeyAfter$15 = "url";
                    local$urlAfter$14 = ((String)this.get(local$urlKeyAfter$15));
                }
            case 6:
                // State 6 is saved before the store step so that a yield there resumes at this
                // call with the response and the re-read fields restored from the frame.
                state = 6;
                // The value returned by get is the result of this call, not the inner client's
                // response object itself; the path is passed so the store step knows which path
                // the response belongs to.
                returnValue = http_cookie_client.addCookiesInResponseToStore(__strand, local$response$7
                        , true, local$store$10, true, local$cookieConfig$12, true, local$urlAfter$14, true, path
                        , true);
                if (__strand.isYielded()) {
                    break;
                }
            case 7:
            case 8:
            case 9:
                // Reached by falling through once the store step completes without yielding,
                // returning its result.
                return returnValue;
            default:
                break;
        }

        {
            // Reached only through a break, that is after a yield (or with an unlisted state).
            // Every local plus the current state is copied into a new frame so the next call can
            // restore them exactly.
            CookieClient_getFrame f0 = new CookieClient_getFrame();
            f0._1 = returnValue;
            f0._2 = path;
            f0._syn0 = pathSet;
            f0._3 = message;
            f0._syn1 = messageSet;
            f0._5 = local$message$0;
            f0._6 = local$request$1;
            f0._9 = local$url$2;
            f0._11 = local$urlKey$3;
            f0._13 = local$cookieStore$4;
            f0._15 = local$cookieStoreKey$5;
            f0._17 = local$addStoredResult$6;
            f0._18 = local$response$7;
            f0._19 = local$httpClient$8;
            f0._21 = local$httpClientKey$9;
            f0._26 = local$store$10;
            f0._28 = local$storeKey$11;
            f0._29 = local$cookieConfig$12;
            f0._31 = local$cookieConfigKey$13;
            f0._32 = local$urlAfter$14;
            f0._34 = local$urlKeyAfter$15;
            f0.state = state;
            // Post-increment pushes the frame into the next free slot, the mirror of the pop at
            // the top of the method.
            __strand.frames[__strand.resumeIndex++] = f0;
        }
        // While yielded, this is whatever returnValue held at the yield: null for a yield before
        // the last step. The methods in this class check the strand's yielded flag after each call
        // instead of using the value.
        return returnValue;
    }
    /**
     * post works like get, but it has no default for message. Whatever was passed goes straight to
     * building the Request, and the resumable states are 1 to 3 instead of 4 to 6.
     */
    public java.lang.Object post(Strand __strand, String path, boolean pathSet, Object message, boolean messageSet) {
        // As in get, the cancel check comes before any frame is popped.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue local$request$0 = null;
        String local$url$1 = null;
        java.lang.String local$urlKey$2 = null;
        Object local$cookieStore$3 = null;
        java.lang.String local$cookieStoreKey$4 = null;
        Object local$addStoredResult$5 = null;
        Object local$response$6 = null;
        ObjectValue local$httpClient$7 = null;
        java.lang.String local$httpClientKey$8 = null;
        Object local$store$9 = null;
        java.lang.String local$storeKey$10 = null;
        MapValue local$cookieConfig$11 = null;
        java.lang.String local$cookieConfigKey$12 = null;
        String local$urlAfter$13 = null;
        java.lang.String local$urlKeyAfter$14 = null;
        Object returnValue = null;
        int state = 0;
        // Restores post's own frame from the top of the stack; the slot layout differs from get's
        // because post has no separate message local.
        if (__strand.resumeIndex > 0) {
            CookieClient_postFrame f =
                    (CookieClient_postFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = f._1;
            path = f._2;
            pathSet = f._syn0;
            message = f._3;
            messageSet = f._syn1;
            local$request$0 = f._4;
            local$url$1 = f._7;
            local$urlKey$2 = f._9;
            local$cookieStore$3 = f._11;
            local$cookieStoreKey$4 = f._13;
            local$addStoredResult$5 = f._15;
            local$response$6 = f._16;
            local$httpClient$7 = f._17;
            local$httpClientKey$8 = f._19;
            local$store$9 = f._24;
            local$storeKey$10 = f._26;
            local$cookieConfig$11 = f._27;
            local$cookieConfigKey$12 = f._29;
            local$urlAfter$13 = f._30;
            local$urlKeyAfter$14 = f._32;
            state = f.state;
        }
        // With no default-message step, building the request is state 0, the cookie step 1, the
        // inner call 2 and the store step 3.
        switch (state) {
            case 0:
                // message is passed exactly as received, including nil when the caller gave none,
                // since nothing here reads messageSet.
                local$request$0 = http_commons.buildRequest(__strand, message, true);
                local$urlKey$2 = "url";
                local$url$1 = ((String)this.get(local$urlKey$2));
                local$cookieStoreKey$4 = "cookieStore";
                local$cookieStore$3 = this.get(local$cookieStoreKey$4);
            case 1:
                // The state is stored before the call, so a yield in the cookie step resumes here
                // and skips building the request and field reads.
                state = 1;
                local$addStoredResult$5 = http_cookie_client.addStoredCookiesToRequest(__strand, local$url$1
                        , true, path, true, local$cookieStore$3, true, local$request$0, true);
                // A yield leaves state 1 in the frame, so the resume re-runs only the cookie call
                // with the saved request.
                if (__strand.isYielded()) {
                    break;
                }
                local$httpClientKey$8 = "httpClient";
                local$httpClient$7 = ((ObjectValue)this.get(local$httpClientKey$8));
            case 2:
                {
                    // Saving 2 before the inner call keeps a resume from adding stored cookies a
                    // second time.
                    state = 2;
                    final Object[] invocationArgs5 = new Object[]{path, true, local$request$0, true};
                    // Invokes the inner client's post by name with path and the request that now
                    // carries the stored cookies.
                    local$response$6 = local$httpClient$7.call(__strand, "post", invocationArgs5);
                    if (__strand.isYielded()) {
                        break;
                    }
                    // Re-read after the response so the store step sees the fields as they are
                    // now, not as they were before the request.
                    local$storeKey$10 = "cookieStore";
                    local$store$9 = this.get(local$storeKey$10);
                    local$cookieConfigKey$12 = "cookieConfig";
                    local$cookieConfig$11 = ((MapValue)this.get(local$cookieConfigKey$12));
                    local$urlKeyAfter$14 = "url";
                    local$urlAfter$13 = ((String)this.get(local$urlKeyAfter$14));
                }
            case 3:
                state = 3;
                // post returns the result of this store step, as get does.
                returnValue = http_cookie_client.addCookiesInResponseToStore(__strand, local$response$6
                        , true, local$store$9, true, local$cookieConfig$11, true, local$urlAfter$13, true, path
                        , true);
                if (__strand.isYielded()) {
                    break;
                }
            case 4:
            case 5:
            case 6:
                return returnValue;
            default:
                break;
        }

        {
            // Built only after a yield; it saves the locals, arguments and state for the next call
            // on this strand.
            CookieClient_postFrame f =
                    new CookieClient_postFrame();
            f._1 = returnValue;
            f._2 = path;
            f._syn0 = pathSet;
            f._3 = message;
            f._syn1 = messageSet;
            f._4 = local$request$0;
            f._7 = local$url$1;
            f._9 = local$urlKey$2;
            f._11 = local$cookieStore$3;
            f._13 = local$cookieStoreKey$4;
            f._15 = local$addStoredResult$5;
            f._16 = local$response$6;
            f._17 = local$httpClient$7;
            f._19 = local$httpClientKey$8;
            f._24 = local$store$9;
            f._26 = local$storeKey$10;
            f._27 = local$cookieConfig$11;
            f._29 = local$cookieConfigKey$12;
            f._30 = local$urlAfter$13;
            f._32 = local$urlKeyAfter$14;
            f.state = state;
            // Pushed at resumeIndex and then incremented, so the next resume of this strand pops
            // this frame first.
            __strand.frames[__strand.resumeIndex++] = f;
        }
        return returnValue;
    }
    /**
     * Same four steps as get, with the inner client's head invoked in the middle; a head call made
     * without a message builds its request from nil.
     */
    public java.lang.Object head(Strand __strand, String path, boolean pathSet, Object message, boolean messageSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object local$message$0 = null;
        ObjectValue local$request$1 = null;
        String local$url$2 = null;
        java.lang.String local$urlKey$3 = null;
        Object local$cookieStore$4 = null;
        java.lang.String local$cookieStoreKey$5 = null;
        Object local$addStoredResult$6 = null;
        Object local$response$7 = null;
        ObjectValue local$httpClient$8 = null;
        java.lang.String local$httpClientKey$9 = null;
        Object local$store$10 = null;
        java.lang.String local$storeKey$11 = null;
        MapValue local$cookieConfig$12 = null;
        java.lang.String local$cookieConfigKey$13 = null;
        String local$urlAfter$14 = null;
        java.lang.String local$urlKeyAfter$15 = null;
        Object returnValue = null;
        int state = 0;
        // Pops head's own frame; it relies on resumes re-entering methods in the same order they
        // yielded, as in get.
        if (__strand.resumeIndex > 0) {
            CookieClient_headFrame f =
                    (CookieClient_headFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = f._1;
            path = f._2;
            pathSet = f._syn0;
            message = f._3;
            messageSet = f._syn1;
            local$message$0 = f._5;
            local$request$1 = f._6;
            local$url$2 = f._9;
            local$urlKey$3 = f._11;
            local$cookieStore$4 = f._13;
            local$cookieStoreKey$5 = f._15;
            local$addStoredResult$6 = f._17;
            local$response$7 = f._18;
            local$httpClient$8 = f._19;
            local$httpClientKey$9 = f._21;
            local$store$10 = f._26;
            local$storeKey$11 = f._28;
            local$cookieConfig$12 = f._29;
            local$cookieConfigKey$13 = f._31;
            local$urlAfter$14 = f._32;
            local$urlKeyAfter$15 = f._34;
            state = f.state;
        }
        switch (state) {
            case 0:
                // a message that was not passed defaults to nil
                messageSet = !messageSet;
            case 1:
                // After the inversion in case 0, true here means the caller omitted message, so it
                // is replaced by nil before the request is built.
                if (messageSet) {
                    local$message$0 = null;
                    message = local$message$0;
                }
            case 2:
            case 3:
                // Built from the possibly defaulted message; on a resume into state 4 or later
                // this step is skipped and the request comes from the frame.
                local$request$1 = http_commons.buildRequest(__strand, message, true);
                local$urlKey$3 = "url";
                local$url$2 = ((String)this.get(local$urlKey$3));
                local$cookieStoreKey$5 = "cookieStore";
                local$cookieStore$4 = this.get(local$cookieStoreKey$5);
            case 4:
                // Saved before the cookie call so a yield inside it resumes here rather than at
                // the request-building step.
                state = 4;
                local$addStoredResult$6 = http_cookie_client.addStoredCookiesToRequest(__strand, local$url$2
                        , true, path, true, local$cookieStore$4, true, local$request$1, true);
                if (__strand.isYielded()) {
                    break;
                }
                local$httpClientKey$9 = "httpClient";
                local$httpClient$8 = ((ObjectValue)this.get(local$httpClientKey$9));
            case 5:
                {
                    state = 5;
                    final Object[] invocationArgs5 = new Object[]{path, true, local$request$1, true};
                    // The inner client is reached by the name "head" and gets path plus the
                    // cookie-carrying request.
                    local$response$7 = local$httpClient$8.call(__strand, "head", invocationArgs5);
                    if (__strand.isYielded()) {
                        break;
                    }
                    // Fields are re-read after the response, so a store set between the two reads
                    // is the one that receives the response cookies.
                    local$storeKey$11 = "cookieStore";
                    local$store$10 = this.get(local$storeKey$11);
                    local$cookieConfigKey$13 = "cookieConfig";
                    local$cookieConfig$12 = ((MapValue)this.get(local$cookieConfigKey$13));
                    local$urlKeyAfter$15 = "url";
                    local$urlAfter$14 = ((String)this.get(local$urlKeyAfter$15));
                }
            case 6:
                state = 6;
                // head returns whatever addCookiesInResponseToStore returns.
                returnValue = http_cookie_client.addCookiesInResponseToStore(__strand, local$response$7
                        , true, local$store$10, true, local$cookieConfig$12, true, local$urlAfter$14, true, path
                        , true);
                if (__strand.isYielded()) {
                    break;
                }
            case 7:
            case 8:
            case 9:
                return returnValue;
            default:
                break;
        }

        {
            // Built only after a yield; the frame keeps the inverted messageSet, so a resume does
            // not invert it again.
            CookieClient_headFrame f =
                    new CookieClient_headFrame();
            f._1 = returnValue;
            f._2 = path;
            f._syn0 = pathSet;
            f._3 = message;
            f._syn1 = messageSet;
            f._5 = local$message$0;
            f._6 = local$request$1;
            f._9 = local$url$2;
            f._11 = local$urlKey$3;
            f._13 = local$cookieStore$4;
            f._15 = local$cookieStoreKey$5;
            f._17 = local$addStoredResult$6;
            f._18 = local$response$7;
            f._19 = local$httpClient$8;
            f._21 = local$httpClientKey$9;
            f._26 = local$store$10;
            f._28 = local$storeKey$11;
            f._29 = local$cookieConfig$12;
            f._31 = local$cookieConfigKey$13;
            f._32 = local$urlAfter$14;
            f._34 = local$urlKeyAfter$15;
            f.state = state;
            __strand.frames[__strand.resumeIndex++] = f;
        }
        return returnValue;
    }
    /**
     * Same shape as post: no default for message, four steps numbered 0 to 3, and the inner
     * client's put is invoked between the two cookie steps.
     */
    public java.lang.Object put(Strand __strand, String path, boolean pathSet, Object message, boolean messageSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue local$request$0 = null;
        String local$url$1 = null;
        java.lang.String local$urlKey$2 = null;
        Object local$cookieStore$3 = null;
        java.lang.String local$cookieStoreKey$4 = null;
        Object local$addStoredResult$5 = null;
        Object local$response$6 = null;
        ObjectValue local$httpClient$7 = null;
        java.lang.String local$httpClientKey$8 = null;
        Object local$store$9 = null;
        java.lang.String local$storeKey$10 = null;
        MapValue local$cookieConfig$11 = null;
        java.lang.String local$cookieConfigKey$12 = null;
        String local$urlAfter$13 = null;
        java.lang.String local$urlKeyAfter$14 = null;
        Object returnValue = null;
        int state = 0;
        // Restores put's locals from the top frame when the strand is resuming.
        if (__strand.resumeIndex > 0) {
            CookieClient_putFrame f =
                    (CookieClient_putFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = f._1;
            path = f._2;
            pathSet = f._syn0;
            message = f._3;
            messageSet = f._syn1;
            local$request$0 = f._4;
            local$url$1 = f._7;
            local$urlKey$2 = f._9;
            local$cookieStore$3 = f._11;
            local$cookieStoreKey$4 = f._13;
            local$addStoredResult$5 = f._15;
            local$response$6 = f._16;
            local$httpClient$7 = f._17;
            local$httpClientKey$8 = f._19;
            local$store$9 = f._24;
            local$storeKey$10 = f._26;
            local$cookieConfig$11 = f._27;
            local$cookieConfigKey$12 = f._29;
            local$urlAfter$13 = f._30;
            local$urlKeyAfter$14 = f._32;
            state = f.state;
        }
        switch (state) {
            case 0:
                // Passes message as received into buildRequest; put has no step that replaces an
                // omitted message.
                local$request$0 = http_commons.buildRequest(__strand, message, true);
                local$urlKey$2 = "url";
                local$url$1 = ((String)this.get(local$urlKey$2));
                local$cookieStoreKey$4 = "cookieStore";
                local$cookieStore$3 = this.get(local$cookieStoreKey$4);
            case 1:
                // Saving 1 first means a yield during the cookie step resumes at this call with
                // the request and field values from the frame.
                state = 1;
                local$addStoredResult$5 = http_cookie_client.addStoredCookiesToRequest(__strand, local$url$1
                        , true, path, true, local$cookieStore$3, true, local$request$0, true);
                if (__strand.isYielded()) {
                    break;
                }
                local$httpClientKey$8 = "httpClient";
                local$httpClient$7 = ((ObjectValue)this.get(local$httpClientKey$8));
            case 2:
                {
                    // Saved before the inner put call; a resume at 2 skips the cookie step, which
                    // has already run.
                    state = 2;
                    final Object[] invocationArgs5 = new Object[]{path, true, local$request$0, true};
                    // Sends path and the request through the inner client's put.
                    local$response$6 = local$httpClient$7.call(__strand, "put", invocationArgs5);
                    if (__strand.isYielded()) {
                        break;
                    }
                    // Read again after the response instead of reusing the values taken before the
                    // request.
                    local$storeKey$10 = "cookieStore";
                    local$store$9 = this.get(local$storeKey$10);
                    local$cookieConfigKey$12 = "cookieConfig";
                    local$cookieConfig$11 = ((MapValue)this.get(local$cookieConfigKey$12));
                    local$urlKeyAfter$14 = "url";
                    local$urlAfter$13 = ((String)this.get(local$urlKeyAfter$14));
                }
            case 3:
                state = 3;
                // The method's result is the result of this store step.
                returnValue = http_cookie_client.addCookiesInResponseToStore(__strand, local$response$6
                        , true, local$store$9, true, local$cookieConfig$11, true, local$urlAfter$13, true, path
                        , true);
                if (__strand.isYielded()) {
                    break;
                }
            case 4:
            case 5:
            case 6:
                return returnValue;
            default:
                break;
        }

        {
            // Built only after a yield; it records every local and the current state for the next
            // resume.
            CookieClient_putFrame f =
                    new CookieClient_putFrame();
            f._1 = returnValue;
            f._2 = path;
            f._syn0 = pathSet;
            f._3 = message;
            f._syn1 = messageSet;
            f._4 = local$request$0;
            f._7 = local$url$1;
            f._9 = local$urlKey$2;
            f._11 = local$cookieStore$3;
            f._13 = local$cookieStoreKey$4;
            f._15 = local$addStoredResult$5;
            f._16 = local$response$6;
            f._17 = local$httpClient$7;
            f._19 = local$httpClientKey$8;
            f._24 = local$store$9;
            f._26 = local$storeKey$10;
            f._27 = local$cookieConfig$11;
            f._29 = local$cookieConfigKey$12;
            f._30 = local$urlAfter$13;
            f._32 = local$urlKeyAfter$14;
            f.state = state;
            __strand.frames[__strand.resumeIndex++] = f;
        }
        return returnValue;
    }
    /**
     * forward takes a request object directly, as it is. The caller's own object gets the
     * stored cookies and is sent.
     */
    public java.lang.Object forward(Strand __strand, String path, boolean pathSet, ObjectValue request, boolean requestSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String local$url$0 = null;
        java.lang.String local$urlKey$1 = null;
        Object local$cookieStore$2 = null;
        java.lang.String local$cookieStoreKey$3 = null;
        Object local$addStoredResult$4 = null;
        Object local$response$5 = null;
        ObjectValue local$httpClient$6 = null;
        java.lang.String local$httpClientKey$7 = null;
        Object local$store$8 = null;
        java.lang.String local$storeKey$9 = null;
        MapValue local$cookieConfig$10 = null;
        java.lang.String local$cookieConfigKey$11 = null;
        String local$urlAfter$12 = null;
        java.lang.String local$urlKeyAfter$13 = null;
        Object returnValue = null;
        int state = 0;
        // Restores forward's locals; the caller's request object itself is in the frame, so the
        // same object is used after a resume.
        if (__strand.resumeIndex > 0) {
            CookieClient_forwardFrame f =
                    (CookieClient_forwardFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = f._1;
            path = f._2;
            pathSet = f._syn0;
            request = f._3;
            requestSet = f._syn1;
            local$url$0 = f._4;
            local$urlKey$1 = f._6;
            local$cookieStore$2 = f._8;
            local$cookieStoreKey$3 = f._10;
            local$addStoredResult$4 = f._12;
            local$response$5 = f._13;
            local$httpClient$6 = f._14;
            local$httpClientKey$7 = f._16;
            local$store$8 = f._21;
            local$storeKey$9 = f._23;
            local$cookieConfig$10 = f._24;
            local$cookieConfigKey$11 = f._26;
            local$urlAfter$12 = f._27;
            local$urlKeyAfter$13 = f._29;
            state = f.state;
        }
        switch (state) {
            // No request is built, so the first step only reads the url and the store before the
            // cookie step.
            case 0:
                local$urlKey$1 = "url";
                local$url$0 = ((String)this.get(local$urlKey$1));
                local$cookieStoreKey$3 = "cookieStore";
                local$cookieStore$2 = this.get(local$cookieStoreKey$3);
            case 1:
                state = 1;
                // The request passed in goes straight to the cookie step; any change that step
                // makes shows up in the caller's own object.
                local$addStoredResult$4 = http_cookie_client.addStoredCookiesToRequest(__strand, local$url$0
                        , true, path, true, local$cookieStore$2, true, request, true);
                if (__strand.isYielded()) {
                    break;
                }
                local$httpClientKey$7 = "httpClient";
                local$httpClient$6 = ((ObjectValue)this.get(local$httpClientKey$7));
            case 2:
                {
                    // Saved before the inner forward call, so a resume skips the cookie step that
                    // already ran.
                    state = 2;
                    // The same caller-supplied request object is sent, not a copy.
                    final Object[] invocationArgs5 = new Object[]{path, true, request, true};
                    local$response$5 = local$httpClient$6.call(__strand, "forward", invocationArgs5);
                    if (__strand.isYielded()) {
                        break;
                    }
                    // Fields are re-read after the response, as in the other request methods.
                    local$storeKey$9 = "cookieStore";
                    local$store$8 = this.get(local$storeKey$9);
                    local$cookieConfigKey$11 = "cookieConfig";
                    local$cookieConfig$10 = ((MapValue)this.get(local$cookieConfigKey$11));
                    local$urlKeyAfter$13 = "url";
                    local$urlAfter$12 = ((String)this.get(local$urlKeyAfter$13));
                }
            case 3:
                state = 3;
                // forward returns the result of the store step.
                returnValue = http_cookie_client.addCookiesInResponseToStore(__strand, local$response$5
                        , true, local$store$8, true, local$cookieConfig$10, true, local$urlAfter$12, true, path
                        , true);
                if (__strand.isYielded()) {
                    break;
                }
            case 4:
            case 5:
            case 6:
                return returnValue;
            default:
                break;
        }

        {
            // Built only after a yield; path, the request, its flags and all locals are saved with
            // the state.
            CookieClient_forwardFrame f =
                    new CookieClient_forwardFrame();
            f._1 = returnValue;
            f._2 = path;
            f._syn0 = pathSet;
            f._3 = request;
            f._syn1 = requestSet;
            f._4 = local$url$0;
            f._6 = local$urlKey$1;
            f._8 = local$cookieStore$2;
            f._10 = local$cookieStoreKey$3;
            f._12 = local$addStoredResult$4;
            f._13 = local$response$5;
            f._14 = local$httpClient$6;
            f._16 = local$httpClientKey$7;
            f._21 = local$store$8;
            f._23 = local$storeKey$9;
            f._24 = local$cookieConfig$10;
            f._26 = local$cookieConfigKey$11;
            f._27 = local$urlAfter$12;
            f._29 = local$urlKeyAfter$13;
            f.state = state;
            __strand.frames[__strand.resumeIndex++] = f;
        }
        return returnValue;
    }
    /**
     * Like post, but with a leading httpVerb that only the inner client's execute receives; both
     * cookie steps are keyed on path alone, with no reference to the verb.
     */
    public java.lang.Object execute(Strand __strand, String httpVerb, boolean httpVerbSet, String path, boolean pathSet, Object message, boolean messageSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue local$request$0 = null;
        String local$url$1 = null;
        java.lang.String local$urlKey$2 = null;
        Object local$cookieStore$3 = null;
        java.lang.String local$cookieStoreKey$4 = null;
        Object local$addStoredResult$5 = null;
        Object local$response$6 = null;
        ObjectValue local$httpClient$7 = null;
        java.lang.String local$httpClientKey$8 = null;
        Object local$store$9 = null;
        java.lang.String local$storeKey$10 = null;
        MapValue local$cookieConfig$11 = null;
        java.lang.String local$cookieConfigKey$12 = null;
        String local$urlAfter$13 = null;
        java.lang.String local$urlKeyAfter$14 = null;
        Object returnValue = null;
        int state = 0;
        // The frame also restores httpVerb and its flag, which shifts the slot layout relative to
        // post.
        if (__strand.resumeIndex > 0) {
            CookieClient_executeFrame f =
                    (CookieClient_executeFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = f._1;
            httpVerb = f._2;
            httpVerbSet = f._syn0;
            path = f._3;
            pathSet = f._syn1;
            message = f._4;
            messageSet = f._syn2;
            local$request$0 = f._5;
            local$url$1 = f._8;
            local$urlKey$2 = f._10;
            local$cookieStore$3 = f._12;
            local$cookieStoreKey$4 = f._14;
            local$addStoredResult$5 = f._16;
            local$response$6 = f._17;
            local$httpClient$7 = f._18;
            local$httpClientKey$8 = f._20;
            local$store$9 = f._26;
            local$storeKey$10 = f._28;
            local$cookieConfig$11 = f._29;
            local$cookieConfigKey$12 = f._31;
            local$urlAfter$13 = f._32;
            local$urlKeyAfter$14 = f._34;
            state = f.state;
        }
        switch (state) {
            case 0:
                // message is used as received; no default is applied.
                local$request$0 = http_commons.buildRequest(__strand, message, true);
                local$urlKey$2 = "url";
                local$url$1 = ((String)this.get(local$urlKey$2));
                local$cookieStoreKey$4 = "cookieStore";
                local$cookieStore$3 = this.get(local$cookieStoreKey$4);
            case 1:
                // A yield in the cookie step resumes here with the request taken from the frame.
                state = 1;
                local$addStoredResult$5 = http_cookie_client.addStoredCookiesToRequest(__strand, local$url$1
                        , true, path, true, local$cookieStore$3, true, local$request$0, true);
                if (__strand.isYielded()) {
                    break;
                }
                local$httpClientKey$8 = "httpClient";
                local$httpClient$7 = ((ObjectValue)this.get(local$httpClientKey$8));
            case 2:
                {
                    // Saved before the inner call so a resume does not add stored cookies twice.
                    state = 2;
                    // The verb, path and request go in value and flag pairs, matching the layout
                    // this class's dispatcher uses for execute.
                    final Object[] invocationArgs5 = new Object[]{httpVerb, true, path, true, local$request$0, true};
                    local$response$6 = local$httpClient$7.call(__strand, "execute", invocationArgs5);
                    if (__strand.isYielded()) {
                        break;
                    }
                    // Re-read after the response so the store step sees the fields as they are
                    // now.
                    local$storeKey$10 = "cookieStore";
                    local$store$9 = this.get(local$storeKey$10);
                    local$cookieConfigKey$12 = "cookieConfig";
                    local$cookieConfig$11 = ((MapValue)this.get(local$cookieConfigKey$12));
                    local$urlKeyAfter$14 = "url";
                    local$urlAfter$13 = ((String)this.get(local$urlKeyAfter$14));
                }
            case 3:
                state = 3;
                // execute returns the result of this store step.
                returnValue = http_cookie_client.addCookiesInResponseToStore(__strand, local$response$6
                        , true, local$store$9, true, local$cookieConfig$11, true, local$urlAfter$13, true, path
                        , true);
                if (__strand.isYielded()) {
                    break;
                }
            case 4:
            case 5:
            case 6:
                return returnValue;
            default:
                break;
        }

        {
            // Built only after a yield; the saved frame includes httpVerb so a resume sends the
            // same verb.
            CookieClient_executeFrame f =
                    new CookieClient_executeFrame();
            f._1 = returnValue;
            f._2 = httpVerb;
            f._syn0 = httpVerbSet;
            f._3 = path;
            f._syn1 = pathSet;
            f._4 = message;
            f._syn2 = messageSet;
            f._5 = local$request$0;
            f._8 = local$url$1;
            f._10 = local$urlKey$2;
            f._12 = local$cookieStore$3;
            f._14 = local$cookieStoreKey$4;
            f._16 = local$addStoredResult$5;
            f._17 = local$response$6;
            f._18 = local$httpClient$7;
            f._20 = local$httpClientKey$8;
            f._26 = local$store$9;
            f._28 = local$storeKey$10;
            f._29 = local$cookieConfig$11;
            f._31 = local$cookieConfigKey$12;
            f._32 = local$urlAfter$13;
            f._34 = local$urlKeyAfter$14;
            f.state = state;
            __strand.frames[__strand.resumeIndex++] = f;
        }
        return returnValue;
    }
    /**
     * Same shape as post, with the inner client's patch invoked between adding stored cookies and
     * storing response cookies.
     */
    public java.lang.Object patch(Strand __strand, String path, boolean pathSet, Object message, boolean messageSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue local$request$0 = null;
        String local$url$1 = null;
        java.lang.String local$urlKey$2 = null;
        Object local$cookieStore$3 = null;
        java.lang.String local$cookieStoreKey$4 = null;
        Object local$addStoredResult$5 = null;
        Object local$response$6 = null;
        ObjectValue local$httpClient$7 = null;
        java.lang.String local$httpClientKey$8 = null;
        Object local$store$9 = null;
        java.lang.String local$storeKey$10 = null;
        MapValue local$cookieConfig$11 = null;
        java.lang.String local$cookieConfigKey$12 = null;
        String local$urlAfter$13 = null;
        java.lang.String local$urlKeyAfter$14 = null;
        Object returnValue = null;
        int state = 0;
        // Restores patch's locals from the top of the strand's frame stack.
        if (__strand.resumeIndex > 0) {
            CookieClient_patchFrame f =
                    (CookieClient_patchFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = f._1;
            path = f._2;
            pathSet = f._syn0;
            message = f._3;
            messageSet = f._syn1;
            local$request$0 = f._4;
            local$url$1 = f._7;
            local$urlKey$2 = f._9;
            local$cookieStore$3 = f._11;
            local$cookieStoreKey$4 = f._13;
            local$addStoredResult$5 = f._15;
            local$response$6 = f._16;
            local$httpClient$7 = f._17;
            local$httpClientKey$8 = f._19;
            local$store$9 = f._24;
            local$storeKey$10 = f._26;
            local$cookieConfig$11 = f._27;
            local$cookieConfigKey$12 = f._29;
            local$urlAfter$13 = f._30;
            local$urlKeyAfter$14 = f._32;
            state = f.state;
        }
        switch (state) {
            case 0:
                // message is passed as received into buildRequest; patch has no default step.
                local$request$0 = http_commons.buildRequest(__strand, message, true);
                local$urlKey$2 = "url";
                local$url$1 = ((String)this.get(local$urlKey$2));
                local$cookieStoreKey$4 = "cookieStore";
                local$cookieStore$3 = this.get(local$cookieStoreKey$4);
            case 1:
                // A yield here resumes at the cookie call without rebuilding the request.
                state = 1;
                local$addStoredResult$5 = http_cookie_client.addStoredCookiesToRequest(__strand, local$url$1
                        , true, path, true, local$cookieStore$3, true, local$request$0, true);
                if (__strand.isYielded()) {
                    break;
                }
                local$httpClientKey$8 = "httpClient";
                local$httpClient$7 = ((ObjectValue)this.get(local$httpClientKey$8));
            case 2:
                {
                    // Saved before the inner patch call; a resume at 2 keeps the cookie step from
                    // running again.
                    state = 2;
                    final Object[] invocationArgs5 = new Object[]{path, true, local$request$0, true};
                    // The inner client's patch gets path and the cookie-carrying request.
                    local$response$6 = local$httpClient$7.call(__strand, "patch", invocationArgs5);
                    if (__strand.isYielded()) {
                        break;
                    }
                    // Read again after the response so that later field values reach the store
                    // step.
                    local$storeKey$10 = "cookieStore";
                    local$store$9 = this.get(local$storeKey$10);
                    local$cookieConfigKey$12 = "cookieConfig";
                    local$cookieConfig$11 = ((MapValue)this.get(local$cookieConfigKey$12));
                    local$urlKeyAfter$14 = "url";
                    local$urlAfter$13 = ((String)this.get(local$urlKeyAfter$14));
                }
            case 3:
                state = 3;
                // patch returns the result of this store step.
                returnValue = http_cookie_client.addCookiesInResponseToStore(__strand, local$response$6
                        , true, local$store$9, true, local$cookieConfig$11, true, local$urlAfter$13, true, path
                        , true);
                if (__strand.isYielded()) {
                    break;
                }
            case 4:
            case 5:
            case 6:
                return returnValue;
            default:
                break;
        }

        {
            // Built only after a yield, saving every local and the state.
            CookieClient_patchFrame f =
                    new CookieClient_patchFrame();
            f._1 = returnValue;
            f._2 = path;
            f._syn0 = pathSet;
            f._3 = message;
            f._syn1 = messageSet;
            f._4 = local$request$0;
            f._7 = local$url$1;
            f._9 = local$urlKey$2;
            f._11 = local$cookieStore$3;
            f._13 = local$cookieStoreKey$4;
            f._15 = local$addStoredResult$5;
            f._16 = local$response$6;
            f._17 = local$httpClient$7;
            f._19 = local$httpClientKey$8;
            f._24 = local$store$9;
            f._26 = local$storeKey$10;
            f._27 = local$cookieConfig$11;
            f._29 = local$cookieConfigKey$12;
            f._30 = local$urlAfter$13;
            f._32 = local$urlKeyAfter$14;
            f.state = state;
            __strand.frames[__strand.resumeIndex++] = f;
        }
        return returnValue;
    }
    /**
     * Same four steps as get, calling the inner client's delete; an omitted message defaults to
     * nil before the request is built.
     */
    public java.lang.Object delete(Strand __strand, String path, boolean pathSet, Object message, boolean messageSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object local$message$0 = null;
        ObjectValue local$request$1 = null;
        String local$url$2 = null;
        java.lang.String local$urlKey$3 = null;
        Object local$cookieStore$4 = null;
        java.lang.String local$cookieStoreKey$5 = null;
        Object local$addStoredResult$6 = null;
        Object local$response$7 = null;
        ObjectValue local$httpClient$8 = null;
        java.lang.String local$httpClientKey$9 = null;
        Object local$store$10 = null;
        java.lang.String local$storeKey$11 = null;
        MapValue local$cookieConfig$12 = null;
        java.lang.String local$cookieConfigKey$13 = null;
        String local$urlAfter$14 = null;
        java.lang.String local$urlKeyAfter$15 = null;
        Object returnValue = null;
        int state = 0;
        // Restores delete's locals, including the already inverted messageSet, when the strand
        // resumes.
        if (__strand.resumeIndex > 0) {
            CookieClient_deleteFrame f =
                    (CookieClient_deleteFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = f._1;
            path = f._2;
            pathSet = f._syn0;
            message = f._3;
            messageSet = f._syn1;
            local$message$0 = f._5;
            local$request$1 = f._6;
            local$url$2 = f._9;
            local$urlKey$3 = f._11;
            local$cookieStore$4 = f._13;
            local$cookieStoreKey$5 = f._15;
            local$addStoredResult$6 = f._17;
            local$response$7 = f._18;
            local$httpClient$8 = f._19;
            local$httpClientKey$9 = f._21;
            local$store$10 = f._26;
            local$storeKey$11 = f._28;
            local$cookieConfig$12 = f._29;
            local$cookieConfigKey$13 = f._31;
            local$urlAfter$14 = f._32;
            local$urlKeyAfter$15 = f._34;
            state = f.state;
        }
        switch (state) {
            case 0:
                // a message that was not passed defaults to nil
                messageSet = !messageSet;
            case 1:
                // True after the inversion means no message was passed, so nil is used:
                // delete(path) builds its request from nil, while delete(path, m) keeps m.
                if (messageSet) {
                    local$message$0 = null;
                    message = local$message$0;
                }
            case 2:
            case 3:
                // Skipped on any resume at state 4 or later, so the request object from the frame
                // is reused.
                local$request$1 = http_commons.buildRequest(__strand, message, true);
                local$urlKey$3 = "url";
                local$url$2 = ((String)this.get(local$urlKey$3));
                local$cookieStoreKey$5 = "cookieStore";
                local$cookieStore$4 = this.get(local$cookieStoreKey$5);
            case 4:
                // Saved before the cookie call so a yield resumes directly at it.
                state = 4;
                local$addStoredResult$6 = http_cookie_client.addStoredCookiesToRequest(__strand, local$url$2
                        , true, path, true, local$cookieStore$4, true, local$request$1, true);
                if (__strand.isYielded()) {
                    break;
                }
                local$httpClientKey$9 = "httpClient";
                local$httpClient$8 = ((ObjectValue)this.get(local$httpClientKey$9));
            case 5:
                {
                    // Saved before the inner delete call; the cookie step has already modified the
                    // request and is not repeated.
                    state = 5;
                    final Object[] invocationArgs5 = new Object[]{path, true, local$request$1, true};
                    // The inner client's delete receives path and the request with the stored
                    // cookies.
                    local$response$7 = local$httpClient$8.call(__strand, "delete", invocationArgs5);
                    if (__strand.isYielded()) {
                        break;
                    }
                    // Fields are re-read after the response, so the store step uses the values
                    // current at that moment.
                    local$storeKey$11 = "cookieStore";
                    local$store$10 = this.get(local$storeKey$11);
                    local$cookieConfigKey$13 = "cookieConfig";
                    local$cookieConfig$12 = ((MapValue)this.get(local$cookieConfigKey$13));
                    local$urlKeyAfter$15 = "url";
                    local$urlAfter$14 = ((String)this.get(local$urlKeyAfter$15));
                }
            case 6:
                state = 6;
                // delete returns the result of addCookiesInResponseToStore.
                returnValue = http_cookie_client.addCookiesInResponseToStore(__strand, local$response$7
                        , true, local$store$10, true, local$cookieConfig$12, true, local$urlAfter$14, true, path
                        , true);
                if (__strand.isYielded()) {
                    break;
                }
            case 7:
            case 8:
            case 9:
                return returnValue;
            default:
                break;
        }

        {
            // Built only after a yield; all locals and the state go into the frame for the next
            // resume.
            CookieClient_deleteFrame f =
                    new CookieClient_deleteFrame();
            f._1 = returnValue;
            f._2 = path;
            f._syn0 = pathSet;
            f._3 = message;
            f._syn1 = messageSet;
            f._5 = local$message$0;
            f._6 = local$request$1;
            f._9 = local$url$2;
            f._11 = local$urlKey$3;
            f._13 = local$cookieStore$4;
            f._15 = local$cookieStoreKey$5;
            f._17 = local$addStoredResult$6;
            f._18 = local$response$7;
            f._19 = local$httpClient$8;
            f._21 = local$httpClientKey$9;
            f._26 = local$store$10;
            f._28 = local$storeKey$11;
            f._29 = local$cookieConfig$12;
            f._31 = local$cookieConfigKey$13;
            f._32 = local$urlAfter$14;
            f._34 = local$urlKeyAfter$15;
            f.state = state;
            __strand.frames[__strand.resumeIndex++] = f;
        }
        return returnValue;
    }
    /**
     * Same steps as get and delete, calling the inner client's options; an omitted message becomes
     * nil.
     */
    public java.lang.Object options(Strand __strand, String path, boolean pathSet, Object message, boolean messageSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object local$message$0 = null;
        ObjectValue local$request$1 = null;
        String local$url$2 = null;
        java.lang.String local$urlKey$3 = null;
        Object local$cookieStore$4 = null;
        java.lang.String local$cookieStoreKey$5 = null;
        Object local$addStoredResult$6 = null;
        Object local$response$7 = null;
        ObjectValue local$httpClient$8 = null;
        java.lang.String local$httpClientKey$9 = null;
        Object local$store$10 = null;
        java.lang.String local$storeKey$11 = null;
        MapValue local$cookieConfig$12 = null;
        java.lang.String local$cookieConfigKey$13 = null;
        String local$urlAfter$14 = null;
        java.lang.String local$urlKeyAfter$15 = null;
        Object returnValue = null;
        int state = 0;
        // Restores options' locals from the top frame on a resume.
        if (__strand.resumeIndex > 0) {
            CookieClient_optionsFrame f =
                    (CookieClient_optionsFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = f._1;
            path = f._2;
            pathSet = f._syn0;
            message = f._3;
            messageSet = f._syn1;
            local$message$0 = f._5;
            local$request$1 = f._6;
            local$url$2 = f._9;
            local$urlKey$3 = f._11;
            local$cookieStore$4 = f._13;
            local$cookieStoreKey$5 = f._15;
            local$addStoredResult$6 = f._17;
            local$response$7 = f._18;
            local$httpClient$8 = f._19;
            local$httpClientKey$9 = f._21;
            local$store$10 = f._26;
            local$storeKey$11 = f._28;
            local$cookieConfig$12 = f._29;
            local$cookieConfigKey$13 = f._31;
            local$urlAfter$14 = f._32;
            local$urlKeyAfter$15 = f._34;
            state = f.state;
        }
        switch (state) {
            case 0:
                // a message that was not passed defaults to nil
                messageSet = !messageSet;
            case 1:
                // True after the inversion in case 0 means the caller omitted message, which is
                // then replaced by nil.
                if (messageSet) {
                    local$message$0 = null;
                    message = local$message$0;
                }
            case 2:
            case 3:
                // Built once on a fresh call; a resume at state 4 or later reuses the request from
                // the frame.
                local$request$1 = http_commons.buildRequest(__strand, message, true);
                local$urlKey$3 = "url";
                local$url$2 = ((String)this.get(local$urlKey$3));
                local$cookieStoreKey$5 = "cookieStore";
                local$cookieStore$4 = this.get(local$cookieStoreKey$5);
            case 4:
                // Saved before the cookie call so a yield resumes at that call.
                state = 4;
                local$addStoredResult$6 = http_cookie_client.addStoredCookiesToRequest(__strand, local$url$2
                        , true, path, true, local$cookieStore$4, true, local$request$1, true);
                if (__strand.isYielded()) {
                    break;
                }
                local$httpClientKey$9 = "httpClient";
                local$httpClient$8 = ((ObjectValue)this.get(local$httpClientKey$9));
            case 5:
                {
                    // Saved before the inner options call so the cookie step is not repeated on
                    // resume.
                    state = 5;
                    final Object[] invocationArgs5 = new Object[]{path, true, local$request$1, true};
                    // The inner client's options receives path and the cookie-carrying request.
                    local$response$7 = local$httpClient$8.call(__strand, "options", invocationArgs5);
                    if (__strand.isYielded()) {
                        break;
                    }
                    // Re-read after the response, as in every cookie-handling method here.
                    local$storeKey$11 = "cookieStore";
                    local$store$10 = this.get(local$storeKey$11);
                    local$cookieConfigKey$13 = "cookieConfig";
                    local$cookieConfig$12 = ((MapValue)this.get(local$cookieConfigKey$13));
                    local$urlKeyAfter$15 = "url";
                    local$urlAfter$14 = ((String)this.get(local$urlKeyAfter$15));
                }
            case 6:
                state = 6;
                // options returns the result of this store step.
                returnValue = http_cookie_client.addCookiesInResponseToStore(__strand, local$response$7
                        , true, local$store$10, true, local$cookieConfig$12, true, local$urlAfter$14, true, path
                        , true);
                if (__strand.isYielded()) {
                    break;
                }
            case 7:
            case 8:
            case 9:
                return returnValue;
            default:
                break;
        }

        {
            // Built only after a yield; it keeps the inverted messageSet so a resume does not flip
            // it again.
            CookieClient_optionsFrame f =
                    new CookieClient_optionsFrame();
            f._1 = returnValue;
            f._2 = path;
            f._syn0 = pathSet;
            f._3 = message;
            f._syn1 = messageSet;
            f._5 = local$message$0;
            f._6 = local$request$1;
            f._9 = local$url$2;
            f._11 = local$urlKey$3;
            f._13 = local$cookieStore$4;
            f._15 = local$cookieStoreKey$5;
            f._17 = local$addStoredResult$6;
            f._18 = local$response$7;
            f._19 = local$httpClient$8;
            f._21 = local$httpClientKey$9;
            f._26 = local$store$10;
            f._28 = local$storeKey$11;
            f._29 = local$cookieConfig$12;
            f._31 = local$cookieConfigKey$13;
            f._32 = local$urlAfter$14;
            f._34 = local$urlKeyAfter$15;
            f.state = state;
            __strand.frames[__strand.resumeIndex++] = f;
        }
        return returnValue;
    }
    /**
     * Builds a request from message and hands verb, path and request to the inner client's submit,
     * returning its result directly. Neither cookie step runs here: no stored cookies are added,
     * and nothing is taken from the response.
     */
    public java.lang.Object submit(Strand __strand, String httpVerb, boolean httpVerbSet, String path, boolean pathSet, Object message, boolean messageSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue local$newReq$0 = null;
        ObjectValue local$httpClient$1 = null;
        java.lang.String local$httpClientKey$2 = null;
        Object returnValue = null;
        int state = 0;
        // Only the request and the client, with their key, need restoring, because submit has a
        // single call that can yield.
        if (__strand.resumeIndex > 0) {
            CookieClient_submitFrame f =
                    (CookieClient_submitFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = f._1;
            httpVerb = f._2;
            httpVerbSet = f._syn0;
            path = f._3;
            pathSet = f._syn1;
            message = f._4;
            messageSet = f._syn2;
            local$newReq$0 = f._5;
            local$httpClient$1 = f._8;
            local$httpClientKey$2 = f._10;
            state = f.state;
        }
        switch (state) {
            case 0:
                // The request and the client are both taken in step 0, before the only call that
                // can yield.
                local$newReq$0 = http_commons.buildRequest(__strand, message, true);
                local$httpClientKey$2 = "httpClient";
                local$httpClient$1 = ((ObjectValue)this.get(local$httpClientKey$2));
            case 1:
                {
                    // Saved before the call; a resume at 1 re-enters submit on the inner client
                    // with the request from the frame.
                    state = 1;
                    final Object[] invocationArgs3 = new Object[]{httpVerb, true, path, true, local$newReq$0, true};
                    // The inner client's result is the method's result, with no cookie step after
                    // it.
                    returnValue = local$httpClient$1.call(__strand, "submit", invocationArgs3);
                    if (__strand.isYielded()) {
                        break;
                    }
                }
            case 2:
            case 3:
            case 4:
                return returnValue;
            default:
                break;
        }

        {
            // Built only after a yield inside the inner submit call.
            CookieClient_submitFrame f =
                    new CookieClient_submitFrame();
            f._1 = returnValue;
            f._2 = httpVerb;
            f._syn0 = httpVerbSet;
            f._3 = path;
            f._syn1 = pathSet;
            f._4 = message;
            f._syn2 = messageSet;
            f._5 = local$newReq$0;
            f._8 = local$httpClient$1;
            f._10 = local$httpClientKey$2;
            f.state = state;
            __strand.frames[__strand.resumeIndex++] = f;
        }
        return returnValue;
    }
    /**
     * Passes httpFuture to the inner client's getResponse and returns its result unchanged; no
     * cookies are stored from this response.
     */
    public java.lang.Object getResponse(Strand __strand, ObjectValue httpFuture, boolean httpFutureSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue local$httpClient$0 = null;
        java.lang.String local$httpClientKey$1 = null;
        Object returnValue = null;
        int state = 0;
        // On a resume the client read in step 0 comes back from the frame rather than being read
        // again.
        if (__strand.resumeIndex > 0) {
            CookieClient_getResponseFrame f =
                    (CookieClient_getResponseFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = f._1;
            httpFuture = f._2;
            httpFutureSet = f._syn0;
            local$httpClient$0 = f._3;
            local$httpClientKey$1 = f._5;
            state = f.state;
        }
        switch (state) {
            case 0:
                local$httpClientKey$1 = "httpClient";
                // Read once in step 0; a resume at step 1 uses the saved client even if the field
                // has changed since.
                local$httpClient$0 = ((ObjectValue)this.get(local$httpClientKey$1));
            case 1:
                {
                    // Saved before the call so a yield resumes at the delegation.
                    state = 1;
                    final Object[] invocationArgs3 = new Object[]{httpFuture, true};
                    // The result is returned as the inner client gives it.
                    returnValue = local$httpClient$0.call(__strand, "getResponse", invocationArgs3);
                    if (__strand.isYielded()) {
                        break;
                    }
                }
            case 2:
            case 3:
            case 4:
                return returnValue;
            default:
                break;
        }

        {
            // Built only after a yield inside the inner getResponse call.
            CookieClient_getResponseFrame f =
                    new CookieClient_getResponseFrame();
            f._1 = returnValue;
            f._2 = httpFuture;
            f._syn0 = httpFutureSet;
            f._3 = local$httpClient$0;
            f._5 = local$httpClientKey$1;
            f.state = state;
            __strand.frames[__strand.resumeIndex++] = f;
        }
        return returnValue;
    }
    /**
     * Returns the inner client's hasPromise answer for httpFuture as a primitive boolean, which
     * starts out false.
     */
    public boolean hasPromise(Strand __strand, ObjectValue httpFuture, boolean httpFutureSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue local$httpClient$0 = null;
        java.lang.String local$httpClientKey$1 = null;
        boolean returnValue = false;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            CookieClient_hasPromiseFrame f =
                    (CookieClient_hasPromiseFrame) __strand.frames[--__strand.resumeIndex];
            // The saved boolean comes back as the frame's first slot, in place of returnValue.
            returnValue = f._1;
            httpFuture = f._2;
            httpFutureSet = f._syn0;
            local$httpClient$0 = f._3;
            local$httpClientKey$1 = f._5;
            state = f.state;
        }
        switch (state) {
            case 0:
                local$httpClientKey$1 = "httpClient";
                // The client is read once and kept for the single call below.
                local$httpClient$0 = ((ObjectValue)this.get(local$httpClientKey$1));
            case 1:
                {
                    // Saved before the call so a resume re-enters hasPromise on the inner client.
                    state = 1;
                    final Object[] invocationArgs3 = new Object[]{httpFuture, true};
                    // The Boolean cast and unboxing run on the call's result straight away, before
                    // the yield check below.
                    returnValue = ((Boolean)local$httpClient$0.call(__strand, "hasPromise", invocationArgs3));
                    if (__strand.isYielded()) {
                        break;
                    }
                }
            case 2:
            case 3:
            case 4:
                return returnValue;
            default:
                break;
        }

        {
            // Built only after a yield; it saves the boolean that was current at that moment.
            CookieClient_hasPromiseFrame f =
                    new CookieClient_hasPromiseFrame();
            f._1 = returnValue;
            f._2 = httpFuture;
            f._syn0 = httpFutureSet;
            f._3 = local$httpClient$0;
            f._5 = local$httpClientKey$1;
            f.state = state;
            __strand.frames[__strand.resumeIndex++] = f;
        }
        return returnValue;
    }
    /**
     * Passes httpFuture to the inner client's getNextPromise and returns its result unchanged.
     */
    public java.lang.Object getNextPromise(Strand __strand, ObjectValue httpFuture, boolean httpFutureSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue local$httpClient$0 = null;
        java.lang.String local$httpClientKey$1 = null;
        Object returnValue = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            CookieClient_getNextPromiseFrame f =
                    (CookieClient_getNextPromiseFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = f._1;
            httpFuture = f._2;
            httpFutureSet = f._syn0;
            local$httpClient$0 = f._3;
            local$httpClientKey$1 = f._5;
            state = f.state;
        }
        switch (state) {
            case 0:
                local$httpClientKey$1 = "httpClient";
                // Read once in step 0; a resume takes the client from the frame.
                local$httpClient$0 = ((ObjectValue)this.get(local$httpClientKey$1));
            case 1:
                {
                    // Saved before the call so a yield resumes at the delegation.
                    state = 1;
                    final Object[] invocationArgs3 = new Object[]{httpFuture, true};
                    // Returned exactly as the inner client gives it.
                    returnValue = local$httpClient$0.call(__strand, "getNextPromise", invocationArgs3);
                    if (__strand.isYielded()) {
                        break;
                    }
                }
            case 2:
            case 3:
            case 4:
                return returnValue;
            default:
                break;
        }

        {
            // Built only after a yield inside the inner call.
            CookieClient_getNextPromiseFrame f =
                    new CookieClient_getNextPromiseFrame();
            f._1 = returnValue;
            f._2 = httpFuture;
            f._syn0 = httpFutureSet;
            f._3 = local$httpClient$0;
            f._5 = local$httpClientKey$1;
            f.state = state;
            __strand.frames[__strand.resumeIndex++] = f;
        }
        return returnValue;
    }
    /**
     * Passes the promise object to the inner client's getPromisedResponse and returns its result;
     * no cookies are taken from it.
     */
    public java.lang.Object getPromisedResponse(Strand __strand, ObjectValue promise, boolean promiseSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue local$httpClient$0 = null;
        java.lang.String local$httpClientKey$1 = null;
        Object returnValue = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            CookieClient_getPromisedResponseFrame f =
                    (CookieClient_getPromisedResponseFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = f._1;
            promise = f._2;
            promiseSet = f._syn0;
            local$httpClient$0 = f._3;
            local$httpClientKey$1 = f._5;
            state = f.state;
        }
        switch (state) {
            case 0:
                local$httpClientKey$1 = "httpClient";
                // Read once before the call; a resume uses the saved client.
                local$httpClient$0 = ((ObjectValue)this.get(local$httpClientKey$1));
            case 1:
                {
                    // Saved before the call so a yield resumes here.
                    state = 1;
                    final Object[] invocationArgs3 = new Object[]{promise, true};
                    // The inner client's result is the method's result.
                    returnValue = local$httpClient$0.call(__strand, "getPromisedResponse", invocationArgs3);
                    if (__strand.isYielded()) {
                        break;
                    }
                }
            case 2:
            case 3:
            case 4:
                return returnValue;
            default:
                break;
        }

        {
            // Built only after a yield inside getPromisedResponse.
            CookieClient_getPromisedResponseFrame f =
                    new CookieClient_getPromisedResponseFrame();
            f._1 = returnValue;
            f._2 = promise;
            f._syn0 = promiseSet;
            f._3 = local$httpClient$0;
            f._5 = local$httpClientKey$1;
            f.state = state;
            __strand.frames[__strand.resumeIndex++] = f;
        }
        return returnValue;
    }
    /**
     * Passes the promise to the inner client's rejectPromise and returns nil once that call
     * completes, whatever it returned.
     */
    public java.lang.Object rejectPromise(Strand __strand, ObjectValue promise, boolean promiseSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue local$httpClient$0 = null;
        java.lang.String local$httpClientKey$1 = null;
        Object local$callResult$2 = null;
        Object returnValue = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            CookieClient_rejectPromiseFrame f =
                    (CookieClient_rejectPromiseFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = f._1;
            promise = f._2;
            promiseSet = f._syn0;
            local$httpClient$0 = f._3;
            local$httpClientKey$1 = f._5;
            local$callResult$2 = f._7;
            state = f.state;
        }
        switch (state) {
            case 0:
                local$httpClientKey$1 = "httpClient";
                // The client is read in step 0 and kept in the frame across a yield.
                local$httpClient$0 = ((ObjectValue)this.get(local$httpClientKey$1));
            case 1:
                {
                    // Saved before the call so a resume re-enters rejectPromise on the inner
                    // client.
                    state = 1;
                    final Object[] invocationArgs3 = new Object[]{promise, true};
                    // The inner result is kept in its own local, not in returnValue.
                    local$callResult$2 = local$httpClient$0.call(__strand, "rejectPromise", invocationArgs3);
                    if (__strand.isYielded()) {
                        break;
                    }
                    // Set to nil only after the call completes without yielding, so the method's
                    // result does not depend on what the inner call returned.
                    returnValue = null;
                }
            case 2:
            case 3:
            case 4:
                return returnValue;
            default:
                break;
        }

        {
            // Built only after a yield; the inner call's result is saved with the state.
            CookieClient_rejectPromiseFrame f =
                    new CookieClient_rejectPromiseFrame();
            f._1 = returnValue;
            f._2 = promise;
            f._syn0 = promiseSet;
            f._3 = local$httpClient$0;
            f._5 = local$httpClientKey$1;
            f._7 = local$callResult$2;
            f.state = state;
            __strand.frames[__strand.resumeIndex++] = f;
        }
        return returnValue;
    }
    /**
     * Writes nil into cookieStore first and then runs __init through this object's own call
     * dispatcher with the same ten arguments. So the store is nil whenever __init's type check
     * rejects the given value.
     */
    public java.lang.Object $__init$(Strand __strand, String url, boolean urlSet, MapValue config, boolean configSet, MapValue cookieConfig, boolean cookieConfigSet, ObjectValue httpClient, boolean httpClientSet, Object cookieStore, boolean cookieStoreSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object local$cookieStoreValue$0 = null;
        Object local$cookieStore$1 = null;
        java.lang.String local$cookieStoreKey$2 = null;
        ObjectValue local$self$3 = null;
        Object returnValue = null;
        int state = 0;
        // On a resume only the arguments and locals are restored; the nil write in step 0 does not
        // run again.
        if (__strand.resumeIndex > 0) {
            CookieClient_$__init$Frame f =
                    (CookieClient_$__init$Frame) __strand.frames[--__strand.resumeIndex];
            returnValue = f._1;
            url = f._2;
            urlSet = f._syn0;
            config = f._3;
            configSet = f._syn1;
            cookieConfig = f._4;
            cookieConfigSet = f._syn2;
            httpClient = f._5;
            httpClientSet = f._syn3;
            cookieStore = f._6;
            cookieStoreSet = f._syn4;
            local$cookieStoreValue$0 = f._7;
            local$cookieStore$1 = f._8;
            local$cookieStoreKey$2 = f._10;
            state = f.state;
        }
        switch (state) {
            case 0:
                // the cookie store field starts out as nil
                local$cookieStore$1 = null;
                local$cookieStoreValue$0 = local$cookieStore$1;
                local$cookieStoreKey$2 = "cookieStore";
                // Goes through set, so the inherited field-update check runs before the nil value
                // is stored.
                this.set(local$cookieStoreKey$2, local$cookieStoreValue$0);
            case 1:
                {
                    // Saved before the call; a yield inside __init resumes at this step rather
                    // than writing nil over the store again.
                    state = 1;
                    local$self$3 = this;
                    // The arguments are passed on unchanged in value and flag pairs, matching the
                    // layout the dispatcher expects for __init.
                    final Object[] invocationArgs5 = new Object[]{url, true, config, true, cookieConfig, true, httpClient, true, cookieStore, true};
                    // call dispatches "__init" and discards its result, returning null, so
                    // returnValue ends up null once this completes.
                    returnValue = local$self$3.call(__strand, "__init", invocationArgs5);
                    if (__strand.isYielded()) {
                        break;
                    }
                }
            case 2:
            case 3:
            case 4:
                return returnValue;
            default:
                break;
        }

        {
            // Built only after a yield during the __init call.
            CookieClient_$__init$Frame f =
                    new CookieClient_$__init$Frame();
            f._1 = returnValue;
            f._2 = url;
            f._syn0 = urlSet;
            f._3 = config;
            f._syn1 = configSet;
            f._4 = cookieConfig;
            f._syn2 = cookieConfigSet;
            f._5 = httpClient;
            f._syn3 = httpClientSet;
            f._6 = cookieStore;
            f._syn4 = cookieStoreSet;
            f._7 = local$cookieStoreValue$0;
            f._8 = local$cookieStore$1;
            f._10 = local$cookieStoreKey$2;
            f.state = state;
            __strand.frames[__strand.resumeIndex++] = f;
        }
        return returnValue;
    }
    /**
     * Stores url, config, cookieConfig and httpClient, then stores cookieStore only when it passes
     * the CookieStore type check. For example, passing nil fails the check, the method returns nil
     * early, and the store keeps the null written by $__init$.
     */
    public java.lang.Object __init(Strand __strand, String url, boolean urlSet, MapValue config, boolean configSet, MapValue cookieConfig, boolean cookieConfigSet, ObjectValue httpClient, boolean httpClientSet, Object cookieStore, boolean cookieStoreSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean local$storeValid$4 = false;
        Object returnValue = null;
        int state = 0;
        // Restores the arguments and the type-check result; no step in this method calls anything
        // that yields.
        if (__strand.resumeIndex > 0) {
            CookieClient___initFrame f =
                    (CookieClient___initFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = f._1;
            url = f._2;
            urlSet = f._syn0;
            config = f._3;
            configSet = f._syn1;
            cookieConfig = f._4;
            cookieConfigSet = f._syn2;
            httpClient = f._5;
            httpClientSet = f._syn3;
            cookieStore = f._6;
            cookieStoreSet = f._syn4;
            local$storeValid$4 = f._19;
            state = f.state;
        }
        switch (state) {
            case 0:
                // Each write goes through set, so the field-update check and the field's cast run
                // for every value.
                this.set("url", url);
                this.set("config", config);
                this.set("cookieConfig", cookieConfig);
                this.set("httpClient", httpClient);
                // The result is kept in a local so that step 1 can act on it.
                local$storeValid$4 = TypeChecker.checkIsType(cookieStore, ___init.$type$CookieStore);
            case 1:
                // only a value of the CookieStore type replaces the nil store
                if (!local$storeValid$4) {
                    // Returning here leaves cookieStore as it was; the other four fields are
                    // already written.
                    returnValue = null;
                    break;
                }
                // The cast follows the successful type check, so only a CookieStore value gets
                // this far.
                this.set("cookieStore", (ObjectValue) cookieStore);
            case 2:
                // Reached by falling through after the store is written; __init always completes
                // with nil.
                returnValue = null;
                break;
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    CookieClient___initFrame f =
                            new CookieClient___initFrame();
                    f._1 = returnValue;
                    f._2 = url;
                    f._syn0 = urlSet;
                    f._3 = config;
                    f._syn1 = configSet;
                    f._4 = cookieConfig;
                    f._syn2 = cookieConfigSet;
                    f._5 = httpClient;
                    f._syn3 = httpClientSet;
                    f._6 = cookieStore;
                    f._syn4 = cookieStoreSet;
                    f._19 = local$storeValid$4;
                    f.state = state;
                    __strand.frames[__strand.resumeIndex++] = f;
                    return returnValue;
                }
        }
        return returnValue;
    }
    /**
     * Routes a method name to the matching method, unpacking args as value and Boolean flag pairs
     * in the order each signature declares. A wrong type in a slot fails at its cast, and an
     * unknown name reaches the exception at the end.
     */
    @Override
    public java.lang.Object call(Strand strand, String name, java.lang.Object[] args) {
        switch (name) {
            case "get":
            // This is the remote get with five parameters, distinct from the one-argument field
            // accessor below.
            return get(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "post":
            return post(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "head":
            return head(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "put":
            return put(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "forward":
            // forward's third slot is cast to ObjectValue, since forward takes a request object
            // and not an arbitrary message.
            return forward(strand, (String) args[0], (Boolean) args[1], (ObjectValue) args[2], (Boolean) args[3]);
            case "execute":
            // execute and submit carry three pairs, with the verb first and then the path and
            // message.
            return execute(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3], args[4], (Boolean) args[5]);
            case "patch":
            return patch(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "delete":
            return delete(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "options":
            return options(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "submit":
            return submit(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3], args[4], (Boolean) args[5]);
            case "getResponse":
            return getResponse(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "hasPromise":
            // The primitive boolean from hasPromise is boxed into a Boolean for the Object return.
            return hasPromise(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "getNextPromise":
            return getNextPromise(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "getPromisedResponse":
            return getPromisedResponse(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "rejectPromise":
            // The result of rejectPromise is discarded here and null is returned.
            rejectPromise(strand, (ObjectValue) args[0], (Boolean) args[1]);
            return null;
            case "$__init$":
            // Both init routes return null regardless of what the method returned; $__init$ itself
            // comes back through this dispatcher for "__init".
            $__init$(strand, (String) args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3], (MapValue) args[4], (Boolean) args[5], (ObjectValue) args[6], (Boolean) args[7], args[8], (Boolean) args[9]);
            return null;
            case "__init":
            __init(strand, (String) args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3], (MapValue) args[4], (Boolean) args[5], (ObjectValue) args[6], (Boolean) args[7], args[8], (Boolean) args[9]);
            return null;
            default:
            break;
        }
        // Thrown for any name not listed above, including names that exist only as fields.
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    /**
     * Reads a field by its name: url, config, cookieConfig, httpClient or cookieStore. Any other
     * name throws, so each key string the methods above pass must match one of these exactly.
     */
    @Override
    public java.lang.Object get(java.lang.String name) {
        switch (name) {
            case "url":
            return url;
            case "config":
            return config;
            case "cookieConfig":
            return cookieConfig;
            case "httpClient":
            return httpClient;
            case "cookieStore":
            return cookieStore;
            default:
            break;
        }
        // Reached only when no field name matched.
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    /**
     * Writes a field by name after running the inherited checkFieldUpdate. Each value is cast to
     * its field's type, so a value of the wrong type fails with a ClassCastException before the
     * field changes.
     */
    @Override
    public void set(java.lang.String name, java.lang.Object value) {
        // Runs before the name is matched, so for an unknown name the check still runs before the
        // exception below.
        checkFieldUpdate(name,value);
        switch (name) {
            case "config":
            config = (MapValue) value;
            return;
            case "cookieConfig":
            cookieConfig = (MapValue) value;
            return;
            case "httpClient":
            httpClient = (ObjectValue) value;
            return;
            case "cookieStore":
            // No cast, because the field holds either null or a store object.
            cookieStore = value;
            return;
            case "url":
            // The cast lets null through, which leaves url null.
            url = (String) value;
            return;
            default:
            break;
        }
        // Reached only when the name matches no field.
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
