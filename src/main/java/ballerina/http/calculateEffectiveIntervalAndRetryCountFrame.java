/*
 * Mixes an ArrayValue, ObjectValue, MapValues, Strings, longs, two Objects and flags with a state
 * counter.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class calculateEffectiveIntervalAndRetryCountFrame {

public ArrayValue _0;
public ObjectValue _1;
public MapValue _10, _15;
public String _12, _13, _17, _18;
public long _2, _3, _4, _7, _14, _21, _23, _26, _29, _32;
public Object _27, _30;
/**
 * The sole double slot, 0.0 in a fresh instance.
 */
public double _9;
public boolean _8, _syn0, _syn1, _syn2;

public int state = 0;
}
