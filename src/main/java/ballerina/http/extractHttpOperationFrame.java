/*
 * Public-field holder with no logic and no argument or return field: an int state starting at 0
 * and a long run of numbered locals.
 */
package ballerina.http;

public class extractHttpOperationFrame {

    public int state = 0;
    // Local variables
    public Object _0;
    public String _1;
    public boolean _syn0;
    public Object _2;
    /**
     * From _4 on, the locals repeat in groups of Object, String, String and boolean nine times,
     * then end with an Object and a String; new fields start null or false.
     */
    public Object _4;
    public String _5;
    public String _6;
    public boolean _8;
    public Object _10;
    public String _11;
    public String _12;
    public boolean _14;
    public Object _16;
    public String _17;
    public String _18;
    public boolean _20;
    public Object _22;
    public String _23;
    public String _24;
    public boolean _26;
    public Object _28;
    public String _29;
    public String _30;
    public boolean _32;
    public Object _34;
    public String _35;
    public String _36;
    public boolean _38;
    public Object _40;
    public String _41;
    public String _42;
    public boolean _44;
    public Object _46;
    public String _47;
    public String _48;
    public boolean _50;
    public Object _52;
    public String _53;
    public String _54;
    public boolean _56;
    public Object _58;
    public String _59;

    public extractHttpOperationFrame() {
    }

}
