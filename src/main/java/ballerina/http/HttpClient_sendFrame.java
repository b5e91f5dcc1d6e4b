package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved state for HttpClient.send: the Request built before the extern call, and the result so far.
 */
public class HttpClient_sendFrame {
    public int state = 0;
    public ObjectValue _1;
    public Object _2;
}
