/*
 * Mostly String and boolean slots, two longs and a few Object slots, all public.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class checkPathFrame {

public Object _3, _6, _10;
public ObjectValue _2;
public String _1, _5, _13, _20, _26, _28, _39, _44, _47, _50;
public boolean _0, _8, _14, _15, _16, _22, _29, _33, _34, _35, _41, _syn0, _syn1;
public long _46, _49;

public int state = 0;
}
