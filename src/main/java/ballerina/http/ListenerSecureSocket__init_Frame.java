/*
 * Field-only holder of public typed slots; it carries ten long slots and twenty-eight String
 * slots, all at Java defaults until assigned.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of ListenerSecureSocket__init_ across a yield.
public class ListenerSecureSocket__init_Frame {
    public Object _1, _2, _3, _6, _7, _22, _23, _26, _27, _58, _59, _62, _63, _66, _67;
    public String _5, _9, _10, _12, _13, _15, _16, _18, _19, _21, _25, _29, _32, _34, _36, _38, _40, _42, _44, _46, _48, _51, _52, _54, _57, _61, _65, _69;
    public ArrayValue _30;
    public long _31, _33, _35, _37, _39, _41, _43, _45, _47, _49;
    /**
     * The single boolean slot.
     */
    public boolean _55;
    public MapValue $__self;
    /**
     * Starts at 0.
     */
    public int state = 0;
}
