/*
 * Public-field holder with no logic and no argument or return field: an int state starting at 0
 * plus numbered locals of String, long, boolean, ArrayValue, MapValue, ObjectValue and Object
 * type.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class generateAuthzCacheKeyFrame {

    public int state = 0;
    // Local variables
    public String _0;
    /**
     * From _1 to _5, the early String and ArrayValue locals alternate with the _syn flags, and
     * each flag starts false.
     */
    public String _1;
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public String _3;
    public boolean _syn2;
    public String _4;
    public boolean _syn3;
    public String _5;
    public boolean _syn4;
    public String _6;
    public String _8;
    public String _9;
    public String _11;
    public String _12;
    public String _13;
    public String _15;
    public String _16;
    public String _17;
    /**
     * The three long locals start at 0, not null, so reading them before assignment yields 0
     * rather than failing.
     */
    public long _20;
    public long _22;
    public long _23;
    public boolean _24;
    public String _26;
    public ArrayValue _28;
    public ObjectValue _30;
    public ObjectValue _33;
    public Object _34;
    public Object _38;
    public boolean _39;
    public String _41;
    public MapValue _43;
    public String _45;
    public Object _49;
    public String _51;
    public String _53;
    public String _54;
    public String _55;

    public generateAuthzCacheKeyFrame() {
    }

}
