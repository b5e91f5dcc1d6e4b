/*
 * Keeps public, mutable slots of Ballerina runtime values, strings and flags beside an int state
 * counter. It has no methods, so the code that uses it decides every read, write and order.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class addCookiesInResponseToStoreFrame {

public Object _0, _1, _2;
public MapValue _3;
public String _4, _5;
public boolean _6, _7;
public ArrayValue _13;
public ObjectValue _14, _17;
public Object _23;
public boolean _syn0, _syn1, _syn2, _syn3, _syn4;

public int state = 0;
}
