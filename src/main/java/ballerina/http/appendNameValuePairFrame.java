package ballerina.http;

/**
 * Nothing but String slots, three flags and a state counter.
 */
public class appendNameValuePairFrame {

public String _0, _1, _2, _3, _6, _7, _8, _10, _11, _12, _13;
public boolean _syn0, _syn1, _syn2;

public int state = 0;
}
