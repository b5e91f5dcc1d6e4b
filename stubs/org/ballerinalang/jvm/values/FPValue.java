// Stand-in for the language runtime: a function value.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BType;

public class FPValue implements RefValue {
    private final Function<Object[], Object> function;
    private final BFunctionType type;
    private final Map<String, Object> annotations = new LinkedHashMap<>();

    /**
     * The isConcurrent argument is dropped in this stub, while the runtime's FPValue keeps it.
     */
    public FPValue(Function<Object[], Object> function, BFunctionType type, boolean isConcurrent) {
        this.function = function;
        this.type = type;
    }

    public Object call(Object[] args) {
        return function.apply(args);
    }

    public void addAnnotation(String key, Object value) {
        annotations.put(key, value);
    }

    @Override
    public BType getType() {
        return type;
    }
}
