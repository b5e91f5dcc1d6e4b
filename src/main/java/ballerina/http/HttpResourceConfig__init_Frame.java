/*
 * Field-only holder of public typed slots, including three ArrayValue slots and three long slots.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of HttpResourceConfig__init_ across a yield.
public class HttpResourceConfig__init_Frame {
    public Object _1, _28, _29;
    public ArrayValue _2, _12, _16;
    public long _3, _13, _17;
    public String _5, _6, _8, _9, _11, _15, _19, _24, _27, _31;
    public MapValue _20, $__self;
    /**
     * The single boolean slot, false until assigned.
     */
    public boolean _25;
    public int state = 0;
}
