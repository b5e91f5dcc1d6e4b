package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of $annot_func$81 across a yield.
public class $annot_func$81Frame {
    public MapValue _0, _1, _3, _6;
    public String _5, _8;
    public int state = 0;
}
