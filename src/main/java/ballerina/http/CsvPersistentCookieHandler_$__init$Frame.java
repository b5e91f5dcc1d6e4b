/*
 * Public typed slots and no methods; references default to null, numbers to 0 and the flag to
 * false.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.TableValue;

// Saved locals of $__init$ across a yield.
public class CsvPersistentCookieHandler_$__init$Frame {
    public Object _1;
    public String _2, _3, _5, _16;
    /**
     * The single TableValue slot.
     */
    public TableValue _6;
    public ArrayValue _7, _9, _11, _13;
    public long _8, _10, _12, _14;
    public boolean _syn0;
    public int state = 0;
}
