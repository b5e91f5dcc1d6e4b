/*
 * Carries ObjectValue, XMLValue, ArrayValue and String slots plus many flags, with no logic of its
 * own.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.XMLValue;

public class buildRequestFrame {

public Object _1, _6, _24, _29, _31, _36, _38, _43, _45, _48, _50, _52, _57, _61;
public ObjectValue _0, _2, _3, _55;
/**
 * The XMLValue slot starts null until a caller assigns it.
 */
public XMLValue _34;
public ArrayValue _41, _59;
public String _12, _22, _27;
public boolean _8, _10, _14, _19, _20, _23, _30, _37, _44, _51, _syn0;

public int state = 0;
}
