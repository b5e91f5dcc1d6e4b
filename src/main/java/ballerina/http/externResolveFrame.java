/*
 * Public-field holder with no logic: an int state starting at 0, locals including two HandleValue
 * slots, an Object result and two String arguments.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.HandleValue;

public class externResolveFrame {

    public int state = 0;
    // Local variables
    public HandleValue _1;
    public HandleValue _2;
    public Object _0;
    public boolean _syn0;
    public boolean _syn1;

    // Return value
    public Object $_ret_jobject_var_$;

    // Function arguments
    public String $_param_jobject_var0_$;
    public String $_param_jobject_var1_$;

    public externResolveFrame() {
    }
}
