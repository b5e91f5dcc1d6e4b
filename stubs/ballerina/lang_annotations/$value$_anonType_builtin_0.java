// Stand-in for the lang.annotations module: the built-in error detail record {message?, cause?}.
package ballerina.lang_annotations;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$_anonType_builtin_0<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    public $value$_anonType_builtin_0(BType type) {
        super(type);
    }

    // Both fields are optional and have no defaults, so there is nothing to fill.
    public static void $init(Strand strand, MapValue map) {
    }
}
