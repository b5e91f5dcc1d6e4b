package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of ClientHttp2Settings__init_ across a yield.
public class ClientHttp2Settings__init_Frame {
    public Object _1;
    public boolean _2;
    public String _4;
    public MapValue $__self;
    public int state = 0;
}
