package ballerina.http;

// Saved locals of getNegotiatedSubProtocol across a yield.
public class WebSocketClient_getNegotiatedSubProtocolFrame {
    public Object _1;
    public String _4;
    public int state = 0;
}
