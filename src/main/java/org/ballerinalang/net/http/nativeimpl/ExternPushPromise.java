/*
 * Gives read and write access to a push promise's headers, backed by a Netty DefaultHttpHeaders
 * kept in native data. Every accessor goes through headers(), so whichever is called first creates
 * the map. Lists are returned as handle arrays, one HandleValue per string.
 */
package org.ballerinalang.net.http.nativeimpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.HttpHeaders;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The headers of a PushPromise, kept as its native data under HEADERS and created on first use.
 */
public class ExternPushPromise {
    public static final String HEADERS = "headers";

    public static HttpHeaders headers(ObjectValue promise) {
        // Locking the promise makes the check and the create one step, so concurrent callers share
        // one header map.
        synchronized (promise) {
            HttpHeaders headers = (HttpHeaders) promise.getNativeData(HEADERS);
            if (headers == null) {
                headers = new DefaultHttpHeaders();
                promise.addNativeData(HEADERS, headers);
            }
            return headers;
        }
    }

    public static boolean hasHeader(ObjectValue promise, String name) {
        return headers(promise).contains(name);
    }

    public static String getHeader(ObjectValue promise, String name) {
        // Netty returns the first value, or null when the header is absent.
        return headers(promise).get(name);
    }

    public static ArrayValue getHeaders(ObjectValue promise, String name) {
        return handles(headers(promise).getAll(name));
    }

    public static void addHeader(ObjectValue promise, String name, String value) {
        headers(promise).add(name, value);
    }

    public static void setHeader(ObjectValue promise, String name, String value) {
        // Replaces every existing value of the name with the single value.
        headers(promise).set(name, value);
    }

    public static void removeHeader(ObjectValue promise, String name) {
        headers(promise).remove(name);
    }

    public static void removeAllHeaders(ObjectValue promise) {
        headers(promise).clear();
    }

    public static ArrayValue getHeaderNames(ObjectValue promise) {
        // Names differing only in case are one header.
        Set<String> seen = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        List<String> names = new ArrayList<>();
        for (String name : headers(promise).names()) {
            // The first spelling seen is kept, so "Accept" followed by "accept" yields only
            // "Accept".
            if (seen.add(name)) {
                names.add(name);
            }
        }
        return handles(names);
    }

    // A handle[] of the strings.
    private static ArrayValue handles(List<String> values) {
        // The array is sized to the list, so an empty list gives an empty handle array.
        ArrayValue array = new ArrayValueImpl(new BArrayType(BTypes.typeHandle), values.size());
        for (int i = 0; i < values.size(); i++) {
            array.add(i, new HandleValue(values.get(i)));
        }
        return array;
    }
}
