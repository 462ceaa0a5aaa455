package com.brivoza.database.services.udc;

import com.brivoza.database.base.JDBException;

/**
 * Finds a user defined code list.
 */
interface UDCTypeLookupService
{
   /**
    * The list is named by its system code and user code.
    */
   public IUDCTypeInformation getUDCTypeInformation(String systemCode, String userCode) throws JDBException;
}
