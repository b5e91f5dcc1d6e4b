package ballerina.http;

/**
 * Only String, Object, long and boolean slots, plus state.
 */
public class appendNameIntValuePairFrame {

public String _0, _1, _2, _6, _7, _8, _9, _12, _13, _14, _15, _16;
public Object _10;
public long _3;
public boolean _syn0, _syn1, _syn2;

public int state = 0;
}
