package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of submit across a yield.
public class CookieClient_submitFrame {
    public Object _1, _4;
    public String _2, _3, _10;
    public ObjectValue _5, _8;
    public boolean _syn0, _syn1, _syn2;
    public int state = 0;
}
