package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.gbrspec.types.OperationHeaderType;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import java.util.Collection;

/**
 * The header of a calculation operation: its operation type, return data type and arguments.
 */
public interface OperationHeader
{
   public OperationHeaderType getOperationType();
   public void setOperationType(OperationHeaderType aValue);
   public JdeEVDT getReturnDataType();
   public void setReturnDataType(JdeEVDT aValue);
   /**
    * A raw Collection, so elements need a cast. The return data type is held apart from the data
    * type of each argument.
    */
   public Collection getArguments();
}
