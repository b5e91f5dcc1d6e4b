package ballerina.http;

// Saved locals of $__init$ across a yield.
public class HttpFuture_$__init$Frame {
    public Object _1;
    public long _2;
    public String _4;
    public int state = 0;
}
