package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of HttpParamOrderConfig__init_ across a yield.
public class HttpParamOrderConfig__init_Frame {
    public Object _1;
    public MapValue _2, $__self;
    public String _6;
    public int state = 0;
}
