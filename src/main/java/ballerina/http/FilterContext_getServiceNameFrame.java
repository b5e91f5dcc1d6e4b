package ballerina.http;

// Saved locals of getServiceName across a yield.
public class FilterContext_getServiceNameFrame {
    public String _1, _4;
    public int state = 0;
}
