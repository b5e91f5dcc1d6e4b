/*
 * A mutable holder of public numbered slots and an int state, with no behaviour, shaped like the
 * frames the init functions above push onto strand.frames.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class AuthnFilter_filterRequestFrame {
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
    public Object _13;
    public boolean _17;
    public Object _19;
    public String _21;
    public int state;
}
