package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of HttpTimeoutError__init_ across a yield.
public class HttpTimeoutError__init_Frame {
    public Object _1, _5, _6;
    public String _2, _4, _8, _11;
    public long _9;
    public MapValue $__self;
    public int state = 0;
}
