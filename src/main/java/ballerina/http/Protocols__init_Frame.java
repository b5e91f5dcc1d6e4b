package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of Protocols__init_ across a yield.
public class Protocols__init_Frame {
    public Object _1;
    public String _2, _4, _8;
    public ArrayValue _5;
    public long _6;
    public MapValue $__self;
    public int state = 0;
}
