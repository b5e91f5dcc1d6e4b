/*
 * Keeps object, ObjectValue, two handle and two string slots plus four boolean flags for
 * externExecuteClientAction; state starts at 0, and other fields keep Java's defaults until set.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of externExecuteClientAction across a yield.
public class externExecuteClientActionFrame {
    public Object _0, $_ret_jobject_var_$;
    public ObjectValue _1, _3, $_param_jobject_var0_$, $_param_jobject_var2_$;
    public HandleValue _2, _4;
    public boolean _syn0, _syn1, _syn2, _syn3;
    public String $_param_jobject_var1_$, $_param_jobject_var3_$;
    public int state = 0;
}
