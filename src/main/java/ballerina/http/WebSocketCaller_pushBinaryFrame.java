package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of pushBinary across a yield.
public class WebSocketCaller_pushBinaryFrame {
    public Object _1;
    public ArrayValue _2;
    public boolean _3, _syn0, _syn1;
    public ObjectValue _5;
    public String _7;
    public int state = 0;
}
