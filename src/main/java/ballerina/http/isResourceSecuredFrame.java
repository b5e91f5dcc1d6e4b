/*
 * Holds two untyped values, two flags, a map and a string for one call, plus an int state.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

public class isResourceSecuredFrame {

    // Function local variables.
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public boolean _2;
    public MapValue _5;
    public String _7;

    public int state;

}
