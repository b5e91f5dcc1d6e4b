package ballerina.http;

// Saved locals of $__init$ across a yield.
public class BearerAuthHandler_$__init$Frame {
    public Object _1, _2;
    public boolean _syn0;
    public int state = 0;
}
