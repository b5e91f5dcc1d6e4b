/*
 * Frame of public slots, holding MapValue, ObjectValue, ArrayValue, long and Object locals plus a
 * _syn0 flag, and an int state that records where a suspended call resumes.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class addAttributeFilterFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public ObjectValue _3;
    public Object _6;
    public Object _8;
    public ArrayValue _9;
    public String _11;
    public ArrayValue _12;
    public long _13;
    public Object _14;
    public long _16;
    public Object _17;
    public int state;
}
