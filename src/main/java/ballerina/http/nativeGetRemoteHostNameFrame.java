/*
 * Holds a handle value, an object value, a flag and an int state, with separate fields for a
 * parameter and a returned value.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class nativeGetRemoteHostNameFrame {

    // Function local variables.
    public HandleValue _0;
    public ObjectValue _1;
    public boolean _syn0;

    public int state;

    public ObjectValue $_param_jobject_var0_$;

    public Object $_ret_jobject_var_$;

}
