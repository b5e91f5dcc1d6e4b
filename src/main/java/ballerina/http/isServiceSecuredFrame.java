/*
 * Public fields for one call's flags, map, string and untyped value; all start at Java defaults.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

public class isServiceSecuredFrame {

    // Function local variables.
    public boolean _0;
    public Object _1;
    public boolean _syn0;
    public boolean _2;
    public MapValue _5;
    public String _7;

    public int state;

}
