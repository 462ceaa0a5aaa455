package oracle.e1.bssvfoundation.impl.jdenet;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.util.E1MessageList;

/**
 * A business service as the CallSBF handler calls it: upper-cases the value object's text, tagged
 * with the request's user.
 */
public class EchoService {

	/**
	 * Static, with context, connection and value object, as the handler calls it. A value object
	 * without text throws NullPointerException.
	 */
	public static E1MessageList upper(IContext context, IConnection connection, CallSBFHandlerTest.EchoVO vo) {
		vo.setText(vo.getText().toUpperCase() + " for "
				+ ((oracle.e1.bssvfoundation.impl.base.Context) context).getPrincipal().getName());
		return new E1MessageList();
	}
}
