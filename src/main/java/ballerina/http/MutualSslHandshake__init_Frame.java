package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of MutualSslHandshake__init_ across a yield.
public class MutualSslHandshake__init_Frame {
    public Object _1, _2, _3, _6, _7;
    public String _5, _9;
    public MapValue $__self;
    public int state = 0;
}
