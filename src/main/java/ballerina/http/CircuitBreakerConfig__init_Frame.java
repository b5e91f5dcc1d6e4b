/*
 * Field-only holder of typed slots, with $__self declared as a MapValue slot next to _2.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of CircuitBreakerConfig__init_ across a yield.
public class CircuitBreakerConfig__init_Frame {
    public Object _1;
    public MapValue _2, $__self;
    public String _6, _9, _12, _16;
    /**
     * The only double slot, 0.0 on a fresh frame.
     */
    public double _7;
    public long _10, _14;
    public ArrayValue _13;
    public int state = 0;
}
