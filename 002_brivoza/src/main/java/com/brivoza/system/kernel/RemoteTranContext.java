package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeUtil;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A transaction of one user across enterprise servers. For each remote environment (server) the
 * transaction reaches, it holds one RemoteUser: the server side user the calls of this
 * transaction run under. In manual commit mode the work of all of them is committed or rolled
 * back together; in auto commit mode each call commits on its own.
 */
public class RemoteTranContext {

	/**
	 * Debug messages of all transaction contexts go through this one logger.
	 */
	private static E1Logger sE1Logger = JdeLog.getE1Logger(RemoteTranContext.class.getName());

	/**
	 * getTriggerFlags always sends this value, so triggers run for every transaction regardless of
	 * commit mode.
	 */
	private static final byte TRIGGERS_ON = 1;

	private final UserEnv userEnv;

	private final String appName;

	private final boolean manualCommit;

	private boolean cacheFlag;

	/**
	 * Holds at most one RemoteUser per RemoteEnv instance, as getRemoteUser matches by identity.
	 */
	private final Vector remoteUsers = new Vector();

	/** primary host -> host its work was moved to */
	private final Hashtable serverOverrides = new Hashtable();

	public RemoteTranContext(UserEnv userEnv, String appName) {
		this(userEnv, appName, false);
	}

	public RemoteTranContext(UserEnv userEnv, String appName, boolean manualCommit) {
		this.userEnv = userEnv;
		this.appName = appName;
		this.manualCommit = manualCommit;
	}

	public UserEnv getUserEnv() {
		return userEnv;
	}

	public String getAppName() {
		return appName;
	}

	public boolean getManualCommit() {
		return manualCommit;
	}

	/**
	 * True once a call of this transaction left cached work on a server.
	 */
	public boolean hasCache() {
		return cacheFlag;
	}

	public void setCacheFlag() {
		cacheFlag = true;
	}

	/**
	 * The commit mode as the server reads it when the remote user is created: 1 manual, 0 auto.
	 */
	byte[] getManualCommitData() {
		// A single byte, for example { 1 } for a context built with manualCommit true.
		return new byte[] { (byte) (manualCommit ? 1 : 0) };
	}

	/**
	 * Whether database triggers run for the work of this transaction on the server.
	 */
	byte[] getTriggerFlags() {
		return new byte[] { TRIGGERS_ON };
	}

	/**
	 * Returns the remote user of this transaction on the server of the environment, creating it
	 * on the server on first use.
	 */
	public synchronized RemoteUser getRemoteUser(RemoteEnv env) throws CallObjectSystemException {
		// Environments are matched with ==, so an equal but distinct RemoteEnv object gets a
		// second remote user.
		for (int i = 0; i < remoteUsers.size(); i++) {
			RemoteUser user = (RemoteUser) remoteUsers.elementAt(i);
			if (user.getEnv() == env) {
				return user;
			}
		}
		// This method does not put the new user into remoteUsers itself; a later call finds it
		// only once addRemoteUser has run for it.
		RemoteUser user = new RemoteUser(env, this);
		// The server round trip runs while this context's lock is held, so other threads asking
		// for a remote user wait for it.
		user.execute(JdeUtil.getDefaultTimeout());
		return user;
	}

	synchronized void addRemoteUser(RemoteUser user) {
		remoteUsers.addElement(user);
	}

	synchronized void removeRemoteUser(RemoteUser user) {
		remoteUsers.removeElement(user);
	}

	/**
	 * A snapshot, so commit, rollback and free call the servers outside the lock and are not
	 * disturbed by users added or removed meanwhile.
	 */
	private synchronized RemoteUser[] users() {
		RemoteUser[] users = new RemoteUser[remoteUsers.size()];
		remoteUsers.copyInto(users);
		return users;
	}

	public void prepareToCommit() throws CallObjectSystemException {
		RemoteUser[] users = users();
		for (int i = 0; i < users.length; i++) {
			users[i].prepareToCommit();
		}
	}

	public void commit() throws CallObjectSystemException {
		RemoteUser[] users = users();
		for (int i = 0; i < users.length; i++) {
			users[i].commit();
		}
		// Cleared only when every user committed; if one throws, the later users are not committed
		// and the flag stays set.
		cacheFlag = false;
	}

	public void rollback() throws CallObjectSystemException {
		RemoteUser[] users = users();
		for (int i = 0; i < users.length; i++) {
			users[i].rollback();
		}
		// As in commit, an exception from one user skips the rest and leaves the flag set.
		cacheFlag = false;
	}

	/**
	 * Ends the remote users of this transaction on their servers.
	 */
	public void free() {
		RemoteUser[] users = users();
		for (int i = 0; i < users.length; i++) {
			users[i].free();
		}
		// A context used again after free sends its work to the primary hosts again.
		serverOverrides.clear();
		cacheFlag = false;
	}

	/**
	 * Moves the work of this transaction from the primary host to the secondary one.
	 */
	public void overrideServer(String primaryHost, String secondaryHost) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(3, "RemoteTranContext: " + appName + " moves " + primaryHost + " to " + secondaryHost,
					null, null, null);
		}
		// The key is upper-cased so lookups ignore case; the secondary host is kept as given. A
		// null primaryHost throws NullPointerException.
		serverOverrides.put(primaryHost.toUpperCase(), secondaryHost);
	}

	/**
	 * Returns the host the work for the given host was moved to, or null.
	 */
	public String overrideServerFor(String host) {
		// Checked before toUpperCase, which would throw on null.
		if (host == null) {
			return null;
		}
		return (String) serverOverrides.get(host.toUpperCase());
	}

	@Override
	public String toString() {
		return "RemoteTranContext[" + appName + (manualCommit ? ", manual" : ", auto") + ", users "
				+ remoteUsers.size() + (cacheFlag ? ", cache" : "") + "]";
	}
}
