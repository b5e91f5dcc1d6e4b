/*
 * Public typed slots with no methods; among these frames it alone declares FPValue slots,
 * alongside the usual reference, flag and number slots.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TableValue;

// Saved locals of removeCookie across a yield.
public class CsvPersistentCookieHandler_removeCookieFrame {
    public Object _1, _21, _39, _43, _49, _50, _52, _58, _74, _79, _80, _85, _94, _98, _104, _105, _121, _125, _131, _139, _144;
    public String _2, _3, _4, _11, _13, _18, _22, _24, _32, _34, _38, _40, _42, _47, _55, _69, _73, _75, _77, _82, _84, _89, _93, _95, _97, _102, _108, _109, _111, _116, _120, _122, _124, _129, _134, _138, _140, _142;
    public boolean _14, _15, _19, _20, _26, _59, _60, _86, _113, _syn0, _syn1, _syn2;
    /**
     * Five TableValue slots, each null until assigned.
     */
    public TableValue _16, _28, _29, _53, _106;
    public MapValue _35, _36, _70, _71, _90, _91, _117, _118, _135, _136;
    public ErrorValue _44, _99, _126;
    /**
     * Two FPValue slots, null on a new frame.
     */
    public FPValue _56, _57;
    /**
     * Two long slots, each 0 until assigned.
     */
    public long _63, _65;
    public int state = 0;
}
