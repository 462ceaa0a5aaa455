package com.brivoza.jas.net;

import java.util.EventListener;

/**
 * Receives the results of the JAS requests it was passed with.
 */
public interface ServerRequestListener extends EventListener {
    /**
     * Called with the event of a finished JAS request, which carries its type, response and async
     * flag.
     */
    void serverRequestPerformed(ServerRequestEvent event);
}
