/*
 * Looks up an account's alternative description in table F0901D for a given language and writes it
 * to the data structure's description field. The language comes from the request structure and,
 * when blank, from the user's preferences. The lookup is a single-row key selection on index 1
 * matching both account id and language, and the DL01 column of the match becomes the result. A
 * missing data structure, a missing connection or a database exception each reports an error code
 * and sets the ERROR return code.
 */
package com.drarirex.e1.bsfn.b0000118;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBKeySelection;
import com.brivoza.database.base.JDBSortIndex;
import com.brivoza.database.base.JDBTable;
import com.drarirex.e1.appsdk.bizmethod.BusinessMethodException;
import com.drarirex.e1.appsdk.bizmethod.UserPreference;
import com.drarirex.e1.appsdk.bsfn.BsfnRequest;
import com.drarirex.e1.appsdk.bsfn.BsfnResponse;
import com.drarirex.e1.appsdk.bsfn.BsfnReturnCode;
import com.drarirex.e1.appsdk.bsfn.BusinessFunction;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.datastructures.D0000118;
import com.drarirex.e1.datastructures.D0000118Factory;

/**
 * Retrieves the alternative description for a specified account id and
 * language preference
 */
public class GetAlternativeDescription extends BusinessFunction
{

    private static final JDBTable F0901D = new JDBTable("F0901D");
    
    private static final JDBField F0901D_LNGP = new JDBField("LNGP");
    private static final JDBField F0901D_DL01 = new JDBField("DL01");
    private static final JDBField F0901D_AID = new JDBField("AID");
    /**
     * Columns read back from the selected row; only DL01 is used as output.
     */
    private static final JDBField[] F0901D_FIELDS = new JDBField[]
    {
        F0901D_LNGP, F0901D_DL01, F0901D_AID
    };
    
    /**
     * Serves as both the key index for the selection and the sort index, so the keys set below
     * must match that index.
     */
    private static final int F0901D_INDEX = 1;

    /**
     * Executes the BSFN.
     *
     * @param request The request passed to the BSFN.
     * @param response The BSFN response returned.
     * @see com.drarirex.e1.appsdk.bsfn.BsfnResponse
     * @exception com.drarirex.e1.appsdk.bizmethod.BusinessMethodException
     * when ever a BusinessMethod exception occurs.
     */
    @Override
    public void executeBsfn(BsfnRequest request, BsfnResponse response)
        throws BusinessMethodException
    {
        // Get the data structure input parameters
        D0000118 myStruct = (D0000118)request.getDataStructure();

        // Without a structure there is no input or output, so error 4363 is reported with no field
        // name.
        if (myStruct == null)
        {
            response.reportError(null, "4363", this);
            response.setReturnCode(BsfnReturnCode.ERROR);
            return;
        }

        String szLanguagePreference = myStruct.getSzLanguagePreference();

        try
        {
            JDBDatabaseAccess dbConnection = request.getConnection();

            if (dbConnection != null)
            {

                // Default to the user's language preference
                if (szLanguagePreference == null ||
                             szLanguagePreference.trim().length() == 0)
                {
                   // Reached only when the caller's language is null, empty or whitespace-only, so
                   // an explicit value always takes precedence.
                   UserPreference userPreference =
                      request.getUserPreference();
                   szLanguagePreference = userPreference.getLanguage();
                }
                // Both keys are needed because one account can carry one description row per
                // language.
                JDBFieldAssignment where = new JDBFieldAssignment();
                where.addField(F0901D_AID, myStruct.
                               getSzAccountId());
                where.addField(F0901D_LNGP, szLanguagePreference);
                JDBKeySelection select = new JDBKeySelection(F0901D_INDEX, where);
                JDBSortIndex orderBy = new JDBSortIndex(F0901D_INDEX);
                JDBFieldMap row = dbConnection.selectSingleRow(F0901D,
                  F0901D_FIELDS, select, orderBy);
                // When no row matches, the description field is left as the caller supplied it
                // rather than cleared.
                if (row != null)
                {
                  myStruct.setSzDescription001(row.getString(F0901D_DL01));
                }
            }
            else
            {
                // No database connection available
                response.reportError("szDescription001", "78D", this);
                // A missing connection is reported as 78D against szDescription001.
                response.setReturnCode(BsfnReturnCode.ERROR);
                return;
            }

        }
        catch (JDBException ex)
        {
            // Any database failure is reported as 78S with no field name.
            response.reportError(null, "78S", this);
            response.setReturnCode(BsfnReturnCode.ERROR);
            return;
        }
    }

    /**
     * Supplies the D0000118 structure that executeBsfn casts the request data to.
     */
    @Override
    public DataObjectFactory getDataStructureFactory()
    {
        return D0000118Factory.getInstance();
    }
}
