package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved state for Client.__init: its arguments and the client made so far.
 */
public class Client___initFrame {
    public int state = 0;
    public String _1;
    public MapValue _2;
    public ObjectValue _3;
}
