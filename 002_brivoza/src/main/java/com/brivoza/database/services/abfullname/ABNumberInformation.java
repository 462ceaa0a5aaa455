/*
 * Carries one address book number as a serializable value; the package-private constructor means
 * only code in this package creates it.
 */
package com.brivoza.database.services.abfullname;

import com.brivoza.base.datatypes.tagMathNumeric;

import java.io.Serializable;

/**
 * The address book number of a user (F0092).
 */
public class ABNumberInformation implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final tagMathNumeric mAddressNumber;

   ABNumberInformation(tagMathNumeric addressNumber)
   {
      mAddressNumber = addressNumber;
   }

   public tagMathNumeric getAddressNumber()
   {
      return mAddressNumber;
   }

   public String toString()
   {
      return "ABNumberInformation[" + mAddressNumber + "]";
   }
}
