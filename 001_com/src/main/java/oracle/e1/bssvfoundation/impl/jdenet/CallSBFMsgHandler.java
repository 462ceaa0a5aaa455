/*
 * Network message kernel that turns each incoming call-service message into a CallSBFHandler call
 * and replies on the same message. process parses the packets and resolves a principal, either
 * from the cache or by logging in with the message's token. It then runs the call and rebuilds the
 * message as the response, with the handler's hash code as kernel PID. initialize must run before
 * process, and after shutdown process throws again.
 */
package oracle.e1.bssvfoundation.impl.jdenet;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.ListenerContext;
import com.brivoza.system.net.ProcessKernel;
import com.brivoza.system.security.SecurityToken;

import oracle.e1.bssvfoundation.impl.exception.CallSBFMsgHandlerException;
import oracle.e1.bssvfoundation.impl.security.E1Principal;
import oracle.e1.bssvfoundation.impl.security.PrincipalCache;

/**
 * This class is a ProcessKernel which receives a CallSBFMsg and services it by
 * calling the target SBF method.
 */

public class CallSBFMsgHandler extends ProcessKernel {
	private static E1Logger sE1Logger = JdeLog.getE1Logger(CallSBFMsgHandler.class.getName());

	private boolean mInitialized = false;

	public CallSBFMsgHandler() {
	}

	public void process(JdeMsg incomingMsg)  {
		sE1Logger.debug(39, "Entering CallSBF Handler", null, null);
		// Throwing here sends no response to the caller.
		if (!mInitialized) {
			IllegalStateException exception = new IllegalStateException(CallSBFMsgHandler.class.getName() + " not initialized");
			sE1Logger.severe(39, "Critical: CallSBF Handler is not initialized.", null, null);
			throw (exception);
		}
		CallSBFMsgPackets msgPackets = null;
		try {
			msgPackets = new CallSBFMsgPackets(incomingMsg);
		} catch (CallSBFMsgHandlerException e) {
			sE1Logger.severe(39, e.getMessage(), null, e);
			// The constructor failed, so build the error response on a bare packet holder.
			msgPackets = new CallSBFMsgPackets();
			msgPackets.setCallSBFMsg(incomingMsg);
			msgPackets.setReturnCode(e.getErrorCode());
			msgPackets.createResponse(hashCode());
			JdeListenerController.getInstance().sendResponse(msgPackets.getCallSBFMsg());
			return;
		}

		E1Principal principal = getPrincipal(msgPackets.getUserName(), msgPackets.getEnvironment(), msgPackets.getRole(),
				msgPackets.getSecToken());

		if (principal != null) {
			int callSBFReturnCode = CallSBFHandler.callSBF(msgPackets, principal);
			msgPackets.setReturnCode(callSBFReturnCode);
			// A call that completed but returned messages is reported as 114 instead of 100; for
			// example, a method returning one message gives 114.
			if (callSBFReturnCode == 100) {
				if (msgPackets.getErrorList().getE1Messages().length > 0) {
					msgPackets.setReturnCode(114);
				}
			}
		} else {
			sE1Logger.severe(39, "Authentication Failure for BSSV request. Could not get Principal.", null, null);
			msgPackets.setReturnCode(113);
		}
		msgPackets.createResponse(hashCode());
		JdeListenerController.getInstance().sendResponse(msgPackets.getCallSBFMsg());
	}

	public void shutdown() {
		sE1Logger.debug(39, "CallSBFMsgHandler being shut down...", null, null);
		mInitialized = false;
	}

	public void initialize(ListenerContext ctx) {
		sE1Logger.debug(39, "Initializing CallSBFMsgHandler", null, null);
		mInitialized = true;
	}

	/**
	 * Looks up the cache by user, environment and role. A hit only receives the new token; a miss
	 * logs in, and a user ID of 0 returns null, which process reports as 113.
	 */
	private E1Principal getPrincipal(String userName, String environment, String role, SecurityToken token) {
		E1Principal principal = PrincipalCache.getPrincipal(userName, environment, role);
		if (principal == null) {
			sE1Logger.debug(39, "No matching E1Principal in cache - creating new", null, null);

			int e1UserId = E1Principal.login(environment, role, token);
			if (e1UserId == 0) {
				// login failed
				return null;
			}
			principal = new E1Principal(userName, token, environment, role, e1UserId );
			// New principals are marked trusted and cached, so later requests for the same user,
			// environment and role skip the login.
			principal.setTrustedToken(true);
			PrincipalCache.setPrincipalKey(principal, userName, null, environment, role);
		} else {
			principal.setToken(token);
		}
		return principal;
	}
}
