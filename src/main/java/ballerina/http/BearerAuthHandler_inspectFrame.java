/*
 * Holds typed slots in public fields and has no methods, so callers read and write every slot
 * directly.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of inspect across a yield.
public class BearerAuthHandler_inspectFrame {
    public Object _1, _4, _13, _26, _29;
    public ObjectValue _2, _3, _14;
    public String _7, _21, _22, _23, _25, _31, _36;
    public boolean _8, _18, _28, _syn0, _syn1;
    public MapValue _10;
    public ErrorValue _32;
    /**
     * A fresh frame starts at 0, and no code in this class changes it.
     */
    public int state = 0;
}
