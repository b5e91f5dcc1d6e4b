/*
 * A mutable holder of public numbered slots of ObjectValue, Object, String and boolean types, plus
 * three _syn flags and an int state. It has no methods and follows the same frame shape that the
 * init functions above save and restore on a Strand.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class AuthzFilter_filterRequestFrame {
    public boolean _1;
    public ObjectValue _2;
    public boolean _syn0;
    public ObjectValue _3;
    public boolean _syn1;
    public ObjectValue _4;
    public boolean _syn2;
    public Object _5;
    public boolean _7;
    public Object _8;
    public boolean _11;
    public ObjectValue _13;
    public String _15;
    public boolean _18;
    public boolean _19;
    public ObjectValue _26;
    public String _28;
    public Object _29;
    public boolean _31;
    public boolean _32;
    public Object _34;
    public String _37;
    public boolean _38;
    public ObjectValue _40;
    public String _42;
    public boolean _45;
    public boolean _46;
    public ObjectValue _53;
    public String _55;
    public Object _56;
    public boolean _58;
    /**
     * In the init functions above, the matching state value selects the switch branch on resume.
     */
    public int state;
}
