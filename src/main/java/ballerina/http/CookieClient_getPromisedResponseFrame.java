package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of getPromisedResponse across a yield.
public class CookieClient_getPromisedResponseFrame {
    public Object _1;
    public ObjectValue _2, _3;
    public String _5;
    public boolean _syn0;
    public int state = 0;
}
