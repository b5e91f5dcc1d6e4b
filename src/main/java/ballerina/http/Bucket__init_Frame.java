package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of Bucket__init_ across a yield.
public class Bucket__init_Frame {
    public Object _1;
    public long _2, _5, _8;
    public String _4, _7, _10;
    public MapValue $__self;
    public int state = 0;
}
