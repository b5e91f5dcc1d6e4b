package ballerina.http;

/**
 * Seven String slots, two flags and a state counter.
 */
public class appendOnlyNameFrame {

public String _0, _1, _2, _5, _6, _7, _8;
public boolean _syn0, _syn1;

public int state = 0;
}
