/*
 * Init frame holding the result, the record being initialised, the numbered locals and an int
 * resume state.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

public class ListenerHttp1Settings__init_Frame {
    public Object _1;
    public MapValue $__self;
    public Object _2;
    public Object _3;
    public String _4;
    public String _6;
    public long _7;
    public String _9;
    public long _10;
    public String _12;
    public long _13;
    public String _15;
    public long _16;
    public String _18;
    public int state;
}
