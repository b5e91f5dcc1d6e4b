/*
 * Holds Object, MapValue and String slots, with one ObjectValue, one ErrorValue and two flags. It
 * defines no methods, so it enforces no order between writes.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ballerina_http__init_Frame {

/**
 * These Object slots are declared out of numeric order, which changes nothing about how they are
 * reached, since each is used through its name.
 */
public Object _0, _189, _185, _18, _181, _177, _173, _169, _165, _161, _157, _153, _149, _145, _141, _137, _133, _129, _125, _121, _117, _113, _109, _105, _101, _97, _93, _89, _85, _81, _77, _73, _69, _65, _53, _57, _61, _49, _193, _16, _20, _24, _194, _197, _29, _33, _199, _37, _41, _45;
public MapValue _1, _190, _186, _182, _178, _174, _170, _166, _162, _158, _154, _150, _146, _142, _138, _134, _130, _126, _122, _118, _114, _110, _106, _102, _98, _94, _90, _86, _82, _78, _74, _70, _66, _54, _58, _62, _50, _30, _34, _38, _42, _46;
public String _5, _7, _8, _10, _12, _13, _28, _32, _36, _40, _44, _48, _52, _56, _60, _64, _68, _72, _76, _80, _84, _88, _92, _96, _100, _104, _108, _112, _116, _120, _124, _128, _132, _136, _140, _144, _148, _152, _156, _160, _164, _168, _172, _176, _180, _184, _188, _192;
public ObjectValue _21;
/**
 * The single ErrorValue slot, null until assigned.
 */
public ErrorValue _204;
/**
 * Two boolean slots, false in a fresh instance.
 */
public boolean _198, _202;

public int state = 0;
}
