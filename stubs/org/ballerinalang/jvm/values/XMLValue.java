// Stand-in for the language runtime: the XML value (used only as a type here).
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

public abstract class XMLValue implements RefValue {
    @Override
    public BType getType() {
        return BTypes.typeAnydata;
    }
}
