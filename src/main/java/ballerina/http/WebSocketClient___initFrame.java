package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of __init across a yield.
public class WebSocketClient___initFrame {
    public Object _1, _3, _5, _10, _13, _28;
    public String _2, _8, _26;
    public MapValue _9, _15, _20;
    public boolean _14, _18, _syn0, _syn1;
    public int state = 0;
}
