package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of ProxyConfig__init_ across a yield.
public class ProxyConfig__init_Frame {
    public Object _1;
    public String _2, _4, _7, _8, _10, _11, _13;
    public long _5;
    public MapValue $__self;
    public int state = 0;
}
