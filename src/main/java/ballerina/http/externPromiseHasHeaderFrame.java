/*
 * Public-field holder with no logic: an int state starting at 0, locals, a boolean result that
 * reads false until assigned, and arguments of ObjectValue then String type.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class externPromiseHasHeaderFrame {

    public int state = 0;
    // Local variables
    public boolean _0;
    public ObjectValue _1;
    public HandleValue _2;
    public boolean _syn0;
    public boolean _syn1;

    // Return value
    public boolean $_ret_jobject_var_$;

    // Function arguments
    public ObjectValue $_param_jobject_var0_$;
    public String $_param_jobject_var1_$;

    public externPromiseHasHeaderFrame() {
    }
}
