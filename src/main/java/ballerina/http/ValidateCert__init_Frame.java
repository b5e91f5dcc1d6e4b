package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of ValidateCert__init_ across a yield.
public class ValidateCert__init_Frame {
    public Object _1;
    public boolean _2;
    public String _4, _7, _10;
    public long _5, _8;
    public MapValue $__self;
    public int state = 0;
}
