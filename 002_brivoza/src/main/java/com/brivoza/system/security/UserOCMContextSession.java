/*
 * Adapts a UserOCMContext to the Session interface by passing environment, role, user, password,
 * token and UserEnv lookups straight to the wrapped context. It adds two pieces of per-session
 * state: a cache of DatabaseSignon objects keyed by data source name, filled lazily by
 * getDatabaseSignon, and a lazily created RemoteTranContext that signoff frees. A class-wide flag,
 * read once from the INSTALL section's ClientType property, decides whether database credentials
 * come from the mobile store instead of the security entry.
 */
package com.brivoza.system.security;

import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.kernel.UserOCMContext;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.security.db.SecurityMobile;
import com.brivoza.system.security.db.SecurityWIN32LocalDB;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is a wrapper around a UserOCMContext to provide
 * E1 Session semantics to context.
 */
public class UserOCMContextSession implements Session {

    private UserOCMContext usersession;
    private Map signonMap;
    private RemoteTranContext autoRTC;
    /**
     * Set once when the class loads and shared by every instance; the ClientType value is compared
     * ignoring case.
     */
    private static boolean mMobile;

    static {
        mMobile = false;
        if ("mobile".equalsIgnoreCase(JdeProperty.getProperty("INSTALL", "ClientType", "default"))) {
            mMobile = true;
        }
    }

    public UserOCMContextSession(UserOCMContext usersession) {
        this.signonMap = new HashMap();
        this.autoRTC = null;
        this.usersession = usersession;
    }

    /**
     * @inheritDoc
     */
    public String getEnvironment() {
        return usersession.getUserEnvironment();
    }

    /**
     * @inheritDoc
     */
    public String getRole() {
        return usersession.getUserRole();
    }

    /**
     * @inheritDoc
     */
    public String getUser() {
        return usersession.getUserName();
    }

    /**
     * @inheritDoc
     */
    public String getPassword() {
        return usersession.getUserPassword();
    }

    /**
     * @inheritDoc
     */
    public boolean isSignedOn() {
        // Always reports signed on; signoff only releases the auto remote transaction context and
        // does not change this answer.
        return true;
    }

    /**
     * @inheritDoc
     */
    public void signoff() {
        // Freeing and then nulling the context lets a later getAutoRemoteTranContext call build a
        // fresh one instead of returning the freed one.
        if(this.autoRTC != null) {
            this.autoRTC.free();
            this.autoRTC = null;
        }
    }

    /**
     * @inheritDoc
     */
    public DatabaseSignon getDatabaseSignon(DatabaseDataSource dbDatasource) {
        DatabaseSignon ret = null;
        // Locking the map makes the lookup and the insert one step, so concurrent callers for the
        // same data source share one cached signon.
        synchronized (this.signonMap) {
            String dataSourceName = dbDatasource.getName();
            boolean msde = dbDatasource.getDatabaseType().isMSDE();
            boolean sse = dbDatasource.getDatabaseType().isSSE();
            boolean e1Oracle = dbDatasource.getDatabaseType().isE1Oracle(); 
            // A cached signon is returned as is; credentials are resolved only on the first
            // request for each data source name.
            ret = (DatabaseSignon)this.signonMap.get(dataSourceName);
            if(ret == null) {
                SecurityEntry securityEntry = this.usersession.getSecurityEntry(dataSourceName);
                // With no security entry for the data source, null is returned and nothing is
                // cached, so the next call looks the entry up again.
                if(securityEntry != null) {
                	String userName = null;
                    String password = null;
                    // Credential choice order: mobile client first, then an E1 Oracle database
                    // with the SYSTEM account, then MSDE or SSE with the sa account and the
                    // locally derived password, otherwise the user and password from the security
                    // entry.
                    if(mMobile){
                        	userName = SecurityMobile.getMobileUser();
                        	password = SecurityMobile.getMobilePassword();
                    }else{
                    	if (e1Oracle) {
                    		userName = "SYSTEM"; 
                    		password = SecurityWIN32LocalDB.getLocalWIN32OracleDBPwd();
                    	} else {
                    		userName = (msde || sse)  ? "sa" : securityEntry.getSecurityUser();
                    		password = (msde || sse)  ? SecurityWIN32LocalDB.getLocalWIN32DBPwd() : securityEntry.getSecurityPassword();
                    	}
                    }
                    ret = new DatabaseSignon(userName, password);                    
                    this.signonMap.put(dataSourceName, ret);                    
                }
            }
        }
        return ret;
    }

    /**
     * @inheritDoc
     */
    public UserEnv getUserEnv() {
        return this.usersession.getUserEnv();
    }

    /**
     * @inheritDoc
     */
    public String toString() {
        // Joins environment, user and role with dots.
        StringBuffer ret = new StringBuffer(30);
        ret.append(this.getEnvironment());
        ret.append('.');
        ret.append(this.getUser());
        ret.append('.');
        ret.append(this.getRole());
        return ret.toString();
    }

    public RemoteTranContext getAutoRemoteTranContext() {
        // Created on first use with this session's UserEnv and "DEFAULT", then reused until
        // signoff frees it; unlike the signon cache, this check is not synchronized.
        if (autoRTC == null) {
            autoRTC = new RemoteTranContext( this.getUserEnv(), "DEFAULT",false);
        }
        return autoRTC;
    }

    public SecurityToken getToken() {
        return this.usersession.getToken();
    }

    public UserOCMContext getUserSession() {
        return this.usersession;
    }

}
