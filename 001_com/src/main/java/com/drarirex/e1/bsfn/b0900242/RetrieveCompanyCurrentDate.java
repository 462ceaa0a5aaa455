/*
 * Sets the company's current date by chaining two reads. The company's F0010 row supplies DTPN,
 * DFYJ and the period number PNC. DTPN and DFYJ then key a select on F0008, and PNC picks which of
 * its fourteen date columns is copied into jdCurrentDate. When either row is missing, or PNC falls
 * outside 1 through 14, the date is left untouched and no error is reported. A null data structure
 * gives error 4363, and a JDBException gives error 3143; both set the ERROR return code.
 */
package com.drarirex.e1.bsfn.b0900242;

import com.brivoza.base.datatypes.SqlDate;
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
import com.drarirex.e1.datastructures.D0900242;
import com.drarirex.e1.datastructures.D0900242Factory;

public class RetrieveCompanyCurrentDate extends BusinessFunction 
{
    
    //Constructor
    
    public RetrieveCompanyCurrentDate()
    {
    }
    
    //public methods
    
     public void executeBsfn( BsfnRequest request, BsfnResponse response ) 
                                                        throws BusinessMethodException 
    {
        // The cast relies on the request carrying the D0900242 built by this class's factory.
        D0900242 ds = (D0900242) request.getDataStructure();
        
        // Without a data structure there is no company to look up, so the function returns before
        // any database work.
        if (ds == null)
        {
            response.reportError( null, "4363", this );
            response.setReturnCode(BsfnReturnCode.ERROR);
            return;
        }
        
        try
        {
            JDBDatabaseAccess jdbAccess = request.getConnection(); 
            // Unlike the other lookups, this key has a single field, passed straight to the
            // constructor.
            JDBFieldAssignment jdbFieldAssignment=new JDBFieldAssignment(F0010_CO,ds.getSzCompany());
            JDBKeySelection jdbKeySelection = new JDBKeySelection(F0010_INDEX, jdbFieldAssignment);
            JDBSortIndex jdbSortIndex = new JDBSortIndex(F0010_INDEX);
            JDBFieldMap jdbFieldMap = jdbAccess.selectSingleRow
                (F0010, RetrieveCompanyCurrentDate.F0010_FIELDS , jdbKeySelection, jdbSortIndex);
            // A missing company row ends the function silently, with the return code unchanged and
            // no error reported.
            if (jdbFieldMap != null)
            {
                // A new assignment is needed because the F0008 key uses different fields; DTPN and
                // DFYJ are copied as strings from the company row.
                jdbFieldAssignment=new JDBFieldAssignment();
                jdbFieldAssignment.addField(F0008_DTPN,jdbFieldMap.getString(F0010_DTPN));
                jdbFieldAssignment.addField(F0008_DFYJ,jdbFieldMap.getString(F0010_DFYJ));
                jdbKeySelection = new JDBKeySelection(F0008_INDEX, jdbFieldAssignment);
                jdbSortIndex = new JDBSortIndex(F0008_INDEX);
                // A null result here also ends the function without setting a date.
                JDBFieldMap jdbFM = jdbAccess.selectSingleRow(F0008, F0008_FIELDS , jdbKeySelection, jdbSortIndex);
                if (jdbFM != null)
                {
                    // The default of zero matches no case below, so a null PNC leaves the date
                    // unset instead of failing.
                    MathNumeric pnc = new MathNumeric("0");
                    String pncFM0010 = jdbFieldMap.getString(F0010_PNC);
                    if (pncFM0010 != null)
                    {
                        pnc = new MathNumeric(pncFM0010);
                    }
                    // the company's current period number picks the matching period date
                    switch (pnc.intValue())
                    {
                        // For example, a PNC of "3" gives intValue 3, so case 3 copies D03J. The
                        // cast assumes that getValue returns a SqlDate for these columns; if
                        // getValue returns null, null is passed to the setter.
                        case 1:SqlDate d1 = (SqlDate)jdbFM.getValue(F0008_D01J);
                                ds.setJdCurrentDate(d1);
                                break;
                        case 2:SqlDate d2 = (SqlDate)jdbFM.getValue(F0008_D02J);
                                ds.setJdCurrentDate(d2);
                                break;
                        case 3:SqlDate d3 = (SqlDate)jdbFM.getValue(F0008_D03J);
                                ds.setJdCurrentDate(d3);
                                break;
                        case 4:SqlDate d4 = (SqlDate)jdbFM.getValue(F0008_D04J);
                                ds.setJdCurrentDate(d4);
                                break;
                        case 5:SqlDate d5 = (SqlDate)jdbFM.getValue(F0008_D05J);
                                ds.setJdCurrentDate(d5);
                                break;
                        case 6:SqlDate d6 = (SqlDate)jdbFM.getValue(F0008_D06J);
                                ds.setJdCurrentDate(d6);
                                break;
                        case 7:SqlDate d7 = (SqlDate)jdbFM.getValue(F0008_D07J);
                                ds.setJdCurrentDate(d7);
                                break;
                        case 8:SqlDate d8 = (SqlDate)jdbFM.getValue(F0008_D08J);
                                ds.setJdCurrentDate(d8);
                                break;
                        case 9:SqlDate d9 = (SqlDate)jdbFM.getValue(F0008_D09J);
                                ds.setJdCurrentDate(d9);
                                break;
                        case 10:SqlDate d10 = (SqlDate)jdbFM.getValue(F0008_D10J);
                                 ds.setJdCurrentDate(d10);
                                 break;
                        case 11:SqlDate d11 = (SqlDate)jdbFM.getValue(F0008_D11J);
                                 ds.setJdCurrentDate(d11);
                                 break;
                        case 12:SqlDate d12 = (SqlDate)jdbFM.getValue(F0008_D12J);
                                 ds.setJdCurrentDate(d12);
                                 break;
                        case 13:SqlDate d13 = (SqlDate)jdbFM.getValue(F0008_D13J);
                                ds.setJdCurrentDate(d13);
                                 break;
                        // Fourteen is the highest period handled, and there is no default branch,
                        // so zero, negative values or values above 14 leave jdCurrentDate as it
                        // was.
                        case 14:SqlDate d14 = (SqlDate)jdbFM.getValue(F0008_D14J);
                                 ds.setJdCurrentDate(d14);
                                 break;
                    }
                }    
            }
        }
        catch ( JDBException e )
        {
            // Any database failure in either select ends up here; the data structure may be partly
            // unchanged.
            response.reportError( null, "3143", this );
            response.setReturnCode(BsfnReturnCode.ERROR);
        }    
    }
    
    /**
     * The framework uses this factory to create the D0900242 read by executeBsfn.
     */
    public DataObjectFactory getDataStructureFactory()
    {
        return D0900242Factory.getInstance();
    }
    
    static private final JDBTable F0010 = new JDBTable("F0010");
    
    /* Company Number */
    
    static private final JDBField F0010_CO = new JDBField("CO");
    
    /**
     * DTPN and DFYJ are read from the company row only to form the F0008 key.
     */
    static private final JDBField F0010_DTPN = new JDBField("DTPN");
    
    static private final JDBField F0010_DFYJ = new JDBField("DFYJ");
    
    /* Period Number - Current */
    
    static private final JDBField F0010_PNC = new JDBField("PNC");
    
    
    /**
     * PNC must stay in this list, because the switch reads it from the returned map.
     */
    static private final JDBField[] F0010_FIELDS =
    {
        F0010_CO,
        F0010_DTPN,
        F0010_DFYJ,
        F0010_PNC
    };
    
    /**
     * Index 1 serves as both the key and the sort for the single-field CO lookup.
     */
    static private final int F0010_INDEX = 1;
    
    static private final JDBTable F0008 = new JDBTable("F0008");
    
    static private final JDBField F0008_DTPN = new JDBField("DTPN");

    static private final JDBField F0008_DFYJ = new JDBField("DFYJ");
    
    static private final JDBField F0008_FQ = new JDBField("FQ");
    
    static private final JDBField F0008_D01J = new JDBField("D01J");
    
    static private final JDBField F0008_D02J = new JDBField("D02J");
    
    static private final JDBField F0008_D03J = new JDBField("D03J");
    
    static private final JDBField F0008_D04J = new JDBField("D04J");
    
    static private final JDBField F0008_D05J = new JDBField("D05J");
    
    static private final JDBField F0008_D06J = new JDBField("D06J");
    
    static private final JDBField F0008_D07J = new JDBField("D07J");
    
    static private final JDBField F0008_D08J = new JDBField("D08J");
    
    static private final JDBField F0008_D09J = new JDBField("D09J");
    
    static private final JDBField F0008_D10J = new JDBField("D10J");
    
    static private final JDBField F0008_D11J = new JDBField("D11J");
    
    static private final JDBField F0008_D12J = new JDBField("D12J");
    
    static private final JDBField F0008_D13J = new JDBField("D13J");
    
    static private final JDBField F0008_D14J = new JDBField("D14J");
    
    
    /**
     * All fourteen date columns are selected, so whichever column the switch picks is present in
     * the returned map.
     */
    static private final JDBField[] F0008_FIELDS =
    {
        F0008_DTPN,
        F0008_DFYJ,
        F0008_FQ,
        F0008_D01J,
        F0008_D02J,
        F0008_D03J,
        F0008_D04J,
        F0008_D05J,
        F0008_D06J,
        F0008_D07J,
        F0008_D08J,
        F0008_D09J,
        F0008_D10J,
        F0008_D11J,
        F0008_D12J,
        F0008_D13J,
        F0008_D14J
    };
    
    /**
     * The F0008 key values, DTPN and DFYJ, are matched against this index, which also sets the
     * sort order.
     */
    static private final int F0008_INDEX = 1;
    
}
