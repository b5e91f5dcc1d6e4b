// Stand-in for the config module: getAsInt reads a Java system property.
package ballerina.config;

import org.ballerinalang.jvm.scheduling.Strand;

public class config {

    public static long getAsInt(Strand strand, String key, boolean keySet, long defaultValue, boolean defaultSet) {
        long fallback = defaultSet ? defaultValue : 0L;
        // The real config module reads its config file and command-line overrides, not Java system
        // properties.
        String value = System.getProperty(key);
        if (value == null) {
            return fallback;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
