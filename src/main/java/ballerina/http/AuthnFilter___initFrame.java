package ballerina.http;

// Saved locals of __init across a yield.
public class AuthnFilter___initFrame {
    public Object _1, _2;
    public String _5;
    public boolean _syn0;
    public int state = 0;
}
