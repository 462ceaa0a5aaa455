/*
 * The read-only physical connection for text search views. A select looks in the selection tree
 * for a text search criterion. Without one it throws TEXT_SEARCH_NO_SELECTION, and with one it
 * throws TEXT_SEARCH_INDEX_NOT_BUILT, naming the view and the data source. Count is built on
 * select. Index lookups return empty maps, table-existence checks answer false, and there is no
 * JDBC connection.
 */
package oracle.e1.textsearch;

import com.brivoza.base.spec.SpecMap;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBIndexMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBTextSearch;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.condensed.JDBReadOnlyAccess;
import com.brivoza.database.impl.condensed.JDBSelectParameters;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Map;

/**
 * The physical connection of the text search business views: their rows come from the text
 * search index of the view, which the search engine at the configured URL (F95820A) serves. A
 * select needs a text search criterion; without a search engine the index of the view has not
 * been built. The connection only reads.
 */
public class TextSearchPhysicalConnection extends JDBReadOnlyAccess implements JDBPhysicalAccess
{
   private final SpecMap mSpecMap;
   private final String mLanguage;
   private final String mDataSourceName;
   private final String mSearchURL;
   private final Map mMaxResults;
   private DatabaseDataSource mDataSource;

   public TextSearchPhysicalConnection(JDBCondensedAccessHandle handle, SpecMap specMap, String language,
                                       String dataSourceName, String searchURL, Map maxResults)
   {
      super(handle);
      mSpecMap = specMap;
      mLanguage = language;
      mDataSourceName = dataSourceName;
      mSearchURL = searchURL;
      mMaxResults = maxResults;
   }

   public JDBResultSet select(JDBSelectParameters parameters) throws JDBException
   {
      // Only the first database object of the select is used. Its name goes into the error
      // message.
      JDBDatabaseObject view = parameters.getDatabaseObjects()[0];
      // The criterion may be nested at any depth inside composite selections.
      JDBTextSearch search = findTextSearch(parameters.getSelection());
      if (search == null)
      {
         throw new JDBException(JDBErrorCode.TEXT_SEARCH_NO_SELECTION);
      }
      // The rows of a text search view exist only in the index the search engine builds.
      throw new JDBException(JDBErrorCode.TEXT_SEARCH_INDEX_NOT_BUILT, view.getName(), mDataSourceName);
   }

   /**
    * Counts by fetching every row from select, through fetchNext(-1), and taking the array length.
    * The result set is closed in finally, even if the fetch fails. Any exception from select
    * reaches the caller before a result set exists.
    */
   public long count(JDBSelectParameters parameters) throws JDBException
   {
      JDBResultSet rows = select(parameters);
      try
      {
         return rows.fetchNext(-1).length;
      }
      finally
      {
         rows.close();
      }
   }

   /**
    * Searches depth first and returns the first text search it finds. For example, AND(where,
    * OR(textSearch)) returns the nested text search. A null selection or a plain where clause
    * returns null.
    */
   private static JDBTextSearch findTextSearch(JDBSelection selection)
   {
      if (selection instanceof JDBTextSearch)
      {
         return (JDBTextSearch)selection;
      }
      if (selection instanceof JDBCompositeSelection)
      {
         for (Iterator i = ((JDBCompositeSelection)selection).selections(); i.hasNext();)
         {
            JDBTextSearch found = findTextSearch((JDBSelection)i.next());
            if (found != null)
            {
               return found;
            }
         }
      }
      return null;
   }

   /**
    * Does nothing, since this class opens no socket or JDBC connection of its own.
    */
   public void close() throws JDBException
   {
   }

   public JDBIndexMap getIndexInfo(JDBDatabaseObject databaseObject) throws JDBException
   {
      // The views report no indexes, so a new empty map is returned on every call.
      return new JDBIndexMap();
   }

   public JDBIndexMap getIndexInfo(JDBDatabaseObject databaseObject, boolean unique) throws JDBException
   {
      return new JDBIndexMap();
   }

   public boolean doesTableExist(JDBDatabaseObject databaseObject) throws JDBException
   {
      // Always false for any object.
      return false;
   }

   public Connection getConnection()
   {
      // Returns null, so callers must not expect a JDBC connection from this access.
      return null;
   }

   public DatabaseDataSource getDataSource()
   {
      return mDataSource;
   }

   public void setDataSource(DatabaseDataSource dataSource)
   {
      // The data source is set from outside after construction. Until then, getDataSource returns
      // null.
      mDataSource = dataSource;
   }

   public String toString()
   {
      // Names the data source and search URL for logs, for example
      // TextSearchPhysicalConnection[name, url].
      return "TextSearchPhysicalConnection[" + mDataSourceName + ", " + mSearchURL + "]";
   }
}
