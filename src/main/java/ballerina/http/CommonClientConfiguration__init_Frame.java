/*
 * Frame for a record init, in the shape the init functions above use. _1 holds the result, $__self
 * holds the record and state holds the resume point, while the numbered fields keep the suspended
 * locals.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

public class CommonClientConfiguration__init_Frame {
    public Object _1;
    /**
     * On resume, the init functions above reassign self from this field, so a resumed call keeps
     * working on the same record.
     */
    public MapValue $__self;
    public String _2;
    public String _4;
    public MapValue _5;
    public String _9;
    public MapValue _10;
    public String _14;
    public long _15;
    public String _17;
    public String _18;
    public String _20;
    public Object _21;
    public Object _22;
    public String _24;
    public Object _25;
    public Object _26;
    public String _28;
    public MapValue _29;
    public String _33;
    public Object _34;
    public Object _35;
    public String _36;
    public String _38;
    public Object _39;
    public Object _40;
    public String _42;
    public Object _43;
    public Object _44;
    public String _46;
    public Object _47;
    public Object _48;
    public String _50;
    public Object _51;
    public Object _52;
    public String _54;
    /**
     * Restored into the local state before the switch, so execution continues from the saved
     * branch.
     */
    public int state;
}
