package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of pushText across a yield.
public class WebSocketClient_pushTextFrame {
    public Object _1, _2;
    public boolean _3, _syn0, _syn1;
    public ObjectValue _5;
    public String _7;
    public int state = 0;
}
