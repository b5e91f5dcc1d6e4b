package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of rejectPromise across a yield.
public class CookieClient_rejectPromiseFrame {
    public Object _1, _7;
    public ObjectValue _2, _3;
    public String _5;
    public boolean _syn0;
    public int state = 0;
}
