package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of createClient across a yield.
public class createClientFrame {
    public Object _0, _9;
    public String _1;
    public MapValue _2;
    public ObjectValue _3, _4;
    public boolean _syn0, _syn1;
    public int state = 0;
}
