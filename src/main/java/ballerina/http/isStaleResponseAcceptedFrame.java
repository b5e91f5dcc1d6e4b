/*
 * Stores one call's values as public fields, including three boolean _syn fields, several longs
 * and object values. Each keeps its default until assigned, and state is 0 until a caller sets it.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class isStaleResponseAcceptedFrame {

    // Function local variables.
    public boolean _0;
    public Object _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public boolean _3;
    public boolean _syn2;
    public boolean _4;
    public long _6;
    public ObjectValue _7;
    public String _9;
    public long _10;
    public boolean _11;
    public long _13;
    public ObjectValue _14;
    public String _16;
    public long _18;
    public long _21;
    public long _22;
    public boolean _23;

    public int state;

}
