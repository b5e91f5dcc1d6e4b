package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of externFailoverInit across a yield.
public class externFailoverInitFrame {
    public Object _0;
    public ObjectValue _1, $_param_jobject_var0_$;
    public boolean _syn0;
    public int state = 0;
}
