package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of FailoverConfig__init_ across a yield.
public class FailoverConfig__init_Frame {
    public Object _1;
    public ArrayValue _2;
    public long _3, _6;
    public String _5, _8;
    public MapValue $__self;
    public int state = 0;
}
