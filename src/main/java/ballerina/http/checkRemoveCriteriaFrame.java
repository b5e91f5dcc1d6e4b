/*
 * Holds Objects, one MapValue, Strings and flags with a state counter.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

public class checkRemoveCriteriaFrame {

public Object _4, _10, _18;
public MapValue _1;
public String _5, _7, _11, _13, _19, _21;
public boolean _0, _2, _3, _9, _syn0;

public int state = 0;
}
