package com.brivoza.services.objectlookup;

import com.brivoza.services.ServiceException;
import com.brivoza.system.security.Session;

import java.util.Properties;

/**
 * Makes the object lookup service of a signed-on session: the object configuration manager of the
 * session's environment. Properties: "session" (the com.brivoza.system.security.Session, required)
 * and "override" (optional; services made with the same override key share their overrides).
 */
public final class ObjectLookupServiceLoader {
    private ObjectLookupServiceLoader() {
    }

    public static ObjectLookupService findService(Properties properties) throws ServiceException {
        // A null Properties is reported the same way as a missing session, so the get of
        // "override" below never sees null.
        Object session = properties == null ? null : properties.get("session");
        if (!(session instanceof Session)) {
            throw new ServiceException("No signed-on session given to the object lookup service");
        }
        Object override = properties.get("override");
        // Any override value is turned into its string form to serve as the shared override key.
        return new OCMObjectLookupService((Session) session, override == null ? null : override.toString());
    }
}
