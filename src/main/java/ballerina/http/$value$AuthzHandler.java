/*
 * Decides on a strand whether the invocation context's principal holds a request's required
 * scopes, and stores each answer in one of two optional cache objects. canProcess has to run
 * before process on the same context, because it stores REQUEST_METHOD in the attributes that
 * process uses for the cache key. process checks the positive cache, then the negative one, and
 * only computes the answer from the principal's scopes when neither cache has the key. It then
 * puts the answer in the matching cache. Any cache call may yield the strand, so process saves its
 * scopes, key, answer and step in a frame and resumes from that step.
 */
package ballerina.http;

import ballerina.runtime.runtime;
import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Authorizes the principal that authentication put in the invocation context: its scopes must
 * include the required ones. Answers are kept in the positive and negative caches (either may be
 * nil), keyed by the user, the scopes, the service, the resource and the request method.
 */
public class $value$AuthzHandler extends AbstractObjectValue implements ObjectValue {
    /**
     * Kept as Object because either cache may be nil; cache() treats anything that is not an
     * ObjectValue as no cache.
     */
    Object positiveAuthzCache;
    public final BLock $lockpositiveAuthzCache = new BLock();
    Object negativeAuthzCache;
    public final BLock $locknegativeAuthzCache = new BLock();

    public $value$AuthzHandler(BObjectType type) {
        super(type);
    }

    public Object $__init$(Strand strand, Object positiveAuthzCache, boolean positiveSet, Object negativeAuthzCache,
            boolean negativeSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        set("positiveAuthzCache", positiveAuthzCache);
        set("negativeAuthzCache", negativeAuthzCache);
        return null;
    }

    /** True when an authenticated principal is in the invocation context; notes the request's method. */
    public boolean canProcess(Strand strand, ObjectValue request, boolean requestSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        MapValue context = runtime.getInvocationContext(strand);
        ((MapValue) context.get("attributes")).put("REQUEST_METHOD", request.get("method"));
        Object username = ((MapValue) context.get("principal")).get("username");
        // Only a non-empty string username counts: nil or "" gives false.
        return username instanceof String && !((String) username).isEmpty();
    }

    /**
     * Whether the principal has the scopes: one of a string[], or one of each group of a
     * string[][]. A cached answer is used when there is one.
     */
    public boolean process(Strand strand, ArrayValue scopes, boolean scopesSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String key = null;
        Object cached = null;
        boolean authorized = false;
        int state = 0;
        // A positive resumeIndex means this is a resumed call, so it pops the frame pushed at the
        // end of the earlier run. cached is not saved, because every step that reads it sets it
        // first.
        if (strand.resumeIndex > 0) {
            AuthzHandler_processFrame frame = (AuthzHandler_processFrame) strand.frames[--strand.resumeIndex];
            scopes = frame._1;
            key = frame._2;
            authorized = frame._3;
            state = frame.state;
        }
        // The caches and the principal are read again on every entry, resumed calls included, so
        // they are not stored in the frame.
        ObjectValue positiveCache = cache("positiveAuthzCache");
        ObjectValue negativeCache = cache("negativeAuthzCache");
        MapValue principal = (MapValue) runtime.getInvocationContext(strand).get("principal");
        switch (state) {
            case 0:
                MapValue attributes = (MapValue) runtime.getInvocationContext(strand).get("attributes");
                key = generateAuthzCacheKey((String) principal.get("username"), scopes,
                        (String) attributes.get("SERVICE_NAME"), (String) attributes.get("RESOURCE_NAME"),
                        (String) attributes.get("REQUEST_METHOD"));
                // The cases fall through, and each sets state to the next step before moving on. A
                // yield in a later step therefore resumes there without repeating earlier calls.
                state = 1;
            case 1:
                if (positiveCache != null) {
                    cached = positiveCache.call(strand, "hasKey", new Object[]{key, true});
                    // A yielded hasKey leaves the switch with state 1, so the frame is saved and
                    // the lookup runs again on resume.
                    if (strand.isYielded()) break;
                    if (Boolean.TRUE.equals(cached)) {
                        return true;
                    }
                }
                state = 2;
            case 2:
                if (negativeCache != null) {
                    cached = negativeCache.call(strand, "hasKey", new Object[]{key, true});
                    if (strand.isYielded()) break;
                    if (Boolean.TRUE.equals(cached)) {
                        return false;
                    }
                }
                // Reached only when neither cache holds the key or both caches are nil.
                authorized = hasScopes((ArrayValue) principal.get("scopes"), scopes);
                state = 3;
            case 3:
                // A true answer goes to the positive cache and a false one to the negative cache;
                // if that cache is missing, the put is skipped.
                ObjectValue answerCache = authorized ? positiveCache : negativeCache;
                if (answerCache != null) {
                    answerCache.call(strand, "put", new Object[]{key, true, authorized, true});
                    if (strand.isYielded()) break;
                }
                return authorized;
        }
        AuthzHandler_processFrame frame = new AuthzHandler_processFrame();
        frame._1 = scopes;
        frame._2 = key;
        frame._3 = authorized;
        frame.state = state;
        // The frame is pushed at resumeIndex and the index is then advanced, which pairs with the
        // decrement-and-pop at entry.
        strand.frames[strand.resumeIndex++] = frame;
        return false;
    }

    private ObjectValue cache(String name) {
        Object cache = get(name);
        return cache instanceof ObjectValue ? (ObjectValue) cache : null;
    }

    /**
     * A nested required list means every group needs at least one match. For user scopes ["b","c"]
     * and required [["a","b"],["c"]], b matches the first group and c matches the second, so the
     * result is true. A flat list ["a","b"] needs just one match. An empty list is true, and null
     * user scopes give false otherwise.
     */
    private static boolean hasScopes(ArrayValue userScopes, ArrayValue required) {
        // Only the first element decides whether the list is treated as nested.
        if (required.size() > 0 && required.get(0) instanceof ArrayValue) {
            for (int i = 0; i < required.size(); i++) {
                if (!hasScopes(userScopes, (ArrayValue) required.get(i))) {
                    return false;
                }
            }
            return true;
        }
        if (required.size() == 0) {
            return true;
        }
        for (int i = 0; userScopes != null && i < userScopes.size(); i++) {
            for (int j = 0; j < required.size(); j++) {
                if (userScopes.get(i).equals(required.get(j))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For user u1, service svc, resource res, method GET and scopes [["a","b"],"c"], the key is
     * "u1-svc-res-GET-[-a-b]-c". A null part is appended as "null".
     */
    private static String generateAuthzCacheKey(String username, ArrayValue scopes, String serviceName,
            String resourceName, String requestMethod) {
        StringBuilder key = new StringBuilder();
        key.append(username).append('-').append(serviceName).append('-').append(resourceName).append('-')
                .append(requestMethod);
        appendScopes(key, scopes);
        return key.toString();
    }

    private static void appendScopes(StringBuilder key, ArrayValue scopes) {
        for (int i = 0; i < scopes.size(); i++) {
            Object scope = scopes.get(i);
            if (scope instanceof ArrayValue) {
                key.append("-[");
                appendScopes(key, (ArrayValue) scope);
                key.append(']');
            } else {
                key.append('-').append(scope);
            }
        }
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$__init$":
                // Arguments come in value and flag pairs, so the two caches are at indexes 0 and
                // 2.
                return $__init$(strand, args[0], (boolean) args[1], args[2], (boolean) args[3]);
            case "canProcess":
                return canProcess(strand, (ObjectValue) args[0], (boolean) args[1]);
            case "process":
                return process(strand, (ArrayValue) args[0], (boolean) args[1]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Only the two cache fields are known names; any other name throws, here and in set.
     */
    @Override
    public Object get(String name) {
        switch (name) {
            case "positiveAuthzCache":
                return positiveAuthzCache;
            case "negativeAuthzCache":
                return negativeAuthzCache;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "positiveAuthzCache":
                positiveAuthzCache = value;
                return;
            case "negativeAuthzCache":
                negativeAuthzCache = value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
