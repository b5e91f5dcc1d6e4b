package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved state for auth utils.getScopes: the filter context and what was read from it.
 */
public class getScopesFrame {
    public int state = 0;
    public ObjectValue _1;
    public Object _2;
    public Object _3;
    public Object _4;
}
