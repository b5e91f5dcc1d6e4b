package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of Local__init_ across a yield.
public class Local__init_Frame {
    public Object _1;
    public String _2, _4, _7;
    public long _5;
    public MapValue $__self;
    public int state = 0;
}
