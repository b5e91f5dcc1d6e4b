// Stand-in for the time module: the Time and TimeZone record types.
package ballerina.time;

import org.ballerinalang.jvm.types.BRecordType;

public class ___init {
    public static final BRecordType $type$Time = new BRecordType("Time", "ballerina/time");
    public static final BRecordType $type$TimeZone = new BRecordType("TimeZone", "ballerina/time");
}
