// Stand-in for the language runtime: an error value; unchecked, so it can be thrown as a panic.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

public class ErrorValue extends RuntimeException implements RefValue {
    private final BType type;
    private final String reason;
    private final MapValue details;

    public ErrorValue(BType type, String reason, MapValue details) {
        super(reason);
        this.type = type;
        this.reason = reason;
        this.details = details;
    }

    @Override
    public BType getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public MapValue getDetails() {
        return details;
    }

    @Override
    public String getMessage() {
        Object message = details == null ? null : details.get("message");
        return message == null ? reason : reason + " " + message;
    }
}
