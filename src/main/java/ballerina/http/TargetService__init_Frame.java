package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of TargetService__init_ across a yield.
public class TargetService__init_Frame {
    public Object _1, _5, _6;
    public String _2, _4, _8;
    public MapValue $__self;
    public int state = 0;
}
