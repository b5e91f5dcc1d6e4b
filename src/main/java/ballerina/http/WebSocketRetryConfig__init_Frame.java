package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of WebSocketRetryConfig__init_ across a yield.
public class WebSocketRetryConfig__init_Frame {
    public Object _1;
    public long _2, _5, _11;
    public String _4, _7, _10, _13;
    public double _8;
    public MapValue $__self;
    public int state = 0;
}
