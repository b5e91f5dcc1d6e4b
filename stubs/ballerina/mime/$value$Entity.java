// Stand-in for the mime module: an entity with headers (names case-insensitive, several values each)
// and a body held as bytes. The content type is the Content-Type header.
package ballerina.mime;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.AbstractObjectValue;

public class $value$Entity extends AbstractObjectValue implements ObjectValue {
    private static final String CONTENT_TYPE = "Content-Type";

    private final LinkedHashMap<String, List<String>> headers = new LinkedHashMap<>();
    private byte[] body = new byte[0];

    public $value$Entity(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$__init$":
                return null;
            case "setText": {
                // The optional second argument is the content type.
                boolean typeSupplied = args.length > 3 && Boolean.TRUE.equals(args[3]) && args[2] != null;
                setBody(String.valueOf(args[0]).getBytes(StandardCharsets.UTF_8));
                setHeaderValue(CONTENT_TYPE, typeSupplied ? (String) args[2] : "text/plain");
                return null;
            }
            case "getText":
                return new String(getBody(), StandardCharsets.UTF_8);
        }
        // Only setText and getText are answered here; other Entity methods of the mime module,
        // such as setJson or getHeader, end in this runtime exception.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    // A copy of the headers, keyed by the name as first given.
    public synchronized LinkedHashMap<String, List<String>> getHeaderMap() {
        LinkedHashMap<String, List<String>> copy = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    public synchronized String getHeaderValue(String name) {
        List<String> values = headers.get(key(name));
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public synchronized List<String> getHeaderValues(String name) {
        List<String> values = headers.get(key(name));
        return values == null ? new ArrayList<>() : new ArrayList<>(values);
    }

    public synchronized void setHeaderValue(String name, String value) {
        headers.remove(key(name));
        addHeaderValue(name, value);
    }

    public synchronized void addHeaderValue(String name, String value) {
        headers.computeIfAbsent(key(name), k -> new ArrayList<>()).add(value);
    }

    public synchronized byte[] getBody() {
        return body.clone();
    }

    public synchronized void setBody(byte[] body) {
        this.body = body == null ? new byte[0] : body.clone();
    }

    // The stored spelling of a header name, or the name itself when it is not there yet.
    private String key(String name) {
        for (String existing : headers.keySet()) {
            if (existing.equalsIgnoreCase(name)) {
                return existing;
            }
        }
        return name;
    }
}
