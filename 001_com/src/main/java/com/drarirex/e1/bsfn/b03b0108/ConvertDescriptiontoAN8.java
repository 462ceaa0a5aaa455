/*
 * Converts the description text into a number and stores it as the address number. A null
 * description is skipped, and a NumberFormatException from the parse is caught and dropped. Either
 * way the address number keeps its previous value, and no error or return code is set.
 */
package com.drarirex.e1.bsfn.b03b0108;

import com.drarirex.e1.appsdk.bizmethod.BusinessMethodException;
import com.drarirex.e1.appsdk.bsfn.BsfnRequest;
import com.drarirex.e1.appsdk.bsfn.BsfnResponse;
import com.drarirex.e1.appsdk.bsfn.BusinessFunction;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;
import com.drarirex.e1.datastructures.D03B0108;
import com.drarirex.e1.datastructures.D03B0108Factory;

public class ConvertDescriptiontoAN8 extends BusinessFunction
{
	public void executeBsfn(BsfnRequest request, BsfnResponse response) throws BusinessMethodException
	{
		D03B0108 lds = (D03B0108)request.getDataStructure();
		String addressNumberAsDescription = lds.getSzDescription02();
		
		try
		{
	        if(addressNumberAsDescription!=null){
	        	// A description of "1001" becomes the address number 1001.
	        	MathNumeric addressNumberAsMathNumeric = new MathNumeric(addressNumberAsDescription);
	        	lds.setMnAddressNumber(addressNumberAsMathNumeric);
	        }
		}
		catch (NumberFormatException e)
		{
		}


	}

	public DataObjectFactory getDataStructureFactory()
	{
		return D03B0108Factory.getInstance();
	}
}
