/*
 * Init frame holding the result, the record, numbered locals and a resume state.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

public class FollowRedirects__init_Frame {
    public Object _1;
    public MapValue $__self;
    public boolean _2;
    public String _4;
    public long _5;
    public String _7;
    public int state;
}
