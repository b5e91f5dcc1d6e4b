/*
 * Same slot layout as closeWritableCSVChannelFrame: Objects, one ObjectValue, a String and flags.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class closeReadableCSVChannelFrame {

public Object _0, _2, _7, _9, _11;
public ObjectValue _1;
public String _8;
public boolean _5, _syn0;

public int state = 0;
}
