/*
 * Public-field holder with no logic: an int state starting at 0, numbered locals, a boolean result
 * that reads false until assigned, and two ObjectValue arguments.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class externHasPromiseFrame {

    public int state = 0;
    // Local variables
    public ObjectValue _1;
    public ObjectValue _2;
    public boolean _0;
    public boolean _syn0;
    public boolean _syn1;

    // Return value
    public boolean $_ret_jobject_var_$;

    // Function arguments
    public ObjectValue $_param_jobject_var0_$;
    public ObjectValue $_param_jobject_var1_$;

    public externHasPromiseFrame() {
    }
}
