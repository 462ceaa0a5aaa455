package com.drarirex.pt.e1.base.metadata.bsvw;

/**
 * What the object librarian holds about a business view: its description, system code and use.
 * A value the librarian does not hold is null.
 */
public interface IBSVWOLInfo
{
   /**
    * Any of these may be null when the librarian does not hold it.
    */
   public String getSzDescription();
   public String getSzSystemCode();
   public String getSzBusinessViewUse();
}
