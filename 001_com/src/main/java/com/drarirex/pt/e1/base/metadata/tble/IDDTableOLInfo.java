package com.drarirex.pt.e1.base.metadata.tble;

/**
 * What the object librarian holds about a table: its description and system code. A value the
 * librarian does not hold is null.
 */
public interface IDDTableOLInfo
{
   /**
    * Plain strings with no length bound, unlike the name types used elsewhere.
    */
   public String getTableDescription();
   public String getSystemCode();
}
