/*
 * A key that names one user defined code list by its system code, user code, language and sort
 * order. All four fields take part in equality and hashing, and each may be null, so equal keys
 * always hash alike. set lets one instance be refilled for repeated lookups, and newCopy gives a
 * separate key to store.
 */
package com.brivoza.database.services.udc;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBBaseServiceKey;
import com.brivoza.database.services.base.JDBServiceKey;

/**
 * The key of the values of a user defined code list in one language and sort order.
 */
class UDCKeySort extends JDBBaseServiceKey implements JDBServiceKey, Prototype
{
   private static final long serialVersionUID = 1L;

   private String mSystemCode;
   private String mUserCode;
   private String mLanguage;
   private String mSortOrder;

   UDCKeySort()
   {
   }

   UDCKeySort(String systemCode, String userCode, String language, String sortOrder)
   {
      mSystemCode = systemCode;
      mUserCode = userCode;
      mLanguage = language;
      mSortOrder = sortOrder;
   }

   /**
    * Overwrites every field. Because hashCode reads them, a key must not be changed while it sits
    * in a hash table.
    */
   void set(String systemCode, String userCode, String language, String sortOrder)
   {
      mSystemCode = systemCode;
      mUserCode = userCode;
      mLanguage = language;
      mSortOrder = sortOrder;
   }

   private static boolean same(String a, String b)
   {
      // A null field matches only another null field.
      return a == null ? b == null : a.equals(b);
   }

   public boolean equals(Object obj)
   {
      if (!(obj instanceof UDCKeySort))
      {
         return false;
      }
      UDCKeySort other = (UDCKeySort) obj;
      return same(mSystemCode, other.mSystemCode) && same(mUserCode, other.mUserCode)
         && same(mLanguage, other.mLanguage) && same(mSortOrder, other.mSortOrder);
   }

   public int hashCode()
   {
      int hash = 17;
      // A null field adds 0, so a key with all four fields null hashes to 17*31^4 = 15699857.
      hash = hash * 31 + (mSystemCode == null ? 0 : mSystemCode.hashCode());
      hash = hash * 31 + (mUserCode == null ? 0 : mUserCode.hashCode());
      hash = hash * 31 + (mLanguage == null ? 0 : mLanguage.hashCode());
      hash = hash * 31 + (mSortOrder == null ? 0 : mSortOrder.hashCode());
      return hash;
   }

   public Object newCopy()
   {
      // The copy holds the same String references, which is enough because strings cannot change.
      return new UDCKeySort(mSystemCode, mUserCode, mLanguage, mSortOrder);
   }

   public String toString()
   {
      // A null field is printed as "null".
      return mSystemCode + "/" + mUserCode + "/" + mLanguage + "/" + mSortOrder;
   }
}
