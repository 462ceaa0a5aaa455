package com.drarirex.e1.bsfn.b4101540;

import com.drarirex.e1.appsdk.bizmethod.BusinessMethodException;
import com.drarirex.e1.appsdk.bsfn.BsfnRequest;
import com.drarirex.e1.appsdk.bsfn.BsfnResponse;
import com.drarirex.e1.appsdk.bsfn.BsfnReturnCode;
import com.drarirex.e1.appsdk.bsfn.BusinessFunction;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;
import com.drarirex.e1.datastructures.D4101540;
import com.drarirex.e1.datastructures.D4101540Factory;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Computes days and percent of life remaining between a based-on date and an expiration date, as
 * of a calculation date, and writes the results back into the data structure.
 */
public class CalculateLifeRemaining extends BusinessFunction
{

	public void executeBsfn(BsfnRequest bsfnRequest, BsfnResponse bsfnResponse) throws BusinessMethodException
	{
		D4101540 input = (D4101540) bsfnRequest.getDataStructure(); 

		if (input == null) {
			bsfnResponse.reportError(null, "4363", this);
			bsfnResponse.setReturnCode(BsfnReturnCode.ERROR);
			return;
		}

		SimpleDateFormat dateFormat = bsfnRequest.getUserPreference().getSimpleDateFormat();		
		java.util.Date xdtExpirationDate = input.getJdExpirationDate(dateFormat);
		java.util.Date xdtBasedOnDate = input.getJdBasedOnDate(dateFormat);		

		// Both dates are required; a missing one sets the error code to "1" and returns before any
		// output field is written.
		if (xdtExpirationDate == null ||
			xdtBasedOnDate == null) {
			input.setCErrorCode("1");
			bsfnResponse.setReturnCode(BsfnReturnCode.ERROR);
			return;
		}
				
		java.util.Date xdtCalculationDate;
		xdtCalculationDate = input.getJdCalculationDate(dateFormat);
		// A defaulted calculation date is written back, so the caller sees the date the figures
		// were computed for.
		if (xdtCalculationDate == null){
			// no calculation date given, so use today
			xdtCalculationDate = new java.util.Date();
			input.setJdCalculationDate(xdtCalculationDate);
		}
		
		long nNumberOfMilliSecondsRemaining = 0;            
		long nNumberOfDaysRemaining = 0;    
		long nNumberOfMilliSecondsInLife = 0;                            
		long nNumberOfDaysInLife = 0;                            

        // On or before the based-on date no life has been used, so the percent is fixed at 100 and
        // days remaining is the whole life span.
        if (xdtCalculationDate.compareTo(xdtBasedOnDate) <= 0)
        {
			// the calc date is before or equal to the based on date
			// so set the percent remaining to 100 and 
			// compute number of days remaining
			input.setMnPercentOfLifeRemaining(new MathNumeric("100"));
            
			nNumberOfMilliSecondsRemaining = xdtExpirationDate.getTime() - xdtBasedOnDate.getTime();
			// An expiration before the based-on date gives a negative span, which is left as 0
			// days rather than a negative count.
			if (nNumberOfMilliSecondsRemaining > 0)
				nNumberOfDaysRemaining =  nNumberOfMilliSecondsRemaining / NUMBER_OF_MILLI_SECONDS_IN_A_DAY;

			// set the computed number of days remaining
			input.setMnNumberOfDaysRemaining(new MathNumeric(nNumberOfDaysRemaining));    
        }
        else if (xdtExpirationDate.compareTo(xdtCalculationDate) <= 0)
        {
			// otherwise, if the expiration date is on or before the calc date
			// set the percent remaining and number of days to 0
			input.setMnPercentOfLifeRemaining(new MathNumeric("0"));
			input.setMnNumberOfDaysRemaining(new MathNumeric(0));
        }
        else
        {
			// Here the calculation date lies strictly between the two dates, so this difference is
			// always positive.
			nNumberOfMilliSecondsRemaining = xdtExpirationDate.getTime() - xdtCalculationDate.getTime();
			if (nNumberOfMilliSecondsRemaining > 0)
				nNumberOfDaysRemaining =  nNumberOfMilliSecondsRemaining /	NUMBER_OF_MILLI_SECONDS_IN_A_DAY;

			MathNumeric mnNumberOfDaysRemaining = new MathNumeric(nNumberOfDaysRemaining);

			// set the computed number of days remaining
			input.setMnNumberOfDaysRemaining(mnNumberOfDaysRemaining ); 

			// Days in life is rounded to the nearest whole day, so a life shortened by an hour
			// across a daylight-saving change still counts its full days.
			nNumberOfMilliSecondsInLife = xdtExpirationDate.getTime() - xdtBasedOnDate.getTime();
			if (nNumberOfMilliSecondsInLife > 0)
				nNumberOfDaysInLife =  (nNumberOfMilliSecondsInLife + NUMBER_OF_MILLI_SECONDS_IN_A_DAY / 2) /	NUMBER_OF_MILLI_SECONDS_IN_A_DAY;

			MathNumeric mnNumberOfDaysInLife = new MathNumeric(nNumberOfDaysInLife);

			// now compute the percent life remaining
			MathNumeric mnPercentOfLifeRemaining;                
			BigDecimal w_B_PercentOfLifeRemaining;            
			// The ratio is taken on whole days at 9 decimal places before scaling by 100: 30 of
			// 120 days gives 0.250000000, then 25.000000000.
			w_B_PercentOfLifeRemaining = 
				mnNumberOfDaysRemaining.bigDecimalValue().divide(mnNumberOfDaysInLife.bigDecimalValue(), SCALE, BigDecimal.ROUND_HALF_UP);            
				                
			BigDecimal w_B_OneHundred = new BigDecimal(100);                                
			w_B_PercentOfLifeRemaining = w_B_PercentOfLifeRemaining.multiply(w_B_OneHundred);                

			mnPercentOfLifeRemaining = 
				new MathNumeric(w_B_PercentOfLifeRemaining); 
			input.setMnPercentOfLifeRemaining(mnPercentOfLifeRemaining);            
        }
	}


	private static final int SCALE  = 9;
	/**
	 * 86,400,000 milliseconds; spans that cross a daylight-saving change are off by an hour and
	 * may drop a day when truncated.
	 */
	private static final long NUMBER_OF_MILLI_SECONDS_IN_A_DAY  = 1000L * 60L * 60L * 24L;
	
	@Override
	public DataObjectFactory getDataStructureFactory() {
		return D4101540Factory.getInstance();
	}

}
