// Stand-in for the language runtime: an object (or service) type with its methods and annotations.
// An abstract object type is matched by any object whose type has all of its methods.
package org.ballerinalang.jvm.types;

import java.util.LinkedHashMap;
import java.util.Map;

public class BObjectType extends BType {
    private final boolean isAbstract;
    private final AttachedFunction[] attachedFunctions;
    private final Map<String, Object> annotations = new LinkedHashMap<>();

    public BObjectType(String typeName, String pkgPath, boolean isAbstract, String... methods) {
        super(typeName, pkgPath);
        this.isAbstract = isAbstract;
        this.attachedFunctions = new AttachedFunction[methods.length];
        for (int i = 0; i < methods.length; i++) {
            attachedFunctions[i] = new AttachedFunction(methods[i]);
        }
    }

    public boolean isAbstract() {
        return isAbstract;
    }

    public AttachedFunction[] getAttachedFunctions() {
        return attachedFunctions;
    }

    public AttachedFunction getAttachedFunction(String name) {
        for (AttachedFunction function : attachedFunctions) {
            if (function.funcName.equals(name)) {
                return function;
            }
        }
        return null;
    }

    public Object getAnnotation(String key) {
        return annotations.get(key);
    }

    public void addAnnotation(String key, Object value) {
        annotations.put(key, value);
    }
}
