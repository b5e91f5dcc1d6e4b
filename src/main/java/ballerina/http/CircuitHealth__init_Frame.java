/*
 * Public typed slots with no behaviour; they hold null, false and 0 until callers assign them.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of CircuitHealth__init_ across a yield.
public class CircuitHealth__init_Frame {
    public Object _1;
    public boolean _2;
    public String _4, _7, _10, _13, _17;
    public long _5, _8, _15;
    public MapValue _11, $__self;
    public ArrayValue _14;
    /**
     * Set to 0 explicitly, the same value as the int default.
     */
    public int state = 0;
}
