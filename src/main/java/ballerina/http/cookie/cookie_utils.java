/*
 * Cookie helpers: parsing a Set-Cookie header into a Cookie, expiry, the domain and path rules of
 * RFC 6265 and the order in which cookies go into a Cookie header.
 */
package ballerina.http.cookie;

import ballerina.http.$value$Cookie;
import ballerina.http.___init;
import ballerina.http.checkPathFrame;
import ballerina.http.comparatorFrame;
import ballerina.http.isExpiredFrame;
import ballerina.http.isExpiresAttributeValidFrame;
import ballerina.http.parseSetCookieHeaderFrame;
import ballerina.time.timelib;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Functions that call library code able to yield keep numbered steps and a frame, like the store
 * functions. The others run straight through after the cancel check.
 */
public class cookie_utils {
    /**
     * Both isExpiresAttributeValid and isExpired parse the expires attribute with this pattern.
     */
    public static final String EXPIRES_FORMAT = "E, dd MMM yyyy HH:mm:ss z";

    /**
     * Name and value come from the first "name=value" pair; a header without "=" gives a cookie
     * with an empty name, which the store ignores. A Max-Age of zero or less is kept as -1 (0 means
     * no Max-Age), so the cookie counts as expired.
     */
    public static ObjectValue parseSetCookieHeader(Strand strand, String header, boolean headerSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue cookie = null;
        String name = null;
        String value = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            parseSetCookieHeaderFrame frame = (parseSetCookieHeaderFrame) strand.frames[--strand.resumeIndex];
            cookie = frame._0;
            header = frame._1;
            headerSet = frame._syn0;
            name = frame._6;
            value = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Only the text before the first ";" is the name/value pair. For id=a=b; Path=/
                // the split at the first "=" gives the name id and the value a=b.
                String pair = header.split(";", 2)[0];
                int eq = pair.indexOf('=');
                name = eq < 0 ? "" : pair.substring(0, eq).trim();
                value = eq < 0 ? "" : pair.substring(eq + 1).trim();
                // The object is created before its $__init$ call, so a yield at step 1 can save it
                // and the resume goes on with the same object.
                cookie = new $value$Cookie((BObjectType) ___init.$type$Cookie);
            case 1:
                state = 1;
                cookie.call(strand, "$__init$", new Object[]{name, true, value, true});
                if (strand.isYielded()) {
                    break;
                }
                // The attributes are the remaining ";"-separated parts, so index 0, which holds
                // the pair, is skipped.
                String[] parts = header.split(";");
                for (int i = 1; i < parts.length; i++) {
                    int at = parts[i].indexOf('=');
                    // Attribute names are trimmed and lower-cased, so " HttpOnly" matches
                    // httponly. A part without "=" gives an empty value, which is all that secure
                    // and httponly need. A later attribute with the same name overwrites an
                    // earlier one.
                    String attribute = (at < 0 ? parts[i] : parts[i].substring(0, at)).trim().toLowerCase(Locale.ROOT);
                    String attributeValue = at < 0 ? "" : parts[i].substring(at + 1).trim();
                    switch (attribute) {
                        case "domain":
                            // An empty Domain attribute is ignored. The domain is stored
                            // lower-cased so that it compares directly with the lower-cased host
                            // from getHost.
                            if (!attributeValue.isEmpty()) {
                                cookie.set("domain", attributeValue.toLowerCase(Locale.ROOT));
                            }
                            break;
                        case "path":
                            cookie.set("path", attributeValue);
                            break;
                        case "expires":
                            cookie.set("expires", attributeValue);
                            break;
                        case "max-age":
                            try {
                                // Example: Max-Age=3600 stores 3600, while Max-Age=0 or Max-Age=-5
                                // stores -1, which isExpired treats as expired.
                                long maxAge = Long.parseLong(attributeValue);
                                cookie.set("maxAge", maxAge > 0 ? maxAge : -1L);
                            } catch (NumberFormatException e) {
                                // an invalid Max-Age is ignored
                            }
                            break;
                        case "secure":
                            cookie.set("secure", true);
                            break;
                        case "httponly":
                            cookie.set("httpOnly", true);
                            break;
                        default:
                            break;
                    }
                }
                return cookie;
            default:
                break;
        }
        parseSetCookieHeaderFrame frame = new parseSetCookieHeaderFrame();
        frame._0 = cookie;
        frame._1 = header;
        frame._syn0 = headerSet;
        frame._6 = name;
        frame._7 = value;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return cookie;
    }

    /**
     * True when the cookie's expires attribute is a date in the form of RFC 1123 (as
     * "Wed, 21 Oct 2015 07:28:00 GMT").
     */
    public static boolean isExpiresAttributeValid(Strand strand, ObjectValue cookie, boolean cookieSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object parsed = null;
        boolean result = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            isExpiresAttributeValidFrame frame = (isExpiresAttributeValidFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            cookie = frame._1;
            cookieSet = frame._syn0;
            parsed = frame._2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // A missing expires is not valid, and no parse is attempted.
                if (cookie.get("expires") == null) {
                    return false;
                }
            case 1:
                state = 1;
                parsed = timelib.parse(strand, (String) cookie.get("expires"), true, EXPIRES_FORMAT, true);
                if (strand.isYielded()) {
                    break;
                }
                // The type test is the validity check. A Time result means the text matched
                // EXPIRES_FORMAT, and any other result means it did not.
                result = TypeChecker.checkIsType(parsed, ballerina.time.___init.$type$Time);
                return result;
            default:
                break;
        }
        isExpiresAttributeValidFrame frame = new isExpiresAttributeValidFrame();
        frame._0 = result;
        frame._1 = cookie;
        frame._syn0 = cookieSet;
        frame._2 = parsed;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * A positive maxAge counts from createdTime, a negative one means expired; without maxAge a
     * valid expires date decides; with neither the cookie does not expire.
     */
    public static boolean isExpired(Strand strand, ObjectValue cookie, boolean cookieSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long maxAge = 0L;
        MapValue now = null;
        Object parsed = null;
        boolean result = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            isExpiredFrame frame = (isExpiredFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            cookie = frame._1;
            cookieSet = frame._syn0;
            maxAge = frame._2;
            now = frame._7;
            parsed = frame._30;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // maxAge is checked first. A negative value returns true at once. With maxAge 0
                // and no expires there is nothing to compare against, so the cookie does not
                // expire.
                maxAge = TypeChecker.anyToInt(cookie.get("maxAge"));
                if (maxAge < 0) {
                    return true;
                }
                if (maxAge == 0 && cookie.get("expires") == null) {
                    return false;
                }
            case 1:
                state = 1;
                // The current time is needed by both the Max-Age test and the expires test. It is
                // therefore fetched before either, and it is saved in the frame if the call
                // yields.
                now = timelib.currentTime(strand);
                if (strand.isYielded()) {
                    break;
                }
                if (maxAge > 0) {
                    MapValue created = (MapValue) cookie.get("createdTime");
                    // maxAge is in seconds and is multiplied by 1000 to match the integer time
                    // field. Example: created at 1000000 with maxAge 60 gives 1060000, so a now of
                    // 1060000 or later means expired.
                    return TypeChecker.anyToInt(created.get("time")) + maxAge * 1000 <= TypeChecker.anyToInt(now.get("time"));
                }
            // Reached only with maxAge 0 and an expires value, because a positive maxAge has
            // already returned above. Max-Age therefore takes precedence over Expires.
            case 2:
                state = 2;
                parsed = timelib.parse(strand, (String) cookie.get("expires"), true, EXPIRES_FORMAT, true);
                if (strand.isYielded()) {
                    break;
                }
                // An expires value that does not parse as a Time gives false, so an invalid date
                // never expires the cookie.
                result = TypeChecker.checkIsType(parsed, ballerina.time.___init.$type$Time)
                        && TypeChecker.anyToInt(((MapValue) parsed).get("time")) <= TypeChecker.anyToInt(now.get("time"));
                return result;
            default:
                break;
        }
        isExpiredFrame frame = new isExpiredFrame();
        frame._0 = result;
        frame._1 = cookie;
        frame._syn0 = cookieSet;
        frame._2 = maxAge;
        frame._7 = now;
        frame._30 = parsed;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Path match of RFC 6265 5.1.4 between the request path (its query left out) and the cookie's
     * path.
     */
    public static boolean checkPath(Strand strand, String path, boolean pathSet, ObjectValue cookie, boolean cookieSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String requestPath = null;
        String cookiePath = null;
        boolean result = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            checkPathFrame frame = (checkPathFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            path = frame._1;
            pathSet = frame._syn0;
            cookie = frame._2;
            cookieSet = frame._syn1;
            requestPath = frame._5;
            cookiePath = frame._13;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The query is stripped from the request path and a leading "/" is added. A cookie
                // without a path counts as "/".
                requestPath = requestPath(strand, path, true);
                cookiePath = cookie.get("path") == null ? "/" : (String) cookie.get("path");
                // Example: the cookie path /docs matches /docs, /docs/ and /docs/a but not /docsx.
                // Unless the cookie path ends with "/", the next request character must be "/".
                // charAt is reached only when the request path starts with the cookie path and
                // differs from it, so it is longer and the index exists.
                result = requestPath.equals(cookiePath) || (requestPath.startsWith(cookiePath)
                        && (cookiePath.endsWith("/") || requestPath.charAt(cookiePath.length()) == '/'));
            case 1:
                break;
            default:
                checkPathFrame frame = new checkPathFrame();
                frame._0 = result;
                frame._1 = path;
                frame._syn0 = pathSet;
                frame._2 = cookie;
                frame._syn1 = cookieSet;
                frame._5 = requestPath;
                frame._13 = cookiePath;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Order of cookies in a Cookie header: longer paths first, then the earlier created first.
     */
    public static long comparator(Strand strand, ObjectValue cookie1, boolean cookie1Set, ObjectValue cookie2,
                                  boolean cookie2Set) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long length1 = 0L;
        long length2 = 0L;
        long result = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            comparatorFrame frame = (comparatorFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            cookie1 = frame._1;
            cookie1Set = frame._syn0;
            cookie2 = frame._2;
            cookie2Set = frame._syn1;
            length1 = frame._11;
            length2 = frame._13;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // A cookie without a path has length 0, so it sorts after any cookie that has a
                // path.
                length1 = cookie1.get("path") == null ? 0 : ((String) cookie1.get("path")).length();
                length2 = cookie2.get("path") == null ? 0 : ((String) cookie2.get("path")).length();
                if (length1 != length2) {
                    // Example: cookie1 with path /a/b (length 4) and cookie2 with path / (length
                    // 1) give 1 - 4 = -3. The negative result puts cookie1 first.
                    result = length2 - length1;
                } else {
                    // Paths of equal length fall back to createdTime. The earlier cookie compares
                    // lower and comes first, and equal times give 0.
                    result = Long.compare(TypeChecker.anyToInt(((MapValue) cookie1.get("createdTime")).get("time")),
                            TypeChecker.anyToInt(((MapValue) cookie2.get("createdTime")).get("time")));
                }
            case 1:
                break;
            default:
                comparatorFrame frame = new comparatorFrame();
                frame._0 = result;
                frame._1 = cookie1;
                frame._syn0 = cookie1Set;
                frame._2 = cookie2;
                frame._syn1 = cookie2Set;
                frame._11 = length1;
                frame._13 = length2;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Domain match of RFC 6265 5.1.3: the same host, or a host name (not an IP address) that ends
     * with "." and the domain.
     */
    public static boolean matchDomain(Strand strand, String host, boolean hostSet, String domain, boolean domainSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // A null host, a null domain or an empty domain never matches.
        if (host == null || domain == null || domain.isEmpty()) {
            return false;
        }
        // Example: host a.b.c matches domain b.c, but host b.c does not match domain a.b.c. Hosts
        // made only of digits and dots, or containing ":", are taken as IP addresses and match
        // only exactly.
        return host.equals(domain) || (host.endsWith("." + domain) && !host.matches("[0-9.]+|.*:.*"));
    }

    /**
     * Lower-case host of a URL, or "" when it has none.
     */
    public static String getHost(Strand strand, String url, boolean urlSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        try {
            // java.net.URI gives a null host for a URL without an authority part and throws on
            // malformed input. Both cases end up as "".
            String host = new URI(url).getHost();
            return host == null ? "" : host.toLowerCase(Locale.ROOT);
        } catch (URISyntaxException e) {
            return "";
        }
    }

    /**
     * The path of a request path without its query; "/" when empty.
     */
    public static String requestPath(Strand strand, String path, boolean pathSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Example: docs/a?x=1 becomes docs/a and then /docs/a. A null or empty path becomes "/".
        String requestPath = path == null ? "" : path;
        int query = requestPath.indexOf('?');
        requestPath = query < 0 ? requestPath : requestPath.substring(0, query);
        return requestPath.startsWith("/") ? requestPath : "/" + requestPath;
    }

    /**
     * Default path of RFC 6265 5.1.4: the request path up to its last "/", or "/".
     */
    public static String defaultPath(Strand strand, String path, boolean pathSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String requestPath = requestPath(strand, path, true);
        int last = requestPath.lastIndexOf('/');
        // Example: /docs/a gives /docs, while /docs and / both give "/", because their last "/" is
        // at index 0.
        return last <= 0 ? "/" : requestPath.substring(0, last);
    }
}
