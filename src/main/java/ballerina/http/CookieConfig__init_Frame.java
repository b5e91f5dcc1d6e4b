package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of CookieConfig__init_ across a yield.
public class CookieConfig__init_Frame {
    public Object _1;
    public boolean _2, _11;
    public String _4, _7, _10, _13;
    public long _5, _8;
    public MapValue $__self;
    public int state = 0;
}
