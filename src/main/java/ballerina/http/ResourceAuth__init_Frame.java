package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of ResourceAuth__init_ across a yield.
public class ResourceAuth__init_Frame {
    public Object _1;
    public MapValue $__self;
    public int state = 0;
}
