/*
 * Holds a few reference slots, four longs and flags, all starting at Java defaults, with state at
 * 0.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class addStoredCookiesToRequestFrame {

public Object _0, _3, _22;
public ArrayValue _5;
public ObjectValue _4, _10;
public String _1, _2;
public long _7, _15, _17, _18;
public boolean _8, _19;
public boolean _syn0, _syn1, _syn2, _syn3;

public int state = 0;
}
