package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of Caller.respond across a yield.
public class Caller_respondFrame {
    public ObjectValue response;
    public int index;
    public int state = 0;
}
