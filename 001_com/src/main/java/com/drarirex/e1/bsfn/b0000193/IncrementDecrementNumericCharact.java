package com.drarirex.e1.bsfn.b0000193;

import com.drarirex.e1.appsdk.bizmethod.BusinessMethodException;
import com.drarirex.e1.appsdk.bsfn.BsfnRequest;
import com.drarirex.e1.appsdk.bsfn.BsfnResponse;
import com.drarirex.e1.appsdk.bsfn.BsfnReturnCode;
import com.drarirex.e1.appsdk.bsfn.BusinessFunction;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.datastructures.D0000193;
import com.drarirex.e1.datastructures.D0000193Factory;

public class IncrementDecrementNumericCharact extends BusinessFunction
{
	public void executeBsfn(BsfnRequest request, BsfnResponse response) throws BusinessMethodException
	{
		D0000193 lds = (D0000193)request.getDataStructure();
		if (lds == null)
		{
			response.reportError((String)null, "4363", this);
			response.setReturnCode(BsfnReturnCode.ERROR);
			return;
		}
		
		int orginalDigit = Integer.parseInt(lds.getCNumericCharacter());
		int postProcessDigit=orginalDigit;
		int impliedLoopPlace=0;
		if(lds.getCIncrementDecrementFlag().equalsIgnoreCase("D"))
		{
			// Each pass lowers the digit by one, and reaching 0 ends the loop early; a digit 3
			// lowered by 5 steps goes 2, 1, 0 and stops at 0.
			for(impliedLoopPlace=lds.getNIntegerValueToUse();impliedLoopPlace>0;impliedLoopPlace--)
			{
				orginalDigit--;
				if(orginalDigit<=0)
				{
					orginalDigit=0;
					impliedLoopPlace=0;
					break;
				}
			}
			postProcessDigit=orginalDigit;
		}
		else if(lds.getCIncrementDecrementFlag().equalsIgnoreCase("I"))
		{
			// This loop mirrors the decrement loop with 9 as the ceiling; a digit 7 raised by 4
			// steps goes 8, 9 and stops. A step count of zero or less skips the loop entirely.
			for(impliedLoopPlace=lds.getNIntegerValueToUse();impliedLoopPlace>0;impliedLoopPlace--)
			{
				orginalDigit++;
				if(orginalDigit>=9)
				{
					orginalDigit=9;
					impliedLoopPlace=0;
					break;
				}
			}
			postProcessDigit=orginalDigit;
		}
	
		
		lds.setCNumericCharacter(String.format("%d", postProcessDigit));


	}

	public DataObjectFactory getDataStructureFactory()
	{
		return D0000193Factory.getInstance();
	}
}
