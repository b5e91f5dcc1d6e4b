package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of ClientConfiguration__init_ across a yield.
public class ClientConfiguration__init_Frame {
    public Object _1, _2, _3;
    public String _5;
    public MapValue $__self;
    public int state = 0;
}
