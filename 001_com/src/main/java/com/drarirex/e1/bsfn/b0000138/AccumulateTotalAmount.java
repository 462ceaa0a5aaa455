/*
 * Adds the incoming amount in the data structure to its running total and writes the sum back into
 * the same structure, so repeated calls with one structure accumulate. It reports an error and
 * returns at once when no data structure is supplied.
 */
package com.drarirex.e1.bsfn.b0000138;

import com.drarirex.e1.appsdk.bizmethod.BusinessMethodException;
import com.drarirex.e1.appsdk.bsfn.BsfnRequest;
import com.drarirex.e1.appsdk.bsfn.BsfnResponse;
import com.drarirex.e1.appsdk.bsfn.BsfnReturnCode;
import com.drarirex.e1.appsdk.bsfn.BusinessFunction;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;
import com.drarirex.e1.datastructures.D0000138;
import com.drarirex.e1.datastructures.D0000138Factory;

import java.math.BigDecimal;

public class AccumulateTotalAmount extends BusinessFunction
{
	public void executeBsfn(BsfnRequest request, BsfnResponse response) throws BusinessMethodException
	{
		D0000138 lds = (D0000138)request.getDataStructure();
		if (lds == null)
		{
			response.reportError((String)null, "4363", this);
			response.setReturnCode(BsfnReturnCode.ERROR);
			return;
		}
		
		MathNumeric mnAmountField = lds.getMnAmountField();
		
		// Both values are added as BigDecimal, so their decimal places are kept; a total of 10.50
		// plus an amount of 2.25 gives 12.75.
		BigDecimal bSum = lds.getMnTotalAmountField().bigDecimalValue().add(mnAmountField.bigDecimalValue());
		lds.setMnTotalAmountField(new MathNumeric(bSum));


	}

	public DataObjectFactory getDataStructureFactory()
	{
		return D0000138Factory.getInstance();
	}
}
