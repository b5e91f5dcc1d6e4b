/*
 * Holds the saved values of $__init$, including a map and an object value, in typed fields; state
 * marks the resume step.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of $__init$ across a yield.
public class WebSocketCaller_$__init$Frame {
    public Object _1, _5, _6, _23;
    public String _2, _4, _8, _11, _14, _19, _26;
    public boolean _9, _12;
    public MapValue _15;
    public ObjectValue _20;
    public int state = 0;
}
