package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of initGlobalPool across a yield.
public class ConnectionManager_initGlobalPoolFrame {
    public Object _1;
    public MapValue _2;
    public boolean _syn0;
    public int state = 0;
}
