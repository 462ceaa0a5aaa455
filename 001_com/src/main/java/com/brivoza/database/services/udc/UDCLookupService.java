package com.brivoza.database.services.udc;

import com.brivoza.database.base.JDBException;

/**
 * Finds one value of a user defined code list.
 */
interface UDCLookupService
{
   /**
    * Looks up one value in the list named by the system code and user code.
    */
   public UDCInformation getUDCInformation(String systemCode, String userCode, String value) throws JDBException;
}
