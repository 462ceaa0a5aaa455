package com.brivoza.database.services.role;

import java.io.Serializable;

/**
 * Whether users choose their role when they sign on.
 */
public class RoleChooserInformation implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final boolean mChooserOn;

   /**
    * RoleLookup sets it from the run flag: "1", or "Y" in any case, means on.
    */
   RoleChooserInformation(boolean chooserOn)
   {
      mChooserOn = chooserOn;
   }

   public boolean isChooserOn()
   {
      return mChooserOn;
   }
}
