/*
 * Public typed slots with no methods; a fresh frame has null references, false flags and zero
 * numbers.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of ListenerAuth__init_ across a yield.
public class ListenerAuth__init_Frame {
    public Object _1, _2, _6, _10, _14;
    public ObjectValue _3, _11;
    public String _9, _17, _20, _23, _26;
    public boolean _18, _24;
    /**
     * The one long slot.
     */
    public long _21;
    public MapValue $__self;
    public int state = 0;
}
