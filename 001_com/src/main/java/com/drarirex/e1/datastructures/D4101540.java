/*
 * Declares the get/set pairs for the D4101540 data structure, in the order of the index constants
 * in D4101540Metadata; D4101540Factory creates the instances.
 */
package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.e1.appsdk.dataobject.DataObject;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

import java.text.SimpleDateFormat;
import java.util.Date;

public interface D4101540
	extends DataObject, DataStructure
{
	/**
	 * Each Date getter takes a SimpleDateFormat while its setter takes only the Date; how the
	 * format is applied is up to the implementing class.
	 */
	public Date getJdExpirationDate(SimpleDateFormat sdf);
	public void setJdExpirationDate(Date jdExpirationDate);
	public Date getJdBasedOnDate(SimpleDateFormat sdf);
	public void setJdBasedOnDate(Date jdBasedOnDate);
	public Date getJdCalculationDate(SimpleDateFormat sdf);
	public void setJdCalculationDate(Date jdCalculationDate);
	public MathNumeric getMnPercentOfLifeRemaining();
	public void setMnPercentOfLifeRemaining(MathNumeric mnPercentOfLifeRemaining);
	public MathNumeric getMnNumberOfDaysRemaining();
	public void setMnNumberOfDaysRemaining(MathNumeric mnNumberOfDaysRemaining);		
	public String getCErrorCode();
	public void setCErrorCode(String cErrorCode);
}
