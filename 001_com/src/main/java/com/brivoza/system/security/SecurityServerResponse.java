package com.brivoza.system.security;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The answer of the security server to a sign-on, a token validation or a password change: its
 * status, the login context, the token and the user's system security entries.
 * <p>
 * Status 0 is a valid sign-on; 8 a valid sign-on that must change its password, 13 one whose
 * password has expired and 14 one whose password is about to expire. Any other status is a
 * refused sign-on (15: the security system failed). The status is also the message number of the
 * error text (<tt>com.brivoza.base.logging.Errors</tt>).
 */
public class SecurityServerResponse {
    private static final int STATUS_OK = 0;
    private static final int STATUS_FORCE_CHANGE_PASSWORD = 8;
    private static final int STATUS_PASSWORD_EXPIRED = 13;
    private static final int STATUS_PASSWORD_ABOUT_TO_EXPIRE = 14;

    private final int status;
    private final SecurityServerLoginContext loginContext;
    private final Vector securityEntries;
    private SecurityToken token;
    private final String user;
    private final String e1UserID;
    /** Days until the password expires, when the security server told them. */
    protected int daysToExpire = 0;

    public SecurityServerResponse(int status, SecurityToken token, Vector securityEntries) {
        // This form has no login context, user or E1 user ID, so getE1UserID returns null.
        this(status, null, securityEntries, token, null, null);
    }

    public SecurityServerResponse(int status, SecurityServerLoginContext loginContext, Vector securityEntries,
                                  SecurityToken token, String user, String e1UserID) {
        this.status = status;
        this.loginContext = loginContext;
        // Never null, so getSecurityEntries and getSecurityEntryMap need no null check.
        this.securityEntries = securityEntries == null ? new Vector() : securityEntries;
        this.token = token;
        this.user = user;
        this.e1UserID = e1UserID;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Same value as getStatus, because the status is the message number.
     */
    public int getErrorMessageID() {
        return status;
    }

    public boolean isLoginValid() {
        // An expired, about-to-expire or force-change password still counts as signed on; callers
        // tell these apart with the is... methods below.
        return status == STATUS_OK || status == STATUS_PASSWORD_EXPIRED
            || status == STATUS_PASSWORD_ABOUT_TO_EXPIRE || status == STATUS_FORCE_CHANGE_PASSWORD;
    }

    public boolean isPasswordExpired() {
        return status == STATUS_PASSWORD_EXPIRED;
    }

    public boolean isPasswordAboutExpired() {
        return status == STATUS_PASSWORD_ABOUT_TO_EXPIRE;
    }

    public boolean isForceChangePassword() {
        return status == STATUS_FORCE_CHANGE_PASSWORD;
    }

    /** For the answer to a password change: true when the password was changed. */
    public boolean isChangeOfPasswordValid() {
        return status == STATUS_OK;
    }

    public int getDaysToExpire() {
        return daysToExpire;
    }

    public SecurityServerLoginContext getLoginContext() {
        return loginContext;
    }

    public SecurityToken getToken() {
        return token;
    }

    public void setToken(SecurityToken token) {
        this.token = token;
    }

    /** The E1 user signed on (the short user ID). */
    public String getE1UserID() {
        // Falls back from the E1 user ID to the user, then to the login context's user. Returns
        // null when none of them is known.
        if (e1UserID != null) {
            return e1UserID;
        }
        if (user != null) {
            return user;
        }
        return loginContext == null ? null : loginContext.getUser();
    }

    /** The user's security entries (SecurityEntry). */
    public Vector getSecurityEntries() {
        return securityEntries;
    }

    /** The security entries by data source name; the entry for all data sources is under "". */
    public Hashtable getSecurityEntryMap() {
        Hashtable map = new Hashtable();
        for (Object o : securityEntries) {
            // Elements that are not SecurityEntry are skipped.
            if (o instanceof SecurityEntry) {
                SecurityEntry e = (SecurityEntry) o;
                // Null, blank and space-padded names collapse to one key, e.g. " DS1 " and "DS1"
                // both map to "DS1".
                String ds = e.getDataSource() == null ? "" : e.getDataSource().trim();
                // The first entry for a data source wins; later duplicates in the vector stay out
                // of the map.
                if (!map.containsKey(ds)) {
                    map.put(ds, e);
                }
            }
        }
        return map;
    }
}
