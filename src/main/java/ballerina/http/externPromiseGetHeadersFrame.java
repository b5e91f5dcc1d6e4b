/*
 * Public-field holder with no logic: an int state starting at 0, locals including a HandleValue,
 * an ArrayValue result, and arguments of ObjectValue then String type; unset references stay null
 * and flags false.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class externPromiseGetHeadersFrame {

    public int state = 0;
    // Local variables
    public ArrayValue _0;
    public ObjectValue _1;
    public HandleValue _2;
    public boolean _syn0;
    public boolean _syn1;

    // Return value
    public ArrayValue $_ret_jobject_var_$;

    // Function arguments
    public ObjectValue $_param_jobject_var0_$;
    public String $_param_jobject_var1_$;

    public externPromiseGetHeadersFrame() {
    }
}
