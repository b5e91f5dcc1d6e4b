package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of canProcess across a yield.
public class BearerAuthHandler_canProcessFrame {
    public boolean _1, _5, _12, _syn0;
    public ObjectValue _2;
    public String _4, _6, _11;
    public int state = 0;
}
