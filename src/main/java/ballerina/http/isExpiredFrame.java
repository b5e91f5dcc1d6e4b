/*
 * Holds one call's working values as public fields with no methods, so outside code can fill them,
 * keep the object and read them back later; every field starts at its Java default (false, 0 or
 * null) until something assigns it.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class isExpiredFrame {

    // Function local variables.
    public boolean _0;
    public ObjectValue _1;
    public boolean _syn0;
    public long _2;
    public String _4;
    public long _5;
    public boolean _6;
    public MapValue _7;
    public MapValue _8;
    public String _10;
    public long _11;
    public long _12;
    public long _13;
    public long _14;
    public long _15;
    public long _16;
    public String _18;
    public long _19;
    public MapValue _21;
    public long _23;
    public String _25;
    public long _26;
    public String _28;
    public Object _30;
    public String _33;
    public boolean _34;
    public Object _36;
    public String _38;
    public String _39;
    public long _41;
    public long _42;
    public String _43;
    public long _45;
    public long _46;
    public long _47;
    public String _48;
    public String _49;
    public Object _50;
    public MapValue _51;
    public boolean _53;
    public boolean _54;
    public long _56;
    public MapValue _57;
    public String _59;
    public long _60;
    public String _62;

    /**
     * Starts at 0 because no constructor sets it, and nothing in this class gives any number a
     * meaning, so only the code holding the object can change or interpret it.
     */
    public int state;

}
