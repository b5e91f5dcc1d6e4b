package org.ballerinalang.net.http;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Holds the configuration of the global client connection pool. The HTTP clients read it when they
 * create their connections.
 */
public class HttpConnectionManager {

    public static volatile MapValue globalPoolConfig;

    public static void initGlobalPool(MapValue poolConfig) {
        globalPoolConfig = poolConfig;
    }
}
