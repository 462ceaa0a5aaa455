package com.brivoza.jas;

import com.brivoza.system.security.SecurityServer;

/**
 * What server components get from the servlet proxy that loaded them.
 */
public interface BaseServletProxy {
    /**
     * The server component loaded under the class name.
     */
    ServerComponent getServerComponent(String className);

    SecurityServer getSecurityServer();

    void registerJASSession(JASSession jasSession);

    void invalidateJASSession(Object sessionKey);

    String getMOQueuePath();
}
