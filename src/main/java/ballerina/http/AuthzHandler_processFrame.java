package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;

/**
 * Saved state for AuthzHandler.process: the scopes, the cache key and the answer found.
 */
public class AuthzHandler_processFrame {
    public int state = 0;
    public ArrayValue _1;
    public String _2;
    public boolean _3;
}
