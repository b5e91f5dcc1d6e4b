/*
 * Same field layout as the RetryConfig frame: typed saved values, a double, the $__self map, and
 * state marking the resume step.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of RetryInferredConfig__init_ across a yield.
public class RetryInferredConfig__init_Frame {
    public Object _1;
    public long _2, _5, _11, _15;
    public String _4, _7, _10, _13, _17;
    public double _8;
    public ArrayValue _14;
    public MapValue $__self;
    public int state = 0;
}
