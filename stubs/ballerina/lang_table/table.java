// Stand-in for the lang.table module: iterator.
package ballerina.lang_table;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TableValue;

public class table {

    public static ObjectValue iterator(Strand strand, TableValue tbl, boolean tblSet) {
        return new $value$_anonType_2(___init.$type$$anonType$2, tbl);
    }
}
