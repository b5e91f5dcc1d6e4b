package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved state for authn_filter.handleAuthRequest: its arguments and the group being tried.
 */
public class handleAuthRequestFrame {
    public int state = 0;
    public Object _1;
    public ObjectValue _2;
    public long _3;
}
