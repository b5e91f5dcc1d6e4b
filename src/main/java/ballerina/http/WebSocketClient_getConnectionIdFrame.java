package ballerina.http;

// Saved locals of getConnectionId across a yield.
public class WebSocketClient_getConnectionIdFrame {
    public String _1, _4;
    public int state = 0;
}
