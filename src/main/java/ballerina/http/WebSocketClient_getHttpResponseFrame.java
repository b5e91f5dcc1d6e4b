package ballerina.http;

// Saved locals of getHttpResponse across a yield.
public class WebSocketClient_getHttpResponseFrame {
    public Object _1;
    public String _4;
    public int state = 0;
}
