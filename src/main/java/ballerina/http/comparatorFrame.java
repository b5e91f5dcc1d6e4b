/*
 * Holds two ObjectValue and two MapValue slots, Strings, flags and longs; in a fresh instance
 * every long is 0.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class comparatorFrame {

public Object _3, _7;
public ObjectValue _1, _2;
public MapValue _34, _39;
public String _6, _10, _18, _24, _36, _37, _41, _42;
public boolean _15, _21, _29, _syn0, _syn1;
public long _0, _11, _13, _20, _26, _33, _38;

public int state = 0;
}
