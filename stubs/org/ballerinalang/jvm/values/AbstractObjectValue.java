// Stand-in for the language runtime: the base of every object value, with its type and native data.
package org.ballerinalang.jvm.values;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;

public abstract class AbstractObjectValue implements ObjectValue {
    private final BObjectType type;
    private final Map<String, Object> nativeData = new ConcurrentHashMap<>();
    private volatile boolean frozen;

    public AbstractObjectValue(BObjectType type) {
        this.type = type;
    }

    @Override
    public BType getType() {
        return type;
    }

    @Override
    public void addNativeData(String key, Object data) {
        if (data == null) {
            nativeData.remove(key);
        } else {
            nativeData.put(key, data);
        }
    }

    @Override
    public Object getNativeData(String key) {
        return nativeData.get(key);
    }

    public void freezeDirect() {
        frozen = true;
    }

    protected void checkFieldUpdate(String fieldName, Object value) {
        if (frozen) {
            throw BallerinaErrors.createError("{ballerina/lang.object}InherentTypeViolation",
                    "modification not allowed on readonly value: field " + fieldName);
        }
    }

    @Override
    public String toString() {
        return "object " + type;
    }
}
