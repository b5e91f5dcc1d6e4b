package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of pong across a yield.
public class WebSocketCaller_pongFrame {
    public Object _1;
    public ArrayValue _2;
    public ObjectValue _3;
    public String _5;
    public boolean _syn0;
    public int state = 0;
}
