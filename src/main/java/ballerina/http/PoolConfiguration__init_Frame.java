package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of PoolConfiguration__init_ across a yield.
public class PoolConfiguration__init_Frame {
    public Object _1;
    public String _2, _6, _7, _11, _12, _16, _17, _21;
    public long _3, _4, _8, _9, _13, _14, _18, _19;
    public MapValue $__self;
    public int state = 0;
}
