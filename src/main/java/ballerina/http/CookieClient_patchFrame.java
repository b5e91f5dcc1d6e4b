/*
 * Field-only holder; its slot layout is the same as the post and put frames.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of patch across a yield.
public class CookieClient_patchFrame {
    public Object _1, _3, _11, _15, _16, _24;
    public String _2, _7, _9, _13, _19, _26, _29, _30, _32;
    public ObjectValue _4, _17;
    public MapValue _27;
    public boolean _syn0, _syn1;
    /**
     * Starts at 0 on a fresh frame.
     */
    public int state = 0;
}
