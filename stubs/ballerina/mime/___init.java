// Stand-in for the mime module: the Entity object type.
package ballerina.mime;

import org.ballerinalang.jvm.types.BObjectType;

public class ___init {
    public static final BObjectType $type$Entity = new BObjectType("Entity", "ballerina/mime", false,
            "setText", "getText");
}
