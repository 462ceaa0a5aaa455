/*
 * Reads company constants from F0010 through the base lookup service and its cache, always for
 * company 00000. getCompanyInformation builds a CompanyKey, the selection factory turns that key
 * into an equality test on the company column, and the data factory turns the row read into a
 * CompanyInformation that keeps only the trimmed currency conversion value. CompanyKey compares by
 * company string, so the new key built on each call finds what an earlier call cached.
 */
package com.brivoza.database.services.company;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBBaseServiceKey;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F0010;
import com.brivoza.services.objectlookup.ObjectLookupService;

/**
 * Cached lookup of the company constants (F0010). The settings of the whole system, such as
 * whether it is a currency environment, are those of the default company 00000.
 */
public class CompanyLookup extends JDBBaseLookupService implements ICompanyLookup
{
   private static final String SERVICE_NAME = "Company lookup";

   /** The company whose constants are the system's. */
   static final String DEFAULT_COMPANY = "00000";

   private static final JDBServiceSelectionFactory SELECTION_FACTORY = new JDBServiceSelectionFactory()
   {
      public JDBSelection newSelection(JDBServiceKey key)
      {
         // The cast assumes every key reaching this service is a CompanyKey; its company string
         // becomes the value compared with EQ.
         return new JDBFieldComparison(F0010.COMPANY_FIELD, JDBComparisonOp.EQ, ((CompanyKey)key).mCompany);
      }
   };

   private static final JDBServiceDataFactory DATA_FACTORY = new JDBServiceDataFactory()
   {
      public JDBField[] getFields()
      {
         return F0010.FIELDS;
      }

      public Class getType()
      {
         return CompanyInformation.class;
      }

      public Object newObject(JDBFieldMap map) throws JDBException
      {
         // Of the fields read, only the currency conversion column goes into the object.
         return new CompanyInformation(map.getString(F0010.CURRENCY_CONVERSION_FIELD));
      }
   };

   public CompanyLookup(JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache,
                        ObjectLookupService objectLookupService)
   {
      super(databaseAccess, SERVICE_NAME, serviceCache, F0010.getInstance(), SELECTION_FACTORY, null,
            DATA_FACTORY, null, objectLookupService, true);
   }

   public ICompanyInformation getCompanyInformation() throws JDBException
   {
      return (ICompanyInformation)getSingle(new CompanyKey(DEFAULT_COMPANY));
   }

   /**
    * The constants of one company.
    */
   static class CompanyInformation implements ICompanyInformation, java.io.Serializable
   {
      private static final long serialVersionUID = 1L;

      private final String mCurrencyConversion;

      CompanyInformation(String currencyConversion)
      {
         // A null value becomes empty and padding is trimmed, so a stored "Y " reads as "Y" and
         // counts as a currency environment.
         mCurrencyConversion = currencyConversion == null ? "" : currencyConversion.trim();
      }

      public boolean isCurrencyEnvironment()
      {
         // Only Y and Z mean a currency environment; N, blank or any other value gives false.
         return "Y".equals(mCurrencyConversion) || "Z".equals(mCurrencyConversion);
      }

      public String getCurrencyEnvironmentValue()
      {
         return mCurrencyConversion;
      }

      public String toString()
      {
         return "CompanyInformation[CRYR=" + mCurrencyConversion + "]";
      }
   }

   /**
    * Key of the constants of one company.
    */
   static class CompanyKey extends JDBBaseServiceKey implements Prototype
   {
      private static final long serialVersionUID = 1L;

      private final String mCompany;

      CompanyKey(String company)
      {
         mCompany = company;
      }

      /**
       * Returns an equal key for the same company, which the lookup sequence and the augmented key
       * use to hold a key of their own.
       */
      public Object newCopy()
      {
         return new CompanyKey(mCompany);
      }

      public boolean equals(Object obj)
      {
         // Equality and hashCode rest on the company string alone, and the inherited isPartialOf
         // is plain equality, so a company key is part only of a key for the same company.
         return obj instanceof CompanyKey && mCompany.equals(((CompanyKey)obj).mCompany);
      }

      public int hashCode()
      {
         return mCompany.hashCode();
      }

      public String toString()
      {
         return "Company[" + mCompany + "]";
      }
   }
}
