package com.drarirex.pt.e1.base.metadata.bsfn;

/**
 * What the object librarian holds about a business function: its description, system code and
 * categories. A value the librarian does not hold is null.
 */
public interface IBSFNOLInfo
{
   /**
    * Each getter may return null, so check before trimming or comparing.
    */
   public String getFunctionBriefDesc();
   public String getSystemCode();
   public String getCategoryObject();
   public String getCategoryEvent();
}
