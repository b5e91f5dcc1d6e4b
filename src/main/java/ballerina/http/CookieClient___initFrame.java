/*
 * Field-only holder; every slot is public and starts at its Java default.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of __init across a yield.
public class CookieClient___initFrame {
    public Object _1, _6;
    public String _2;
    public MapValue _3, _4;
    public ObjectValue _5;
    /**
     * Six boolean slots, all false until assigned.
     */
    public boolean _19, _syn0, _syn1, _syn2, _syn3, _syn4;
    public int state = 0;
}
