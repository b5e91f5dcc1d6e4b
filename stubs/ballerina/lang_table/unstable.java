// Stand-in for the lang.table module's unstable functions: hasNext and remove.
package ballerina.lang_table;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TableValue;

public class unstable {

    public static boolean hasNext(Strand strand, TableValue tbl, boolean tblSet) {
        return tbl.size() > 0;
    }

    public static Object remove(Strand strand, TableValue tbl, boolean tblSet, FPValue criteria, boolean criteriaSet) {
        long count = 0;
        for (MapValue row : tbl.getRows()) {
            if (TypeChecker.anyToJBoolean(criteria.call(new Object[]{strand, row, true})) && tbl.removeRow(row)) {
                count++;
            }
        }
        return count;
    }
}
