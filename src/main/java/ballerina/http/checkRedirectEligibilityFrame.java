/*
 * Object, ObjectValue, String, long and boolean slots, with state starting at 0.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class checkRedirectEligibilityFrame {

public Object _0, _1, _3, _24;
public ObjectValue _4, _5, _9, _13, _21;
public String _2, _11, _29;
public long _8, _27;
public boolean _6, _12, _syn0, _syn1, _syn2, _syn3, _syn4;

public int state = 0;
}
