/*
 * Holds the saved values of WebSocketClientConfiguration__init_ in public fields typed per value,
 * beside the $__self map; state marks the step to continue from after a yield.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of WebSocketClientConfiguration__init_ across a yield.
public class WebSocketClientConfiguration__init_Frame {
    public Object _1, _2, _3, _21, _22;
    public String _5, _9, _14, _17, _20, _24, _27, _30, _33;
    public ArrayValue _6;
    public long _7, _15, _25, _31;
    public MapValue _10, $__self;
    public boolean _18, _28;
    public int state = 0;
}
