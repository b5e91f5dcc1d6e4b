/*
 * Field-only holder of public typed slots, all at Java defaults on a new frame.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of FailoverInferredConfig__init_ across a yield.
public class FailoverInferredConfig__init_Frame {
    public Object _1;
    public ArrayValue _2, _6;
    public long _3, _7, _10;
    public String _5, _9, _12;
    public MapValue $__self;
    /**
     * Starts at 0.
     */
    public int state = 0;
}
