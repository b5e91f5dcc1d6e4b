// Stand-in for the lang.string module: startsWith, length, substring and trim (indexes count code points).
package ballerina.lang_string;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;

public class string {

    public static boolean startsWith(Strand strand, String str, boolean strSet, String prefix, boolean prefixSet) {
        return str.startsWith(prefix);
    }

    public static long length(Strand strand, String str, boolean strSet) {
        return str.codePointCount(0, str.length());
    }

    public static String substring(Strand strand, String str, boolean strSet, long startIndex, boolean startSet,
                                   long endIndex, boolean endSet) {
        long length = length(strand, str, true);
        long end = endSet ? endIndex : length;
        if (startIndex < 0 || end > length || startIndex > end) {
            throw BallerinaErrors.createError("{ballerina/lang.string}StringOperationError",
                    "string index out of range: length: " + length + ", start: " + startIndex + ", end: " + end);
        }
        int begin = str.offsetByCodePoints(0, (int) startIndex);
        return str.substring(begin, str.offsetByCodePoints(begin, (int) (end - startIndex)));
    }

    public static String trim(Strand strand, String str, boolean strSet) {
        return str.trim();
    }
}
