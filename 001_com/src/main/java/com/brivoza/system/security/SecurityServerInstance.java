package com.brivoza.system.security;

import com.brivoza.system.lib.JdeProperty;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * The security server of this virtual machine: the security server proxy, installed on first use
 * with the [SECURITY] section of the configuration (jas.ini or jdeinterop.ini).
 */
public class SecurityServerInstance {
    private static final String PROXY_CLASS = "com.brivoza.system.security.proxy.SecurityServerProxyImpl";
    private static SecurityServer instance = null;

    private SecurityServerInstance() {
    }

    /**
     * Synchronized so that concurrent first callers install the proxy only once. A failed install
     * leaves instance null, so the next call tries again.
     */
    public static synchronized SecurityServer getInstance() throws SecurityServerException {
        if (instance == null) {
            // reading a property loads the configuration, after which its sections are known
            JdeProperty.getProperty(JdeProperty.SECURITY, "SecurityServer", (String) null);
            Hashtable settings = JdeProperty.getSection(JdeProperty.SECURITY);
            try {
                Method install = Class.forName(PROXY_CLASS).getDeclaredMethod("install", Hashtable.class);
                install.setAccessible(true);
                // The proxy gets its own copy of the section, so adding or removing keys there
                // does not change the configuration's table.
                instance = (SecurityServer) install.invoke(null, settings == null ? null : new Hashtable(settings));
            } catch (Exception e) {
                // Unwraps an exception thrown inside install, so the reported message is the
                // proxy's own.
                Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
                throw new SecurityServerException(cause, "Security Server has not been installed: " + cause);
            }
        }
        return instance;
    }
}
