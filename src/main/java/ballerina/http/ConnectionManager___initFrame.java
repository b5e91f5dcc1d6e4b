package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of __init across a yield.
public class ConnectionManager___initFrame {
    public Object _1, _6;
    public MapValue _3;
    public String _5;
    public int state = 0;
}
