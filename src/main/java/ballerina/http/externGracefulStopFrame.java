/*
 * Public-field holder with no logic: an int state starting at 0, numbered locals, an Object result
 * and one ObjectValue argument.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class externGracefulStopFrame {

    public int state = 0;
    // Local variables
    public ObjectValue _1;
    public Object _0;
    public boolean _syn0;

    // Return value
    public Object $_ret_jobject_var_$;

    // Function arguments
    public ObjectValue $_param_jobject_var0_$;

    public externGracefulStopFrame() {
    }
}
