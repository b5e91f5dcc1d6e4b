/*
 * Holds the saved values of buildCacheControlDirectives in public fields typed per value, so longs
 * and booleans stay primitives, while state marks the step to continue from when the strand
 * resumes.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ArrayValue;

// Saved locals of buildCacheControlDirectives across a yield.
public class ResponseCacheControl_buildCacheControlDirectivesFrame {
    public String _1, _9, _10, _18, _19, _22, _23, _24, _32, _33, _41, _42, _50, _51, _54, _55, _56, _59, _67, _68, _76, _79, _80, _81, _82, _86, _87, _88, _96, _99, _100, _101, _102, _106, _107, _108;
    public ArrayValue _2, _20, _52;
    public long _4, _5, _14, _28, _37, _46, _63, _72, _74, _77, _84, _92, _94, _97, _104, _112;
    public boolean _7, _16, _30, _39, _48, _65, _78, _98;
    public Object _83, _103;
    public int state = 0;
}
