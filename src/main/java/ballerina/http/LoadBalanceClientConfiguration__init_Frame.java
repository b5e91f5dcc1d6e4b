/*
 * Field-only holder of public typed slots, with no methods and no constructor beyond the default.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of LoadBalanceClientConfiguration__init_ across a yield.
public class LoadBalanceClientConfiguration__init_Frame {
    public Object _1, _6, _7;
    public ArrayValue _2;
    public long _3;
    public String _5, _9, _12;
    /**
     * The single boolean slot, false on a new frame.
     */
    public boolean _10;
    public MapValue $__self;
    public int state = 0;
}
