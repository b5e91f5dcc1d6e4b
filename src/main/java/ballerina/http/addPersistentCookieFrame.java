/*
 * Gathers public slots, mostly ObjectValue, String and boolean, and a state counter that starts at
 * 0.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class addPersistentCookieFrame {

public Object _0, _1, _8, _13, _18;
public ObjectValue _2, _4, _5, _10, _15, _20, _54, _65, _97;
public String _3, _12, _17, _22, _41, _43, _45, _56, _59, _67, _85, _87, _89, _99, _101, _104, _113, _116;
public boolean _6, _23, _24, _25, _27, _48, _49, _50, _51, _52, _53, _60, _64, _68, _92, _109, _110;
/**
 * Declared apart from the Object slots above, but it is just another Object field that starts
 * null.
 */
public Object _83;
public MapValue _96, _102, _111, _114;
public boolean _syn0, _syn1, _syn2, _syn3, _syn4;

public int state = 0;
}
