/*
 * Exposes a data structure variable record through the DSOVariable interface. It reads and writes
 * the fields of a wrapped DSOBJ's DSOBJVariable, converting between unsigned, NID and JdeEVDT
 * values and the raw long, int, string and EVDT fields. The data type is left unset when it equals
 * the default, and the getter maps unset back to the default. getCastorObject returns the wrapped
 * DSOBJ itself, so changes made through either side are shared.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariableDDInfo;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbAccessFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * {@link DSOVariableCbImpl} 
 * <p>
 * This class provides CASTOR based implementation of {@link DSOVariable} interface.
 */
public class DSOVariableCbImpl implements DSOVariable, ICastorWrapper {

 /**
  * Taken once from a freshly built DSOBJVariable, so setting DEFAULT_TYPE stores nothing and
  * reading the unset field returns DEFAULT_TYPE again.
  */
 private static final JdeEVDT DEFAULT_TYPE = JdeEVDT.getEnumFromLabel(new DSOBJVariable().getDataType().toString());
 private DSOBJ mCastorObject;

 public DSOVariableCbImpl() {
  // Every accessor reads through getDSOBJVariable() with no null check, so a new wrapper always
  // carries an empty variable.
  mCastorObject = new DSOBJ();
  mCastorObject.setDSOBJVariable(new DSOBJVariable());
 }

 public DSOVariableCbImpl(DSOBJ dso) {
  // The same invariant holds for wrapped objects: a DSOBJ without a variable is refused here.
  if(dso == null || dso.getDSOBJVariable() == null)
   throw new IllegalArgumentException("DSOBJ must contain DSOBJVariable");
  mCastorObject = dso;
 }
 
 public UnsignedInt getVariableID() {
  return new UnsignedInt(mCastorObject.getDSOBJVariable().getIdVariable());
 }

 public void setVariableID(UnsignedInt aUnsignedInt) {
  mCastorObject.getDSOBJVariable().setIdVariable(aUnsignedInt.toLong());
 }
 
 public NID getDictionaryItemID() {
  return NID.createNIDNoThrow(mCastorObject.getDSOBJVariable().getSzDict());
 }

 public void setDictionaryItemID(NID aDictionaryItemID) {
  // A null NID clears the stored item, and createNIDNoThrow in the getter parses the stored string
  // back.
  if(null == aDictionaryItemID)
   mCastorObject.getDSOBJVariable().setSzDict(null);
  else
   mCastorObject.getDSOBJVariable().setSzDict(aDictionaryItemID.toString());
 }

 public UnsignedShort getStyle() {
  return new UnsignedShort(mCastorObject.getDSOBJVariable().getWStyle());
 }

 public void setStyle(UnsignedShort aStyle) {
  mCastorObject.getDSOBJVariable().setWStyle(aStyle.toInt());
 }

 public UnsignedShort getSerializedSize() {
  return new UnsignedShort(mCastorObject.getDSOBJVariable().getSize());
 }

 public void setSerializedSize(UnsignedShort aSize) {
  mCastorObject.getDSOBJVariable().setSize(aSize.toInt());
  // a zero size is removed explicitly instead of being stored
  if (aSize.toInt() == 0)
   mCastorObject.getDSOBJVariable().deleteSize();
 }

 public JdeEVDT getSerializedEverestDataTypeID() {
  EVDT dataType = mCastorObject.getDSOBJVariable().getDataType();
  // Null means the type was never stored, either by the setter for the default or by the source
  // document.
  return dataType == null ? DEFAULT_TYPE : JdeEVDT.getEnumFromLabel(dataType.toString());
 }

 public void setSerializedEverestDataTypeID(JdeEVDT aSerializedEverestDataTypeID) {
  // only explicitly set the type if value is not default
  if(aSerializedEverestDataTypeID != DEFAULT_TYPE) { 
    // EVDT.fromValue is the reverse of the label lookup that the getter uses.
    mCastorObject.getDSOBJVariable().setDataType(EVDT.fromValue(aSerializedEverestDataTypeID.toString()));
  } else {
    mCastorObject.getDSOBJVariable().setDataType(null);
  }
 }

 public DSOVariableDDInfo getDDInfo(UserLoginInfo info) {
  return DbAccessFactory.createDSOVariableDDInfo(getDictionaryItemID().toString(), info);
 }

 public DataStructObject.DataStructObjectRecordType getDSOType() {
  return DataStructObject.DataStructObjectRecordType.VARIABLE;
 }

 public Object getCastorObject() {
  // This is the live DSOBJ, not a copy, so marshalling it reflects every setter call made here.
  return mCastorObject;
 }
 
 public String toString() {
  return (ReflectionBasedToStringHelper.toString("DSOVariable", this));
  
 }
}
