/*
 * A JAAS LoginModule that authenticates against EnterpriseOne and attaches an E1Principal to the
 * Subject. The host calls initialize, then login, then commit or abort, and later logout; wlsLogin
 * is an alternative to login for a name and password set through the setters. login reads the name
 * and password from WebSphere's shared-state callbacks (found by reflection) or from the
 * CallbackHandler. It splits the name into user, environment, role and token flag, then either
 * reuses a PrincipalCache entry or logs in for a session id. commit builds and caches the
 * principal when it was not reused. On WebLogic it adds a WLS user and parks the principal in
 * TempCache; elsewhere it adds the principal to the Subject.
 */
package oracle.e1.bssvfoundation.impl.security.jaas;

import com.brivoza.base.util.IniFile;
import com.brivoza.base.util.IniFileLoader;
import com.brivoza.bssv.security.AbstractE1LoginModule;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.security.SecurityToken;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import oracle.e1.bssvfoundation.impl.security.E1Principal;
import oracle.e1.bssvfoundation.impl.security.PrincipalCache;
import oracle.e1.bssvfoundation.impl.security.TempCache;
import oracle.e1.bssvfoundation.impl.util.SBFLogger;

public class E1LoginModule
        extends AbstractE1LoginModule
implements LoginModule
{
    /**
     * Separates the parts of a compound user name such as "DN=user1,ENV=PY,ROLE=*ALL".
     */
    public static final String sCREDENTIAL_SEPARATOR = ",";
    /**
     * The file and section below supply the environment and role when the name gives neither.
     */
    private static final String sCONFIG_FILE = "jdbj.ini";
    private static final String sROLE = "role";
    private static final String sENVIRONMENT = "environment";
    private static final String sCRED_SECTION = "JDBj-BOOTSTRAP SESSION";

    /**
     * Session id from E1Principal.login or from a cached principal. Zero means authentication
     * failed.
     */
    private int mSessionID;
    private Subject subject;
    private CallbackHandler callbackHandler;
    private Map sharedState;
    private Map options;
    /**
     * Starts as the raw supplied name and is replaced by the DN part when the name is compound.
     * Cleared by commit.
     */
    private String username;
    /**
     * Holds either the password or, when useToken is set, the security token text.
     */
    private String password;
    private String environment;
    private String role;
    private boolean useToken;
    /**
     * A non-null value after login means a cached principal was reused, so commit skips creating
     * and caching a new one.
     */
    private E1Principal principal;

    public E1LoginModule()
    {
        super();
    }

    public void initialize(Subject subject, CallbackHandler callbackHandler, Map sharedState, Map options)
    {
        this.subject = subject;
        this.callbackHandler = callbackHandler;
        this.sharedState = sharedState;
        this.options = options;
    }

    public boolean login() throws LoginException
    {
        // Used only for the CallbackHandler path. On WebSphere the array from shared state
        // replaces it.
        Callback[] callbacks = new Callback[2];
        NameCallback callbackName = null;
        PasswordCallback callbackPassword = null;
        boolean isWasServer = false;


        try
        {
            // Whether this class can be loaded decides the WebSphere path. ClassNotFoundException
            // means another server.
            Class<?> callbackConstants = Class.forName("com.ibm.wsspi.security.auth.callback.Constants");
            SBFLogger.getInstance().debug("","This is a WAS server");
            Field f = callbackConstants.getDeclaredField("CALLBACK_KEY");
            SBFLogger.getInstance().debug("","Loaded fieldOfCallbackConstants");
            // CALLBACK_KEY is static, so the argument to Field.get is ignored and this reads the
            // key's value.
            if (sharedState.containsKey((String) f.get("java.lang.String")))
            {
                SBFLogger.getInstance().debug("","Using CALLBACK_KEY method.");
                isWasServer = true;
                callbacks = (Callback[]) sharedState.get(f.get(null));
                // The name and password callbacks are picked by type in any order, and null slots
                // are skipped.
                for(int i=0; i<callbacks.length; i++){
                    if(callbacks[i] != null){
                        if(callbacks[i] instanceof NameCallback){
                            callbackName = (NameCallback)callbacks[i];
                        }else if(callbacks[i] instanceof PasswordCallback ){
                            callbackPassword = (PasswordCallback)callbacks[i];
                        }
                    }
                }
            }

        }catch(ClassNotFoundException e){
            SBFLogger.getInstance().debug("","This is a OAS/WLS server");
            isWasServer = false;
        }catch(Throwable e){
            // Other reflection failures are only logged. The handler path below runs only if
            // isWasServer was not set before the failure.
            SBFLogger.getInstance().severe("","Use reflection on WAS server failed",e);
        }

        String errorMsg = "";
        // name as supplied by the callback, before the credential parts are split off
        String tempUsername = null;

        try
        {
            if(!isWasServer && callbackHandler != null)
            {
                SBFLogger.getInstance().debug("","Using callback handler method.");

                callbacks[0] =  callbackName = new NameCallback("username: ");
                callbacks[1] = callbackPassword = new PasswordCallback("password: ", false);

                callbackHandler.handle(callbacks);
            }

        }catch(IOException ioe){
            throw new LoginException(ioe.toString());

        }catch(UnsupportedCallbackException uce){
            throw new LoginException("Error: " + uce.getCallback().toString() + " not available to authenticate user.");
        }

        // Both callbacks are required; a missing one fails the login.
        if (callbackName != null && callbackPassword != null)
        {
            try
            {
                username = callbackName.getName();

                // Keeps the raw name, credential parts included, for the WebSphere attributes set
                // further down.
                tempUsername = username;

                setUserEnvironmentAndRole();

                // A null password is treated as empty. The copy is taken before clearPassword
                // wipes the callback's stored characters.
                char[] tempPassword = callbackPassword.getPassword();
                if (tempPassword == null)
                {
                    tempPassword = new char[0];
                }
                char[] cPassword = new char[tempPassword.length];
                System.arraycopy(tempPassword, 0, cPassword, 0, tempPassword.length);

                callbackPassword.clearPassword();

                password = new String(cPassword);


            }catch (Exception e)
            {
                SBFLogger.getInstance().debug("","Error obtaining username or password");
                errorMsg = "Error obtaining username or password";

                throw new LoginException(errorMsg);
            }

        } else
        {
            SBFLogger.getInstance().debug("","Error obtaining callbacks" + " nameCallback[" + (callbackName == null ? "null":"not null") + " ] "
                    + "passwordCallback[" + (callbackPassword == null ? "null" : "not null") + "]");

            errorMsg  = "Error obtaining callbacks";

            throw new LoginException(errorMsg);
        }

        principal = PrincipalCache.getPrincipal(username, password, environment, role);

        if (principal == null)
        {
            SBFLogger.getInstance().debug("","No matching E1Principal in cache - creating new");

                // On the token path the password text is wrapped as a SecurityToken and the user
                // name is not passed.
                if(useToken){
                    mSessionID = E1Principal.login(environment, role, new SecurityToken(password));
                    SBFLogger.getInstance().debug("","Creating E1Principal from token.");
                }else{
                    mSessionID = E1Principal.login(username, password, environment, role);
                    SBFLogger.getInstance().debug("","Creating E1Principal from user and password.");
                }

                if (mSessionID == 0)
                {
                    SBFLogger.getInstance().debug("","Authentication failure in E1LoginModule");
                    errorMsg = "EnterpriseOne Authentication Failure";

                    throw new LoginException(errorMsg);
                }
        } else
        {
            SBFLogger.getInstance().debug("","Found matching E1Principal in cache");
            mSessionID = principal.getSessionID();
            // A reused principal needs no password, and commit will not rebuild its cache key.
            password = null;
        }

        try{

            // WebSphere only: these attributes let the server identify the subject by the raw
            // supplied name.
            Class<?> attributeConstants = Class.forName("com.ibm.wsspi.security.token.AttributeNameConstants");
            SBFLogger.getInstance().debug("","This is a WAS server");
            Hashtable<String, Object> customProperties = new Hashtable<String, Object>();

            Field f = attributeConstants.getDeclaredField("WSCREDENTIAL_UNIQUEID");
            // The cache key and the unique ID are both derived from the raw supplied name. The
            // private unique ID is that name itself.
            customProperties.put((String) f.get("java.lang.String"), tempUsername);
            f = attributeConstants.getDeclaredField("WSCREDENTIAL_SECURITYNAME");
            customProperties.put((String) f.get("java.lang.String"), tempUsername);
            f = attributeConstants.getDeclaredField("WSCREDENTIAL_CACHE_KEY");
            // For example, the raw name "DN=u1,ENV=PY,ROLE=R" gives the cache key
            // "myCustomAttributeDN=u1,ENV=PY,ROLE=R".
            customProperties.put((String) f.get("java.lang.String"), "myCustomAttribute" + tempUsername);

            subject.getPublicCredentials().add(customProperties);

            f = attributeConstants.getDeclaredField("WSCREDENTIAL_PROPERTIES_KEY");
            // The private property table is shared through sharedState. If it is absent, a new
            // table is created and stored there.
            Hashtable<String, Object> customPrivateProperties = (Hashtable<String, Object>)sharedState.get((String) f.get("java.lang.String"));
            if(customPrivateProperties == null){
                SBFLogger.getInstance().debug("","customProperties is null");
                customPrivateProperties = new Hashtable<String, Object>();
                sharedState.put((String) f.get("java.lang.String"), customPrivateProperties);
                SBFLogger.getInstance().debug("","Added the WSCREDENTIAL_PROPERTIES_KEY in sharedState ");
            }

            f = attributeConstants.getDeclaredField("WSCREDENTIAL_SECURITYNAME");
            customPrivateProperties.put((String) f.get("java.lang.String"), tempUsername);
            f = attributeConstants.getDeclaredField("WSCREDENTIAL_UNIQUEID");
            customPrivateProperties.put((String) f.get("java.lang.String"), tempUsername);


        }catch(ClassNotFoundException e){
            SBFLogger.getInstance().debug("","This is a OAS/WLS server");
        }catch(Throwable e){
            SBFLogger.getInstance().severe("","Use reflection on WAS server failed",e);
        }

        // Failures while setting the WebSphere attributes do not fail an already authenticated
        // login.
        return true;
    }

    public boolean commit() throws LoginException
    {

        // A null principal here means login created a new session. The principal is built from
        // that session's UserSession token.
        if (principal == null)
        {

                UserSession us = Connector.getInstance().getUserSession(mSessionID);
                principal = new E1Principal(username, us.getToken(), environment, role, mSessionID);
                String realUser = us.getUserName();
                // When the session's user name differs from the supplied name, ignoring case, the
                // supplied name is kept as the long user and the session's name becomes the user
                // name.
                if(realUser != null && !realUser.equalsIgnoreCase(username)){
                    principal.setMLonguser(username);
                    principal.setMUsername(realUser);
                }
                // The cache key uses the supplied name and password, so this must run before they
                // are nulled below.
                PrincipalCache.setPrincipalKey(principal, this.username, this.password, environment, role);

        }

        try{
            Class<?> wlsUserClass = Class.forName("weblogic.security.principal.WLSUserImpl");
            SBFLogger.getInstance().debug("","This is a WLS server");
            Vector<java.security.Principal> additionalPrincipals = new Vector<java.security.Principal>();
            Class[] argTypes =new Class[]{String.class};
            Constructor<?> ctor = wlsUserClass.getConstructor(argTypes);
            additionalPrincipals.add((java.security.Principal) ctor.newInstance(new Object[]{username}));
            subject.getPrincipals().addAll(additionalPrincipals);

            // On WebLogic the principal goes to TempCache, stamped with the current time. After
            // about two minutes the TempCache thread moves it to PrincipalCache.
            TempCache.addPrincipalToCache(username, principal);
            principal.setTempCacheAddTime(System.currentTimeMillis());

            username = null;
            password = null;
            // This early return means that on WebLogic only the WLS user principal is added to the
            // Subject, not the E1Principal.
            return true;
        }catch(ClassNotFoundException e){

            SBFLogger.getInstance().debug("","This is a OAS/WAS server");
        }catch(Throwable e){
             SBFLogger.getInstance().severe("","Use reflection on WLS server failed", e);
        }

        username = null;
        password = null;



        // The check keeps a repeated commit from adding the same principal twice.
        if( !subject.getPrincipals().contains(principal) )
        {
            subject.getPrincipals().add(principal);
        }
        return true;
    }

    public boolean abort() throws LoginException
    {
        username = null;
        principal = null;
        logout();

        return true;
    }

    public boolean logout() throws LoginException
    {
        subject.getPrincipals().remove(principal);
        username = null;
        principal = null;

        return true;
    }

    private void setUserEnvironmentAndRole() throws LoginException{

        // A name without a comma is taken as a plain user name and is not parsed further, even if
        // it contains '='.
        String[] collection = username.split(sCREDENTIAL_SEPARATOR);

        if (collection.length > 1)
        {
            for (int i = 0; i < collection.length; i++)
            {
                // Every part must contain '=', so "DN=u1,PY" is rejected.
                int indexEqual = collection[i].trim().indexOf("=");
                if (indexEqual == -1)
                {
                    throw new LoginException("Invalid credential pattern for username.");
                }

                String result = collection[i].trim();
                String[] collection2 = result.split("=");
                // Keys are upper-cased and matched by prefix, so "env" and "ENVIRONMENT" both set
                // the environment. Unknown keys are ignored. Values are what follows the first
                // '=', trimmed.
                String key = collection2[0].toUpperCase();

                if (key.startsWith("DN"))
                {
                    username = collection[i].trim().substring(indexEqual + 1).trim();
                } else if (key.startsWith("ENV"))
                {
                    // For example, "DN=u1, env=py, role=*all" gives username "u1", environment
                    // "PY" and role "*ALL".
                    environment = collection[i].trim().substring(indexEqual + 1).trim().toUpperCase();
                } else if (key.startsWith("ROLE"))
                {
                    role = collection[i].trim().substring(indexEqual + 1).trim().toUpperCase();
                } else if (key.startsWith("PS_TOKEN"))
                {
                    // Only "true" in any letter case turns on the token path; any other value
                    // leaves it off.
                    useToken = Boolean.valueOf(collection[i].trim().substring(indexEqual + 1).trim()).booleanValue();
                }
            }
        }

        // With neither value supplied, both come from jdbj.ini. Supplying exactly one of them is
        // an error.
        if (environment == null && role == null)
        {
            try
            {
                IniFile ini = IniFileLoader.load(sCONFIG_FILE);
                environment = ini.getValue(sCRED_SECTION, sENVIRONMENT);
                role = ini.getValue(sCRED_SECTION, sROLE);

            } catch (IOException e)
            {
                throw new LoginException("Environment and role credentials could not be retrieved.");
            }
        } else if (environment != null && role == null || environment == null && role != null)
        {
            throw new LoginException("Invalid credential pattern for username.");
        }
    }

    /**
     * Repeats login's cache lookup and authentication for a name and password set through
     * setUserName and setPassWord, which must be called first. It does not use callbacks and does
     * not set the WebSphere attributes.
     */
    public boolean wlsLogin() throws LoginException
    {
        setUserEnvironmentAndRole();


        principal = PrincipalCache.getPrincipal(username, password, environment, role);

        if (principal == null)
        {
            SBFLogger.getInstance().debug("","[E1LoginModule: wlsLogin] No matching E1Principal in cache - creating new");

            if (useToken)
            {

                mSessionID = E1Principal.login(environment, role, new SecurityToken(password));
                SBFLogger.getInstance().debug("","[E1LoginModule: wlsLogin] Creating E1Principal from token.");
            } else
            {
                mSessionID = E1Principal.login(username, password, environment, role);
                SBFLogger.getInstance().debug("","[E1LoginModule: wlsLogin] Creating E1Principal from user and password.");
            }

            if (mSessionID == 0)
            {
                SBFLogger.getInstance().debug("","[E1LoginModule: wlsLogin] Authentication failure in E1LoginModule");
                throw new LoginException("[E1LoginModule: wlsLogin] EnterpriseOne Authentication Failure");
            }

        } else
        {
            SBFLogger.getInstance().debug("","[E1LoginModule: wlsLogin] Found matching E1Principal in cache");
            mSessionID = principal.getSessionID();
            password = null;
        }

        return true;
    }

    public void setUserName(String un)
    {
        this.username = un;
    }

    public void setPassWord(String pw)
    {
        this.password = pw;
    }
}
