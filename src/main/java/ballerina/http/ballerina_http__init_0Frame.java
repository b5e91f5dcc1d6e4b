/*
 * Holds only Object, MapValue and String slots and one int counter. A fresh instance has every
 * slot null and state at 0.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

public class ballerina_http__init_0Frame {

/**
 * Besides _0, the Object slots run every fourth index from _1 to _157, alongside MapValue slots
 * from _2 to _158 and String slots from _4 to _160.
 */
public Object _0, _1, _5, _9, _13, _17, _21, _25, _29, _33, _37, _41, _45, _49, _53, _57, _61, _65, _69, _73, _77, _81, _85, _89, _93, _97, _101, _105, _109, _113, _117, _121, _125, _129, _133, _137, _141, _145, _149, _153, _157;
public MapValue _2, _6, _10, _14, _18, _22, _26, _30, _34, _38, _42, _46, _50, _54, _58, _62, _66, _70, _74, _78, _82, _86, _90, _94, _98, _102, _106, _110, _114, _118, _122, _126, _130, _134, _138, _142, _146, _150, _154, _158;
public String _4, _8, _12, _16, _20, _24, _28, _32, _36, _40, _44, _48, _52, _56, _60, _64, _68, _72, _76, _80, _84, _88, _92, _96, _100, _104, _108, _112, _116, _120, _124, _128, _132, _136, _140, _144, _148, _152, _156, _160;

/**
 * There is no boolean or long slot here, so state is the only primitive field.
 */
public int state = 0;
}
