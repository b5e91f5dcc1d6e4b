package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved state for a call to externGetReqEntity.
 */
public class externGetReqEntityFrame {
    public int state = 0;
    public ObjectValue _1;
    public boolean _syn0;
}
