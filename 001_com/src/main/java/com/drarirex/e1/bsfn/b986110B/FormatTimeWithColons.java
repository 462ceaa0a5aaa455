/*
 * Turns a time held as a packed HHMMSS number into an "HH:MM:SS" string in the data structure.
 */
package com.drarirex.e1.bsfn.b986110B;

import com.drarirex.e1.appsdk.bizmethod.BusinessMethodException;
import com.drarirex.e1.appsdk.bsfn.BsfnRequest;
import com.drarirex.e1.appsdk.bsfn.BsfnResponse;
import com.drarirex.e1.appsdk.bsfn.BsfnReturnCode;
import com.drarirex.e1.appsdk.bsfn.BusinessFunction;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;
import com.drarirex.e1.datastructures.D986110B;
import com.drarirex.e1.datastructures.D986110BFactory;

public class FormatTimeWithColons extends BusinessFunction {

	public void executeBsfn(BsfnRequest bsfnRequest, BsfnResponse bsfnResponse) throws BusinessMethodException {
	
	    // Get the function parameters
		D986110B d986110b = (D986110B) bsfnRequest.getDataStructure(); 
		if (d986110b == null) {
			bsfnResponse.reportError(null, "4363", this);
			bsfnResponse.setReturnCode(BsfnReturnCode.ERROR);
			return;
		}
	    
		MathNumeric mnTimePassedIn = d986110b.getMnTimePassedIn();
		
		// A null time writes an empty string and returns without reporting an error or setting a
		// return code.
		if(mnTimePassedIn == null) {
			d986110b.setSzFormattedTime("");
			return;
		}
			
		
		long lTimePassedInLong = mnTimePassedIn.longValue();
		
		// The last two digits are seconds, the two before them minutes and the rest hours. For
		// example, 93005 splits into 9, 30 and 5, and %02d pads these to "09:30:05".
		long lHours = lTimePassedInLong / 10000;
		long lMinutes = (lTimePassedInLong % 10000) / 100;
		long lSeconds = lTimePassedInLong % 100;
		
		String szFormattedResults = String.format("%02d:%02d:%02d", lHours, lMinutes, lSeconds);
		
		d986110b.setSzFormattedTime(szFormattedResults);

	}

    @Override
	public DataObjectFactory getDataStructureFactory() {
		return D986110BFactory.getInstance();
	}
}
