package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of $anonType$195__init_ across a yield.
public class $anonType$195__init_Frame {
    public Object _1;
    public MapValue $__self;
    public int state = 0;
}
