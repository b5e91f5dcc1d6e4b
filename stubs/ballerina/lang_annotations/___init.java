// Stand-in for the lang.annotations module: the built-in error detail record type.
package ballerina.lang_annotations;

import org.ballerinalang.jvm.types.BRecordType;

public class ___init {
    public static final BRecordType $type$$anonType$builtin$0 =
            new BRecordType("$anonType$builtin$0", "ballerina/lang.annotations");
}
