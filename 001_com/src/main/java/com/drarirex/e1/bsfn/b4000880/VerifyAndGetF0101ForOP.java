/*
 * Looks up one F0101 row by the address number held in a D4000880 structure and copies the fifteen
 * columns listed in F0101_FIELDS back into that structure's output fields. executeBsfn does all
 * the work: it builds a key on AN8, reads a single row through index 1, and maps each column to
 * its setter. A missing row yields error 0037 and a database failure yields 3143. The structure's
 * cSuppressError flag stops either error from being reported, but the ERROR return code is still
 * set.
 */
package com.drarirex.e1.bsfn.b4000880;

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
import com.drarirex.e1.datastructures.D4000880;
import com.drarirex.e1.datastructures.D4000880Factory;

public class VerifyAndGetF0101ForOP
  extends BusinessFunction
{
  private static final JDBTable F0101 = new JDBTable("F0101");
  private static final JDBField F0101_AN8 = new JDBField("AN8");
  private static final JDBField F0101_ALPH = new JDBField("ALPH");
  private static final JDBField F0101_EFTB = new JDBField("EFTB");
  private static final JDBField F0101_TXCT = new JDBField("TXCT");
  private static final JDBField F0101_CM = new JDBField("CM");
  private static final JDBField F0101_AN81 = new JDBField("AN81");
  private static final JDBField F0101_AN82 = new JDBField("AN82");
  private static final JDBField F0101_AN83 = new JDBField("AN83");
  private static final JDBField F0101_AN84 = new JDBField("AN84");
  private static final JDBField F0101_AN85 = new JDBField("AN85");
  private static final JDBField F0101_AN86 = new JDBField("AN86");
  private static final JDBField F0101_MCU = new JDBField("MCU");
  private static final JDBField F0101_LNGP = new JDBField("LNGP");
  private static final JDBField F0101_TAX = new JDBField("TAX");
  private static final JDBField F0101_TAXC = new JDBField("TAXC");
  private static final JDBField F0101_SYNCS = new JDBField("SYNCS");
  /**
   * Columns fetched from the row; AN8 is absent because it serves only as the lookup key.
   */
  private static final JDBField[] F0101_FIELDS = {F0101_ALPH, F0101_EFTB, F0101_TXCT, F0101_CM, F0101_AN81,
          F0101_AN82, F0101_AN83, F0101_AN84, F0101_AN85, F0101_AN86, F0101_MCU, F0101_LNGP, F0101_TAX, F0101_TAXC,
          F0101_SYNCS };
  /**
   * The same index number drives both the key selection and the sort order of the single-row read.
   */
  private static final int F0101_INDEX = 1;
  
  @Override
  public void executeBsfn(BsfnRequest request, BsfnResponse response)
    throws BusinessMethodException
  {
    D4000880 dataStructure = (D4000880)request.getDataStructure();
    // Without a structure there is nowhere to read the key or write results, so error 4363 is
    // reported with no field and the method returns before touching the database.
    if (dataStructure == null)
    {
      response.reportError(null, "4363", this);
      response.setReturnCode(BsfnReturnCode.ERROR);
      return;
    }
    try
    {
      JDBDatabaseAccess connection = request.getConnection();
      // The key holds a single value, the caller's address number matched against column AN8.
      JDBFieldAssignment assignment = new JDBFieldAssignment(F0101_AN8, dataStructure.getMnAddressNumber());
      JDBKeySelection selection = new JDBKeySelection(F0101_INDEX, assignment);
      JDBSortIndex index = new JDBSortIndex(F0101_INDEX);
      JDBFieldMap map = connection.selectSingleRow(F0101, F0101_FIELDS, selection, index);
      // A null map means no row matched the key, which leads to the error branch below.
      if (map != null)
      {
        dataStructure.setSzAlphaName(map.getString(F0101_ALPH));
        dataStructure.setJdAddressEffectiveDate((SqlDate)map.getValue(F0101_EFTB));
        dataStructure.setSzTaxCertificate(map.getString(F0101_TXCT));
        dataStructure.setSzCreditMessage(map.getString(F0101_CM));
        // Numeric columns are read as strings and converted to MathNumeric only when present; a
        // null column skips its setter, so the structure keeps whatever value it already held.
        String fieldValue = map.getString(F0101_AN81);
        if (fieldValue != null)
        {
          dataStructure.setMnRelatedAddress1(new MathNumeric(fieldValue));
        }
        fieldValue = map.getString(F0101_AN82);
        if (fieldValue != null)
        {
          dataStructure.setMnRelatedAddress2(new MathNumeric(fieldValue));
        }
        fieldValue = map.getString(F0101_AN83);
        if (fieldValue != null)
        {
          dataStructure.setMnRelatedAddress3(new MathNumeric(fieldValue));
        }
        fieldValue = map.getString(F0101_AN84);
        if (fieldValue != null)
        {
          dataStructure.setMnRelatedAddress4(new MathNumeric(fieldValue));
        }
        fieldValue = map.getString(F0101_AN85);
        if (fieldValue != null)
        {
          dataStructure.setMnRelatedAddress5(new MathNumeric(fieldValue));
        }
        fieldValue = map.getString(F0101_AN86);
        if (fieldValue != null)
        {
          dataStructure.setMnRelatedAddress6(new MathNumeric(fieldValue));
        }
        dataStructure.setSzBranchPlant(map.getString(F0101_MCU));
        dataStructure.setSzLanguagePreference(map.getString(F0101_LNGP));
        dataStructure.setSzTaxID(map.getString(F0101_TAX));
        dataStructure.setCPersonCorporationCode(map.getString(F0101_TAXC));
        fieldValue = map.getString(F0101_SYNCS);
        if (fieldValue != null)
        {
          dataStructure.setMnSynchronizationStatus(new MathNumeric(fieldValue));
        }
      }
      else
      {
        // The error id is written into the structure even when reporting is suppressed, so callers
        // can still detect the failure.
        dataStructure.setSzErrorMessage("0037");
        // Only the value "1" suppresses the error; any other flag value reports it against the
        // mnAddressNumber field.
        if (!dataStructure.getCSuppressError().equalsIgnoreCase("1")) {
          response.reportError("mnAddressNumber", "0037", this);
        }
        response.setReturnCode(BsfnReturnCode.ERROR);
      }
    }
    catch (JDBException e)
    {
      // Database errors honour the same suppression flag, unlike the missing-structure path above.
      if (!dataStructure.getCSuppressError().equalsIgnoreCase("1")) {
        response.reportError(null, "3143", this);
      }
      response.setReturnCode(BsfnReturnCode.ERROR);
    }
  }
  
  @Override
  public DataObjectFactory getDataStructureFactory()
  {
    return D4000880Factory.getInstance();
  }
}
