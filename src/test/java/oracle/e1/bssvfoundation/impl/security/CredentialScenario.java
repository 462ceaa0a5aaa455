package oracle.e1.bssvfoundation.impl.security;

/**
 * Stores and reads the bootstrap credential of jdbj.ini through CredentialRepository. Run by the
 * tests with FreshRun (the settings file stands for jdbj.ini).
 */
public class CredentialScenario {

	private CredentialScenario() {
	}

	/**
	 * Writes to the settings file FreshRun gave, with the environment and role the test's file
	 * holds.
	 */
	static String store(String user, String password) throws Exception {
		CredentialRepository.getInstance().storeCredential(new Credential(user, password, "TESTENV", "*ALL"));
		return "stored";
	}

	/**
	 * The password is returned decrypted when stored encrypted, and as written otherwise.
	 */
	static String read() throws Exception {
		Credential credential = CredentialRepository.getInstance().getCredential();
		return credential.getUserName() + "/" + credential.getPassword() + "/" + credential.getEnvironment() + "/"
				+ credential.getRole();
	}
}
