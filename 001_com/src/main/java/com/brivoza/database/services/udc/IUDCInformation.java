package com.brivoza.database.services.udc;

/**
 * A value of a user defined code list, with its description.
 */
public interface IUDCInformation
{
   public String getValue();

   public String getDescription();

   /**
    * A blank code marks a row of the base language.
    */
   public String getLanguageCode();

   public String getSpecialHandlingCode();

   public String getUDCOwnershipFlag();

   public boolean isHardcoded();
}
