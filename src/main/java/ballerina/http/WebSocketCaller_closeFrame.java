package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of close across a yield.
public class WebSocketCaller_closeFrame {
    public Object _1, _2, _5, _7;
    public long _4, _8;
    public ObjectValue _10;
    public String _12;
    public boolean _syn0, _syn1, _syn2;
    public int state = 0;
}
