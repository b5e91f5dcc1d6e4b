/*
 * Public-field holder with no logic and no argument or return field: an int state that starts at 0
 * and the largest set of numbered locals in this package, spanning Object, ObjectValue, String,
 * boolean, long, MapValue and FPValue types. Code outside the class reads and writes every field,
 * so the class itself fixes no order of use.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class getCachedResponseFrame {

    /**
     * state is the only field given an explicit initial value; every other field relies on Java
     * defaults.
     */
    public int state = 0;
    // Local variables
    public Object _0;
    /**
     * _1 through _7 are each followed by one flag, _syn0 to _syn6, and every flag starts false.
     */
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public ObjectValue _3;
    public boolean _syn2;
    public String _4;
    public boolean _syn3;
    public String _5;
    public boolean _syn4;
    public boolean _6;
    public boolean _syn5;
    public boolean _7;
    public boolean _syn6;
    /**
     * The MapValue locals _8, _10, _21, _155 and _192 begin null.
     */
    public MapValue _8;
    public MapValue _10;
    public Object _13;
    public String _16;
    public Object _17;
    public String _20;
    public MapValue _21;
    public Object _24;
    public String _26;
    public String _28;
    public Object _29;
    public String _30;
    public String _32;
    public Object _33;
    public String _34;
    public boolean _35;
    public ObjectValue _36;
    public String _38;
    public String _40;
    public Object _41;
    public String _42;
    public String _44;
    public Object _45;
    public String _46;
    /**
     * The FPValue locals _48, _129, _162 and _164 stay null until assigned, so dereferencing one
     * before then throws NullPointerException.
     */
    public FPValue _48;
    public Object _49;
    /**
     * Long locals such as _51 and _54 default to 0, so a read before assignment returns 0 rather
     * than null.
     */
    public long _51;
    public String _53;
    public long _54;
    public String _56;
    public Object _57;
    public Object _59;
    public Object _60;
    public String _63;
    public Object _64;
    public String _67;
    public boolean _70;
    public boolean _71;
    public boolean _74;
    public boolean _75;
    public String _77;
    public boolean _78;
    public Object _82;
    public String _83;
    public Object _84;
    public Object _86;
    public String _87;
    public Object _88;
    public String _94;
    public String _96;
    public Object _97;
    public String _98;
    public String _100;
    public Object _101;
    public boolean _102;
    public Object _104;
    public String _106;
    public boolean _109;
    public boolean _110;
    public boolean _113;
    public boolean _114;
    public String _116;
    public boolean _117;
    public Object _121;
    public String _122;
    public Object _123;
    public String _125;
    public Object _127;
    public FPValue _129;
    public Object _130;
    public Object _131;
    public String _137;
    public String _139;
    public Object _140;
    public String _141;
    public String _143;
    public Object _144;
    public boolean _145;
    public boolean _147;
    public ObjectValue _149;
    public long _151;
    public String _153;
    public long _154;
    public MapValue _155;
    public String _156;
    public Object _157;
    public ObjectValue _158;
    public Object _160;
    public FPValue _162;
    public Object _163;
    public FPValue _164;
    public Object _165;
    public Object _166;
    public String _169;
    public String _171;
    public Object _172;
    public String _173;
    public String _175;
    public Object _176;
    public boolean _179;
    public ObjectValue _182;
    public boolean _184;
    public long _185;
    public String _187;
    public ObjectValue _188;
    public String _190;
    public long _191;
    public MapValue _192;
    public String _193;
    public ObjectValue _194;
    public String _196;
    public String _198;
    public String _200;
    public Object _201;
    public String _202;
    public String _204;
    public Object _205;
    public String _206;
    public Object _207;
    public String _209;
    public ObjectValue _210;
    public Object _212;

    /**
     * The constructor takes no arguments and sets nothing, so a new instance carries only the
     * defaults described above.
     */
    public getCachedResponseFrame() {
    }

}
