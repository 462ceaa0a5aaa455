/*
 * Stand-in for the enterprise server and its security server (a host: not rebuilt here).
 * The call object kernel: opens and frees environments (924, 905) for signed on users, creates
 * and frees the users of a transaction (902, 903), runs business functions (901 CALLOBJECT)
 * with StandInFunctions, commits, rolls back or prepares transactions (913, 914, 915) and
 * answers error text requests (950) from the text entries of the settings file
 * (text.DDITEM.A=alpha description, text.DDITEM.H=glossary, text.DDITEM.level=error level).
 */
package standin.enterprise;

import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetOutputStream;
import com.brivoza.system.net.JdeNetUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class CallObjectKernel extends StandInKernel {

	static final int CALLOBJECT = 901;

	static final int CREATE_USER = 902;

	static final int FREE_USER = 903;

	static final int FREE_ENV = 905;

	static final int REFRESH_PO = 912;

	static final int COMMIT = 913;

	static final int ROLLBACK = 914;

	static final int PREPARE = 915;

	static final int INIT_ENV = 924;

	static final int ERROR_TEXT = 950;

	protected boolean handle(JdeMsg msg) throws Exception {
		switch (msg.getMsgHdr().getMsgType()) {
		case INIT_ENV:
			initEnvironment(msg);
			return true;
		case FREE_ENV:
			directory.removeEnvironment(handle(data(msg, 0)));
			msg.clearPackets();
			return true;
		case CREATE_USER:
			createUser(msg);
			return true;
		case FREE_USER:
			freeUser(msg);
			return true;
		case REFRESH_PO:
			msg.clearPackets();
			return true;
		case COMMIT:
		case ROLLBACK:
		case PREPARE:
			transaction(msg);
			return true;
		case CALLOBJECT:
			callObject(msg);
			return true;
		case ERROR_TEXT:
			errorTexts(directory, msg, 3);
			return true;
		default:
			return false;
		}
	}

	@Override
	protected boolean checksAssociation() {
		// a new environment may go to any kernel process
		return true;
	}

	private void initEnvironment(JdeMsg msg) {
		String environment = unicode(msg, 0);
		String user = unicode(msg, 1);
		String token = unscramble(data(msg, 2));
		String role = unicode(msg, 7);
		msg.clearPackets();
		StandInDirectory.Login login = directory.login(token);
		String error = null;
		if (login == null || !login.user.equalsIgnoreCase(directory.canonicalUser(user))) {
			error = "Security token of user " + user + " is not valid";
		} else if (!directory.mayUse(user, environment, role)) {
			error = "User " + user + " may not use environment " + environment + " with role " + role;
		}
		if (error != null) {
			msg.addData(new byte[0]);
			msg.addData(new byte[0]);
			msg.addData(new byte[0]);
			msg.addUnicodeData(error);
			return;
		}
		String handle = directory.newHandle();
		directory.putEnvironment(handle, new StandInDirectory.Environment(environment, login.user, role));
		msg.addData(handleBytes(handle));
	}

	private void createUser(JdeMsg msg) {
		String env = handle(data(msg, 0));
		byte[] manual = data(msg, 2);
		msg.clearPackets();
		if (directory.environment(env) == null) {
			msg.addData(new byte[0]);
			return;
		}
		String handle = directory.newHandle();
		directory.putUser(handle, new StandInDirectory.RemoteUser(env, manual.length > 0 && manual[0] != 0));
		msg.addData(handleBytes(handle));
	}

	private void freeUser(JdeMsg msg) {
		String handle = handle(data(msg, 0));
		StandInDirectory.RemoteUser user = directory.user(handle);
		if (user != null) {
			directory.rollback(user);
			directory.removeUser(handle);
		}
		msg.clearPackets();
	}

	/**
	 * Answers an empty packet on success, the failure's text otherwise.
	 */
	private void transaction(JdeMsg msg) {
		int type = msg.getMsgHdr().getMsgType();
		StandInDirectory.RemoteUser user = directory.user(handle(data(msg, 0)));
		msg.clearPackets();
		if (user == null) {
			msg.addData("unknown transaction");
			return;
		}
		if (type == COMMIT) {
			directory.commit(user);
		} else if (type == ROLLBACK) {
			directory.rollback(user);
		}
		msg.addData(new byte[0]);
	}

	private void callObject(JdeMsg msg) throws IOException {
		String env = handle(data(msg, 0));
		String format = unicode(msg, 4);
		byte[] dsData = data(msg, 5);
		String function = unicode(msg, 6);
		// packet 1 is the user of the call's transaction, packet 8 the user of the auto commit
		// transaction that objects committing on their own use
		StandInDirectory.RemoteUser user = directory.user(handle(data(msg, 1)));

		StandInData ds = StandInData.read(format, dsData);
		StandInFunctions.Result result;
		if (directory.environment(env) == null || user == null) {
			result = new StandInFunctions.Result();
			result.error(StandInFunctions.ERROR, "STANDIN_NOENV", function);
		} else {
			result = StandInFunctions.run(function, ds, directory, user);
		}

		msg.clearPackets();
		msg.addData(ds.toBytes());
		byte[] status = new byte[6];
		JdeNetUtil.putInt(status, 0, result.returnCode);
		status[4] = 1;
		status[5] = (byte) (result.staged ? 1 : 0);
		msg.addData(status);
		msg.addData(intBytes(0)); // no user interface actions
		msg.addData(intBytes(0)); // no property items
		for (int i = 0; i < result.errors.size(); i++) {
			Object[] e = (Object[]) result.errors.get(i);
			// the item of the data structure the error is about (none here) and the error's data item
			msg.addData(intAndText(0, (String) e[1]));
			msg.addData(intAndText(0, "standin"));
			msg.addData(((String) e[2]).getBytes(StandardCharsets.UTF_16LE));
		}
	}

	private static byte[] intBytes(int v) {
		byte[] b = new byte[4];
		JdeNetUtil.putInt(b, 0, v);
		return b;
	}

	/** An int (low byte first) followed by a null terminated UTF-16LE text. */
	private static byte[] intAndText(int v, String text) throws IOException {
		JdeNetOutputStream out = new JdeNetOutputStream();
		out.setByteOrder(0);
		out.writeInt(v);
		out.write((text + '\u0000').getBytes(StandardCharsets.UTF_16LE));
		return out.getBytes();
	}

	/**
	 * Answers one text per (data item, text type) pair starting at packet first.
	 */
	static void errorTexts(StandInDirectory directory, JdeMsg msg, int first) {
		int n = msg.getNumPackets();
		String[] texts = new String[(n - first) / 2];
		for (int i = 0; i < texts.length; i++) {
			texts[i] = directory.text(unicode(msg, first + 2 * i), unicode(msg, first + 2 * i + 1));
		}
		msg.clearPackets();
		for (int i = 0; i < texts.length; i++) {
			msg.addUnicodeData(texts[i]);
		}
	}
}
