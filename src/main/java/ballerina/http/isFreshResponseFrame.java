/*
 * Public fields and an int state carry one call's values, with no methods to check or change them.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class isFreshResponseFrame {

    // Function local variables.
    public boolean _0;
    public ObjectValue _1;
    public boolean _syn0;
    public boolean _2;
    public boolean _syn1;
    public long _3;
    public long _6;

    public int state;

}
