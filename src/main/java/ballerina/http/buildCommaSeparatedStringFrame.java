/*
 * Holds Strings, one ArrayValue, five longs and two flags beside a state counter.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;

public class buildCommaSeparatedStringFrame {

public String _0, _2, _14, _15, _18;
public ArrayValue _1;
public long _4, _6, _9, _11, _21;
public boolean _12, _syn0;

public int state = 0;
}
