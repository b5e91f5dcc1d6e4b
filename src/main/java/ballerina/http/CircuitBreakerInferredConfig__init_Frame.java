/*
 * Field-only holder of public typed slots; a new frame leaves references null and numbers zero.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of CircuitBreakerInferredConfig__init_ across a yield.
public class CircuitBreakerInferredConfig__init_Frame {
    public Object _1;
    public double _2;
    public String _4, _7, _11, _14, _19;
    public long _5, _9, _12;
    public ArrayValue _8;
    /**
     * $__self shares its declaration with _15 as a MapValue slot.
     */
    public MapValue _15, $__self;
    public int state = 0;
}
