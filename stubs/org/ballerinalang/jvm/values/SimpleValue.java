// Stand-in for the language runtime: marks runtime values that are not raw Java objects.
package org.ballerinalang.jvm.values;

public interface SimpleValue {
}
