/*
 * Public typed slots with no methods, so any code holding the frame can read or overwrite any slot
 * at any time.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TableValue;

// Saved locals of getAllCookies across a yield.
public class CsvPersistentCookieHandler_getAllCookiesFrame {
    public Object _1, _9, _23, _27, _38, _49, _51, _57, _63, _70, _93, _99, _106, _112, _124, _128, _131, _139, _143, _149;
    public ArrayValue _2, _126;
    public long _4, _78, _127, _130;
    public String _5, _7, _10, _12, _34, _43, _45, _46, _48, _52, _54, _56, _58, _60, _62, _64, _66, _67, _72, _74, _77, _80, _82, _85, _87, _90, _92, _95, _97, _98, _105, _108, _110, _111, _118, _121, _123, _134, _138, _140, _142, _147;
    public boolean _8, _14, _28, _68, _83, _88, _100, _113, _119;
    /**
     * The only TableValue slot in this frame, null until assigned.
     */
    public TableValue _16;
    public ObjectValue _19, _22, _39, _40;
    public MapValue _30, _32, _102, _115, _135, _136;
    /**
     * A single ErrorValue slot.
     */
    public ErrorValue _144;
    /**
     * Starts at 0, and no code in this class changes it.
     */
    public int state = 0;
}
