/*
 * Public-field holder with no logic and no argument or return field: an int state plus String
 * locals and two flags.
 */
package ballerina.http;

public class getCacheKeyFrame {

    public int state = 0;
    // Local variables
    public String _0;
    public String _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public String _4;
    public String _5;

    public getCacheKeyFrame() {
    }

}
