/*
 * Public typed slots with no methods; a new instance holds null references and false flags.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of prepare across a yield.
public class BearerAuthHandler_prepareFrame {
    public Object _1, _3, _9, _21;
    public ObjectValue _2, _10;
    public String _6, _16, _17, _18, _20, _23, _27;
    public boolean _7, _13, _syn0;
    public ErrorValue _24;
    /**
     * Starts at 0 on every new frame.
     */
    public int state = 0;
}
