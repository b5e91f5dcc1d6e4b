/*
 * Field-only holder of public typed slots; every field is read and written from outside, because
 * the class has no methods.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TableValue;

// Saved locals of storeCookie across a yield.
public class CsvPersistentCookieHandler_storeCookieFrame {
    public Object _1, _16, _34, _38, _44, _45, _64, _68, _74, _75, _91, _95, _101;
    public ObjectValue _2;
    public boolean _3, _7, _8, _12, _21, _51, _83, _syn0;
    public String _4, _6, _11, _17, _19, _27, _29, _33, _35, _37, _42, _48, _57, _59, _63, _65, _67, _72, _78, _79, _81, _86, _90, _92, _94, _99;
    /**
     * Seven TableValue slots, each null until assigned.
     */
    public TableValue _9, _23, _24, _46, _53, _54, _76;
    public MapValue _30, _31, _60, _61, _87, _88;
    /**
     * Three ErrorValue slots.
     */
    public ErrorValue _39, _69, _96;
    /**
     * Starts at 0.
     */
    public int state = 0;
}
