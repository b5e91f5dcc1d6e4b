/*
 * Public-field holder with no logic: an int state starting at 0, two ObjectValue locals, an
 * ObjectValue result and one ObjectValue argument.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class externGetResEntityWithoutBodyFrame {

    public int state = 0;
    // Local variables
    public ObjectValue _0;
    public ObjectValue _1;
    public boolean _syn0;

    // Return value
    public ObjectValue $_ret_jobject_var_$;

    // Function arguments
    public ObjectValue $_param_jobject_var0_$;

    public externGetResEntityWithoutBodyFrame() {
    }
}
