/*
 * Reads one F41021 row keyed by item, branch plant, location and lot from a D4100270 structure and
 * derives two outputs. The first is a quantity on order, the sum of six columns. The second is a
 * flag set to "1" when seven other checked quantities are all zero. Before querying, the outputs
 * are reset to a blank error id, zero quantity and flag "0", so a missing row or database error
 * never leaves values from an earlier call. A missing row sets error id 0002, which can be
 * suppressed from reporting, while a database exception always reports 3143.
 */
package com.drarirex.e1.bsfn.b4100270;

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
import com.drarirex.e1.datastructures.D4100270;
import com.drarirex.e1.datastructures.D4100270Factory;

import java.math.BigDecimal;

public class CalculateItemSearchQuantities
  extends BusinessFunction
{
  private static final JDBTable F41021 = new JDBTable("F41021");
  private static final JDBField F41021_MCU = new JDBField("MCU");
  private static final JDBField F41021_ITM = new JDBField("ITM");
  private static final JDBField F41021_LOTN = new JDBField("LOTN");
  private static final JDBField F41021_LOCN = new JDBField("LOCN");
  private static final JDBField F41021_PREQ = new JDBField("PREQ");
  private static final JDBField F41021_QWBO = new JDBField("QWBO");
  private static final JDBField F41021_QTTR = new JDBField("QTTR");
  private static final JDBField F41021_QTIN = new JDBField("QTIN");
  /**
   * The field constant named QTOL reads column QTO1, which is the fifth term of the on-order sum.
   */
  private static final JDBField F41021_QTOL = new JDBField("QTO1");
  private static final JDBField F41021_QTO2 = new JDBField("QTO2");
  private static final JDBField F41021_PQOH = new JDBField("PQOH");
  private static final JDBField F41021_PCOM = new JDBField("PCOM");
  private static final JDBField F41021_HCOM = new JDBField("HCOM");
  private static final JDBField F41021_OT1P = new JDBField("OT1P");
  private static final JDBField F41021_OT2P = new JDBField("OT2P");
  private static final JDBField F41021_QOWO = new JDBField("QOWO");
  private static final JDBField[] F41021_FIELDS = {F41021_PREQ, F41021_QWBO, F41021_QTTR, F41021_QTIN,
          F41021_QTOL, F41021_QTO2, F41021_PQOH, F41021_PCOM, F41021_HCOM, F41021_OT1P, F41021_OT2P, F41021_QOWO };
  /**
   * Index 1 is used both for the four-field key selection and for sorting the single-row read.
   */
  private static final int F41021_INDEX = 1;
  
  @Override
  public void executeBsfn(BsfnRequest request, BsfnResponse response)
    throws BusinessMethodException
  {
    D4100270 dataStructure = (D4100270)request.getDataStructure();
    if (dataStructure == null)
    {
      response.reportError(null, "4363", this);
      response.setReturnCode(BsfnReturnCode.ERROR);
      return;
    }
    try
    {
      // These resets come before the database call so they hold on every exit path, including the
      // exception path.
      dataStructure.setSzErrorMessageID(" ");
      dataStructure.setMnQuantityOnOrder(new MathNumeric(0));
      dataStructure.setCQuantitiesZeroFlag("0");
      JDBDatabaseAccess connection = request.getConnection();
      JDBFieldAssignment assignment = new JDBFieldAssignment();
      MathNumeric shortItemNumber = dataStructure.getMnShortItemNumber();
      // All four key parts come straight from the caller; each is matched as given against the
      // index.
      assignment.addField(F41021_ITM, shortItemNumber);
      assignment.addField(F41021_MCU, dataStructure.getSzBranchPlant());
      assignment.addField(F41021_LOCN, dataStructure.getSzLocation());
      assignment.addField(F41021_LOTN, dataStructure.getSzLotNumber());
      JDBKeySelection selection = new JDBKeySelection(F41021_INDEX, assignment);
      JDBSortIndex index = new JDBSortIndex(F41021_INDEX);
      JDBFieldMap map = connection.selectSingleRow(F41021, F41021_FIELDS, selection, index);
      if (map != null)
      {
        // The running total starts from the zero set above. For example, PREQ=5, QWBO=2, QTTR
        // null, QTIN=3, QTO1=0 and QTO2=1 give 5+2+3+0+1 = 11; a null column adds nothing.
        BigDecimal quantityOnOrder = dataStructure.getMnQuantityOnOrder().bigDecimalValue();
        String fieldValue = map.getString(F41021_PREQ);
        if (fieldValue != null)
        {
          quantityOnOrder = quantityOnOrder.add(new MathNumeric(fieldValue).bigDecimalValue());
        }
        fieldValue = map.getString(F41021_QWBO);
        if (fieldValue != null)
        {
          quantityOnOrder = quantityOnOrder.add(new MathNumeric(fieldValue).bigDecimalValue());
        }
        fieldValue = map.getString(F41021_QTTR);
        if (fieldValue != null)
        {
          quantityOnOrder = quantityOnOrder.add(new MathNumeric(fieldValue).bigDecimalValue());
        }
        fieldValue = map.getString(F41021_QTIN);
        if (fieldValue != null)
        {
          quantityOnOrder = quantityOnOrder.add(new MathNumeric(fieldValue).bigDecimalValue());
        }
        fieldValue = map.getString(F41021_QTOL);
        if (fieldValue != null)
        {
          quantityOnOrder = quantityOnOrder.add(new MathNumeric(fieldValue).bigDecimalValue());
        }
        fieldValue = map.getString(F41021_QTO2);
        if (fieldValue != null)
        {
          quantityOnOrder = quantityOnOrder.add(new MathNumeric(fieldValue).bigDecimalValue());
        }
        dataStructure.setMnQuantityOnOrder(new MathNumeric(quantityOnOrder));
        // Each checked quantity defaults to zero, so a null column counts as zero for the flag
        // test below.
        BigDecimal onHandQty = BigDecimal.ZERO;
        fieldValue = map.getString(F41021_PQOH);
        if (fieldValue != null)
        {
          onHandQty = new MathNumeric(fieldValue).bigDecimalValue();
        }
        BigDecimal purchaseQty = BigDecimal.ZERO;
        // PREQ is the only column that feeds both the on-order sum and the zero check. QWBO, QTTR,
        // QTIN, QTO1 and QTO2 never affect the flag, and PQOH, PCOM, HCOM, OT1P, OT2P and QOWO
        // never affect the sum.
        fieldValue = map.getString(F41021_PREQ);
        if (fieldValue != null)
        {
          purchaseQty = new MathNumeric(fieldValue).bigDecimalValue();
        }
        BigDecimal softCommitQty = BigDecimal.ZERO;
        fieldValue = map.getString(F41021_PCOM);
        if (fieldValue != null)
        {
          softCommitQty = new MathNumeric(fieldValue).bigDecimalValue();
        }
        BigDecimal hardCommitQty = BigDecimal.ZERO;
        fieldValue = map.getString(F41021_HCOM);
        if (fieldValue != null)
        {
          hardCommitQty = new MathNumeric(fieldValue).bigDecimalValue();
        }
        BigDecimal otherQty1 = BigDecimal.ZERO;
        fieldValue = map.getString(F41021_OT1P);
        if (fieldValue != null)
        {
          otherQty1 = new MathNumeric(fieldValue).bigDecimalValue();
        }
        BigDecimal otherQty2 = BigDecimal.ZERO;
        fieldValue = map.getString(F41021_OT2P);
        if (fieldValue != null)
        {
          otherQty2 = new MathNumeric(fieldValue).bigDecimalValue();
        }
        BigDecimal workOrderQty = BigDecimal.ZERO;
        fieldValue = map.getString(F41021_QOWO);
        if (fieldValue != null)
        {
          workOrderQty = new MathNumeric(fieldValue).bigDecimalValue();
        }
        // flag the item when every checked quantity is zero
        if ((onHandQty.compareTo(BigDecimal.ZERO) == 0) && (purchaseQty.compareTo(BigDecimal.ZERO) == 0) &&
                (softCommitQty.compareTo(BigDecimal.ZERO) == 0) &&
                (hardCommitQty.compareTo(BigDecimal.ZERO) == 0) &&
                (otherQty1.compareTo(BigDecimal.ZERO) == 0) &&
                (otherQty2.compareTo(BigDecimal.ZERO) == 0) &&
                (workOrderQty.compareTo(BigDecimal.ZERO) == 0)) {
          dataStructure.setCQuantitiesZeroFlag("1");
        }
      }
      else
      {
        // The ERROR return code and the error id are set whether or not reporting is suppressed;
        // only the value "1" in cSuppressErrorMessage hides the message.
        response.setReturnCode(BsfnReturnCode.ERROR);
        dataStructure.setSzErrorMessageID("0002");
        if (!dataStructure.getCSuppressErrorMessage().equalsIgnoreCase("1")) {
          response.reportError(null, "0002", this);
        }
      }
    }
    catch (JDBException e)
    {
      // This path ignores the suppression flag and always reports error 3143. The reset values
      // written at the start remain in the structure.
      response.reportError(null, "3143", this);
      response.setReturnCode(BsfnReturnCode.ERROR);
    }
  }
  
  @Override
  public DataObjectFactory getDataStructureFactory()
  {
    return D4100270Factory.getInstance();
  }
}
