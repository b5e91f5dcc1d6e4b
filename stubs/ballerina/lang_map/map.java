// Stand-in for the lang.map module: remove.
package ballerina.lang_map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

public class map {

    public static Object remove(Strand strand, MapValue m, boolean mSet, String k, boolean kSet) {
        if (!m.containsKey(k)) {
            throw BallerinaErrors.createError("{ballerina/lang.map}KeyNotFound",
                    "cannot find key '" + k + "'");
        }
        return m.remove(k);
    }
}
