// Stand-in for the language runtime: a language-level map or record.
package org.ballerinalang.jvm.values;

import java.util.Map;

public interface MapValue<K, V> extends Map<K, V>, RefValue {
    void freezeDirect();
}
