package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of Cookie.$__init$ across a yield.
public class Cookie_$__init$Frame {
    public Object _1;
    public String _2, _3;
    public MapValue _4;
    public int state = 0;
}
