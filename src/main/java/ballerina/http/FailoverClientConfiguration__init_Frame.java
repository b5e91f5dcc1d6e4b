/*
 * Public typed slots and no methods; long slots are the largest group, with eleven of them.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of FailoverClientConfiguration__init_ across a yield.
public class FailoverClientConfiguration__init_Frame {
    public Object _1;
    /**
     * Two ArrayValue slots, null until assigned.
     */
    public ArrayValue _2, _6;
    public long _3, _7, _8, _9, _10, _11, _12, _13, _14, _15, _18;
    public String _5, _17, _20;
    public MapValue $__self;
    /**
     * Starts at 0.
     */
    public int state = 0;
}
