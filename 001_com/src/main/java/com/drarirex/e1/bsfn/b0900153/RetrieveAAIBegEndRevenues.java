/*
 * Looks up two rows of the F0012 table, keyed by an item code and a company, and copies each row's
 * object and subsidiary into the data structure: item "GLG6" fills the first pair and "GLG12"
 * fills the second. Each item is tried first with the caller's company, then with company "00000",
 * and if both miss, fixed literal values are written. A JDBException in any lookup reports error
 * 3143 and sets the ERROR return code, but fields already written stay set.
 */
package com.drarirex.e1.bsfn.b0900153;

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
import com.drarirex.e1.datastructures.D0900153;
import com.drarirex.e1.datastructures.D0900153Factory;

public class RetrieveAAIBegEndRevenues extends BusinessFunction 
{
	//constructors
	
	public RetrieveAAIBegEndRevenues()
	{
	}
	
	// public members
	
	public void executeBsfn( BsfnRequest request, BsfnResponse response )
										throws BusinessMethodException 
	{
		// The cast relies on the request carrying the structure built by the factory from
		// getDataStructureFactory.
		D0900153 ds = (D0900153) request.getDataStructure();
		
		// With no data structure there is no company to read and nowhere to write results, so the
		// function reports error 4363 and returns before opening any database access.
		if (ds == null)
		{
			response.reportError( null, "4363", this );
			response.setReturnCode(BsfnReturnCode.ERROR);
            return;
		}
		
		try
        {
            JDBDatabaseAccess jdbAccess = request.getConnection();  
            /*************** BEG Revenues ***************/
            JDBFieldAssignment jdbFieldAssignment = new JDBFieldAssignment();
            // Item and company together form the key matched against index 1.
            jdbFieldAssignment.addField(F0012_ITEM,"GLG6");
            jdbFieldAssignment.addField(F0012_CO, ds.getSzCompany());
            JDBKeySelection jdbKeySelection = new JDBKeySelection(F0012_INDEX, jdbFieldAssignment);
            // This one sort index object is reused by all four selects below.
            JDBSortIndex jdbSortIndex = new JDBSortIndex(F0012_INDEX);
            JDBFieldMap jdbFieldMap = jdbAccess.selectSingleRow
            			(F0012, F0012_FIELDS, jdbKeySelection, jdbSortIndex);
            // A null map means no row matched the caller's company, which triggers the fallback to
            // company "00000".
            if (jdbFieldMap != null)
            {
            	ds.setSzObject1(jdbFieldMap.getString(F0012_OBJ));
            	ds.setSzSubsidiary1(jdbFieldMap.getString(F0012_SUB));
            }
            else
            {
            	// A fresh assignment is built because the earlier one still holds the caller's
            	// company.
            	jdbFieldAssignment = new JDBFieldAssignment();
            	jdbFieldAssignment.addField(F0012_ITEM,"GLG6");
            	jdbFieldAssignment.addField(F0012_CO, "00000");
            	jdbKeySelection = new JDBKeySelection(F0012_INDEX, jdbFieldAssignment);
            	jdbFieldMap = jdbAccess.selectSingleRow
            				(F0012, F0012_FIELDS, jdbKeySelection, jdbSortIndex);
            	if (jdbFieldMap != null)
            	{
            		ds.setSzObject1(jdbFieldMap.getString(F0012_OBJ));
                	ds.setSzSubsidiary1(jdbFieldMap.getString(F0012_SUB));
            	}
            	else
            	{
            		// When neither the caller's company nor "00000" has a row, fixed values are
            		// used; the trailing spaces keep the field widths.
            		ds.setSzObject1("5000  ");
                	ds.setSzSubsidiary1("        ");
            	}
            	
            }
            
            /*************** END Revenues ***************/
            jdbFieldAssignment = new JDBFieldAssignment();
            // The end pair follows the same three-step order: caller's company, then "00000", then
            // literals.
            jdbFieldAssignment.addField(F0012_ITEM,"GLG12");
            jdbFieldAssignment.addField(F0012_CO, ds.getSzCompany());
            jdbKeySelection = new JDBKeySelection(F0012_INDEX, jdbFieldAssignment);
            jdbFieldMap = jdbAccess.selectSingleRow
            			(F0012, F0012_FIELDS, jdbKeySelection, jdbSortIndex);
            if (jdbFieldMap  != null)
            {
            	ds.setSzObject2(jdbFieldMap.getString(F0012_OBJ));
            	ds.setSzSubsidiary2(jdbFieldMap.getString(F0012_SUB));
            }
            else
            {
            	jdbFieldAssignment = new JDBFieldAssignment();
            	jdbFieldAssignment.addField(F0012_ITEM,"GLG12");
            	jdbFieldAssignment.addField(F0012_CO, "00000");
            	jdbKeySelection = new JDBKeySelection(F0012_INDEX, jdbFieldAssignment);
            	jdbFieldMap = jdbAccess.selectSingleRow
            				(F0012, F0012_FIELDS, jdbKeySelection, jdbSortIndex);
            	if (jdbFieldMap != null)
            	{
            		ds.setSzObject2(jdbFieldMap.getString(F0012_OBJ));
                	ds.setSzSubsidiary2(jdbFieldMap.getString(F0012_SUB));
            	}
            	else
            	{
            		// These defaults differ from the ones used for the beginning pair.
            		ds.setSzObject2("9999  ");
                	ds.setSzSubsidiary2("99999999");
            	}
            	
            }
        }
        catch ( JDBException e ){
            // If the failure happens during the second lookup, the first object and subsidiary
            // pair is already set in the data structure.
            response.reportError( null, "3143", this );
            response.setReturnCode(BsfnReturnCode.ERROR);
        }
    }
	
	/**
	 * The framework uses this factory to build the D0900153 that executeBsfn casts.
	 */
	public DataObjectFactory getDataStructureFactory()
    {
        return D0900153Factory.getInstance();
    }
	
	// Ivars
	
	private static final JDBTable F0012 = new JDBTable("F0012");

    private static final JDBField F0012_ITEM =  new JDBField("ITEM");

    private static final JDBField F0012_CO =  new JDBField("CO");

    private static final JDBField F0012_OBJ =  new JDBField("OBJ");

    private static final JDBField F0012_SUB =  new JDBField("SUB");
    
    /**
     * ITEM and CO are selected along with OBJ and SUB, although only OBJ and SUB are read from the
     * result.
     */
    private static final JDBField[] F0012_FIELDS =
    {
      F0012_ITEM,
      F0012_CO,
      F0012_OBJ,
      F0012_SUB
    };
    
    /**
     * The same index number is used for both key selection and sort order, so the ITEM and CO key
     * values are matched against index 1.
     */
    private static final int F0012_INDEX = 1;
    
}
