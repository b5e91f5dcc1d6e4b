package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;

// Saved locals of CookieStore.getCookies across a yield.
public class CookieStore_getCookiesFrame {
    public String _2, _3;
    public ArrayValue _4, _5, _6;
    public long _7;
    public int state = 0;
}
