/*
 * Holds a call's values as public fields, including two array values and several object values,
 * and adds no logic. Each field keeps its default of false, 0 or null until a caller assigns it.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class isFirstRequestFrame {

    // Function local variables.
    public boolean _0;
    public ArrayValue _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public ArrayValue _3;
    public ObjectValue _5;
    public ObjectValue _8;
    public Object _9;
    public Object _13;
    public boolean _14;
    public ObjectValue _16;
    public MapValue _18;
    public String _20;
    public Object _24;
    public Object _25;
    public String _28;
    public boolean _29;
    public boolean _30;
    public boolean _31;
    public boolean _33;
    public boolean _34;
    public String _36;
    public String _37;
    public String _39;
    public boolean _40;
    public String _43;
    public String _45;
    public String _47;
    public boolean _48;
    public Object _53;
    public String _55;
    public Object _56;

    /**
     * Read and written only from outside; stays 0 until first set.
     */
    public int state;

}
