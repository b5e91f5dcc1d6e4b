/*
 * Field-only holder of typed slots; nothing in this class reads or writes them.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of CompressionConfig__init_ across a yield.
public class CompressionConfig__init_Frame {
    public Object _1, _2, _3;
    public String _4, _6, _10;
    public ArrayValue _7;
    /**
     * The one long slot starts at 0.
     */
    public long _8;
    public MapValue $__self;
    public int state = 0;
}
