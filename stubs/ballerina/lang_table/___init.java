// Stand-in for the lang.table module: its types (the iterator's entry record and the iterator object).
package ballerina.lang_table;

import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;

public class ___init {
    public static final BRecordType $type$$anonType$1 = new BRecordType("$anonType$1", "ballerina/lang.table");
    public static final BObjectType $type$$anonType$2 =
            new BObjectType("$anonType$2", "ballerina/lang.table", false, "next");
}
