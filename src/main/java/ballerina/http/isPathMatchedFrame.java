/*
 * Public fields hold one call's strings, flags, a map and untyped objects, along with an int
 * state. The class has no methods, so until a caller writes a field it holds only its default.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class isPathMatchedFrame {

    // Function local variables.
    public boolean _0;
    public ObjectValue _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public MapValue _3;
    public boolean _syn2;
    public Object _4;
    public String _6;
    public Object _7;
    public boolean _8;
    public Object _9;
    public String _12;
    public boolean _14;
    public String _16;
    public boolean _17;
    public boolean _21;

    public int state;

}
