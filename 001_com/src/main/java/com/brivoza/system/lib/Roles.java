package com.brivoza.system.lib;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.jdb.JDB;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.role.RoleInformation;
import com.brivoza.database.services.role.RoleLookup;
import com.brivoza.system.security.SecurityToken;

/**
 * Checks the role a user signs on with. *ALL (all the user's roles) is always allowed; any other
 * role must be one of the user's roles in effect today (F95921), read through a connection made
 * with the user's security token.
 */
public final class Roles {

    private static final String ALL_ROLES = "*ALL";

    private static E1Logger sE1Logger = JdeLog.getE1Logger(Roles.class.getName());

    private Roles() {
    }

    /**
     * @return true when the user may sign on to the environment with the role; false when the role
     *         is not one of the user's or the user's roles cannot be read
     */
    public static boolean isValidRole(String user, String role, String environment, String token) {
        // A null or blank role, or *ALL in any case with surrounding blanks, passes without
        // reading the database.
        if (role == null || role.trim().length() == 0 || ALL_ROLES.equalsIgnoreCase(role.trim())) {
            return true;
        }
        JDBDatabaseAccess db = null;
        try {
            db = JDB.connect(new SecurityToken(token), environment, ALL_ROLES);
            RoleInformation[] roles = new RoleLookup(db, null, JDBBootstrapCaches.getBootstrapServiceCache())
                    .getRoleInformation(user, environment, null, "", true, null);
            for (int i = 0; i < roles.length; i++) {
                // The match ignores case and surrounding blanks, like the *ALL test.
                if (roles[i].getRole() != null && roles[i].getRole().trim().equalsIgnoreCase(role.trim())) {
                    return true;
                }
            }
            return false;
        } catch (JDBException e) {
            sE1Logger.severe(22, "Roles of " + user + " cannot be read: " + e.getMessage(), null, null, e);
            // When the roles cannot be read, the role is refused rather than allowed.
            return false;
        } finally {
            // db stays null when connect throws, so there is nothing to close.
            if (db != null) {
                try {
                    db.close();
                } catch (JDBException e) {
                    // the check is done; a failed close changes nothing
                }
            }
        }
    }
}
