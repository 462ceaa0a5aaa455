package oracle.e1.bssvfoundation.impl.security;

/**
 * The E1 user, password, environment and role that the business services sign on with when a
 * request carries no credentials of its own (the bootstrap section of jdbj.ini).
 */
public class Credential {

	private String mUserName;

	private String mPassword;

	private String mEnvironment;

	private String mRole;

	/**
	 * Values are held as given and never change; none is checked for null or blank.
	 */
	public Credential(String userName, String password, String environment, String role) {
		mUserName = userName;
		mPassword = password;
		mEnvironment = environment;
		mRole = role;
	}

	public String getUserName() {
		return mUserName;
	}

	public String getPassword() {
		return mPassword;
	}

	public String getEnvironment() {
		return mEnvironment;
	}

	public String getRole() {
		return mRole;
	}
}
