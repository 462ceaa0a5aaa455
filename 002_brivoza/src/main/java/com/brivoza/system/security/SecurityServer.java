package com.brivoza.system.security;

import java.util.Vector;

/**
 * Interface for the Security Server
 */
public interface SecurityServer  {

	/* Types of logins */
	static final byte STDLOGON = 0;            // Standard Client Server login
    static final byte UNILOGON = 1;            // Up Stream OCM listener
    static final byte SVRLOGON = 2;			   // Server side login
    
    /**
     * Interface fields are implicitly public static final, so these request codes are compile-time
     * constants shared by every implementation.
     */
    final int eSecValidate = 551;
    final int eSecAlter = 552;
    final int eSecCheck = 553;
    final int eSecRevalidate = 554;
    final int eSecComplete = 555;
    final int eSecViewHistory = 556;
    final int eSecValidateUserByPwdNoToken = 557;
    final int eSecValidateSawUser = 558;
    final int eSecValidateXMLUser = 559;
    final int eSecValidateInteropUser = 560;
    final int eSecReturnSecData = 561;
    final int eSecValidateUserRoleEnv = 562;
    final int eSecNotUsed = 563;
    final int eSecMaintainSecurity = 564;
    final int eSecMaintainProxy = 565;
    final int eSecGetUserProfilesInLDAP = 566;
    final int eSecGetLDAPConfigure = 567;
    final int eSecValidateUserByToken = 568;
    final int eSecValidateXMLUserByToken = 569;
    final int eSecGetUserProfilesInLDAPByToken = 570;
    final int eSecGetLDAPConfigureByToken = 571;
    final int eSecGetExtendedTokenByPwd = 572;
    final int eSecGetExtendedTokenByToken = 573;
    final int eSecValidateProxyUser = 574;
    final int eSecValidateUserByPwd = 575;
    final int eSecValidateSPC = 575;
    final int eSecValidateToken = 582;
    final int eSecSiteKey = 585;

    /**
     * Provide the login and password to generate
     * the client context, uses the default role and
     * default environment from the Security Server.
     *
     * @param user user id.
     * @param password user password.
     * @return client context.
     * @throws SecurityServerException if unable to login user.
     */
    public SecurityServerResponse login(String user, String password)
           throws SecurityServerException;

    /**
     * Log the provided client context off.
     *
     * @param userOCM a valid User OCM.
     */
    public SecurityServerResponse logoff(SecurityServerLoginContext userOCM) throws SecurityServerException;

    /**
     * Change the user's password.
     *
     * @param userOCM a valid User OCM.
     * @param user the user id.
     * @param oldPassword the users current password
     * @param newPassword the new user password.
     *
     */
    public SecurityServerResponse changePassword(SecurityServerLoginContext userOCM, String user,
            String oldPassword, String newPassword) throws SecurityServerException;

    /**
     * Provide the login and password of a IW type User to generate
     * the client context, uses the default role and
     * default environment from the Security Server.
     *
     * @param user user id.
     * @param password user password.
     * @return client context.
     * @throws SecurityServerException if unable to login user.
     */
    public SecurityServerResponse InteropLogin(String user, String password)
           throws SecurityServerException;

    
    /**
     * Verify if the LDAP authication enabled 
     * @param env the environment.
     * @param pHostname the host name. 
     * @return boolean
     * @throws SecurityServerException if the check fails.
     */
    public boolean isLDAPAuthenticationEnabled( String env, String pHostname )
    		throws SecurityServerException;

    /**
     * Verify if the LDAP Role fetch 
     * @param env the environment.
     * @param pHostname the host name. 
     * @return boolean
     * @throws SecurityServerException if the check fails.
     */
    public boolean isRoleRelationshipInLDAP( String env, String pHostname )
    		throws SecurityServerException;
    
    /**
     * Verify if the LDAP Language fetch 
     * @param env the environment.
     * @param pHostname the host name. 
     * @return boolean
     * @throws SecurityServerException if the check fails.
     */
    public boolean isLanguageInLDAP( String env, String pHostname )
    		throws SecurityServerException;



    
    /**
     * Provide the token to validate.
     *
     * @param token a valid server token.
     * @return client context.
     * @throws SecurityServerException if unable to login user.
     */
    public SecurityServerResponse validateToken(SecurityToken token)
           throws SecurityServerException;
    
    /**
     * Provide the token to validate
     * @param securityToken the token to validate.
     * @param parameters the sign on parameters.
     * @throws SecurityServerException if the token cannot be validated.
     */
    public SecurityServerResponse validateSignOnToken(SecurityToken securityToken, Vector parameters)
           throws SecurityServerException;

    /**
     * Provide the token to validate.
     *
     * @param token a valid CSEC token.
     * @return client context.
     * @throws SecurityServerException if unable to login user.
     */
    public SecurityServerResponse validateInteropToken(SecurityToken token)
           throws SecurityServerException;
    
    /**
     * Verify if the LDAP authication enabled 
     * @param token the security token. 
     * @return boolean
     * @throws SecurityServerException if the check fails.
     */
    public boolean isLDAPAuthenticationEnabled( SecurityToken token )
    		throws SecurityServerException;

    /**
     * Verify if the LDAP Role fetch 
     * @param token the security token. 
     * @return boolean
     * @throws SecurityServerException if the check fails.
     */
    public boolean isRoleRelationshipInLDAP( SecurityToken token )
    		throws SecurityServerException;
    
    /**
     * Verify if the LDAP Language fetch 
     * @param token the security token. 
     * @return boolean
     * @throws SecurityServerException if the check fails.
     */
    public boolean isLanguageInLDAP( SecurityToken token )
    		throws SecurityServerException;

   

}
