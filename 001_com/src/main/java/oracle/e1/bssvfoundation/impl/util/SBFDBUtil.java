package oracle.e1.bssvfoundation.impl.util;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.jdb.JDB;

import oracle.e1.bssvfoundation.impl.security.Credential;
import oracle.e1.bssvfoundation.impl.security.CredentialRepository;

/**
 * Database access of the business services server itself, outside any request.
 */
public class SBFDBUtil {

	private SBFDBUtil() {
	}

	/**
	 * Connects with an extended token as the bootstrap user of jdbj.ini ([JDBj-BOOTSTRAP SESSION]
	 * user, password, environment and role).
	 * @throws JDBException when the credential cannot be read or the sign-on fails
	 */
	public static JDBDatabaseAccess getExtendedTokenDefaultDBAccess() throws JDBException {
		Credential credential;
		// Any failure while reading the credential becomes SIGNON_INFO_NOT_FOUND, with the cause
		// kept. A null credential gives the same code with no cause.
		try {
			credential = CredentialRepository.getInstance().getCredential();
		} catch (Exception e) {
			throw new JDBException(JDBErrorCode.SIGNON_INFO_NOT_FOUND, e);
		}
		if (credential == null) {
			throw new JDBException(JDBErrorCode.SIGNON_INFO_NOT_FOUND);
		}
		// The credential fields are passed as read, with no check for empty values.
		return JDB.connectExtendedToken(credential.getUserName(), credential.getPassword(),
				credential.getEnvironment(), credential.getRole());
	}
}
