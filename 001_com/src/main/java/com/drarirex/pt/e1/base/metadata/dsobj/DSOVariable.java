/*
 * Variable operand of an event rule: a numeric id, the dictionary item it is based on, a style,
 * and a serialized size and data type.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * This is the interface for the data structure object Variable (DSOVariable).
 */
public interface DSOVariable extends DataStructObject
{
   public UnsignedInt getVariableID();
   public void setVariableID(UnsignedInt aUnsignedInt);
   public NID getDictionaryItemID();
   public void setDictionaryItemID(NID aDictionaryItemID);
   public UnsignedShort getStyle();
   public void setStyle(UnsignedShort aStyle);
   public UnsignedShort getSerializedSize();
   public void setSerializedSize(UnsignedShort aSize);
   public JdeEVDT getSerializedEverestDataTypeID();
   public void setSerializedEverestDataTypeID(JdeEVDT aSerializedEverestDataTypeID);
   /**
    * Needs the user's login info and returns the dictionary item's data type, length and decimals
    * as a DSOVariableDDInfo.
    */
   public DSOVariableDDInfo getDDInfo(UserLoginInfo info);
   public DataStructObject.DataStructObjectRecordType getDSOType();
}
