package ballerina.http;

// Saved locals of __init across a yield.
public class WebSocketCaller___initFrame {
    public Object _1;
    public int state = 0;
}
