package com.brivoza.database.services.udc;

/**
 * A user defined code list: its description and the length of its values.
 */
public interface IUDCTypeInformation
{
   /**
    * The description of the list itself, not of any of its values.
    */
   public String getDescription();

   public int getLength();
}
