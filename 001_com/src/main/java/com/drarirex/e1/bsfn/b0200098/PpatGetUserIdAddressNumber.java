/*
 * Finds the address number recorded for a user in the table named F0092 and stores it in the data
 * structure. A blank user ID is replaced with the request's user name, which is also written back.
 * When the suppress flag is "1", a lookup failure only sets the error message ID. Otherwise the
 * failure is also reported against the field and the call is marked as failed. A database
 * exception is reported regardless of the flag.
 */
package com.drarirex.e1.bsfn.b0200098;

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
import com.drarirex.e1.datastructures.D0200098;
import com.drarirex.e1.datastructures.D0200098Factory;

public class PpatGetUserIdAddressNumber extends BusinessFunction
{
	private static final JDBTable F0092 = new JDBTable("F0092");

	private static final JDBField F0092_USER = new JDBField("USER");

	private static final JDBField F0092_AN8 = new JDBField("AN8");

	private static final JDBField[] F0092_FIELDS = new JDBField[]
	{ F0092_USER, F0092_AN8 };

	/**
	 * Index 1 both keys the selection on USER and orders the single-row read.
	 */
	private static final int F0092_USER_INDEX = 1;

	public void executeBsfn(BsfnRequest request, BsfnResponse response) throws BusinessMethodException
	{
		D0200098 lds = (D0200098)request.getDataStructure();
		if (lds == null)
		{
			response.reportError((String) null, "4363", this);
			response.setReturnCode(BsfnReturnCode.ERROR);
			return;
		}

		try
		{
			JDBDatabaseAccess access = request.getConnection();
			String userId = lds.getSzUserId();
			// Only the exact string "1" suppresses errors; any other value, such as "0" or a
			// blank, lets them be reported.
			boolean suppressErrorMessage = lds.getCSuppressErrorMessage().equals("1")
			                               ? true
			                               : false;

			if ((userId == null) || (userId.trim().length() == 0))
			{
				userId = request.getUserName();
				lds.setSzUserId(userId);
			}
			
			JDBFieldAssignment assignment = new JDBFieldAssignment(F0092_USER, userId);
			JDBKeySelection keys = new JDBKeySelection(F0092_USER_INDEX, assignment);
			JDBSortIndex index = new JDBSortIndex(F0092_USER_INDEX);

			JDBFieldMap fieldMap = access.selectSingleRow(F0092, F0092_FIELDS, keys, index);
			// When no row exists for the user, the code sets ID 0261 and ends the call before any
			// address number is written.
			if (fieldMap == null)
			{
				lds.setSzErrorMessageId("0261");
				if (! suppressErrorMessage)
				{
					response.reportError("szUserId" , "0261", this);
					response.setReturnCode(BsfnReturnCode.ERROR);
				}
				return;
			}
			else
			{
				// The number starts at zero, so a null AN8 column falls through to the zero check
				// below and is treated like a stored zero, while the structure's address number
				// keeps its earlier value.
				MathNumeric addressNumber = new MathNumeric("0");
				String addrString = fieldMap.getString(F0092_AN8);
				if (addrString != null)
				{
					addressNumber = new MathNumeric(addrString);
					lds.setMnAddressNumber(addressNumber);
				}
				if (addressNumber.isZero())
				{
					lds.setSzErrorMessageId("0037");
					if (! suppressErrorMessage)
					{
						response.reportError("mnAddressNumber", "0037", this);
						response.setReturnCode(BsfnReturnCode.ERROR);
					}
				}
			}
		}
		catch (JDBException e)
		{
			lds.setSzErrorMessageId("3091");
			response.reportError((String) null, "3091", this);
			response.setReturnCode(BsfnReturnCode.ERROR);
			return;
		}

		return;
	}

	public DataObjectFactory getDataStructureFactory()
	{
		return D0200098Factory.getInstance();
	}
}
