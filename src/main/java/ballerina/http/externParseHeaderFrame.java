/*
 * Public-field holder with no logic: an int state starting at 0, locals including a HandleValue,
 * an Object result and one String argument.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.HandleValue;

public class externParseHeaderFrame {

    public int state = 0;
    // Local variables
    public HandleValue _1;
    public Object _0;
    public boolean _syn0;

    // Return value
    public Object $_ret_jobject_var_$;

    // Function arguments
    public String $_param_jobject_var0_$;

    public externParseHeaderFrame() {
    }
}
