// Stand-in for the runtime module: the record types of the invocation context.
package ballerina.runtime;

import org.ballerinalang.jvm.types.BRecordType;

public class ___init {
    public static final BRecordType $type$InvocationContext = new BRecordType("InvocationContext", "ballerina/runtime");
    public static final BRecordType $type$Principal = new BRecordType("Principal", "ballerina/runtime");
}
