/*
 * Keeps the working values of one call in public fields: strings, longs, flags, maps and untyped
 * objects. It has no methods of its own, so whatever reads or writes the fields decides the order.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class isExpiresAttributeValidFrame {

    // Function local variables.
    public boolean _0;
    public ObjectValue _1;
    public boolean _syn0;
    public Object _2;
    public String _5;
    public boolean _6;
    public Object _9;
    public String _11;
    public String _12;
    public long _14;
    public long _15;
    public String _16;
    public long _18;
    public long _19;
    public long _20;
    public String _21;
    public String _22;
    public Object _23;
    public boolean _24;
    public long _26;
    public MapValue _27;
    public boolean _30;
    public long _32;
    public boolean _33;
    public long _35;
    public MapValue _39;
    public MapValue _40;
    public long _42;
    public long _43;
    public long _44;
    public long _45;
    public long _46;
    public long _47;
    public long _48;
    public Object _50;
    public String _53;
    public Object _54;
    public boolean _55;
    public Object _57;
    public String _58;
    public String _60;
    public String _61;
    public String _63;

    /**
     * An int that begins at 0 and is changed only from outside, since nothing in this class
     * touches it.
     */
    public int state;

}
