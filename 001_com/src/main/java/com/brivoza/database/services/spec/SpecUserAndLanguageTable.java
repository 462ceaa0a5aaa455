package com.brivoza.database.services.spec;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.serviceobj.F989999;

/**
 * Cached lookup of a serialized spec (F989999) stored for one user and language; a null user or
 * language reads the spec of any. Misses are not cached, so a spec stored later is found.
 */
class SpecUserAndLanguageTable extends JDBBaseLookupService
{
   private static final String SERVICE_NAME = "Spec by user and language";

   SpecUserAndLanguageTable(JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache)
   {
      // Uses the selection and data factories of SerializedSpecTable, so it reads the same F989999
      // rows and builds the same objects. Only the service name differs.
      super(databaseAccess, SERVICE_NAME, serviceCache, F989999.getInstance(), SerializedSpecTable.SELECTION_FACTORY,
            null, SerializedSpecDataFactory.INSTANCE, SerializedSpecDataFactory.INSTANCE, null, false);
   }
}
