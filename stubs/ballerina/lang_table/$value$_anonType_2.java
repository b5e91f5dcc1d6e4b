// Stand-in for the lang.table module: the table iterator; next() gives {value: row} or nil at the end.
package ballerina.lang_table;

import java.util.Iterator;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.TableValue;

public class $value$_anonType_2 extends AbstractObjectValue {
    private final Iterator<MapValue> rows;

    public $value$_anonType_2(BObjectType type, TableValue table) {
        super(type);
        this.rows = table.getRows().iterator();
    }

    @Override
    public synchronized Object call(Strand strand, String name, Object[] args) {
        if ("next".equals(name)) {
            if (!rows.hasNext()) {
                return null;
            }
            MapValue<String, Object> entry = new MapValueImpl<>(___init.$type$$anonType$1);
            entry.put("value", rows.next());
            return entry;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
