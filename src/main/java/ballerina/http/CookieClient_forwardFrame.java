/*
 * Field-only holder of public typed slots; references start null and flags start false.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of forward across a yield.
public class CookieClient_forwardFrame {
    public Object _1, _8, _12, _13, _21;
    public String _2, _4, _6, _10, _16, _23, _26, _27, _29;
    /**
     * Two ObjectValue slots, null until assigned.
     */
    public ObjectValue _3, _14;
    public MapValue _24;
    public boolean _syn0, _syn1;
    public int state = 0;
}
