/*
 * Public typed slots only; each starts at its Java default until code outside this class assigns
 * it.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of LoadBalanceActionErrorData__init_ across a yield.
public class LoadBalanceActionErrorData__init_Frame {
    public Object _1;
    public ArrayValue _2;
    public long _3;
    public String _5;
    public MapValue $__self;
    /**
     * Starts at 0.
     */
    public int state = 0;
}
