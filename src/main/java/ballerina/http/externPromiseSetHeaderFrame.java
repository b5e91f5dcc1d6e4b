/*
 * Public-field holder with no logic and no return field: an int state starting at 0, locals
 * including two HandleValue slots, an ObjectValue argument and two String arguments; unset
 * references stay null.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class externPromiseSetHeaderFrame {

    public int state = 0;
    // Local variables
    public Object _0;
    public ObjectValue _1;
    public HandleValue _2;
    public HandleValue _3;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;

    // Function arguments
    public ObjectValue $_param_jobject_var0_$;
    public String $_param_jobject_var1_$;
    public String $_param_jobject_var2_$;

    public externPromiseSetHeaderFrame() {
    }
}
