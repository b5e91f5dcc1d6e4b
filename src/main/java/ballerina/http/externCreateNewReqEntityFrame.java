package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved state for a call to externCreateNewReqEntity.
 */
public class externCreateNewReqEntityFrame {
    public int state = 0;
    public ObjectValue _1;
    public boolean _syn0;
}
