// Stand-in for the language runtime: a method of an object or service type, with its annotations.
package org.ballerinalang.jvm.types;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttachedFunction {
    public final String funcName;
    private final Map<String, Object> annotations = new LinkedHashMap<>();

    public AttachedFunction(String funcName) {
        this.funcName = funcName;
    }

    public String getName() {
        return funcName;
    }

    public Object getAnnotation(String key) {
        return annotations.get(key);
    }

    public void addAnnotation(String key, Object value) {
        annotations.put(key, value);
    }
}
