package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.net.JdeUnicodePacket;
import com.brivoza.system.security.SecurityToken;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.Vector;

public class RemoteEnv {
	private static E1Logger sE1Logger = JdeLog.getE1Logger(RemoteEnv.class.getName());
	public static int NO_ASSOC_MSG_FOUND = -999;
	private static boolean bOneUserOnly = JdeProperty.getProperty("OWWEB", "OneUserOnly", false);
	private static String bOneUserOnlyUsers = JdeProperty.getProperty("OWWEB", "OneUserOnlyUsers", null);
	private static short msgFlags = 18;
	static String LocalHost = null;
	byte[] handle;
	String host;
	int port;
	String envName;
	String userName;
	String password;
	String roleName;
	String codePage;
	SecurityToken token = null;
	long usersession_time;
	long lastUsedTime;
	private JdeMsg msg;
	private Vector remoteUsers;
	private UserEnv userEnv;

	public RemoteEnv(UserEnv userEnv, String host, int port, String userName, String password, String envName, String roleName) {
		this.host = host;
		this.envName = envName;
		this.port = port;
		this.userName = userName;
		this.password = password;
		this.roleName = roleName;
		this.remoteUsers = new Vector();
		this.userEnv = userEnv;
		this.codePage = "1252";
		this.token = this.userEnv.getToken();
		this.usersession_time = JdeProperty.getProperty("CACHE", "UserSession", 1200000);
	}

	public String getCodePage() {
		return this.codePage;
	}

	public void setCodePage(String codePage) {
		this.codePage = codePage;
	}

	public String toString() {
		return JdeUtil.makeHexString(this.handle);
	}

	public byte[] getHandle() {
		this.lastUsedTime = System.currentTimeMillis();
		return this.handle;
	}

	public JdeMsg getMsg() {
		return this.msg;
	}

	public String getHost() {
		return this.host;
	}

	public String getUserName() {
		return this.userName;
	}

	public int getPort() {
		return this.port;
	}

	public Vector getRemoteUsers() {
		return this.remoteUsers;
	}

	public UserEnv getUserEnv() {
		return this.userEnv;
	}

	public String getUserRole() {
		return this.roleName;
	}

	public synchronized void freeAllUsers(boolean local) {
		JdeUtil.getDefaultTimeout();
		int size = this.remoteUsers.size();

		// each freed user removes itself, so the head of the list is taken every time
		for(int i = 0; i < size; ++i) {
			RemoteUser user = (RemoteUser)this.remoteUsers.elementAt(0);
			if (!local) {
				user.free();
			} else {
				user.freeLocal();
			}
		}

	}

	public synchronized boolean hasOnGoingTransactions() {
		boolean result = false;
		int size = this.remoteUsers.size();

		for(int i = 0; i < size; ++i) {
			RemoteUser user = (RemoteUser)this.remoteUsers.elementAt(i);
			if (user.getTranContext().getManualCommit() || user.getTranContext().hasCache()) {
				result = true;
				break;
			}
		}

		return result;
	}

	void removeRemoteUser(RemoteUser user) {
		this.remoteUsers.removeElement(user);
	}

	void addRemoteUser(RemoteUser user) {
		this.remoteUsers.addElement(user);
	}

	public int getKernelPID() {
        if (msg == null) {
            return NO_ASSOC_MSG_FOUND;
        }
        return msg.getKernelPID();
    }

	public void execute(long timeout) throws CallObjectSystemException {
		int errorCode = 0;
		long startTime = System.currentTimeMillis();

		try {
			this.executeRequest(timeout);

			int kernelPID = this.getKernelPID();
			if (kernelPID == NO_ASSOC_MSG_FOUND) {
				this.errorLog("Execution of remoteEnv failed.");
			} else if (kernelPID == 0) {
				this.errorLog("Execution of remoteEnv returned a zero for PID, this is invalid!");
			}
		} catch (CallObjectSystemException e) {
			errorCode = e.getErrorCode();
			throw e;
		} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			CallObjectEvent event = new CallObjectEvent(this.host, this.port, "[init-remote-env]", elapsed, errorCode);
			CallObjectStatsManager manager = CallObjectStatsManager.getManager();
			manager.update(event);
		}

	}

	private synchronized void executeRequest(long timeout) throws CallObjectSystemException {
		JdeUnicodePacket errorPacket = null;
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(3, "execute", (Object)null, (String)null, (Throwable)null);
		}

		if (this.msg != null) {
			throw this.errorLog("execute", new CallObjectSystemException(1001));
		} else {
			if (bOneUserOnly) {
				if (bOneUserOnlyUsers != null) {
					boolean found = false;
					StringTokenizer tokenizer = new StringTokenizer(bOneUserOnlyUsers, ",");

					while(tokenizer.hasMoreTokens()) {
						if (tokenizer.nextToken().trim().equalsIgnoreCase(this.getUserName())) {
							found = true;
							this.msg = new JdeMsg(924, msgFlags, 0);
							break;
						}
					}

					if (!found) {
						this.msg = new JdeMsg(924, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
					}
				} else {
					this.msg = new JdeMsg(924, msgFlags, 0);
				}
			} else {
				this.msg = new JdeMsg(924, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
			}

			this.msg.addUnicodeData(this.envName);
			this.msg.addUnicodeData(this.userName);
			String tokenString = this.token.getToken();
			tokenString = tokenString + '\u0000';

			byte[] tokenBytes = null;
			try {
				tokenBytes = JdeNetUtil.getUnicodeBytes(tokenString);
			} catch (UnsupportedEncodingException e) {
				throw this.errorLog("execute", new CallObjectSystemException(99));
			}
			JdeNetUtil.encrypt(tokenBytes);
			this.msg.addData(tokenBytes);
			this.msg.addUnicodeData("1");
			this.msg.addUnicodeData(this.codePage);
			this.msg.addUnicodeData(this.getLocalHost());
			String sessionTime = new Long(this.usersession_time / 1000L * 5L).toString();
			this.msg.addUnicodeData(sessionTime);
			this.msg.addUnicodeData(this.roleName);
			byte[] flag = new byte[]{1};
			this.msg.addData(flag);

			try {
				MsgHandler.executeCallObject(this, this.msg, timeout);
			} catch (CallObjectSystemException e) {
				throw this.errorLog("execute", e, false);
			}

			this.handle = ((JdeDataPacket)this.msg.getPacket(0)).getData();
			this.lastUsedTime = System.currentTimeMillis();
			if (JdeUtil.isNull(this.handle)) {
				this.handle = null;
				if (this.msg.getNumPackets() >= 4) {
					errorPacket = (JdeUnicodePacket)this.msg.getPacket(3);
					throw this.errorLog("execute", new CallObjectSystemException(1010, errorPacket.getString()));
				} else {
					throw this.errorLog("execute", new CallObjectSystemException(1010, "NULL handle was returned from server!"));
				}
			} else {
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(3, "complete", (Object)null, (String)null, (Throwable)null);
				}

			}
		}
	}

	private CallObjectSystemException errorLog(String text, CallObjectSystemException e, boolean flag) {
		this.errorLog(text + ":" + e.getMessage(), flag);
		return e;
	}

	private CallObjectSystemException errorLog(String text, CallObjectSystemException e) {
		this.errorLog(text + ":" + e.getMessage());
		return e;
	}

	private void errorLog(String text) {
		this.errorLog(text, true);
	}

	private void errorLog(String text, boolean flag) {
		StringBuffer buffer = new StringBuffer(150);
		buffer.append("*ERROR* RemoteEnv: ");
		buffer.append(text);
		buffer.append(" host:");
		buffer.append(this.host);
		buffer.append(':');
		buffer.append(this.port);
		buffer.append(" user:");
		buffer.append(this.userName);
		buffer.append(" Env:");
		buffer.append(this.envName);
		if (this.handle != null) {
			buffer.append(", kernel PID:");
			buffer.append(this.getKernelPID());
			buffer.append(" h:");
			buffer.append(JdeUtil.handleToString(this.handle));
		}

		sE1Logger.severe(3, buffer.toString(), (Object)null, (String)null, (Throwable)null);

	}

	private void traceLog(String text) {
		StringBuffer buffer = new StringBuffer(150);
		buffer.append("RemoteEnv: ");
		buffer.append(text);
		buffer.append(" host:");
		buffer.append(this.host);
		buffer.append(':');
		buffer.append(this.port);
		buffer.append(" user:");
		buffer.append(this.userName);
		buffer.append(" Env:");
		buffer.append(this.envName);
		if (this.handle != null) {
			buffer.append(", kernel PID:");
			buffer.append(this.getKernelPID());
			buffer.append(" h:");
			buffer.append(JdeUtil.handleToString(this.handle));
		}

		if (sE1Logger.isDebug()) {
			sE1Logger.debug(3, buffer.toString(), (Object)null, (String)null, (Throwable)null);
		}

	}

	public synchronized void free() {
		long defaultTimeout = JdeUtil.getDefaultTimeout();
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(3, "free", (Object)null, (String)null, (Throwable)null);
		}

		this.freeAllUsers(false);
		JdeMsg freeMsg = new JdeMsg(this.msg, 905, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
		freeMsg.addData(this.handle);
		this.handle = null;

		try {
			MsgHandler.sendCallObject(this, freeMsg, defaultTimeout);
		} catch (CallObjectSystemException e) {
			this.errorLog("free", e);
		}

		this.removeSelf();
	}

	public synchronized void freeLocal() {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(3, "freeLocal", (Object)null, (String)null, (Throwable)null);
		}

		this.freeAllUsers(true);
		this.removeSelf();
		this.handle = null;
	}

	public void removeSelf() {
		this.userEnv.removeRemoteEnv(this);
	}

	String getLocalHost() {
		if (LocalHost == null) {
			synchronized(this) {
				if (LocalHost == null) {
					try {
						LocalHost = InetAddress.getLocalHost().getHostName();
					} catch (UnknownHostException e) {
						LocalHost = "<unknown>";
						this.errorLog("execute", new CallObjectSystemException(1003, "Unable to get localhost name:" + e.getMessage()));
					}
				}
			}
		}

		return LocalHost;
	}

	protected void finalize() {
		if (this.handle != null) {
			this.errorLog("RemoteEnv freed via finialize.  free() should ALWAYS be called explicitly");
			this.free();
		}

	}

	public boolean isRemoteEnvExpired() {
		boolean expired = false;
		if (this.usersession_time > 0L && System.currentTimeMillis() - this.lastUsedTime > this.usersession_time * 5L) {
			expired = true;

			try {
				this.free();
			} catch (Exception e) {
				this.freeLocal();
			}
		}

		return expired;
	}


}
