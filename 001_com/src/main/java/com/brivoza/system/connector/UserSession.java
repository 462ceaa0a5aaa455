package com.brivoza.system.connector;

import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.kernel.UserOCMContext;
import com.brivoza.system.security.SecurityEntry;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.SecurityToken;

/**
 * This class contains information about the user, such as
 * user ID, password, user role, and user environment.
 * Most calls are delegated to the dynamic UserSession adaptee.
 */
public class UserSession implements UserOCMContext {

    /**
     * Stays null when either of the first two constructors is used, so every delegating method
     * below throws NullPointerException on such an instance.
     */
    private com.brivoza.system.connector.dynamic.UserSession adaptee;


    
    /**
     * The body is empty: none of the arguments are stored and adaptee is left null.
     */
    public UserSession(int setByDynamicUserSessionReference,
                       String userEnvironment,
                       String userName,
                       String password,
                       String userRole,
                       SecurityServerResponse deprecatedParam) {
    }


    /**
     * Passes "*ALL" as the role, so it ends in the same empty constructor and keeps none of its
     * arguments either.
     */
    public UserSession(int setByDynamicUserSessionReference,
                       String userEnvironment,
                       String userName,
                       String password,
                       SecurityServerResponse deprecatedParam) {

        this(setByDynamicUserSessionReference, userEnvironment, userName,
             password, "*ALL", deprecatedParam);
    }


    
    /**
     * The only constructor that sets adaptee; the reference is stored as is, with no null check.
     */
    public UserSession(com.brivoza.system.connector.dynamic.UserSession member) {
        adaptee = member;
    }


    /**
     * Retrieves the unique session identifier.
     */
    @Override
    public long getSessionID() {

        return adaptee.getSessionID();
    }


    /**
     * Retrieves the user session environment.
     * This method allows the user to retrieve
     * the configuration name of the environment assigned to the
     * user.
     */
    @Override
    public String getUserEnvironment() {

        return adaptee.getUserEnvironment();
    }


    /**
     * Retrieves the user name.
     * This method allows the user to retrieve
     * name of the user.
     */
    @Override
    public String getUserName() {

        return adaptee.getUserName();
    }


    /**
     * Retrieves the security user name.
     */
    @Override
    public String getSecurityUser() {

        return adaptee.getSecurityUser();
    }


    /**
     * Retrieves the security password.
     */
    @Override
    public String getSecurityPassword() {

        return adaptee.getSecurityPassword();
    }


    /**
     * Retrieves the user role.
     */
    @Override
    public String getUserRole() {

        return adaptee.getUserRole();
    }


    /**
     * Does nothing.
     */
    public void InitSession() throws reject {
    }


    /**
     * Terminates the user session.
     */
    public void TerminateSession() {

        // Sign-off happens on the shared adaptee, so other wrappers around the same adaptee see
        // the ended session as well.
        adaptee.signOff();
    }


    /**
     * Both getUserEnv and GetUserEnv return the adaptee's environment; the second spelling is kept
     * alongside the interface method.
     */
    @Override
    public UserEnv getUserEnv() {

        return adaptee.getUserEnv();
    }


    public UserEnv GetUserEnv() {

        return adaptee.getUserEnv();
    }


    public String getUser() {

        return adaptee.getUserName();
    }


    /**
     * getUserPassword and getPassword call two separate adaptee methods and may return different
     * values.
     */
    @Override
    public String getUserPassword() {

        return adaptee.getUserPassword();
    }


    public String getPassword() {

        return adaptee.getPassword();
    }


    public String getEnvName() {

        return adaptee.getUserEnvironment();
    }


    public String getHost() {

        return adaptee.getHost();
    }


    public int getPort() {

        return adaptee.getPort();
    }


    public RemoteTranContext GetDefaultContext() {

        return adaptee.getDefaultRemoteTranContext();
    }


    public long getLastInboundAccessTime() {

        return adaptee.getLastInboundAccessTime();
    }


    public long getLastOutboundAccessTime() {

        return adaptee.getLastOutboundAccessTime();
    }


    /**
     * The argument is ignored; the adaptee records the access time itself.
     */
    public void updateInboundAccessTime(long passedBy) { // UNUSED

        adaptee.updateLastInboundAccessTime();
    }


    public void updateInboundAccessTime() {

        adaptee.updateLastInboundAccessTime();
    }


    public void updateOutboundAccessTime(long passedBy) { // UNUSED

        adaptee.updateLastOutboundAccessTime();
    }


    /**
     * The name is spelled with one "s" in "Acces"; callers have to use that exact spelling.
     */
    public void updateOutboundAccesTime() {

        adaptee.updateLastOutboundAccessTime();
    }


    
    /**
     * Does nothing, so isInboundTimedout keeps reporting the adaptee's own state.
     */
    public void setInboundTimedout(boolean passedBy) {   // UNUSED
    }


    
    public void setOutboundTimedout(boolean passedBy) {  // UNUSED
    }


    public boolean isInboundTimedout() {

        return adaptee.isInboundTimedout();
    }


    public boolean isOutboundTimedout() {

        return adaptee.isOutboundTimedout();
    }


    public boolean isManualCommit() {

        return adaptee.isManualCommit();
    }


    public void setCommitMode(boolean manualCommit) {

        adaptee.setCommitMode(manualCommit);
    }


    public com.brivoza.system.connector.dynamic.UserSession getAdaptee() {

        return adaptee;
    }

    /**
    * Returns the SecurityEntry with this identifier
    * for the user.
    */
    @Override
    final public SecurityEntry getSecurityEntry(String identifier) {
       // See the adaptee for actual implementation of this method.
       return adaptee.getSecurityEntry(identifier);
    }


    /**
     * Always returns null, so callers must handle a missing token.
     */
    @Override
    public SecurityToken getToken() {

        return null;  // NOT IMPLEMENTED
    }


} // CLASS
