package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of ClientHttp1Settings__init_ across a yield.
public class ClientHttp1Settings__init_Frame {
    public Object _1, _2, _3, _7, _8, _12, _13;
    public String _4, _6, _9, _11, _15;
    public MapValue $__self;
    public int state = 0;
}
