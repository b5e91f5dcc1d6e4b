/*
 * Public-field holder with no logic: an int state starting at 0, locals, an ArrayValue result and
 * one ObjectValue argument; the result stays null until assigned.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class externPromiseGetHeaderNamesFrame {

    public int state = 0;
    // Local variables
    public ArrayValue _0;
    public ObjectValue _1;
    public boolean _syn0;

    // Return value
    public ArrayValue $_ret_jobject_var_$;

    // Function arguments
    public ObjectValue $_param_jobject_var0_$;

    public externPromiseGetHeaderNamesFrame() {
    }
}
