/*
 * Holds Object, ArrayValue, ObjectValue, MapValue, String and flag slots, with no methods or
 * validation.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class checkForAuthHandlersFrame {

public Object _0, _3, _5, _12, _16, _27, _33;
public ArrayValue _1, _6;
public ObjectValue _2, _8, _11, _19;
public MapValue _21;
public String _23;
/**
 * The only ErrorValue slot, null until an error is written to it.
 */
public ErrorValue _44;
public boolean _17, _28, _37, _39, _42, _46, _51, _syn0, _syn1;

public int state = 0;
}
