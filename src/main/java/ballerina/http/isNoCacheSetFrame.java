/*
 * Keeps a call's flags, object values and strings in public fields. The two Object fields accept
 * any value or null, and only callers change state.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class isNoCacheSetFrame {

    // Function local variables.
    public boolean _0;
    public Object _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public boolean _3;
    public boolean _4;
    public ObjectValue _7;
    public String _9;
    public boolean _13;
    public boolean _14;
    public ObjectValue _17;
    public String _19;

    public int state;

}
