package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of $annot_func$127 across a yield.
public class $annot_func$127Frame {
    public MapValue _0, _1, _3;
    public String _5;
    public int state = 0;
}
