package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of $__init$ across a yield.
public class AuthzFilter_$__init$Frame {
    public Object _1, _3;
    public ObjectValue _2;
    public boolean _syn0, _syn1;
    public int state = 0;
}
