package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of $__init$ across a yield.
public class ConnectionManager_$__init$Frame {
    public Object _1;
    public MapValue _2;
    public String _6;
    public int state = 0;
}
