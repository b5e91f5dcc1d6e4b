// Stand-in for the language runtime: a handle to a Java object.
package org.ballerinalang.jvm.values.api;

public interface BHandle {
    Object getValue();
}
