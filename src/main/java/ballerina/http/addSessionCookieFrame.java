/*
 * Stores Object, ObjectValue, ArrayValue, MapValue, String, boolean and long slots, all public and
 * freely writable.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class addSessionCookieFrame {

public Object _0, _1, _7, _12, _17, _57, _79, _85, _88, _95, _101, _104;
public ObjectValue _2, _4, _9, _14, _19, _28, _39, _71;
public ArrayValue _80, _83, _96, _99;
public MapValue _70, _76, _89, _92;
public String _3, _11, _16, _21, _30, _33, _41, _59, _61, _63, _73, _75, _78, _82, _91, _94, _98;
public boolean _5, _22, _23, _24, _25, _26, _27, _34, _38, _42, _66;
/**
 * Four long slots, each 0 in a fresh instance.
 */
public long _84, _87, _100, _103;
/**
 * Four _syn flags, each false until set.
 */
public boolean _syn0, _syn1, _syn2, _syn3;

public int state = 0;
}
