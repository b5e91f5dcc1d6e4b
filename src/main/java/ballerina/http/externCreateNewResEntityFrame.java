package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of externCreateNewResEntity across a yield.
public class externCreateNewResEntityFrame {
    public ObjectValue _0, _1, $_param_jobject_var0_$, $_ret_jobject_var_$;
    public boolean _syn0;
    public int state = 0;
}
