/*
 * Mostly long slots, which all start at 0, plus one ObjectValue, one MapValue, three Strings and
 * flags.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class calculateCurrentResponseAgeFrame {

public ObjectValue _1;
public MapValue _10;
public String _11, _15, _19;
public long _0, _2, _5, _8, _12, _16, _20, _21, _24, _25, _32, _36, _40, _41, _48, _54, _55;
public boolean _26, _44, _syn0;

public int state = 0;
}
