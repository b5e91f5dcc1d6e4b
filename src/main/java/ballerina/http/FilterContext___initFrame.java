package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of __init across a yield.
public class FilterContext___initFrame {
    public Object _1;
    public ObjectValue _2;
    public String _3, _4, _7, _10, _13;
    public boolean _syn0, _syn1, _syn2;
    public int state = 0;
}
