package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of Versioning__init_ across a yield.
public class Versioning__init_Frame {
    public Object _1;
    public String _2, _4, _7, _10;
    public boolean _5, _8;
    public MapValue $__self;
    public int state = 0;
}
