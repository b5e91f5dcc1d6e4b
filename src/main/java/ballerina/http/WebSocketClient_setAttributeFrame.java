package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of setAttribute across a yield.
public class WebSocketClient_setAttributeFrame {
    public Object _1, _3;
    public String _2, _7;
    public MapValue _5;
    public boolean _syn0, _syn1;
    public int state = 0;
}
