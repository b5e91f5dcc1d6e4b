package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of HTTPError__init_ across a yield.
public class HTTPError__init_Frame {
    public Object _1;
    public String _2, _4;
    public MapValue $__self;
    public int state = 0;
}
