/*
 * Decides whether a principal may run a published business service by reading PSBF security
 * entries. isAuthorized builds a SecurityTable for the connection's session. It then asks
 * retrievePSBFSecurity about the user, then the principal's role or every role name when the role
 * is *ALL, then *PUBLIC. The first entry found decides the result, and finding no entry anywhere
 * denies access. Every lookup falls back from the exact alias and service, to the alias with any
 * service, to any alias. Any lookup exception, including a duplicated configuration, is logged and
 * yields false.
 */
package oracle.e1.bssvfoundation.impl.security.jaas;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.security.SecurityEntry;
import com.brivoza.database.services.security.SecurityEntryFlagType;
import com.brivoza.database.services.security.SecurityTable;
import com.brivoza.database.services.security.SecurityType;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.system.security.Session;

import java.util.Properties;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.exception.BSSVConnectionException;
import oracle.e1.bssvfoundation.impl.connection.DBConnection;
import oracle.e1.bssvfoundation.impl.security.E1Principal;
import oracle.e1.bssvfoundation.impl.util.SBFLogger;

public class E1AuthorizationModule {
    private static E1AuthorizationModule sE1AuthorizationModule = null;

    private E1AuthorizationModule() {
    }

    /**
     * Created on first call. Instances hold no state.
     */
    public static E1AuthorizationModule getInstance() {
        if (sE1AuthorizationModule == null) {
            sE1AuthorizationModule = new E1AuthorizationModule();
        }
        return sE1AuthorizationModule;
    }

    public boolean isAuthorized(
            String psbfAlias,
            String serviceName,
            E1Principal principal,
            DBConnection dbConnection,
            IContext context) {
        String user = principal.getName();
        Session session = dbConnection.getSessionID();
        Properties properties = new Properties();
        // The lookup service is located through the caller's session passed under the "session"
        // key.
        properties.put("session", session);
        try {
            ObjectLookupService objectLookupService = ObjectLookupServiceLoader.findService(properties);
            SecurityTable table = new SecurityTable(dbConnection.getJDBjConnection(), objectLookupService,
                    JDBBootstrapCaches.getBootstrapSecurityCache());


            Boolean resultSet = null;
            // An entry for the user beats any role or public entry. For example, a user entry with
            // RUN off denies access even if the role's entry allows it.
            resultSet = retrievePSBFSecurity(user, psbfAlias, serviceName, table);
            if (resultSet != null) {
                return resultSet;
            }

            // For *ALL the role names are tried in array order, and the first name with any entry
            // decides, whether it allows or denies.
            if (principal.getRole().equalsIgnoreCase("*ALL")) {
                String[] roleNames = principal.getRoleNames();
                for (int i = 0; i < roleNames.length; i++) {
                    resultSet = retrievePSBFSecurity(roleNames[i], psbfAlias, serviceName, table);
                    if (resultSet != null) {
                        return resultSet;
                    }
                }
            } else {
                resultSet = retrievePSBFSecurity(principal.getRole(), psbfAlias, serviceName, table);
                if (resultSet != null) {
                    return resultSet;
                }
            }

            // *PUBLIC is the last fallback. Only when it too has no entry is access denied by
            // default.
            resultSet = retrievePSBFSecurity("*PUBLIC", psbfAlias, serviceName, table);
            if (resultSet == null) {
                return false;
            } else {
                return resultSet;
            }

        } catch (ServiceException e) {
            SBFLogger.getInstance().severe(context, "Can not retrieve PSBF security due to exception", e);
        } catch (BSSVConnectionException e) {
            SBFLogger.getInstance().severe(context, "Can not retrieve PSBF security due to exception", e);
        } catch (JDBException e) {
            SBFLogger.getInstance().severe(context, "Can not retrieve PSBF security due to exception", e);
        } catch (RuntimeException e) {
            // This also catches the duplicate-configuration RuntimeException thrown by
            // retrievePSBFSecurity, turning it into a denial.
            SBFLogger.getInstance().severe(context, "Can not retrieve PSBF security due to exception", e);
        }

        // Reached only after one of the exceptions above.
        return false;
    }

    /**
     * Returns TRUE or FALSE from the RUN flag of the single matching entry, or null when none of
     * the three lookup levels has an entry. More than one entry at a level throws instead of
     * picking one.
     */
    private Boolean retrievePSBFSecurity(
            String user,
            String psbfAlias,
            String serviceName,
            SecurityTable table) throws JDBException {
        Boolean resultSet = null;

        SecurityEntry[] securityEntries = null;
        // Level one: the exact alias and service name for this user or role.
        securityEntries = table.getSecurityEntries(SecurityType.PSBF_SECURITY, psbfAlias, null, user, serviceName);
        if (securityEntries != null && securityEntries.length > 0) {
            if (securityEntries.length == 1) {
                resultSet = securityEntries[0].getFlag(SecurityEntryFlagType.RUN) ? Boolean.TRUE : Boolean.FALSE;
            } else {
                throw new RuntimeException("Duplicated PSBF security configuration found");
            }
        } else {
            // Level two: the same alias with any service. It is consulted only when level one
            // found nothing.
            securityEntries = table.getSecurityEntries(SecurityType.PSBF_SECURITY, psbfAlias, null, user, "*ALL");
            if (securityEntries != null && securityEntries.length > 0) {
                if (securityEntries.length == 1) {
                    resultSet = securityEntries[0].getFlag(SecurityEntryFlagType.RUN) ? Boolean.TRUE : Boolean.FALSE;
                } else {
                    throw new RuntimeException("Duplicated PSBF security configuration found");
                }
            } else {
                // Level three: any alias and any service. An entry with RUN off at a narrower
                // level still denies without reaching this one.
                securityEntries = table.getSecurityEntries(SecurityType.PSBF_SECURITY, "*ALL", null, user, "*ALL");
                if (securityEntries != null && securityEntries.length > 0) {
                    if (securityEntries.length == 1) {
                        resultSet = securityEntries[0].getFlag(SecurityEntryFlagType.RUN) ? Boolean.TRUE : Boolean.FALSE;
                    } else {
                        throw new RuntimeException("Duplicated PSBF security configuration found");
                    }
                }
            }
        }
        return resultSet;
    }

}
