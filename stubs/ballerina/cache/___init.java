// Stand-in for the cache module: the Cache object type.
package ballerina.cache;

import org.ballerinalang.jvm.types.BObjectType;

public class ___init {
    public static final BObjectType $type$Cache =
            new BObjectType("Cache", "ballerina/cache", false, "put", "hasKey");
}
