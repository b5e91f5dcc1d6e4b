/*
 * Public typed slots only, with no methods; String slots make up the largest group here, seventeen
 * of them.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of ClientSecureSocket__init_ across a yield.
public class ClientSecureSocket__init_Frame {
    public Object _1, _5, _6, _9, _10, _25, _26, _29, _30;
    public boolean _2, _37, _40, _43;
    public String _4, _8, _12, _13, _15, _16, _18, _19, _21, _22, _24, _28, _32, _36, _39, _42, _45;
    /**
     * The single ArrayValue slot, null until assigned.
     */
    public ArrayValue _33;
    public long _34;
    public MapValue $__self;
    public int state = 0;
}
