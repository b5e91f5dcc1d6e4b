package org.ballerinalang.net.http.nativeimpl.connection;

import java.net.InetSocketAddress;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.serviceendpoint.InboundConnection;

/**
 * The host name of the caller's remote end, or null when it is not known.
 */
public class GetRemoteHostName {

    public static Object nativeGetRemoteHostName(ObjectValue caller) {
        InboundConnection connection = (InboundConnection) caller.getNativeData(InboundConnection.NATIVE_KEY);
        InetSocketAddress remote = connection == null ? null : connection.remoteAddress();
        return remote == null ? null : remote.getHostName();
    }
}
