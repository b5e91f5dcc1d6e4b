/*
 * Public-field holder with no logic and no return field: an int state starting at 0, locals and
 * one ObjectValue argument.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class externWSInitEndpointFrame {

    public int state = 0;
    // Local variables
    public ObjectValue _1;
    public Object _0;
    public boolean _syn0;

    // Function arguments
    public ObjectValue $_param_jobject_var0_$;

    public externWSInitEndpointFrame() {
    }
}
