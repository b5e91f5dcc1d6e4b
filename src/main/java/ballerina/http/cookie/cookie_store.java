/*
 * Cookie store helpers: a new cookie replaces an identical one (same name, domain and path) and
 * keeps its creation time; an expired new cookie only removes the old one.
 */
package ballerina.http.cookie;

import ballerina.http.addPersistentCookieFrame;
import ballerina.http.addSessionCookieFrame;

import java.util.Locale;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Both add functions run the same steps in the same order: the protection check, removal of the
 * identical cookie, and the expiry check. They differ in where the cookie is stored. Session
 * cookies are appended to the store's allSessionCookies array, while persistent cookies go to the
 * handler's storeCookie.
 */
public class cookie_store {

    /**
     * identicalCookie is the stored cookie with the same name, domain and path, or null when there
     * is none. The function returns null when it has added the cookie or skipped it, and the
     * removeCookie error when removal fails. States 1 and 2 mark the two calls that can yield.
     */
    public static Object addSessionCookie(Strand strand, Object identicalCookie, boolean identicalCookieSet,
                                          ObjectValue cookie, boolean cookieSet, String url, boolean urlSet,
                                          ObjectValue cookieStore, boolean cookieStoreSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object removeResult = null;
        boolean expired = false;
        Object result = null;
        int state = 0;
        // On a resume, the saved step and locals replace the arguments, so the same cookie and
        // store are used again.
        if (strand.resumeIndex > 0) {
            addSessionCookieFrame frame = (addSessionCookieFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            identicalCookie = frame._1;
            cookie = frame._2;
            url = frame._3;
            cookieStore = frame._4;
            expired = frame._5;
            removeResult = frame._7;
            state = frame.state;
        }
        switch (state) {
            // Step 0 has no call that can yield, so a protected replacement returns before state
            // is changed. Otherwise control falls through into step 1.
            case 0:
                if (isProtected(identicalCookie, url)) {
                    return null;
                }
            case 1:
                state = 1;
                // Removal first copies the old createdTime onto the new cookie. The replacement
                // therefore keeps its age for the header order and for Max-Age.
                if (identicalCookie != null) {
                    removeResult = removeIdentical(strand, (ObjectValue) identicalCookie, cookie, cookieStore);
                    if (strand.isYielded()) {
                        // break leaves the switch with state still 1, so the frame below saves the
                        // step that has to be redone.
                        break;
                    }
                    // An error from removeCookie ends the call before the new cookie is checked or
                    // added.
                    if (TypeChecker.checkIsType(removeResult, BTypes.typeError)) {
                        return removeResult;
                    }
                }
            case 2:
                state = 2;
                // An already expired cookie is not added. A Set-Cookie with a past date therefore
                // only deletes the identical cookie.
                expired = cookie_utils.isExpired(strand, cookie, true);
                if (strand.isYielded()) {
                    break;
                }
                if (!expired) {
                    ArrayValue sessionCookies = (ArrayValue) cookieStore.get("allSessionCookies");
                    // Inserting at index size() appends the cookie at the end of the array.
                    sessionCookies.add(sessionCookies.size(), cookie);
                }
                return null;
            default:
                break;
        }
        // Reached only when a call yielded. result is still null here.
        addSessionCookieFrame frame = new addSessionCookieFrame();
        frame._0 = result;
        frame._1 = identicalCookie;
        frame._2 = cookie;
        frame._3 = url;
        frame._4 = cookieStore;
        frame._5 = expired;
        frame._7 = removeResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Runs the same steps as addSessionCookie, plus step 3. That step returns the result of the
     * handler's storeCookie.
     */
    public static Object addPersistentCookie(Strand strand, Object identicalCookie, boolean identicalCookieSet,
                                             ObjectValue cookie, boolean cookieSet, String url, boolean urlSet,
                                             ObjectValue persistentCookieHandler, boolean persistentCookieHandlerSet,
                                             ObjectValue cookieStore, boolean cookieStoreSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object removeResult = null;
        boolean expired = false;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            addPersistentCookieFrame frame = (addPersistentCookieFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            identicalCookie = frame._1;
            cookie = frame._2;
            url = frame._3;
            persistentCookieHandler = frame._4;
            cookieStore = frame._5;
            expired = frame._6;
            removeResult = frame._8;
            state = frame.state;
        }
        switch (state) {
            case 0:
                if (isProtected(identicalCookie, url)) {
                    return null;
                }
            case 1:
                state = 1;
                if (identicalCookie != null) {
                    removeResult = removeIdentical(strand, (ObjectValue) identicalCookie, cookie, cookieStore);
                    if (strand.isYielded()) {
                        break;
                    }
                    if (TypeChecker.checkIsType(removeResult, BTypes.typeError)) {
                        return removeResult;
                    }
                }
            case 2:
                state = 2;
                expired = cookie_utils.isExpired(strand, cookie, true);
                if (strand.isYielded()) {
                    break;
                }
                // An expired cookie skips storeCookie. Any identical cookie has already been
                // removed by this point.
                if (expired) {
                    return null;
                }
            case 3:
                state = 3;
                // storeCookie can yield. state 3 makes a resumed call repeat only this step.
                result = persistentCookieHandler.call(strand, "storeCookie", new Object[]{cookie, true});
                if (strand.isYielded()) {
                    break;
                }
                return result;
            default:
                break;
        }
        addPersistentCookieFrame frame = new addPersistentCookieFrame();
        frame._0 = result;
        frame._1 = identicalCookie;
        frame._2 = cookie;
        frame._3 = url;
        frame._4 = persistentCookieHandler;
        frame._5 = cookieStore;
        frame._6 = expired;
        frame._8 = removeResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    // An http-only cookie can only be replaced through an HTTP URL (RFC 6265 5.3, step 11.2).
    private static boolean isProtected(Object identicalCookie, String url) {
        String lowerUrl = url.toLowerCase(Locale.ROOT);
        return identicalCookie != null && (Boolean) ((ObjectValue) identicalCookie).get("httpOnly")
                && !lowerUrl.startsWith("http://") && !lowerUrl.startsWith("https://");
    }

    /**
     * Returns whatever the store's removeCookie returns. The callers test that value for an error,
     * and the call can also yield, which the callers check.
     */
    private static Object removeIdentical(Strand strand, ObjectValue identicalCookie, ObjectValue cookie,
                                          ObjectValue cookieStore) {
        // createdTime is copied while the old cookie is still at hand, before its removal.
        cookie.set("createdTime", identicalCookie.get("createdTime"));
        return cookieStore.call(strand, "removeCookie", new Object[]{identicalCookie.get("name"), true,
                identicalCookie.get("domain"), true, identicalCookie.get("path"), true});
    }
}
