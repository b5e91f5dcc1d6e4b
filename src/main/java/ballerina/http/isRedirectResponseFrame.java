/*
 * Holds a call's values as public fields, among them a function value, maps, and repeated runs of
 * long, String and Object fields; nothing in the class reads or checks them.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class isRedirectResponseFrame {

    // Function local variables.
    public boolean _0;
    public long _1;
    public boolean _syn0;
    public MapValue _2;
    public MapValue _4;
    public Object _7;
    public String _10;
    /**
     * Typed FPValue, so it holds a function value from the runtime library, or null before it is
     * set.
     */
    public FPValue _11;
    public Object _12;
    public boolean _13;
    public boolean _14;
    public boolean _15;
    public boolean _16;
    public boolean _17;
    public boolean _18;
    public long _19;
    public String _21;
    public Object _22;
    public long _23;
    public boolean _24;
    public long _26;
    public String _28;
    public Object _29;
    public long _30;
    public long _34;
    public String _36;
    public Object _37;
    public long _38;
    public long _42;
    public String _44;
    public Object _45;
    public long _46;
    public long _50;
    public String _52;
    public Object _53;
    public long _54;
    public long _58;
    public String _60;
    public Object _61;
    public long _62;
    public long _66;
    public String _68;
    public Object _69;
    public long _70;

    /**
     * Zero on creation; only outside code changes it.
     */
    public int state;

}
