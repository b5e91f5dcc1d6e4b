/*
 * The cookie client's two steps around each request: the store's cookies for the URL and path go
 * into the request's Cookie header, and the response's Set-Cookie headers go into the store.
 */
package ballerina.http.cookie;

import ballerina.http.___init;
import ballerina.http.addCookiesInResponseToStoreFrame;
import ballerina.http.addStoredCookiesToRequestFrame;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class http_cookie_client {

    /**
     * A Cookie header that the request already has keeps its pairs, and the stored ones follow.
     */
    public static Object addStoredCookiesToRequest(Strand strand, String url, boolean urlSet, String path,
                                                   boolean pathSet, Object cookieStore, boolean cookieStoreSet,
                                                   ObjectValue request, boolean requestSet) {
        // A cancelled strand stops here, before the store or the request is touched, by throwing
        // the cancelled-future error instead of returning.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue cookies = null;
        boolean hasCookieHeader = false;
        Object existingHeader = null;
        Object result = null;
        int state = 0;
        // A positive resumeIndex means the strand is resuming after a yield, and this call's frame
        // is the top one: it is popped, and every argument, local and the state to re-enter are
        // restored from it.
        if (strand.resumeIndex > 0) {
            addStoredCookiesToRequestFrame frame = (addStoredCookiesToRequestFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            url = frame._1;
            urlSet = frame._syn0;
            path = frame._2;
            pathSet = frame._syn1;
            cookieStore = frame._3;
            cookieStoreSet = frame._syn2;
            request = frame._4;
            requestSet = frame._syn3;
            cookies = frame._5;
            hasCookieHeader = frame._19;
            existingHeader = frame._22;
            state = frame.state;
        }
        // Each case falls through to the next one, and state names the step to re-enter, so a
        // resumed call skips the steps it already finished.
        switch (state) {
            case 0:
                // A store that is not a CookieStore, such as nil, leaves the request as it is.
                if (!TypeChecker.checkIsType(cookieStore, ___init.$type$CookieStore)) {
                    return null;
                }
            case 1:
                // State is set before each call, so a yield inside the call resumes at this same
                // call; the callee's frame was pushed before this one, so it is next on the stack
                // once this frame is popped.
                state = 1;
                cookies = (ArrayValue) ((ObjectValue) cookieStore).call(strand, "getCookies",
                        new Object[]{url, true, path, true});
                if (strand.isYielded()) {
                    break;
                }
                // With no stored cookies for this URL and path, no Cookie header is written, not
                // even an empty one.
                if (cookies.size() == 0) {
                    return null;
                }
            case 2:
                state = 2;
                hasCookieHeader = (Boolean) request.call(strand, "hasHeader", new Object[]{"Cookie", true});
                if (strand.isYielded()) {
                    break;
                }
            case 3:
                state = 3;
                // getHeader is asked only when hasHeader said yes, so otherwise existingHeader
                // stays null and the builder below starts empty.
                if (hasCookieHeader) {
                    existingHeader = request.call(strand, "getHeader", new Object[]{"Cookie", true});
                    if (strand.isYielded()) {
                        break;
                    }
                }
            case 4:
                state = 4;
                StringBuilder header = new StringBuilder(existingHeader == null ? "" : (String) existingHeader);
                for (long i = 0; i < cookies.size(); i++) {
                    ObjectValue cookie = (ObjectValue) cookies.get(i);
                    // The separator is added only when something precedes it. With an existing
                    // header a=1 and cookies b=2 and c=3 the value is a=1; b=2; c=3, and with no
                    // existing header it is b=2; c=3.
                    header.append(header.length() == 0 ? "" : "; ").append(cookie.get("name")).append('=')
                            .append(cookie.get("value"));
                }
                // The joined string, with any old pairs at its front, is written back as the
                // Cookie header value.
                request.call(strand, "setHeader", new Object[]{"Cookie", true, header.toString(), true});
                if (strand.isYielded()) {
                    break;
                }
                return null;
            default:
                break;
        }
        // This is reached through a break, after a yield or on an unknown state, and it saves the
        // arguments, locals and state so the next entry resumes at the step that yielded.
        addStoredCookiesToRequestFrame frame = new addStoredCookiesToRequestFrame();
        frame._0 = result;
        frame._1 = url;
        frame._syn0 = urlSet;
        frame._2 = path;
        frame._syn1 = pathSet;
        frame._3 = cookieStore;
        frame._syn2 = cookieStoreSet;
        frame._4 = request;
        frame._syn3 = requestSet;
        frame._5 = cookies;
        frame._19 = hasCookieHeader;
        frame._22 = existingHeader;
        frame.state = state;
        // The frame goes on the strand's stack above any frame pushed by the callee that yielded.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Each Set-Cookie header of a Response becomes a cookie offered to the store; the response (or
     * the client error) is returned as it came. Cookies the store refuses are dropped.
     */
    public static Object addCookiesInResponseToStore(Strand strand, Object response, boolean responseSet,
                                                     Object cookieStore, boolean cookieStoreSet, MapValue cookieConfig,
                                                     boolean cookieConfigSet, String url, boolean urlSet, String path,
                                                     boolean pathSet) {
        // A cancelled strand throws here, before the response is read or the store changed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean hasSetCookie = false;
        ArrayValue headers = null;
        ObjectValue cookie = null;
        Object addResult = null;
        int state = 0;
        // On resume the top frame is this call's: the arguments, the remaining header list, the
        // parsed cookie and the state are restored from it.
        if (strand.resumeIndex > 0) {
            addCookiesInResponseToStoreFrame frame =
                    (addCookiesInResponseToStoreFrame) strand.frames[--strand.resumeIndex];
            response = frame._1;
            responseSet = frame._syn0;
            cookieStore = frame._2;
            cookieStoreSet = frame._syn1;
            cookieConfig = frame._3;
            cookieConfigSet = frame._syn2;
            url = frame._4;
            urlSet = frame._syn3;
            path = frame._5;
            pathSet = frame._syn4;
            hasSetCookie = frame._6;
            headers = frame._13;
            cookie = frame._17;
            addResult = frame._23;
            state = frame.state;
        }
        // The labelled loop lets case 4 jump back to case 3 for the next header, while break l1
        // leaves the loop to save the frame.
        l1:
        while (true) {
            switch (state) {
                case 0:
                    // Anything other than a CookieStore store together with a Response goes back
                    // untouched, without any header being read.
                    if (!TypeChecker.checkIsType(cookieStore, ___init.$type$CookieStore)
                            || !TypeChecker.checkIsType(response, ___init.$type$Response)) {
                        return response;
                    }
                case 1:
                    state = 1;
                    hasSetCookie = (Boolean) ((ObjectValue) response).call(strand, "hasHeader",
                            new Object[]{"Set-Cookie", true});
                    if (strand.isYielded()) {
                        break l1;
                    }
                    // A response without a Set-Cookie header goes back before the header list is
                    // fetched.
                    if (!hasSetCookie) {
                        return response;
                    }
                case 2:
                    state = 2;
                    ArrayValue values = (ArrayValue) ((ObjectValue) response).call(strand, "getHeaders",
                            new Object[]{"Set-Cookie", true});
                    if (strand.isYielded()) {
                        break l1;
                    }
                    // The values are copied into a new string array that this call owns, because
                    // the loop below consumes it with shift and keeps it in the frame between
                    // steps.
                    headers = new ArrayValueImpl(new BArrayType(BTypes.typeString), 0);
                    for (long i = 0; i < values.size(); i++) {
                        headers.add(i, values.get(i));
                    }
                case 3:
                    // the headers not yet handled; the first one is parsed and added, then dropped
                    state = 3;
                    // An empty list ends the loop. With two Set-Cookie headers the steps run
                    // parse, add, shift, parse, add, shift, and then return here with size 0.
                    if (headers.size() == 0) {
                        return response;
                    }
                    // Only index 0 is parsed: the list shrinks from the front, so index 0 always
                    // holds the next header not yet handled.
                    cookie = cookie_utils.parseSetCookieHeader(strand, headers.getString(0), true);
                    if (strand.isYielded()) {
                        break l1;
                    }
                case 4:
                    state = 4;
                    // The parsed cookie is offered with the given config, URL and path; addResult
                    // is saved in the frame but never checked.
                    addResult = ((ObjectValue) cookieStore).call(strand, "addCookie",
                            new Object[]{cookie, true, cookieConfig, true, url, true, path, true});
                    if (strand.isYielded()) {
                        break l1;
                    }
                    // The header is shifted off only after addCookie returned without yielding, so
                    // a yield inside addCookie resumes at case 4 with the same cookie, and that
                    // header is not skipped.
                    headers.shift();
                    state = 3;
                    continue l1;
                default:
                    break l1;
            }
        }
        // This is reached after break l1, and it saves the arguments, the remaining headers, the
        // parsed cookie, addResult and the state to resume at.
        addCookiesInResponseToStoreFrame frame = new addCookiesInResponseToStoreFrame();
        frame._0 = response;
        frame._1 = response;
        frame._syn0 = responseSet;
        frame._2 = cookieStore;
        frame._syn1 = cookieStoreSet;
        frame._3 = cookieConfig;
        frame._syn2 = cookieConfigSet;
        frame._4 = url;
        frame._syn3 = urlSet;
        frame._5 = path;
        frame._syn4 = pathSet;
        frame._6 = hasSetCookie;
        frame._13 = headers;
        frame._17 = cookie;
        frame._23 = addResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return response;
    }
}
