// Stand-in for the language runtime: attaches module annotation data to function values.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class AnnotationUtils {
    public static void processFPValueAnnotations(FPValue fpValue, MapValue annotationData, String name) {
        if (annotationData != null && annotationData.containsKey(name)) {
            fpValue.addAnnotation(name, annotationData.get(name));
        }
    }
}
