package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of CookieStore.addCookie across a yield.
public class CookieStore_addCookieFrame {
    public Object _1, _6, _7;
    public ObjectValue _2;
    public MapValue _3;
    public String _4, _5;
    public boolean _8;
    public int state = 0;
}
