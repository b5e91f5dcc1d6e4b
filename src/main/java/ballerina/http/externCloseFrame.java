/*
 * Keeps object, two long, handle and string slots plus four boolean flags for externClose; state
 * starts at 0, and other fields keep Java's defaults until set.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of externClose across a yield.
public class externCloseFrame {
    public Object _0, $_ret_jobject_var_$;
    public ObjectValue _1, $_param_jobject_var0_$;
    public long _2, _4;
    public HandleValue _3;
    public boolean _syn0, _syn1, _syn2, _syn3;
    public String $_param_jobject_var2_$;
    public int state = 0;
}
