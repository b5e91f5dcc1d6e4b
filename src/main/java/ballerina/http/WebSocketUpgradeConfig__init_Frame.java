package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of WebSocketUpgradeConfig__init_ across a yield.
public class WebSocketUpgradeConfig__init_Frame {
    public Object _1;
    public String _2, _4;
    public MapValue $__self;
    public int state = 0;
}
