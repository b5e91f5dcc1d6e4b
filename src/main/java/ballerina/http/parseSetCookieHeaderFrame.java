/*
 * Stores a resumable call's saved locals as public numbered fields. Ballerina values are kept for
 * objects, arrays and maps, and Java types for strings, integers and flags. Nothing in the class
 * checks consistency, so whatever restores a frame must read back the same fields it wrote.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class parseSetCookieHeaderFrame {
    public ObjectValue _0;
    public String _1;
    /**
     * _1 paired with _syn0 follows the argument-and-flag layout used by the extern frames, where
     * each parameter is saved next to its boolean flag.
     */
    public boolean _syn0;
    public String _2;
    public ArrayValue _4;
    public String _6;
    public String _7;
    public String _8;
    public ArrayValue _10;
    public long _12;
    public String _13;
    public String _14;
    public ObjectValue _16;
    public ObjectValue _17;
    public long _21;
    public String _22;
    public long _24;
    public String _25;
    public Object _26;
    public ArrayValue _28;
    public ObjectValue _30;
    public ObjectValue _33;
    public Object _34;
    public Object _38;
    public boolean _39;
    public String _41;
    public MapValue _43;
    public String _45;
    public Object _49;
    public String _51;
    public String _53;
    public long _55;
    public String _58;
    public boolean _59;
    public Object _60;
    public long _62;
    public String _63;
    public String _65;
    public String _67;
    public boolean _68;
    public Object _69;
    public long _71;
    public String _72;
    public String _74;
    public String _76;
    public boolean _77;
    public Object _78;
    public long _80;
    public String _81;
    public boolean _83;
    public long _85;
    public String _88;
    public String _90;
    public boolean _91;
    public Object _92;
    public long _94;
    public String _95;
    public String _97;
    public String _99;
    public boolean _100;
    public boolean _101;
    public String _103;
    public String _105;
    public boolean _106;
    public boolean _107;
    public String _109;
    /**
     * state is the only field that is not a numbered slot; in the extern methods this field
     * selected the case a re-entered call resumes at.
     */
    public int state;
}
