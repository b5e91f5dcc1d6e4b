// Stand-in for the language runtime: an in-memory table of rows of its row type.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.types.BTableType;
import org.ballerinalang.jvm.types.BType;

public class TableValue implements RefValue {
    private final BTableType type;
    private final List<MapValue> rows = new ArrayList<>();

    public TableValue(BTableType type, ArrayValue keyColumns, ArrayValue data) {
        this.type = type;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                rows.add((MapValue) data.get(i));
            }
        }
    }

    @Override
    public BType getType() {
        return type;
    }

    public synchronized void addData(MapValue row) {
        rows.add(row);
    }

    public synchronized List<MapValue> getRows() {
        return new ArrayList<>(rows);
    }

    public synchronized boolean removeRow(MapValue row) {
        return rows.removeIf(r -> r == row);
    }

    public synchronized int size() {
        return rows.size();
    }
}
