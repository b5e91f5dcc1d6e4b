package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of removeAttribute across a yield.
public class WebSocketCaller_removeAttributeFrame {
    public Object _1, _8;
    public String _2, _6;
    public MapValue _4;
    public boolean _syn0;
    public int state = 0;
}
