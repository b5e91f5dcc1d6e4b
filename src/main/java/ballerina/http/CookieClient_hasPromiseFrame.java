package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of hasPromise across a yield.
public class CookieClient_hasPromiseFrame {
    public boolean _1, _syn0;
    public ObjectValue _2, _3;
    public String _5;
    public int state = 0;
}
