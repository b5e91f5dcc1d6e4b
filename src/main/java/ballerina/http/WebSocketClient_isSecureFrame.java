package ballerina.http;

// Saved locals of isSecure across a yield.
public class WebSocketClient_isSecureFrame {
    public boolean _1;
    public String _4;
    public int state = 0;
}
