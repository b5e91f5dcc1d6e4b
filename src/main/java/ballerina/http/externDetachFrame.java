package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of externDetach across a yield.
public class externDetachFrame {
    public Object _0, $_ret_jobject_var_$;
    public ObjectValue _1, _2, $_param_jobject_var0_$, $_param_jobject_var1_$;
    public boolean _syn0, _syn1;
    public int state = 0;
}
