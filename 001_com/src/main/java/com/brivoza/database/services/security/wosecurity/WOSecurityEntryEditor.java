/*
 * Holds one editor security row for a web object category and an application, form, version,
 * product and reporting code. The constructor turns the three permission strings into booleans
 * once, and getSecurityFlag maps flag numbers 2, 3 and 6 onto them. The other getters return the
 * stored strings, while the short name getters stay with the base class's null.
 */
package com.brivoza.database.services.security.wosecurity;

/**
 * Editor security of web objects: whether a user may create personal objects (flag 2, add
 * private), make them shareable (flag 3, add public) and reserve shared ones (flag 6, update
 * public), for an application, form, version, product and reporting code.
 */
public class WOSecurityEntryEditor extends WOSecurityEntry
{
   private static final long serialVersionUID = 1L;

   private final String mWOCategory;
   private final String mObjectName;
   private final String mFormName;
   private final String mVersion;
   private final String mProductCode;
   private final String mReportingCode;
   private final String mSecurityLevel;
   private final boolean mUpdatePublic;
   private final boolean mAddPrivate;
   private final boolean mAddPublic;

   /**
    * The argument order is updatePublic, addPrivate, addPublic, which is flag 6, 2, 3. Swapped
    * strings still compile and grant the wrong permission.
    */
   public WOSecurityEntryEditor(String woCategory, String objectName, String formName, String version,
                                String productCode, String reportingCode, String securityLevel,
                                String updatePublic, String addPrivate, String addPublic)
   {
      super();
      mWOCategory = woCategory;
      mObjectName = objectName;
      mFormName = formName;
      mVersion = version;
      mProductCode = productCode;
      mReportingCode = reportingCode;
      mSecurityLevel = securityLevel;
      // Each flag is true only for "1" after trimming; null, blank or "Y" give false.
      mUpdatePublic = isSet(updatePublic);
      mAddPrivate = isSet(addPrivate);
      mAddPublic = isSet(addPublic);
   }

   public boolean getSecurityFlag(int flagID)
   {
      switch (flagID)
      {
         case 2:
            return mAddPrivate;
         case 3:
            return mAddPublic;
         case 6:
            return mUpdatePublic;
         default:
            // Any other number, such as 7, reaches the base class and answers false.
            return super.getSecurityFlag(flagID);
      }
   }

   public String getWebObjectCategory()
   {
      return mWOCategory;
   }

   public String getObjectName()
   {
      return mObjectName;
   }

   public String getFormName()
   {
      return mFormName;
   }

   public String getVersion()
   {
      return mVersion;
   }

   public String getProductCode()
   {
      return mProductCode;
   }

   public String getReportingCode()
   {
      return mReportingCode;
   }

   public String toString()
   {
      // Shows the security level, which no getter returns, but leaves out the product code,
      // reporting code and flags.
      return "WOSecurityEntryEditor[" + mWOCategory + "," + mObjectName + "," + mFormName + "," + mVersion
         + "," + mSecurityLevel + "]";
   }
}
