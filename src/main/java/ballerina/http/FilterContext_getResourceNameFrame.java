package ballerina.http;

// Saved locals of getResourceName across a yield.
public class FilterContext_getResourceNameFrame {
    public String _1, _4;
    public int state = 0;
}
