/*
 * Field-only holder of typed slots; a fresh frame has null references, a false flag and state 0.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

// Saved locals of removeAllCookies across a yield.
public class CsvPersistentCookieHandler_removeAllCookiesFrame {
    public Object _1, _2, _7, _16, _20, _26;
    public String _4, _6, _11, _15, _17, _19, _24;
    public boolean _8;
    public MapValue _12, _13;
    /**
     * The single ErrorValue slot.
     */
    public ErrorValue _21;
    public int state = 0;
}
