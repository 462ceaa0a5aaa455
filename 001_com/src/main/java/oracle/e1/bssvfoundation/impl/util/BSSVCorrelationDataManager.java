package oracle.e1.bssvfoundation.impl.util;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.system.lib.JdeProperty;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.exception.BSSVCorrelationDataException;
import oracle.e1.bssvfoundation.impl.base.Context;
import oracle.e1.bssvfoundation.impl.security.E1Principal;
import oracle.e1.bssvfoundation.util.IBSSVCorrelationDataManager;

/**
 * The callback correlation data of one request: the XAPI client (ID, port, magic number) that sent
 * it and the business function or business service to call back. The callback URL and header set
 * name HTTPCallbackListenerServlet with the parameters it reads: uname and token (encrypted), env,
 * role, bssv, bssvMethod, xBSFN, xCID, xCPort and xMagicNo. Where the listener runs is set in
 * jde.ini:
 * <pre>
 * [CALLBACK]
 * listenerHost=localhost
 * httpPort=8080
 * httpsPort=8443
 * listenerPath=/jde/HTTPCallbackListenerServlet
 * </pre>
 */
public class BSSVCorrelationDataManager implements IBSSVCorrelationDataManager {

	private IContext mContext = null;

	private int mXAPIClientID = 0;

	private int mXAPIClientPort = 0;

	private int mXAPIMagicNumber = 0;

	private String mXAPICallbackBSFN = null;

	private String mCallbackBSSVName = null;

	private String mCallbackBSSVMethod = null;

	public BSSVCorrelationDataManager(IContext context) {
		mContext = context;
	}

	public void setXAPIClientID(int clientID) {
		mXAPIClientID = clientID;
	}

	public int getXAPIClientID() {
		return mXAPIClientID;
	}

	public void setXAPIClientPort(int clientPort) {
		mXAPIClientPort = clientPort;
	}

	public int getXAPIClientPort() {
		return mXAPIClientPort;
	}

	public void setXAPIMagicNumber(int magicNumber) {
		mXAPIMagicNumber = magicNumber;
	}

	public int getXAPIMagicNumber() {
		return mXAPIMagicNumber;
	}

	public void setXAPICallbackBSFN(String bsfnName) {
		mXAPICallbackBSFN = bsfnName;
	}

	public String getXAPICallbackBSFN() {
		return mXAPICallbackBSFN;
	}

	public void setCallbackBSSVName(String callbackBSSVName) {
		mCallbackBSSVName = callbackBSSVName;
	}

	public void setCallbackBSSVMethod(String callbackBSSVMethod) {
		mCallbackBSSVMethod = callbackBSSVMethod;
	}

	/**
	 * @return the listener URL with every parameter in its query string, URL encoded
	 */
	public String getCallbackURL(boolean secureMode) throws BSSVCorrelationDataException {
		// The parameters are built first, so a missing service name or method fails before any
		// part of the URL is assembled.
		Map parameters = getHTTPHeaderParameterSet(secureMode);
		StringBuffer url = new StringBuffer(getListenerURL(secureMode));
		// The first parameter follows '?' and each later one follows '&'. Keys go in as they are;
		// only values are encoded.
		char separator = '?';
		try {
			for (Iterator it = parameters.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				url.append(separator).append(entry.getKey()).append('=');
				// Form encoding in UTF-8 turns a space into '+' and a '+' into "%2B", so encrypted
				// values reach the listener unchanged after decoding.
				url.append(URLEncoder.encode((String) entry.getValue(), "UTF-8"));
				separator = '&';
			}
		} catch (java.io.UnsupportedEncodingException e) {
			// Every Java runtime must support UTF-8, so this branch is not reached in practice.
			throw new BSSVCorrelationDataException(mContext, "Callback URL cannot be encoded", e);
		}
		return url.toString();
	}

	/**
	 * @return the parameters of the callback by name, in the order of the URL; user name and token
	 *         encrypted
	 */
	public Map getHTTPHeaderParameterSet(boolean secureMode) throws BSSVCorrelationDataException {
		// Only a blank check is made; a name with surrounding spaces is sent untrimmed.
		if (mCallbackBSSVName == null || mCallbackBSSVName.trim().length() == 0) {
			throw new BSSVCorrelationDataException(mContext, "Callback business service name is not set");
		}
		if (mCallbackBSSVMethod == null || mCallbackBSSVMethod.trim().length() == 0) {
			throw new BSSVCorrelationDataException(mContext, "Callback business service method is not set");
		}
		// The context must be a Context; any other IContext implementation fails here with
		// ClassCastException.
		E1Principal principal = ((Context) mContext).getPrincipal();
		// Insertion order is the URL parameter order.
		Map parameters = new LinkedHashMap();
		// Any exception in this block, including one from a null principal or token, is reported
		// as an encryption failure.
		try {
			parameters.put("uname", E1Agent.encrypt(principal.getName()));
			parameters.put("env", principal.getEnvironment());
			parameters.put("role", principal.getRole());
			parameters.put("token", E1Agent.encrypt(principal.getToken().getToken()));
		} catch (Exception e) {
			throw new BSSVCorrelationDataException(mContext, "Callback credentials cannot be encrypted", e);
		}
		parameters.put("bssv", mCallbackBSSVName);
		parameters.put("bssvMethod", mCallbackBSSVMethod);
		// A null callback function goes out as an empty value, because URLEncoder cannot encode
		// null. Unset numbers go out as "0".
		parameters.put("xBSFN", mXAPICallbackBSFN == null ? "" : mXAPICallbackBSFN);
		parameters.put("xCID", String.valueOf(mXAPIClientID));
		parameters.put("xCPort", String.valueOf(mXAPIClientPort));
		parameters.put("xMagicNo", String.valueOf(mXAPIMagicNumber));
		return parameters;
	}

	private String getListenerURL(boolean secureMode) {
		// These defaults match the jde.ini example in the class comment.
		String host = JdeProperty.getProperty("CALLBACK", "listenerHost", "localhost");
		int port = secureMode ? JdeProperty.getProperty("CALLBACK", "httpsPort", 8443)
				: JdeProperty.getProperty("CALLBACK", "httpPort", 8080);
		String path = JdeProperty.getProperty("CALLBACK", "listenerPath", "/jde/HTTPCallbackListenerServlet");
		return (secureMode ? "https://" : "http://") + host + ":" + port + path;
	}
}
