package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of HttpServiceConfig__init_ across a yield.
public class HttpServiceConfig__init_Frame {
    public Object _1, _13, _14;
    public String _2, _4, _5, _7, _12, _15, _17, _22, _27;
    public MapValue _8, _18, _23, $__self;
    public int state = 0;
}
