/*
 * A few Object, MapValue, String and boolean slots beside a state counter.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

public class checkForRetryFrame {

public Object _0, _3, _4;
public MapValue _2;
public String _1, _7;
public boolean _8, _syn0, _syn1, _syn2;

public int state = 0;
}
