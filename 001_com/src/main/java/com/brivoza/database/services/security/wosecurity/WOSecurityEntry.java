package com.brivoza.database.services.security.wosecurity;

import java.io.Serializable;

/**
 * One row of the web object security table (F00950W). The subclasses keep the values of their
 * security type; what a type does not carry answers null (and false for a flag).
 * Flags by number: 2 create personal, 3 make shareable, 4 publish, 6 reserve, 7 feature access.
 */
public abstract class WOSecurityEntry implements Serializable
{
   /**
    * Changing this value makes entries serialized before the change fail to deserialize.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Only subclasses create entries.
    */
   protected WOSecurityEntry()
   {
   }

   /**
    * Any flag a subclass does not handle, including unknown numbers, answers false.
    */
   public boolean getSecurityFlag(int flagID)
   {
      return false;
   }

   public String getWebObjectCategory()
   {
      return null;
   }

   public String getWebObjectShortName()
   {
      return null;
   }

   public String getWebObjectShortNameID()
   {
      return null;
   }

   public String getObjectName()
   {
      return null;
   }

   public String getFormName()
   {
      return null;
   }

   public String getVersion()
   {
      return null;
   }

   public String getProductCode()
   {
      return null;
   }

   public String getReportingCode()
   {
      return null;
   }

   /**
    * Only "1" counts as set once blanks are trimmed; null, "0" or "Y" do not, and " 1 " does.
    */
   static boolean isSet(String flag)
   {
      return flag != null && "1".equals(flag.trim());
   }
}
