package oracle.e1.bssvfoundation.impl.http;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.impl.base.Context;
import oracle.e1.bssvfoundation.util.E1MessageList;

/**
 * A published business service as the HTTP callback listener calls it: hands what it received,
 * with the request's user and callback correlation data, to the test.
 */
public class CallbackService {

	/**
	 * The listener calls this by the class and method names in the correlation data. The string
	 * added must keep the layout the test expects: payload, " for ", user, " client ", client ID.
	 */
	public E1MessageList received(IContext context, IConnection connection, HTTPCallbackListenerServletTest.CallbackVO vo) {
		HTTPCallbackListenerServletTest.RECEIVED.add(vo.getPayload() + " for " + ((Context) context).getPrincipal().getName()
				+ " client " + context.getBSSVCorrelationDataManager().getXAPIClientID());
		return new E1MessageList();
	}
}
