package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOExpression;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A calculation record: an expression computed for an object, a row or a cell.
 */
public interface IRDACalculation extends IRDARecord
{
   public UnsignedInt getSectionID();
   /**
    * The parameter is called elemID but it sets the section ID.
    */
   public void setSectionID(UnsignedInt elemID);
   public UnsignedInt getObjectID();
   public void setObjectID(UnsignedInt objID);
   public UnsignedShort getEventID();
   /**
    * The event ID is an UnsignedShort, while the other IDs here are UnsignedInt.
    */
   public void setEventID(UnsignedShort eventID);
   public UnsignedInt getSequenceID();
   public void setSequenceID(UnsignedInt seqID);
   /**
    * There is only a getter, so this interface never replaces the expression.
    */
   public DSOExpression getCalculationRecord();
}
