/*
 * Public-field holder with no logic for a four-argument call: an int state starting at 0, numbered
 * locals including two HandleValue slots, an Object result, and arguments typed ObjectValue,
 * String, String, ObjectValue in that order; unset references stay null.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class externSubmitFrame {

    public int state = 0;
    // Local variables
    public ObjectValue _1;
    public HandleValue _2;
    public HandleValue _3;
    public ObjectValue _4;
    public Object _0;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public boolean _syn3;

    // Return value
    public Object $_ret_jobject_var_$;

    // Function arguments
    public ObjectValue $_param_jobject_var0_$;
    public String $_param_jobject_var1_$;
    public String $_param_jobject_var2_$;
    public ObjectValue $_param_jobject_var3_$;

    public externSubmitFrame() {
    }
}
