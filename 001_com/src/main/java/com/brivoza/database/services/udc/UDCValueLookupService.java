package com.brivoza.database.services.udc;

import com.brivoza.database.base.JDBException;

/**
 * Finds all values of a user defined code list.
 */
interface UDCValueLookupService
{
   /**
    * Returns the values of the list named by the system code and user code.
    */
   public UDCInformation[] getUDCInformation(String systemCode, String userCode) throws JDBException;
}
