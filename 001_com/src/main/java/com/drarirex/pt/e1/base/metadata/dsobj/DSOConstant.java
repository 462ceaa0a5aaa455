/*
 * Constant operand of an event rule, described by a constant id, a data type and a system variable
 * id of the type nested in DSOSystemVariable.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * This is the interface for the data structure object Constant (DSOConstant).
 */
public interface DSOConstant extends DataStructObject
{
   public DSOSystemVariable.SystemVariableID getVariableID();
   public void setVariableID(DSOSystemVariable.SystemVariableID variableID);
   public JdeEVDT getEverestDataTypeID();
   public void setEverestDataTypeID(JdeEVDT everestDataTypeID);
   public UnsignedInt getConstantID();
   public void setConstantID(UnsignedInt constantID);
   /**
    * Redeclares DataStructObject.getDSOType with the same return type.
    */
   public DataStructObject.DataStructObjectRecordType getDSOType();
}
