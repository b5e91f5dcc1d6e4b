/*
 * Carries a call's flags, object values, strings and two longs in public fields with no methods.
 * The order of reads and writes therefore belongs entirely to the code holding the object.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class isServingStaleProhibitedFrame {

    // Function local variables.
    public boolean _0;
    public Object _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public boolean _3;
    public boolean _5;
    public boolean _6;
    public ObjectValue _7;
    public String _9;
    public ObjectValue _12;
    public String _14;
    public boolean _17;
    public boolean _19;
    public boolean _20;
    public boolean _21;
    public ObjectValue _22;
    public String _24;
    public ObjectValue _27;
    public String _29;
    public long _32;
    public ObjectValue _33;
    public String _35;
    public long _36;

    public int state;

}
