/*
 * Public-field holder with no logic and no argument or return field: an int state starting at 0
 * plus String and ObjectValue locals.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class extractAuthorizationHeaderValueFrame {

    public int state = 0;
    // Local variables
    public ObjectValue _1;
    public String _0;
    public boolean _syn0;
    public String _3;

    public extractAuthorizationHeaderValueFrame() {
    }
}
