package com.brivoza.base.spec;

import java.io.Serializable;

/**
 * What an application or report spec tells about it: its entry form and the template of its
 * processing options.
 */
public class AppReportInfo implements Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * Both IDs stay null until set, since the no-argument constructor assigns nothing.
    */
   private String mEntryFormID;
   private String mPOTemplateID;

   public AppReportInfo()
   {
   }

   public String getEntryFormID()
   {
      return mEntryFormID;
   }

   public void setEntryFormID(String entryFormID)
   {
      mEntryFormID = entryFormID;
   }

   public String getPOTemplateID()
   {
      return mPOTemplateID;
   }

   public void setPOTemplateID(String poTemplateID)
   {
      mPOTemplateID = poTemplateID;
   }

   public String toString()
   {
      // An unset ID prints as null.
      return "AppReportInfo[" + mEntryFormID + ", " + mPOTemplateID + "]";
   }
}
