package com.drarirex.pt.e1.base.metadata.dstemplate;

/**
 * What the object librarian holds about a data structure template: its description and system
 * code. A value the librarian does not hold is null.
 */
public interface IDSTemplateOLInfo
{
   public String getTemplateDescription();
   /**
    * Either value can be null on its own, so check each one separately.
    */
   public String getSystemCode();
}
