/*
 * Finds the F00942 master row of a path code through the cached base lookup service.
 * getPathcodeInformation trims the path code into a PathcodeKey and hands it to getSingle. The
 * base class builds an equality selection on the path code field through SELECTION_FACTORY.
 * PathcodeMasterDataFactory.INSTANCE turns the row into the PathcodeMasterEntry that is returned,
 * or the result is null when no row matches.
 */
package com.brivoza.database.services.pathcode;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBBaseServiceKey;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F00942;

/**
 * Cached lookup of the path code master (F00942): the release and format of a path code.
 */
public class PathcodeMasterLookupService extends JDBBaseLookupService
{
   private static final String SERVICE_NAME = "Pathcode master lookup";

   private static final JDBServiceSelectionFactory SELECTION_FACTORY = new JDBServiceSelectionFactory()
   {
      public JDBSelection newSelection(JDBServiceKey key)
      {
         // The cast assumes every key is a PathcodeKey, as getPathcodeInformation creates; a key
         // of another type would throw ClassCastException.
         return new JDBFieldComparison(F00942.PATHCODE_FIELD, JDBComparisonOp.EQ, ((PathcodeKey)key).mPathcode);
      }
   };

   public PathcodeMasterLookupService(JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache)
   {
      super(databaseAccess, SERVICE_NAME, serviceCache, F00942.getInstance(), SELECTION_FACTORY, null,
            PathcodeMasterDataFactory.INSTANCE, null, null, true);
   }

   /**
    * The master entry of the path code, or null when it is not defined.
    */
   public PathcodeMasterEntry getPathcodeInformation(String pathcode) throws JDBException
   {
      if (pathcode == null)
      {
         // Null is rejected with the argument's name as the message, instead of failing on the
         // trim below.
         throw new NullPointerException("pathcode");
      }
      // Surrounding blanks are trimmed, so " PD" and "PD" give equal keys; case is kept, so "pd"
      // stays a different key.
      return (PathcodeMasterEntry)getSingle(new PathcodeKey(pathcode.trim()));
   }

   /**
    * Key of the master entry of one path code.
    */
   static class PathcodeKey extends JDBBaseServiceKey implements Prototype
   {
      private static final long serialVersionUID = 1L;

      private final String mPathcode;

      PathcodeKey(String pathcode)
      {
         mPathcode = pathcode;
      }

      public Object newCopy()
      {
         return new PathcodeKey(mPathcode);
      }

      public boolean equals(Object obj)
      {
         // Keys compare and hash by the exact path code string, which is never null because
         // getPathcodeInformation checks for null first.
         return obj instanceof PathcodeKey && mPathcode.equals(((PathcodeKey)obj).mPathcode);
      }

      public int hashCode()
      {
         return mPathcode.hashCode();
      }

      public String toString()
      {
         return "Pathcode[" + mPathcode + "]";
      }
   }
}
