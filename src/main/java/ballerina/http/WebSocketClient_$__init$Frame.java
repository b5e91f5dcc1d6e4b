/*
 * Holds the saved values of $__init$ in typed public fields, including two maps and an object
 * value; state marks the step to continue from on resume.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of $__init$ across a yield.
public class WebSocketClient_$__init$Frame {
    public Object _1, _3, _5, _9, _10, _19, _20, _31;
    public String _2, _6, _8, _12, _15, _18, _22, _27, _34, _35, _37, _42;
    public boolean _13, _16, _syn0, _syn1;
    public MapValue _23, _38;
    public ObjectValue _28;
    public int state = 0;
}
