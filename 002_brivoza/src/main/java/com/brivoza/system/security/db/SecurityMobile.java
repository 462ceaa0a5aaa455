package com.brivoza.system.security.db;

/**
 * The database sign-on of a mobile client, which keeps its data in the local database: the
 * mobile database user and the local database password made from the install's serial number.
 */
public class SecurityMobile {
    /**
     * The same database user for every mobile client.
     */
    private static final String MOBILE_USER = "sa";

    private SecurityMobile() {
    }

    public static String getMobileUser() {
        return MOBILE_USER;
    }

    public static String getMobilePassword() {
        // The password is not kept here; it is fetched from SecurityWIN32LocalDB on every call.
        return SecurityWIN32LocalDB.getLocalWIN32DBPwd();
    }
}
