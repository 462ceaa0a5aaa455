/*
 * Looks up a number in the table named F0101 by its AN8 column and copies the matching row's ALPH
 * text into the description field. A blank or "0" input ends the call silently without touching
 * the response. A missing connection or a database exception reports message 3143, and a key with
 * no row reports 0037 against mnAddressNumber. Each of these errors also sets the return code to
 * error.
 */
package com.drarirex.e1.bsfn.b0100039;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBKeySelection;
import com.brivoza.database.base.JDBSortIndex;
import com.brivoza.database.base.JDBTable;
import com.drarirex.e1.appsdk.bizmethod.BusinessMethodException;
import com.drarirex.e1.appsdk.bsfn.BsfnRequest;
import com.drarirex.e1.appsdk.bsfn.BsfnResponse;
import com.drarirex.e1.appsdk.bsfn.BsfnReturnCode;
import com.drarirex.e1.appsdk.bsfn.BusinessFunction;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;
import com.drarirex.e1.datastructures.D0100039;
import com.drarirex.e1.datastructures.D0100039Factory;

public class IsColumnInAddressBook extends BusinessFunction
{
	/**
	 * These static descriptors are shared by every call, and only the two columns listed in
	 * F0101_FIELDS are fetched.
	 */
	private static final JDBTable F0101 = new JDBTable("F0101");
	private static final JDBField F0101_AN8 = new JDBField("AN8");
	private static final JDBField F0101_ALPH = new JDBField("ALPH");
	
	private static final JDBField[] F0101_FIELDS = new JDBField[] 
	{
	  F0101_AN8,
	  F0101_ALPH
	};
	/**
	 * Index 1 serves both as the key for the selection and as the sort order of the single-row
	 * read.
	 */
	private static final int F0101_INDEX = 1;	
	public void executeBsfn(BsfnRequest request, BsfnResponse response) throws BusinessMethodException
	{
		D0100039 lds = (D0100039)request.getDataStructure();
		if (lds == null)
		{
			response.reportError((String)null, "4363", this);
			response.setReturnCode(BsfnReturnCode.ERROR);
			return;
		}
		
		String szBehaviorEditString = lds.getSzBehaviorEditString();
		
		
		// The input is checked after trimming, so " 0 " also counts as no value and leaves the
		// description as it was.
		if ((szBehaviorEditString == null) || (szBehaviorEditString.trim().length() == 0) || szBehaviorEditString.trim().equals("0"))
		{
			return;
		}
		// The edit string is parsed into a MathNumeric so that the key assignment on AN8 holds a
		// numeric value.
		MathNumeric lookupValue = new MathNumeric(szBehaviorEditString);
		try{
			JDBDatabaseAccess access = request.getConnection();
			if (access == null)
			{
				response.reportError((String)null, "3143", this);
				response.setReturnCode(BsfnReturnCode.ERROR);
				return; 
			}
		
			
			JDBFieldAssignment assignment = new JDBFieldAssignment(F0101_AN8, lookupValue);
			JDBKeySelection keys = new JDBKeySelection(F0101_INDEX,assignment);
		    JDBSortIndex index = new JDBSortIndex(F0101_INDEX);
		    JDBFieldMap fieldMap = access.selectSingleRow(F0101, F0101_FIELDS, keys, index );
		    
		    if(fieldMap==null)
		    {
		    	response.reportError("mnAddressNumber", "0037", this);
				response.setReturnCode(BsfnReturnCode.ERROR);
				return ; 
		    }
		    else
		    {
		    	String desc = fieldMap.getString(F0101_ALPH);
				lds.setSzDescription(desc);
				return;
		    }
		    
		
		}
		catch(JDBException e)
		{
			response.reportError((String)null, "3143", this);
			response.setReturnCode(BsfnReturnCode.ERROR);
			return; 
		}
		
		
	}

	public DataObjectFactory getDataStructureFactory()
	{
		return D0100039Factory.getInstance();
	}
}
