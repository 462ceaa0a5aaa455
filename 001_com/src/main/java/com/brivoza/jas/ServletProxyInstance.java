package com.brivoza.jas;

/**
 * Holds the servlet proxy of this web application, set when it starts.
 */
public class ServletProxyInstance {
    /**
     * Null until the servlet proxy sets it; callers must handle null.
     */
    private static BaseServletProxy sInstance = null;

    private ServletProxyInstance() {
    }

    public static void setInstance(BaseServletProxy instance) {
        sInstance = instance;
    }

    public static BaseServletProxy getInstance() {
        return sInstance;
    }
}
