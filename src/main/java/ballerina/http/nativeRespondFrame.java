/*
 * Keeps one call's values, plus two parameter fields typed ObjectValue and a return field typed
 * Object, which can hold any value or null.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class nativeRespondFrame {

    // Function local variables.
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;

    public int state;

    public ObjectValue $_param_jobject_var0_$;
    public ObjectValue $_param_jobject_var1_$;

    public Object $_ret_jobject_var_$;

}
