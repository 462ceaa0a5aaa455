package com.brivoza.database.services.udc;

import com.brivoza.database.base.JDBException;

/**
 * Looks up user defined codes.
 */
public interface IUDCLookup
{
   /**
    * Returns the list of a system code and user defined code, or null.
    */
   public IUDCTypeInformation getUDCTypeInformation(String systemCode, String userDefinedCode) throws JDBException;

   /**
    * Returns a value of a list, or null when the list has no such value (or the user may not see
    * it).
    */
   public IUDCInformation getUDCInformation(String systemCode, String userDefinedCode, String value)
      throws JDBException;

   /**
    * Returns a value of a list in a language.
    */
   public IUDCInformation getUDCInformation(String systemCode, String userDefinedCode, String languagePreference,
                                            String value) throws JDBException;
}
