/*
 * Holds an Object, an ObjectValue and a MapValue pair, each as a numbered slot and a $_ jobject
 * slot, plus two boolean flags, with state starting at 0.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of externAcceptWebSocketUpgrade across a yield.
public class externAcceptWebSocketUpgradeFrame {
    public Object _0, $_ret_jobject_var_$;
    public ObjectValue _1, $_param_jobject_var0_$;
    public MapValue _2, $_param_jobject_var1_$;
    public boolean _syn0, _syn1;
    public int state = 0;
}
