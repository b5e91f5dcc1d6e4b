/*
 * Public-field holder with no logic and no return field: an int state starting at 0, locals
 * including a HandleValue, and arguments of ObjectValue then String type.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class externPromiseRemoveHeaderFrame {

    public int state = 0;
    // Local variables
    public Object _0;
    public ObjectValue _1;
    public HandleValue _2;
    public boolean _syn0;
    public boolean _syn1;

    // Function arguments
    public ObjectValue $_param_jobject_var0_$;
    public String $_param_jobject_var1_$;

    public externPromiseRemoveHeaderFrame() {
    }
}
