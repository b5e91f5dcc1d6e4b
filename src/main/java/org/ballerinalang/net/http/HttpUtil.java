/*
 * Helpers for the natives. They build Request and Response objects by running their init on a new
 * strand, and attach a mime Entity to a message on first use. They also build read-only HTTP
 * errors whose detail carries a message, and write language values as JSON text.
 */
package org.ballerinalang.net.http;

import java.util.Map;

import ballerina.http.$value$Detail;
import ballerina.http.$value$Request;
import ballerina.http.$value$Response;
import ballerina.http.___init;
import ballerina.lang_value.value;
import ballerina.mime.$value$Entity;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Helpers shared by the natives: messages, their entities and the module's errors.
 */
public class HttpUtil {
    /**
     * Native-data key under which getEntity caches a message's entity.
     */
    public static final String ENTITY = "entity";

    public static ObjectValue createRequest() {
        return createObject(new $value$Request(___init.$type$Request));
    }

    public static ObjectValue createResponse() {
        return createObject(new $value$Response(___init.$type$Response));
    }

    // Runs the object's $__init$ on a new strand; each argument is passed as supplied.
    public static ObjectValue createObject(ObjectValue object, Object... args) {
        // Init takes each argument followed by a true flag, so (a, b) becomes [a, true, b, true];
        // no arguments give an empty array.
        Object[] callArgs = new Object[args.length * 2];
        for (int i = 0; i < args.length; i++) {
            callArgs[2 * i] = args[i];
            callArgs[2 * i + 1] = true;
        }
        // Init runs on a new strand, not on the caller's.
        object.call(new Strand(), "$__init$", callArgs);
        return object;
    }

    // The message's entity, created on first use.
    public static $value$Entity getEntity(ObjectValue message) {
        // Locking the message makes the check and the create one step, so concurrent callers share
        // a single entity.
        synchronized (message) {
            $value$Entity entity = ($value$Entity) message.getNativeData(ENTITY);
            if (entity == null) {
                entity = new $value$Entity(ballerina.mime.___init.$type$Entity);
                entity.call(new Strand(), "$__init$", new Object[0]);
                message.addNativeData(ENTITY, entity);
            }
            return entity;
        }
    }

    public static ErrorValue createHttpError(BErrorType type, String message) {
        Strand strand = new Strand();
        $value$Detail detail = new $value$Detail<>(___init.$type$Detail);
        $value$Detail.$init(strand, detail);
        MapUtils.handleMapStore(detail, "message", message);
        // The detail record is cloned read-only before it becomes the error's detail.
        MapValue frozen = (MapValue) value.cloneReadOnly(strand, detail, true);
        // The reason is the type name with the module prefix, for example
        // "{ballerina/http}GenericClientError".
        return new ErrorValue(type, "{ballerina/http}" + type.getName(), frozen);
    }

    // JSON text for a language-level value: a string payload is taken as JSON text already.
    public static String toJsonString(Object value) {
        // A string is returned unquoted and unchanged.
        if (value instanceof String) {
            return (String) value;
        }
        StringBuilder json = new StringBuilder();
        appendJson(json, value);
        return json.toString();
    }

    private static void appendJson(StringBuilder json, Object value) {
        // Null becomes null, and numbers and booleans use toString, for example 3.5 stays 3.5.
        if (value == null || value instanceof Number || value instanceof Boolean) {
            json.append(value == null ? "null" : value.toString());
        } else if (value instanceof MapValue) {
            json.append('{');
            String separator = "";
            // Fields follow the map's entry order, and each key is passed through String.valueOf
            // and then quoted.
            for (Object entry : ((MapValue<?, ?>) value).entrySet()) {
                Map.Entry<?, ?> field = (Map.Entry<?, ?>) entry;
                json.append(separator);
                appendString(json, String.valueOf(field.getKey()));
                json.append(':');
                appendJson(json, field.getValue());
                separator = ",";
            }
            json.append('}');
        } else if (value instanceof ArrayValue) {
            json.append('[');
            ArrayValue array = (ArrayValue) value;
            for (int i = 0; i < array.size(); i++) {
                // A comma goes before every element but the first, so an empty array gives [].
                json.append(i == 0 ? "" : ",");
                appendJson(json, array.get(i));
            }
            json.append(']');
        } else {
            // Any other value is written as the quoted text of its toString.
            appendString(json, value.toString());
        }
    }

    private static void appendString(StringBuilder json, String text) {
        json.append('"');
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                json.append('\\').append(c);
            } else if (c < 0x20) {
                json.append(String.format("\\u%04x", (int) c));
            } else {
                json.append(c);
            }
        }
        json.append('"');
    }
}
