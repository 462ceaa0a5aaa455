/*
 * Wraps a Castor DSOBJ holding an expression, exposing its result type and its expression header
 * through the DSOExpression interface. An ExpressionHeaderCbImpl wraps the header child. The
 * constructors and setData keep the wrapper field and the Castor child pointing at the same header
 * object, so edits made through getData reach the Castor tree.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOExpression;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpressionHeader;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOExpressionCbImpl implements DSOExpression, ICastorWrapper {

   private DSOBJ mCastorObject;
   private ExpressionHeaderCbImpl mExpressionHeader;

   public DSOExpressionCbImpl() {
      mCastorObject = new DSOBJ();
      mCastorObject.setDSOBJExpression(new DSOBJExpression());
      // The header wrapper is created first and its Castor object is attached, so both views share
      // one header.
      mExpressionHeader = new ExpressionHeaderCbImpl();
      mCastorObject.getDSOBJExpression().setDSOBJExpressionHeader((DSOBJExpressionHeader) mExpressionHeader.getCastorObject());
   }

   public DSOExpressionCbImpl(DSOBJ castorDSOExpression) {
      if ((castorDSOExpression == null) || (castorDSOExpression.getDSOBJExpression() == null)) {
         throw new IllegalArgumentException("DSOBJ must contain DSOBJExpression");
      }
      mCastorObject = castorDSOExpression;
      // Wraps the existing header child in place rather than copying it.
      mExpressionHeader = new ExpressionHeaderCbImpl(mCastorObject.getDSOBJExpression().getDSOBJExpressionHeader());
   }

   public JdeEVDT getResultDataType() {
      // Needs idEVDT to be set; its string form is looked up as a JdeEVDT label, the reverse of
      // setResultDataType.
      return JdeEVDT.getEnumFromLabel(mCastorObject.getDSOBJExpression().getIdEVDT().toString());
   }

   public void setResultDataType(JdeEVDT resultDataType) {
      mCastorObject.getDSOBJExpression().setIdEVDT(EVDT.fromValue(resultDataType.toString()));
   }

   public ExpressionHeader getData() {
      return mExpressionHeader;
   }

   /**
    * The given header is not copied: it replaces the current one in both the wrapper and the
    * castor object.
    */
   public void setData(ExpressionHeader data) {
      // Only ExpressionHeaderCbImpl instances are accepted; any other implementation throws
      // ClassCastException.
      mExpressionHeader = (ExpressionHeaderCbImpl) data;
      mCastorObject.getDSOBJExpression().setDSOBJExpressionHeader((DSOBJExpressionHeader) mExpressionHeader.getCastorObject());
   }

   public Object getCastorObject() {
      return mCastorObject;
   }

   public DataStructObject.DataStructObjectRecordType getDSOType() {
      return DataStructObject.DataStructObjectRecordType.EXPRESSION;
   }

   public String toString() {
      return ReflectionBasedToStringHelper.toString("DSOExpression", this);
   }
}
