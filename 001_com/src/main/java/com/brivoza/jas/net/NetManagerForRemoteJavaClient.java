package com.brivoza.jas.net;

/**
 * The net manager of a Java client that reaches the web server over HTTP: all its calls go
 * through the connection's dispatcher.
 */
public class NetManagerForRemoteJavaClient extends NetManager {
    /**
     * All settings are passed unchanged to NetManager, and this class adds no behaviour of its
     * own.
     */
    public NetManagerForRemoteJavaClient(NetConnection conn, int maxThreads, int asyncQueueDelay, int maxDispatch) {
        super(conn, maxThreads, asyncQueueDelay, maxDispatch);
    }
}
