package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of initEndpoint across a yield.
public class WebSocketClient_initEndpointFrame {
    public Object _1, _2;
    public MapValue _4;
    public String _6, _7;
    public boolean _8;
    public int state = 0;
}
