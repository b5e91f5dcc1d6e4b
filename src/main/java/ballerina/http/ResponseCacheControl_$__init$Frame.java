/*
 * Holds the saved values of $__init$ in public fields typed per value, with state marking the step
 * to continue from on resume.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;

// Saved locals of $__init$ across a yield.
public class ResponseCacheControl_$__init$Frame {
    public Object _1;
    public boolean _2, _5, _8, _11, _14, _17;
    public String _4, _7, _10, _13, _16, _19, _22, _25, _29, _33;
    public long _20, _23, _27, _31;
    public ArrayValue _26, _30;
    public int state = 0;
}
