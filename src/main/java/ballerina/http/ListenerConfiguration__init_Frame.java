/*
 * Init frame in the shape used above: the result in _1, the record in $__self and the resume point
 * in state, plus string, long, boolean, Object, MapValue and ArrayValue locals.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class ListenerConfiguration__init_Frame {
    public Object _1;
    public MapValue $__self;
    public String _2;
    public String _4;
    public MapValue _5;
    public String _9;
    public Object _10;
    public Object _11;
    public String _13;
    public String _14;
    public String _16;
    public ArrayValue _17;
    public long _18;
    public String _20;
    public long _21;
    public String _23;
    public Object _24;
    public Object _25;
    public String _27;
    public boolean _28;
    public String _30;
    public int state;
}
