package com.brivoza.database.services.company;

import com.brivoza.database.base.JDBException;

/**
 * Reads the company constants.
 */
public interface ICompanyLookup
{
   /**
    * Returns the constants of the default company (00000), or null when it has none.
    */
   public ICompanyInformation getCompanyInformation() throws JDBException;
}
