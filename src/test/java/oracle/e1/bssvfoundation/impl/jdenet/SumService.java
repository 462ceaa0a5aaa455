package oracle.e1.bssvfoundation.impl.jdenet;

import oracle.e1.bssvfoundation.base.BSFNParameters;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BusinessServiceException;
import oracle.e1.bssvfoundation.util.E1MessageList;

/**
 * A business service as the CallSBF handler calls it: adds the two numbers of the value object's
 * text with the business function AddNumbers, through the context's BSFNService.
 */
public class SumService {

	public static E1MessageList add(IContext context, IConnection connection, CallSBFHandlerTest.EchoVO vo)
			throws BusinessServiceException {
		// Exactly one space between the numbers. With fewer than two parts numbers[1] throws
		// ArrayIndexOutOfBoundsException, and extra parts are ignored.
		String[] numbers = vo.getText().split(" ");
		BSFNParameters params = new BSFNParameters();
		params.setValue("mnFirst", numbers[0]);
		params.setValue("mnSecond", numbers[1]);
		E1MessageList messages = context.getBSFNService().execute(context, connection, "AddNumbers", params);
		// mnSum is read back from the same parameters after execute. "2.5 40" gives "2.5 + 40 =
		// 42.5".
		vo.setText(numbers[0] + " + " + numbers[1] + " = " + params.getValue("mnSum"));
		return messages;
	}
}
