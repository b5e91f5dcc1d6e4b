package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of ready across a yield.
public class WebSocketClient_readyFrame {
    public Object _1;
    public ObjectValue _2;
    public String _4;
    public int state = 0;
}
