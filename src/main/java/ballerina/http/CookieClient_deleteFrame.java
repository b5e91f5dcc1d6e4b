/*
 * Field-only holder with the same slot layout as the get, head and options frames.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of delete across a yield.
public class CookieClient_deleteFrame {
    public Object _1, _3, _5, _13, _17, _18, _26;
    public String _2, _9, _11, _15, _21, _28, _31, _32, _34;
    public ObjectValue _6, _19;
    public MapValue _29;
    public boolean _syn0, _syn1;
    /**
     * A new frame starts at 0.
     */
    public int state = 0;
}
