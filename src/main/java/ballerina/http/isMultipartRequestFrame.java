/*
 * Stores flags, strings and one object value as public fields plus an int state; each stays false,
 * null or 0 until set.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class isMultipartRequestFrame {

    // Function local variables.
    public boolean _0;
    public ObjectValue _1;
    public boolean _syn0;
    public boolean _2;
    public String _4;
    public boolean _5;
    public String _8;
    public String _9;
    public String _10;
    public boolean _11;

    public int state;

}
