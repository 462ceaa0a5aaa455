package oracle.e1.bssvfoundation.services;

import oracle.e1.bssvfoundation.base.BSFNParameters;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BusinessServiceException;
import oracle.e1.bssvfoundation.util.E1MessageList;

/**
 * Runs a business function on the enterprise server for a business service.
 */
public interface IBSFNService {

	/**
	 * Runs the business function with the parameter values of bsfnParams, in the transaction of the
	 * connection (the context's default connection when null), and puts the values it returns back
	 * into bsfnParams.
	 * @return the errors and warnings the business function reported
	 */
	public E1MessageList execute(IContext context, IConnection connection, String bsfnName,
			BSFNParameters bsfnParams) throws BusinessServiceException;
}
