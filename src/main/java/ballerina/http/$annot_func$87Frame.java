package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of $annot_func$87 across a yield.
public class $annot_func$87Frame {
    public MapValue _0, _1;
    public Object _3;
    public boolean _4;
    public String _6;
    public int state = 0;
}
