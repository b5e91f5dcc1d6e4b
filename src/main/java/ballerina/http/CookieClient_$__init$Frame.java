/*
 * Public typed slots with no methods, read and written directly by whatever code holds the frame.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of $__init$ across a yield.
public class CookieClient_$__init$Frame {
    public Object _1, _6, _7, _8;
    public String _2, _10;
    public MapValue _3, _4;
    public ObjectValue _5;
    /**
     * Five boolean slots, all false on a new frame.
     */
    public boolean _syn0, _syn1, _syn2, _syn3, _syn4;
    public int state = 0;
}
