/*
 * Public-field holder with no logic and no return field: an int state starting at 0, numbered
 * locals and two ObjectValue arguments.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class externSetReqEntityFrame {

    public int state = 0;
    // Local variables
    public ObjectValue _1;
    public ObjectValue _2;
    public Object _0;
    public boolean _syn0;
    public boolean _syn1;

    // Function arguments
    public ObjectValue $_param_jobject_var0_$;
    public ObjectValue $_param_jobject_var1_$;

    public externSetReqEntityFrame() {
    }
}
