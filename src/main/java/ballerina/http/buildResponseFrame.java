/*
 * Uses the same kinds of slots as buildRequestFrame: ObjectValue, XMLValue, ArrayValue, String and
 * flags.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.XMLValue;

public class buildResponseFrame {

public Object _1, _6, _16, _21, _23, _28, _30, _35, _37, _40, _42, _44, _49, _53;
public ObjectValue _0, _2, _3, _47;
/**
 * The XMLValue slot starts null.
 */
public XMLValue _26;
public ArrayValue _33, _51;
public String _19;
public boolean _8, _11, _15, _22, _29, _36, _43, _syn0;

public int state = 0;
}
