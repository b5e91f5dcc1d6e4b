/*
 * Holds a resumable call's saved locals as plain public fields and has no behaviour of its own. It
 * has the same shape as the frames the extern methods fill, where _0 held the return value, _1 and
 * _syn0 held an argument and its flag, and state held the resume point.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class parseCookieHeaderFrame {
    public ArrayValue _0;
    public String _1;
    public boolean _syn0;
    public ArrayValue _2;
    public long _4;
    public String _5;
    public ArrayValue _7;
    public String _9;
    public String _10;
    public String _11;
    public ArrayValue _13;
    public ObjectValue _15;
    public ObjectValue _18;
    public Object _19;
    public Object _23;
    public boolean _24;
    public String _26;
    public MapValue _28;
    public String _30;
    public Object _34;
    public ArrayValue _35;
    public String _37;
    public ObjectValue _39;
    public ObjectValue _40;
    public long _44;
    public String _45;
    public long _47;
    public String _48;
    public Object _49;
    public Object _51;
    public ArrayValue _53;
    public long _54;
    public Object _55;
    public long _57;
    public Object _58;
    public int state;
}
