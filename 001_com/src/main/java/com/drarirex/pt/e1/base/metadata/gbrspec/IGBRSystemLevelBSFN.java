package com.drarirex.pt.e1.base.metadata.gbrspec;

import java.util.Collection;

/**
 * A system function call record: the function and its parameters.
 */
public interface IGBRSystemLevelBSFN extends IGBRRecord
{
   public Collection getParameters();
   public String getSummaryText();
   public void setSummaryText(String summaryText);
   /**
    * The function type is a plain short, with no enumeration here.
    */
   public short getFunctionType();
   public void setFunctionType(short functionType);
}
