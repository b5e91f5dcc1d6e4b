/*
 * Plain holder of public fields, grouped by Java type, so each value getNextClient keeps across a
 * yield stays a primitive or its runtime value class, while state records where to continue.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of getNextClient across a yield.
public class LoadBalancerRoundRobinRule_getNextClientFrame {
    public Object _1, _9, _10, _25, _34;
    public ArrayValue _2;
    public ObjectValue _3;
    public long _6, _11, _14, _16, _17, _18, _22, _26, _31, _35, _38, _39;
    public String _8, _13, _24, _28, _33, _37, _41;
    public boolean _19, _43, _syn0;
    public ErrorValue _45;
    public int state = 0;
}
