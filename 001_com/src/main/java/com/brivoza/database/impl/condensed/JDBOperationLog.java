package com.brivoza.database.impl.condensed;

import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records the statements run in a transaction, with their data sources, so that a failed commit
 * can report what the transaction did.
 */
public class JDBOperationLog
{
   private final List mEntries = new ArrayList();

   public synchronized void log(DatabaseDataSource dataSource, String statement)
   {
      // A null data source gives an entry starting with ": ".
      mEntries.add((dataSource == null ? "" : dataSource.getName()) + ": " + statement);
   }

   /**
    * Returns the entries logged, oldest first.
    */
   public synchronized List getEntries()
   {
      // A snapshot, so the caller can iterate while statements are still being logged.
      return Collections.unmodifiableList(new ArrayList(mEntries));
   }

   public synchronized void clear()
   {
      mEntries.clear();
   }

   public synchronized String toString()
   {
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < mEntries.size(); i++)
      {
         // One entry per line, with the platform line separator.
         buffer.append(mEntries.get(i)).append(System.getProperty("line.separator"));
      }
      return buffer.toString();
   }
}
