/*
 * Public-field holder with no logic and no return field: an int state starting at 0, locals and
 * one MapValue argument.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

public class externInitGlobalPoolFrame {

    public int state = 0;
    // Local variables
    public MapValue _1;
    public Object _0;
    public boolean _syn0;

    // Function arguments
    public MapValue $_param_jobject_var0_$;

    public externInitGlobalPoolFrame() {
    }
}
