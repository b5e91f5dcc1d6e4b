/*
 * Holds typed slots and a state counter; with no methods or checks, any value written stays until
 * it is overwritten.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TableValue;

public class addNewCookieToTableFrame {

public Object _0, _6, _10, _14, _18, _22, _26, _32, _122, _127, _140, _145;
/**
 * Both TableValue slots, like every reference field here, start null, so readers must expect null
 * before the first write.
 */
public TableValue _1, _3;
public ObjectValue _2;
public MapValue _27, _33, _65, _66, _125, _136, _137;
public String _9, _13, _17, _21, _25, _29, _30, _35, _36, _68, _71, _72, _75, _76, _79, _80, _83, _84, _92, _95, _97, _100, _102, _105, _107, _108, _111, _112, _115, _118, _120, _135, _139, _141, _143;
public boolean _38, _39, _40, _41, _42, _43, _85, _98, _103, _116, _128;
public long _93;
/**
 * The only ErrorValue slot; it stays null until an error is stored.
 */
public ErrorValue _133;
public boolean _syn0, _syn1;

public int state = 0;
}
