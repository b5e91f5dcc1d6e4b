/*
 * Keeps the cookies of a cookie-enabled client: session cookies in the allSessionCookies array
 * and, when a persistent handler is set, persistent ones reached through its getAllCookies and
 * removeCookie calls. addCookie normalizes an incoming cookie, checks it against the stored ones
 * and the cookieConfig limits, and hands it to cookie_store.addSessionCookie or
 * addPersistentCookie. getCookies merges both sets, filters them by host, path and scheme, drops
 * expired cookies through removeCookie, and returns the rest sorted. The three public operations
 * are synchronized on the store, and the two that can yield save their locals in frames on the
 * strand.
 */
package ballerina.http;

import ballerina.http.cookie.cookie_utils;
import ballerina.http.cookie.cookie_store;
import ballerina.time.timelib;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value of the cookie store: session cookies in memory, persistent ones (with Expires or
 * Max-Age) through the persistent cookie handler when one is given.
 */
public class $value$CookieStore extends AbstractObjectValue implements ObjectValue {
    /**
     * Replaced as a whole by removeCookie rather than edited in place; it starts as an empty
     * Cookie array.
     */
    ArrayValue allSessionCookies;
    public final BLock $lockallSessionCookies = new BLock();
    /**
     * Nil unless a handler was given; every persistent lookup is skipped while it is nil.
     */
    ObjectValue persistentCookieHandler;
    public final BLock $lockpersistentCookieHandler = new BLock();

    public $value$CookieStore(BObjectType type) {
        super(type);
    }

    /**
     * Resets both fields, then runs __init through call to store the handler; the set flag is not
     * read.
     */
    public Object $__init$(Strand strand, Object persistentCookieHandler, boolean persistentCookieHandlerSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        this.set("allSessionCookies", newCookieArray());
        this.set("persistentCookieHandler", null);
        return this.call(strand, "__init", new Object[]{persistentCookieHandler, true});
    }

    public Object __init(Strand strand, Object persistentCookieHandler, boolean persistentCookieHandlerSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        this.set("persistentCookieHandler", persistentCookieHandler);
        return null;
    }

    /**
     * Applies the domain and path rules, the third-party rule and the limits of cookieConfig, then
     * adds the cookie as a session or a persistent one. An ignored cookie gives nil.
     */
    public synchronized Object addCookie(Strand strand, ObjectValue cookie, boolean cookieSet, MapValue cookieConfig,
                                         boolean cookieConfigSet, String url, boolean urlSet, String requestPath,
                                         boolean requestPathSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object persistentCookies = null;
        Object identicalCookie = null;
        boolean persistent = false;
        Object result = null;
        int state = 0;
        // On resume after a yield, the top frame restores the arguments, the partial results and
        // the step to continue from.
        if (strand.resumeIndex > 0) {
            CookieStore_addCookieFrame frame = (CookieStore_addCookieFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            cookie = frame._2;
            cookieConfig = frame._3;
            url = frame._4;
            requestPath = frame._5;
            persistentCookies = frame._6;
            identicalCookie = frame._7;
            persistent = frame._8;
            state = frame.state;
        }
        sw:
        switch (state) {
            case 0:
                // A cookie with no name or an empty name, or a URL with no host, is ignored by
                // returning nil.
                String host = cookie_utils.getHost(strand, url, true);
                String name = (String) cookie.get("name");
                if (name == null || name.isEmpty() || host.isEmpty()) {
                    return null;
                }
                // Without a Domain attribute, the cookie becomes host-only for the request host.
                // With one, a leading dot is dropped, so ".example.com" becomes "example.com", and
                // getCookies then matches the cookie with cookie_utils.matchDomain instead of by
                // equality.
                String domain = (String) cookie.get("domain");
                if (domain == null) {
                    cookie.set("domain", host);
                    cookie.set("hostOnly", true);
                } else {
                    domain = domain.startsWith(".") ? domain.substring(1) : domain;
                    cookie.set("domain", domain);
                    cookie.set("hostOnly", false);
                    // A domain that does not match the request host is refused only when
                    // blockThirdPartyCookies is on; otherwise it is kept as set.
                    if (!cookie_utils.matchDomain(strand, host, true, domain, true)
                            && (Boolean) cookieConfig.get("blockThirdPartyCookies")) {
                        return null;
                    }
                }
                String path = (String) cookie.get("path");
                // A missing path, or one not starting with "/", is replaced by
                // cookie_utils.defaultPath of the request path.
                if (path == null || !path.startsWith("/")) {
                    cookie.set("path", cookie_utils.defaultPath(strand, requestPath, true));
                }
            // Each case sets state before the call that can yield, so a resumed call repeats only
            // that call. A frame is never saved with state 0, because the first possible break
            // comes after state is set to 1.
            case 1:
                state = 1;
                if (cookie.get("expires") != null) {
                    boolean valid = cookie_utils.isExpiresAttributeValid(strand, cookie, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    // An Expires value that fails validation is cleared, which can turn the cookie
                    // into a session cookie below.
                    if (!valid) {
                        cookie.set("expires", null);
                    }
                }
            case 2:
                state = 2;
                // With no handler, the persistent set is an empty array. An error from the handler
                // is returned to the caller as it is.
                persistentCookies = persistentCookieHandler == null ? newCookieArray()
                        : persistentCookieHandler.call(strand, "getAllCookies", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                if (TypeChecker.checkIsType(persistentCookies, BTypes.typeError)) {
                    return persistentCookies;
                }
                // The stored cookies are scanned once: the last one with the same name, domain and
                // path becomes identicalCookie, and sameDomain counts those with the same domain.
                List<ObjectValue> all = toList(allSessionCookies);
                all.addAll(toList((ArrayValue) persistentCookies));
                long sameDomain = 0;
                for (ObjectValue stored : all) {
                    if (isIdentical(stored, cookie)) {
                        identicalCookie = stored;
                    }
                    if (cookie.get("domain").equals(stored.get("domain"))) {
                        sameDomain++;
                    }
                }
                // A new cookie is refused once either limit is reached, but replacing an identical
                // one is not. With maxCookiesPerDomain 5 and five stored cookies for the domain, a
                // sixth is ignored, while one matching a stored cookie's name and path is still
                // added.
                if (identicalCookie == null && (sameDomain >= (Long) cookieConfig.get("maxCookiesPerDomain")
                        || all.size() >= (Long) cookieConfig.get("maxTotalCookieCount"))) {
                    return null;
                }
                // A cookie is persistent when maxAge is non-zero or a valid Expires remains.
                // Without a handler, a persistent cookie is still kept as a session cookie.
                persistent = (Long) cookie.get("maxAge") != 0 || cookie.get("expires") != null;
                if (persistent && persistentCookieHandler != null) {
                    // The labelled break leaves the first switch with state 3 or 4 chosen, and the
                    // second switch makes the store call. A call resumed at state 3 or 4 passes
                    // through the default of the first switch and reaches the same place.
                    state = 3;
                    break sw;
                }
                state = 4;
                break sw;
            default:
                break;
        }
        switch (state) {
            case 3:
                result = cookie_store.addPersistentCookie(strand, identicalCookie, true, cookie, true, url, true,
                        persistentCookieHandler, true, this, true);
                if (strand.isYielded()) {
                    break;
                }
                return result;
            case 4:
                result = cookie_store.addSessionCookie(strand, identicalCookie, true, cookie, true, url, true, this, true);
                if (strand.isYielded()) {
                    break;
                }
                return result;
            default:
                break;
        }
        // Reached only after a yield: it saves every local, including the chosen state, and
        // returns the result so far.
        CookieStore_addCookieFrame frame = new CookieStore_addCookieFrame();
        frame._1 = result;
        frame._2 = cookie;
        frame._3 = cookieConfig;
        frame._4 = url;
        frame._5 = requestPath;
        frame._6 = persistentCookies;
        frame._7 = identicalCookie;
        frame._8 = persistent;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The unexpired cookies to send to url and requestPath, in Cookie header order. Expired ones are
     * removed from the store.
     */
    public synchronized ArrayValue getCookies(Strand strand, String url, boolean urlSet, String requestPath,
                                              boolean requestPathSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue candidates = null;
        ArrayValue matched = null;
        ArrayValue expired = null;
        long index = 0L;
        ArrayValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            CookieStore_getCookiesFrame frame = (CookieStore_getCookiesFrame) strand.frames[--strand.resumeIndex];
            url = frame._2;
            requestPath = frame._3;
            candidates = frame._4;
            matched = frame._5;
            expired = frame._6;
            index = frame._7;
            state = frame.state;
        }
        sw:
        switch (state) {
            // The three arrays start empty. candidates receives the session cookies first and then
            // the persistent ones.
            case 0:
                candidates = newCookieArray();
                matched = newCookieArray();
                expired = newCookieArray();
            case 1:
                state = 1;
                // Without a handler, or when the handler answers with something other than an
                // array, such as an error, only session cookies are considered.
                Object persistentCookies = persistentCookieHandler == null ? null
                        : persistentCookieHandler.call(strand, "getAllCookies", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                for (ObjectValue stored : toList(allSessionCookies)) {
                    candidates.add(candidates.size(), stored);
                }
                if (persistentCookies instanceof ArrayValue) {
                    for (ObjectValue stored : toList((ArrayValue) persistentCookies)) {
                        candidates.add(candidates.size(), stored);
                    }
                }
                // index is reset before each loop and kept in the frame, so a yield in the middle
                // of a loop resumes at the same cookie.
                index = 0L;
            case 2:
                // host is derived again on every entry to this case because it is not kept in the
                // frame.
                String host = cookie_utils.getHost(strand, url, true);
                for (; index < candidates.size(); index++) {
                    state = 2;
                    ObjectValue candidate = (ObjectValue) candidates.get(index);
                    boolean isExpired = cookie_utils.isExpired(strand, candidate, true);
                    if (strand.isYielded()) {
                        break sw;
                    }
                    String domain = (String) candidate.get("domain");
                    // An expired cookie is set aside for removal and never returned. A live one is
                    // sent when its domain fits (host-only cookies need the exact host), its path
                    // passes checkPath, and, if it is secure, the URL begins with https: in any
                    // letter case.
                    if (isExpired) {
                        expired.add(expired.size(), candidate);
                    } else if (((Boolean) candidate.get("hostOnly") ? host.equals(domain)
                            : cookie_utils.matchDomain(strand, host, true, domain, true))
                            && cookie_utils.checkPath(strand, requestPath, true, candidate, true)
                            && (!(Boolean) candidate.get("secure") || url.toLowerCase().startsWith("https:"))) {
                        matched.add(matched.size(), candidate);
                    }
                }
                index = 0L;
            case 3:
                // Each expired cookie is removed through call, so it leaves the session array or
                // is passed to the handler's removeCookie.
                for (; index < expired.size(); index++) {
                    state = 3;
                    ObjectValue old = (ObjectValue) expired.get(index);
                    this.call(strand, "removeCookie", new Object[]{old.get("name"), true, old.get("domain"), true,
                            old.get("path"), true});
                    if (strand.isYielded()) {
                        break sw;
                    }
                }
            case 4:
                state = 4;
                MapValue now = timelib.currentTime(strand);
                if (strand.isYielded()) {
                    break;
                }
                List<ObjectValue> sorted = toList(matched);
                // The comparator gives a long; Long.signum turns it into -1, 0 or 1 for List.sort,
                // so a large difference cannot overflow an int cast.
                sorted.sort((c1, c2) -> Long.signum(cookie_utils.comparator(strand, c1, true, c2, true)));
                result = newCookieArray();
                for (ObjectValue sent : sorted) {
                    // Every cookie sent gets the same lastAccessedTime, which is read once for the
                    // whole call.
                    sent.set("lastAccessedTime", now);
                    result.add(result.size(), sent);
                }
                return result;
            default:
                break;
        }
        // Reached only after a yield: it saves the arrays, the loop index and the step so the
        // resumed call continues where this one stopped.
        CookieStore_getCookiesFrame frame = new CookieStore_getCookiesFrame();
        frame._2 = url;
        frame._3 = requestPath;
        frame._4 = candidates;
        frame._5 = matched;
        frame._6 = expired;
        frame._7 = index;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Removes the cookie with this name, domain and path: a session one here, otherwise through the
     * persistent cookie handler.
     */
    public synchronized Object removeCookie(Strand strand, String name, boolean nameSet, String domain,
                                            boolean domainSet, String path, boolean pathSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue kept = newCookieArray();
        boolean found = false;
        for (ObjectValue stored : toList(allSessionCookies)) {
            // Only the first cookie matching name, domain and path is dropped; any later
            // duplicates are kept.
            if (!found && name.equals(stored.get("name")) && domain.equals(stored.get("domain"))
                    && path.equals(stored.get("path"))) {
                found = true;
            } else {
                kept.add(kept.size(), stored);
            }
        }
        // A session match ends the call; the handler is consulted only when no session cookie
        // matched.
        if (found) {
            this.set("allSessionCookies", kept);
            return null;
        }
        // Without a handler, a cookie that is not found is ignored and nil is returned.
        if (persistentCookieHandler == null) {
            return null;
        }
        return persistentCookieHandler.call(strand, "removeCookie",
                new Object[]{name, true, domain, true, path, true});
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$__init$":
                this.$__init$(strand, args[0], (Boolean) args[1]);
                return null;
            case "__init":
                this.__init(strand, args[0], (Boolean) args[1]);
                return null;
            case "addCookie":
                return this.addCookie(strand, (ObjectValue) args[0], (Boolean) args[1], (MapValue) args[2],
                        (Boolean) args[3], (String) args[4], (Boolean) args[5], (String) args[6], (Boolean) args[7]);
            case "getCookies":
                return this.getCookies(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
            case "removeCookie":
                return this.removeCookie(strand, (String) args[0], (Boolean) args[1], (String) args[2],
                        (Boolean) args[3], (String) args[4], (Boolean) args[5]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "allSessionCookies":
                return allSessionCookies;
            case "persistentCookieHandler":
                return persistentCookieHandler;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "allSessionCookies":
                allSessionCookies = (ArrayValue) value;
                return;
            case "persistentCookieHandler":
                persistentCookieHandler = (ObjectValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * An empty array typed for Cookie values; the methods here append to it at size().
     */
    private static ArrayValue newCookieArray() {
        return new ArrayValueImpl(new BArrayType(___init.$type$Cookie, -1), 0);
    }

    /**
     * Copies the elements into a Java list, casting each one to ObjectValue.
     */
    private static List<ObjectValue> toList(ArrayValue cookies) {
        List<ObjectValue> list = new ArrayList<>();
        for (int i = 0; i < cookies.size(); i++) {
            list.add((ObjectValue) cookies.get(i));
        }
        return list;
    }

    /**
     * Two cookies count as the same when name, domain and path are equal. The cookie passed in
     * needs all three set, which addCookie ensures for domain and path.
     */
    private static boolean isIdentical(ObjectValue stored, ObjectValue cookie) {
        return cookie.get("name").equals(stored.get("name")) && cookie.get("domain").equals(stored.get("domain"))
                && cookie.get("path").equals(stored.get("path"));
    }
}
