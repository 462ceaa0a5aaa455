/*
 * Stand-in for the enterprise server and its security server (a host: not rebuilt here).
 * The security kernel: signs users on with the passwords of the stand-in's settings file and
 * issues security tokens (575, 551), signs off (555), changes passwords (552), revalidates (554),
 * validates tokens (568, 582), issues extended tokens (572, 573) and answers the XML / interop
 * user checks (559, 560) and configuration questions (567, 571).
 */
package standin.enterprise;

import com.brivoza.system.net.JdeMsg;

public class SecurityKernel extends StandInKernel {

	/** Status of a valid sign-on. */
	static final int OK = 0;

	/** Status of a refused sign-on: unknown user or wrong password. */
	static final int INVALID_USER = 1;

	/** Status of an unknown or ended token. */
	static final int INVALID_TOKEN = 3;

	protected boolean handle(JdeMsg msg) throws Exception {
		int type = msg.getMsgHdr().getMsgType();
		switch (type) {
		case 551:
		case 575:
			login(msg);
			return true;
		case 552:
			changePassword(msg);
			return true;
		case 554:
			revalidate(msg);
			return true;
		case 555:
			logoff(msg);
			return true;
		case 559:
		case 560:
			msg.clearPackets();
			msg.addData(new byte[] { 0 });
			return true;
		case 567:
		case 571:
			configuration(msg, type == 571);
			return true;
		case 568:
		case 582:
			validateToken(msg);
			return true;
		case 572:
		case 573:
			extendedToken(msg, type == 573);
			return true;
		default:
			return false;
		}
	}

	@Override
	protected boolean checksAssociation() {
		// sign-on conversations may come back after the stand-in restarted: answer them anew
		return false;
	}

	private SecurityRecord entry(String user, int status) {
		SecurityRecord r = new SecurityRecord();
		r.status = status;
		r.user = directory.canonicalUser(user);
		if (r.user.length() > 10) {
			r.longUser = r.user;
			r.user = "";
		}
		r.role = "*ALL";
		if (status == OK) {
			r.securityUser = directory.systemUser();
			r.securityPassword = directory.systemPassword();
			r.dataSource = "";
		}
		return r;
	}

	private void login(JdeMsg msg) throws Exception {
		SecurityRecord request = SecurityRecord.decode(data(msg, 0));
		String user = request.userName();
		msg.clearPackets();
		if (directory.checkPassword(user, request.passwordGiven())) {
			msg.addData(entry(user, OK).encode());
			msg.addData(scramble(directory.issueToken(user, false)));
		} else {
			msg.addData(entry(user, INVALID_USER).encode());
			msg.addData(scramble(""));
		}
	}

	private void logoff(JdeMsg msg) throws Exception {
		SecurityRecord request = SecurityRecord.decode(data(msg, 0));
		if (msg.getNumPackets() > 4) {
			directory.endLogin(unscramble(data(msg, 4)));
		}
		msg.clearPackets();
		msg.addData(entry(request.userName(), OK).encode());
	}

	private void changePassword(JdeMsg msg) throws Exception {
		SecurityRecord request = SecurityRecord.decode(data(msg, 0));
		String user = request.userName();
		int status = INVALID_USER;
		if (directory.checkPassword(user, request.passwordGiven()) && request.newPasswordGiven().length() > 0) {
			directory.setPassword(user, request.newPasswordGiven());
			status = OK;
		}
		msg.clearPackets();
		msg.addData(entry(user, status).encode());
	}

	private void revalidate(JdeMsg msg) throws Exception {
		SecurityRecord request = SecurityRecord.decode(data(msg, 0));
		String user = request.userName();
		msg.clearPackets();
		msg.addData(entry(user, directory.checkPassword(user, request.passwordGiven()) ? OK : INVALID_USER).encode());
	}

	private void validateToken(JdeMsg msg) throws Exception {
		StandInDirectory.Login login = directory.login(unscramble(data(msg, 0)));
		msg.clearPackets();
		if (login == null) {
			SecurityRecord r = new SecurityRecord();
			r.status = INVALID_TOKEN;
			r.role = "*ALL";
			msg.addData(r.encode());
		} else {
			// a context of its own, which its sign-off ends
			login.contexts++;
			msg.addData(entry(login.user, OK).encode());
		}
	}

	private void extendedToken(JdeMsg msg, boolean byToken) throws Exception {
		String user;
		if (byToken) {
			StandInDirectory.Login login = directory.login(unscramble(data(msg, 0)));
			user = (login == null) ? null : login.user;
		} else {
			user = unicode(msg, 0);
			if (!directory.checkPassword(user, unscramble(data(msg, 1)))) {
				user = null;
			}
		}
		msg.clearPackets();
		if (user == null) {
			msg.addUnicodeData(Integer.toString(INVALID_USER));
		} else {
			msg.addUnicodeData(Integer.toString(OK));
			msg.addData(scramble(directory.issueToken(user, true)));
		}
	}

	private void configuration(JdeMsg msg, boolean byToken) throws Exception {
		boolean valid;
		String key;
		if (byToken) {
			valid = directory.login(unscramble(data(msg, 0))) != null;
			key = unicode(msg, 1);
		} else {
			valid = directory.checkPassword(unicode(msg, 0), unscramble(data(msg, 1)));
			key = unicode(msg, 2);
		}
		msg.clearPackets();
		msg.addUnicodeData(Integer.toString(valid ? OK : INVALID_USER));
		// the stand-in signs users on with its own passwords, not through a directory server
		msg.addUnicodeData("LanguageAttri".equals(key) ? "" : "false");
	}
}
