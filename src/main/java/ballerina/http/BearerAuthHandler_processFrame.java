/*
 * Public typed slots and no methods; callers access every field directly.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of process across a yield.
public class BearerAuthHandler_processFrame {
    public Object _1, _16, _22;
    public ObjectValue _2, _23;
    public String _3, _6, _8, _14, _15, _19, _32, _36;
    /**
     * Three long slots, each 0 until assigned.
     */
    public long _10, _11, _13;
    public boolean _20, _27, _30, _syn0;
    public ErrorValue _33;
    public int state = 0;
}
