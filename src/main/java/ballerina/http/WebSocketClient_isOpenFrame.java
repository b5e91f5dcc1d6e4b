package ballerina.http;

// Saved locals of isOpen across a yield.
public class WebSocketClient_isOpenFrame {
    public boolean _1;
    public String _4;
    public int state = 0;
}
