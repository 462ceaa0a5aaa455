package com.brivoza.database.services.company;

/**
 * The constants of a company.
 */
public interface ICompanyInformation
{
   /**
    * True when multi currency is on: the currency conversion setting is Y or Z.
    */
   public boolean isCurrencyEnvironment();

   /**
    * The currency conversion setting (Y, Z, N or blank).
    */
   public String getCurrencyEnvironmentValue();
}
