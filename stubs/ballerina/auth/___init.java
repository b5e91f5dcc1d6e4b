// Stand-in for the auth module: the auth provider object types and the auth error type.
package ballerina.auth;

import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BObjectType;

public class ___init {
    public static final BObjectType $type$InboundAuthProvider =
            new BObjectType("InboundAuthProvider", "ballerina/auth", true, "authenticate");
    public static final BObjectType $type$OutboundAuthProvider =
            new BObjectType("OutboundAuthProvider", "ballerina/auth", true, "generateToken", "inspect");
    public static final BErrorType $type$Error = new BErrorType("Error", "ballerina/auth");
}
