/*
 * Wraps a Castor DSOBJ whose constant child holds a system variable ID, a data type and a numeric
 * constant ID, and exposes them through the DSOConstant interface. The field accessors reach
 * through to the child on each call, so the wrapper keeps no copy, and changes show up in the
 * wrapped DSOBJ at once. Values move between the typed enums and the Castor enums through their
 * string forms.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOConstant;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJConstant;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SystemVariableIDs;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOConstantCbImpl implements DSOConstant, ICastorWrapper {

   private DSOBJ mCastorObject;

   public DSOConstantCbImpl() {
      mCastorObject = new DSOBJ();
      mCastorObject.setDSOBJConstant(new DSOBJConstant());
   }

   public DSOConstantCbImpl(DSOBJ castorDSOConstant) {
      // A DSOBJ without a constant child is rejected here, since the accessors use that child
      // without a null check.
      if ((castorDSOConstant == null) || (castorDSOConstant.getDSOBJConstant() == null)) {
         throw new IllegalArgumentException("DSOBJ must contain DSOBJConstant");
      }
      mCastorObject = castorDSOConstant;
   }

   public DSOSystemVariable.SystemVariableID getVariableID() {
      // The Castor enum's string is parsed as a short and mapped with getEnumFromNum; a
      // non-numeric string would throw NumberFormatException.
      return DSOSystemVariable.SystemVariableID.getEnumFromNum(Short.parseShort(mCastorObject.getDSOBJConstant().getIdVariable().toString()));
   }

   public void setVariableID(DSOSystemVariable.SystemVariableID variableID) {
      // Reverse of getVariableID: the short, for example 12, becomes "12" and is looked up with
      // fromValue.
      mCastorObject.getDSOBJConstant().setIdVariable(SystemVariableIDs.fromValue(variableID.toShort() + ""));
   }

   public JdeEVDT getEverestDataTypeID() {
      // Needs a stored type, since a null one fails on toString.
      return JdeEVDT.getEnumFromLabel(mCastorObject.getDSOBJConstant().getIdEVDT().toString());
   }

   public void setEverestDataTypeID(JdeEVDT everestDataTypeID) {
      mCastorObject.getDSOBJConstant().setIdEVDT(EVDT.fromValue(everestDataTypeID.toString()));
   }

   public UnsignedInt getConstantID() {
      // The Castor long is wrapped as an UnsignedInt, and setConstantID writes it back with
      // toLong.
      return new UnsignedInt(mCastorObject.getDSOBJConstant().getIdConstant());
   }

   public void setConstantID(UnsignedInt constantID) {
      mCastorObject.getDSOBJConstant().setIdConstant(constantID.toLong());
   }

   public DataStructObject.DataStructObjectRecordType getDSOType() {
      return DataStructObject.DataStructObjectRecordType.CONSTANT;
   }

   public Object getCastorObject() {
      return mCastorObject;
   }

   public String toString() {
      return ReflectionBasedToStringHelper.toString("DSOConstant", this);
   }
}
