/*
 * Holds a resumable call's saved locals, including a HandleValue, plus its resume state.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.HandleValue;

public class parseHeaderFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public HandleValue _3;
    public int state;
}
