package oracle.e1.bssvfoundation.impl.services;

import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.OneworldTransaction;
import com.brivoza.system.connector.dynamic.callmethod.ExecutableMethod;
import com.brivoza.system.connector.dynamic.spec.source.BSFNMethod;
import com.brivoza.system.connector.dynamic.spec.source.OneworldBSFNSpecSource;
import com.brivoza.system.kernel.CallObjectErrorList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.e1.bssvfoundation.base.BSFNParameters;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BusinessServiceException;
import oracle.e1.bssvfoundation.impl.base.Context;
import oracle.e1.bssvfoundation.impl.connection.BSFNConnection;
import oracle.e1.bssvfoundation.impl.connection.SBFConnection;
import oracle.e1.bssvfoundation.services.IBSFNService;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;

/**
 * Runs business functions through the dynamic connector in the user session of a business
 * service's connection: in its transaction when the connection is in manual commit mode, else in
 * the session's default transaction.
 */
public class BSFNService implements IBSFNService {

	private static final BSFNService SINGLETON = new BSFNService();

	/**
	 * Spec source of each user session, by session ID; a source is built once per session since it
	 * registers itself with the connector, and dropped once its session has ended.
	 */
	private static HashMap sSpecSources = new HashMap();

	private BSFNService() {
	}

	public static BSFNService getInstance() {
		return SINGLETON;
	}

	@Override
	public E1MessageList execute(IContext context, IConnection connection, String bsfnName,
			BSFNParameters bsfnParams) throws BusinessServiceException {
		Context sbfContext = (Context) context;
		SBFConnection sbfConnection = connection == null ? sbfContext.getDefaultConnection() : (SBFConnection) connection;
		context.getBSSVLogger().debug(context, "BSSV BSFN execute called for " + bsfnName);
		try {
			BSFNConnection bsfnConnection = sbfConnection.getBSFNConnection(sbfContext);
			int sessionID = bsfnConnection.getSessionID().intValue();

			BSFNMethod bsfnMethod = getSpecSource(sessionID).getBSFNMethod(bsfnName);
			if (bsfnMethod == null) {
				throw new BusinessServiceException("Business function " + bsfnName + " is not found", context);
			}
			ExecutableMethod executable = bsfnMethod.createExecutable();
			executable.setGUID(context.getGUID());
			executable.setApplicationID(context.getApplicationID());
			executable.setWorkstationName(context.getWorkstationName());
			executable.setIPAddress(context.getIPAddress());
			executable.setValues(bsfnParams.getValues());

			// an auto commit connection has no transaction: the call runs in the session's default one
			OneworldTransaction transaction = bsfnConnection.getOWTransaction();
			CallObjectErrorList errors = transaction == null ? executable.executeBSFN(sessionID)
					: executable.executeBSFN(transaction);

			bsfnParams.setValues(executable.getValues());
			E1MessageList messages = new E1MessageList();
			if (errors != null) {
				bsfnParams.setReturnCode(errors.getBSFNErrorCode());
				for (int i = 0; i < errors.length(); i++) {
					messages.addMessage(new E1Message(errors.getItem(i)));
				}
			}
			return messages;
		} catch (BusinessServiceException e) {
			throw e;
		} catch (Exception e) {
			context.getBSSVLogger().severe(context, "Business function " + bsfnName + " failed", e);
			throw new BusinessServiceException("Business function " + bsfnName + " failed: " + e.getMessage(),
					context, e);
		}
	}

	private static OneworldBSFNSpecSource getSpecSource(int sessionID) throws Exception {
		synchronized (sSpecSources) {
			Integer key = Integer.valueOf(sessionID);
			OneworldBSFNSpecSource source = (OneworldBSFNSpecSource) sSpecSources.get(key);
			if (source == null) {
				// the sources of sessions that have ended go, with their registration at the connector
				for (Iterator it = sSpecSources.entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					if (!Connector.getInstance().isLoggedIn(((Integer) entry.getKey()).intValue())) {
						Connector.getInstance().removeUserSessionListener((OneworldBSFNSpecSource) entry.getValue());
						it.remove();
					}
				}
				source = new OneworldBSFNSpecSource(sessionID);
				sSpecSources.put(key, source);
			}
			return source;
		}
	}
}
