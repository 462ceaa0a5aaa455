package com.drarirex.e1.bsfn.GETABDA7;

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
import com.drarirex.e1.datastructures.D0100080;
import com.drarirex.e1.datastructures.D0100080Factory;

import java.math.BigDecimal;

/**
 * This Business Function returns the description for the address
 * book number passed in.  The description is read from the ALPH
 * column of table F0101.
 */

public class GetAddressBookDescriptionA7 extends BusinessFunction
{
    /**
     * Table and column names must match the database schema exactly; the field list below limits
     * the select to these two columns.
     */
    private static final JDBTable F0101 = new JDBTable("F0101");
    private static final JDBField F0101_AN8 = new JDBField("AN8");
    private static final JDBField F0101_ALPH = new JDBField("ALPH");
    private static final JDBField F0101_FIELDS[] = new JDBField[]
    {
        F0101_AN8, F0101_ALPH
    };
    /**
     * Index 1 is used both to select and to sort, so the key built from AN8 must fit the columns
     * of that index.
     */
    private static final int F0101_INDEX = 1;
    
    /**
     * Executes the Business Function.
     *
     * @param request The request made for this Business Function.
     * @param response The BSFNResponse object to use to
     * report errors and return data.
     * @see com.drarirex.e1.appsdk.bsfn.BsfnResponse
     * @exception com.drarirex.e1.appsdk.bizmethod.BusinessMethodException
     * when ever a BusinessMethod exception occurs.
     */
    @Override
    public void executeBsfn(BsfnRequest request, BsfnResponse response)
            throws BusinessMethodException
    {
        // The cast assumes the request was built with the factory returned by
        // getDataStructureFactory; another structure type would fail here with a
        // ClassCastException.
        D0100080 dataStructure = (D0100080) request.getDataStructure();

        // No data structure supplied
        if (dataStructure == null)
        {
            response.reportError(null, "4363", this);
            response.setReturnCode(BsfnReturnCode.ERROR);
            return;
        }

        // A null address number is not checked, so bigDecimalValue below would throw before any
        // database call.
        MathNumeric mnAddressNumber =
            dataStructure.getMnAddressNumber();

        // Zero address number has no description
        if (mnAddressNumber.bigDecimalValue().compareTo(
            BigDecimal.ZERO) == 0)
        {
            // Zero short-circuits without touching the database and leaves the return code unset,
            // so callers see an empty description as success.
            dataStructure.setSzAddressBookDescription("");
            return;
        }

        try
        {
            JDBDatabaseAccess dbConnection = request.getConnection();

            JDBFieldAssignment where = new JDBFieldAssignment(
                F0101_AN8, mnAddressNumber);
            JDBKeySelection select = new JDBKeySelection(
                F0101_INDEX, where);
            JDBSortIndex orderBy = new JDBSortIndex(F0101_INDEX);

            // Only one row is read even if several match; the sort index decides which one comes
            // back.
            JDBFieldMap row = dbConnection.selectSingleRow(F0101,
                F0101_FIELDS, select, orderBy);

            // A missing row is not treated as an error: the description is cleared and the return
            // code is left as it was.
            if (row != null)
            {
                dataStructure.setSzAddressBookDescription(
                    row.getString(F0101_ALPH));
            }
            else
            {
                // Unknown address book number
                dataStructure.setSzAddressBookDescription("");
            }
        }
        catch (JDBException ex)
        {
            // A database failure leaves the description field as the caller supplied it, so
            // callers must check the return code before using it.
            response.reportError(null, "3143", this);
            response.setReturnCode(BsfnReturnCode.ERROR);
            return;
        }
    }

    /**
     * Returns the D0100080Factory instance that will be used when
     * creating the request object for this Business Function.
     *
     * @return The D0100080Factory instance to use when creating
     * a request for this Business Function.
     */
    @Override
    public DataObjectFactory getDataStructureFactory()
    {
        return D0100080Factory.getInstance();
    }
}
