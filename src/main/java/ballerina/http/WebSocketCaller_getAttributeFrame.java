package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of getAttribute across a yield.
public class WebSocketCaller_getAttributeFrame {
    public Object _1;
    public String _2, _5;
    public MapValue _3;
    public boolean _syn0;
    public int state = 0;
}
