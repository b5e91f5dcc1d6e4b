/*
 * Public-field holder with no logic: an int state starting at 0, locals including an ArrayValue
 * and a boolean, an Object result, and arguments of ObjectValue then ArrayValue type; flags start
 * false.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class externPushBinaryFrame {

    public int state = 0;
    // Local variables
    public ObjectValue _1;
    public ArrayValue _2;
    public boolean _3;
    public Object _0;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;

    // Return value
    public Object $_ret_jobject_var_$;

    // Function arguments
    public ObjectValue $_param_jobject_var0_$;
    public ArrayValue $_param_jobject_var1_$;

    public externPushBinaryFrame() {
    }
}
