/*
 * Groups numbered slots by type and has no behaviour of its own.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class addEntryFrame {

public Object _0, _9, _17, _25, _26, _37, _42, _48;
public ObjectValue _1, _3;
public MapValue _4, _6;
public String _2, _12, _14, _16, _22, _24, _39, _41;
public boolean _18, _45;
public ArrayValue _19, _32;
public FPValue _47;
/**
 * The long slots start at 0 and the FPValue slot at null until a caller assigns them.
 */
public long _29, _31, _34, _36;
public boolean _syn0, _syn1, _syn2;

public int state = 0;
}
