package com.brivoza.database.services.abfullname;

import java.io.Serializable;

/**
 * The full (alpha) name of an address book number (F0111).
 */
public class FullNameInformation implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final String mFullName;

   /**
    * Package-private, so only this package builds an entry. The name is stored as given, null
    * included.
    */
   FullNameInformation(String fullName)
   {
      mFullName = fullName;
   }

   public String getFullName()
   {
      return mFullName;
   }

   public String toString()
   {
      return "FullNameInformation[" + mFullName + "]";
   }
}
