package ballerina.http;

import org.ballerinalang.jvm.values.ErrorValue;

// Saved locals of __init across a yield.
public class CsvPersistentCookieHandler___initFrame {
    public Object _1, _4;
    public String _2, _3, _9, _21;
    public boolean _7, _13, _syn0;
    public ErrorValue _15;
    public int state = 0;
}
