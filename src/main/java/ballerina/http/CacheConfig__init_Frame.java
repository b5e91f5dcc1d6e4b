package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of CacheConfig__init_ across a yield.
public class CacheConfig__init_Frame {
    public Object _1, _14, _15;
    public boolean _2, _5;
    public String _4, _7, _10, _13, _16, _18;
    public long _8;
    public double _11;
    public MapValue $__self;
    public int state = 0;
}
