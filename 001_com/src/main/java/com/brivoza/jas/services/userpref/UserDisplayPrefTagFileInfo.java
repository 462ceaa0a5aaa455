/*
 * Holds three display tag values copied from one field map row. The constructor is
 * package-private, so only code in this package builds an instance, and the values stay fixed
 * after construction.
 */
package com.brivoza.jas.services.userpref;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.serviceobj.F00922;

import java.io.Serializable;

/**
 * A user's display tag file, one row of F00922: icon display, machine key and configuration.
 */
public class UserDisplayPrefTagFileInfo implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final String mIconDisplay;
   private final String mMachinekey;
   private final String mConfiguration;

   /**
    * All three values are kept as strings; nothing here parses the icon display or the
    * configuration.
    */
   UserDisplayPrefTagFileInfo(JDBFieldMap row) throws JDBException
   {
      mIconDisplay = UserPrefLookup.value(row, F00922.ICON_DISPLAY_FIELD);
      mMachinekey = UserPrefLookup.value(row, F00922.MACHINE_KEY_FIELD);
      mConfiguration = UserPrefLookup.value(row, F00922.CONFIGURATION_FIELD);
   }

   public String getIconDisplay() { return mIconDisplay; }
   public String getMachinekey() { return mMachinekey; }
   public String getConfiguration() { return mConfiguration; }
}
