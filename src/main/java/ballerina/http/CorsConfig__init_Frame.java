/*
 * Public typed slots only; four ArrayValue slots sit beside five long slots.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of CorsConfig__init_ across a yield.
public class CorsConfig__init_Frame {
    public Object _1;
    public ArrayValue _2, _6, _10, _14;
    public long _3, _7, _11, _15, _21;
    public String _5, _9, _13, _17, _20, _23;
    public boolean _18;
    /**
     * $__self is a MapValue slot, null until assigned.
     */
    public MapValue $__self;
    public int state = 0;
}
