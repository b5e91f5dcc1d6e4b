package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of ServiceAuth__init_ across a yield.
public class ServiceAuth__init_Frame {
    public Object _1;
    public boolean _2;
    public String _4;
    public MapValue $__self;
    public int state = 0;
}
