/*
 * Public-field holder with no logic and no argument or return field: an int state starting at 0
 * plus numbered locals of Object, ObjectValue, boolean, FPValue, MapValue and String type.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class getAuthHandlersFrame {

    public int state = 0;
    // Local variables
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public Object _2;
    public Object _5;
    public Object _8;
    public boolean _11;
    public boolean _14;
    public boolean _16;
    public boolean _18;
    /**
     * _19 and _71 are the only FPValue locals, and both stay null until assigned.
     */
    public FPValue _19;
    public Object _20;
    public boolean _22;
    public boolean _23;
    /**
     * Locals from _25 on repeat in groups of Object, MapValue, String, boolean and boolean; the
     * run is broken once by _71 through _75, and booleans start false and references null.
     */
    public Object _25;
    public MapValue _27;
    public String _29;
    public boolean _30;
    public boolean _35;
    public Object _37;
    public MapValue _39;
    public String _41;
    public boolean _42;
    public boolean _47;
    public Object _49;
    public MapValue _51;
    public String _53;
    public boolean _54;
    public boolean _58;
    public Object _60;
    public MapValue _62;
    public String _64;
    public boolean _65;
    public boolean _70;
    public FPValue _71;
    public Object _72;
    public boolean _74;
    public boolean _75;
    public Object _77;
    public MapValue _79;
    public String _81;
    public boolean _82;
    public boolean _87;

    public getAuthHandlersFrame() {
    }

}
