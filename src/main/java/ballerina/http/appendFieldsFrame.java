/*
 * Holds a String, an ArrayValue, longs and flags beside a state counter.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;

public class appendFieldsFrame {

public String _0;
public ArrayValue _1;
public long _2, _4, _5;
public boolean _6;
public String _7, _9, _10, _11;
public boolean _syn0;

public int state = 0;
}
