package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

/**
 * One argument of a calculation operation: the data structure object it takes and its data type.
 */
public interface CalcArgument
{
   public void setDSOBJ(DataStructObject dsobj);
   public DataStructObject getDSOBJ();
   /**
    * Links the argument back to the operation it belongs to.
    */
   public OperationHeader getOperation();
   /**
    * The data type is set on the argument itself, apart from the DSOBJ it takes.
    */
   public JdeEVDT getSerializedEverestDataTypeID();
   public void setSerializedEverestDataTypeID(JdeEVDT evdt);
}
