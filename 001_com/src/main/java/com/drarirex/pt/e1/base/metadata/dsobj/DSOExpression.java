package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

/**
 * This is the interface for the data structure object Expression (DSOExpression).
 */
public interface DSOExpression extends DataStructObject
{
   /**
    * The result type is held here, apart from the return type of the operation tree in
    * ExpressionHeader.
    */
   public JdeEVDT getResultDataType();
   public void setResultDataType(JdeEVDT resultDataType);
   public ExpressionHeader getData();
   public void setData(ExpressionHeader data);
   public DataStructObject.DataStructObjectRecordType getDSOType();
}
