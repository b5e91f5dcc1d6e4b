/*
 * Public typed slots and no methods; it has three _syn flags, where the delete, get, post and
 * similar frames have two.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of execute across a yield.
public class CookieClient_executeFrame {
    public Object _1, _4, _12, _16, _17, _26;
    public String _2, _3, _8, _10, _14, _20, _28, _31, _32, _34;
    public ObjectValue _5, _18;
    public MapValue _29;
    public boolean _syn0, _syn1, _syn2;
    /**
     * Starts at 0.
     */
    public int state = 0;
}
