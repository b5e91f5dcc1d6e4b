package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of getService across a yield.
public class FilterContext_getServiceFrame {
    public ObjectValue _1;
    public String _4;
    public int state = 0;
}
