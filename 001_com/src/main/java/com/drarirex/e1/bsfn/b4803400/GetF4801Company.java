/*
 * Looks up the company of a work order. The work order number from the data structure becomes the
 * DOCO key of a single-row read of table F4801, and the CO column of the row found is written back
 * into the data structure. Each failure path sets the ERROR return code. Only the missing-row and
 * no-connection messages obey the caller's suppress flag; the null-structure, null-number and
 * database-error messages are always reported.
 */
package com.drarirex.e1.bsfn.b4803400;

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
import com.drarirex.e1.datastructures.D4803400;
import com.drarirex.e1.datastructures.D4803400Factory;

public class GetF4801Company extends BusinessFunction
{       
    public void executeBsfn(BsfnRequest bsfnRequest, BsfnResponse bsfnResponse) throws BusinessMethodException
    {
        D4803400 input = (D4803400) bsfnRequest.getDataStructure();
        if (input == null)
        {
            bsfnResponse.reportError(null, "4363", this); //| a null data structure was passed in to a business function
            bsfnResponse.setReturnCode(BsfnReturnCode.ERROR);
            return;
        }
         
         // Only null is rejected here; any other string, including an empty one, goes on to the
         // MathNumeric conversion below.
         String mnWorkOrderNumber = input.getMnWorkOrderNumber();
         if (mnWorkOrderNumber == null){	              
             bsfnResponse.reportError(null, "3143", this); //| a null work order number was passed in
             bsfnResponse.setReturnCode(BsfnReturnCode.ERROR);
             return;         	
         }
                        
        try
        {
            // Without a connection no read is attempted, and the else branch reports 078D instead.
            JDBDatabaseAccess database = bsfnRequest.getConnection();
            if (database != null)
            {                                                                         
                MathNumeric mnDocNumber = new MathNumeric(mnWorkOrderNumber);
                // The key is the DOCO column alone, matched against the number converted above.
                JDBFieldAssignment F4801DOCOFieldAssignment = new JDBFieldAssignment(F4801_DOCO, mnDocNumber);
                final JDBKeySelection keySel = new JDBKeySelection(F4801_INDEX, F4801DOCOFieldAssignment);                                  
                // The key selection and the sort both use F4801_INDEX, so they always refer to the
                // same index.
                JDBSortIndex dataDictionaryHeaderSortIndex = new JDBSortIndex(F4801_INDEX);                                      
                // selectSingleRow yields one row or null. DOCO is fetched as well, but only CO is
                // read back.
                JDBFieldMap row = database.selectSingleRow (F4801, F4801_FIELDS, keySel, dataDictionaryHeaderSortIndex);                            
                if (row != null)
                {
					String szCompany = row.getString(F4801_CO); //	| Company
					input.setSzCompany(szCompany);
                }
                else
                {
                    // On a missing row szCompany is not touched, so callers should rely on the
                    // return code rather than on the company field.
                    bsfnResponse.setReturnCode(BsfnReturnCode.ERROR);
                    
                    // Messages are hidden only when the flag is exactly "1", ignoring case; a null
                    // flag does not hide them.
                    if (!"1".equalsIgnoreCase(input.getCSuppressErrorMessages()))
                    {
	                    // the row does not exist
	                    bsfnResponse.reportError(null, "0002", this); 
                    }
                }                    
            }
            else 
            {
                 bsfnResponse.setReturnCode(BsfnReturnCode.ERROR);

				if (!"1".equalsIgnoreCase(input.getCSuppressErrorMessages()))
                {         			                 				                 	
	            	bsfnResponse.reportError(null, "078D", this); //| no database connection
                 }                    
            }            
        }
        catch(JDBException exception)
        {   
            // A database error reports 3143, the same code as a null work order, and ignores the
            // suppress flag.
            bsfnResponse.reportError(null, "3143", this);
            bsfnResponse.setReturnCode(BsfnReturnCode.ERROR);            
        }        
    }       

	private static final JDBTable F4801 = new JDBTable("F4801");


    private static final JDBField F4801_DOCO  = new JDBField("DOCO");
	private static final JDBField F4801_CO    = new JDBField("CO");


    /**
     * Columns requested from F4801 in the read; row.getString above reads CO from this list.
     */
    private static final JDBField[] F4801_FIELDS = 
     {
           F4801_DOCO,
           F4801_CO       
     };

     /**
      * Index id shared by the key selection and the sort index.
      */
     private static final int F4801_INDEX = 1;


    /**
     * Supplies the factory for the D4803400 structure that executeBsfn casts its request data to.
     */
    @Override
	public DataObjectFactory getDataStructureFactory() {
		return D4803400Factory.getInstance();
	}
}
