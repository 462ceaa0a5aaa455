/*
 * Looks up rows of the F9500001 configuration table through the base lookup service, which the
 * constructor gives the table, a selection factory and CFRConfigDataFactory.INSTANCE. Each lookup
 * borrows a CFRConfigKey from a static dispenser shared by all instances. It clears the key, sets
 * the values its query needs, and asks the base class for one entry or an array. The key goes back
 * to the dispenser in a finally block. The selection factory turns the key into equality
 * comparisons, so each value left null by clear puts no condition on its column.
 */
package com.brivoza.database.services.cfrconfig;

import com.brivoza.base.util.ObjectDispenser;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F9500001;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.security.Session;

/**
 * Cached lookup of the 21 CFR Part 11 configuration (F9500001) by configuration code and the
 * values the code is keyed by.
 */
public class CFRConfigLookupService extends JDBBaseLookupService
{
   private static final String SERVICE_NAME = "CFR configuration lookup";

   /**
    * Shared by every instance of the service; each borrower must clear the key before use and
    * release it after, as the methods below do.
    */
   private static ObjectDispenser sKeyDispenser = new ObjectDispenser(new CFRConfigKey(), 5);

   /**
    * Keeps no state of its own and reads everything from the key passed in, so one factory serves
    * all instances.
    */
   private static final JDBServiceSelectionFactory SELECTION_FACTORY = new JDBServiceSelectionFactory()
   {
      public JDBSelection newSelection(JDBServiceKey key)
      {
         CFRConfigKey cfrKey = (CFRConfigKey)key;
         JDBCompositeSelection selection = new JDBCompositeSelection();
         // The configuration code is compared unconditionally; other columns are compared only
         // when the key holds a value. For getAuditSettings("F0004", "DS") this gives CFRCD = "5",
         // OBNM = "F0004" and DATP = "DS", with no condition on path code, environment, form or
         // event.
         selection.addSelection(new JDBFieldComparison(F9500001.CONFIG_CODE_FIELD, JDBComparisonOp.EQ,
                                                       cfrKey.getConfigcd()));
         add(selection, F9500001.PATHCODE_FIELD, cfrKey.getPathcode());
         add(selection, F9500001.ENVIRONMENT_FIELD, cfrKey.getEnvironment());
         add(selection, F9500001.OBJECT_NAME_FIELD, cfrKey.getObjectName());
         add(selection, F9500001.FORM_OR_VERSION_FIELD, cfrKey.getFormOrVersion());
         add(selection, F9500001.EVENT_FIELD, cfrKey.getEvent());
         add(selection, F9500001.DATASOURCE_FIELD, cfrKey.getDataSource());
         return selection;
      }

      private void add(JDBCompositeSelection selection, JDBField field, String value)
      {
         // An empty string is not null, so it still adds an equality comparison.
         if (value != null)
         {
            selection.addSelection(new JDBFieldComparison(field, JDBComparisonOp.EQ, value));
         }
      }
   };

   private final Session mSession;

   public CFRConfigLookupService(JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache, Session session,
                                 ObjectLookupService objectLookupService)
   {
      super(databaseAccess, SERVICE_NAME, serviceCache, F9500001.getInstance(), SELECTION_FACTORY, null,
            CFRConfigDataFactory.INSTANCE, null, objectLookupService, true);
      mSession = session;
   }

   /**
    * The overall setting of the configuration code for the path code, or null.
    */
   public CFRConfigEntry get(String configCode, String pathcode) throws JDBException
   {
      // Declared outside the try so the finally block can release it.
      CFRConfigKey key = null;
      try
      {
         key = (CFRConfigKey)sKeyDispenser.getObject();
         clear(key);
         key.setConfigcd(configCode);
         key.setPathcode(pathcode);
         // Only configuration code and path code are set, so environment, object, form, event and
         // data source do not narrow the match.
         return (CFRConfigEntry)getSingle(key);
      }
      finally
      {
         // Runs even when getSingle throws, so a failing lookup still returns the key to the
         // dispenser.
         sKeyDispenser.releaseObject(key);
      }
   }

   /**
    * The settings of the configuration code for an application (object), form or version and event
    * in an environment.
    */
   public CFRConfigEntry[] get(String configCode, String environment, String objectName, String formOrVersion,
                               String event)
      throws JDBException
   {
      CFRConfigKey key = null;
      try
      {
         key = (CFRConfigKey)sKeyDispenser.getObject();
         clear(key);
         key.setConfigcd(configCode);
         key.setEnvironment(environment);
         key.setObjectName(objectName);
         key.setFormOrVersion(formOrVersion);
         key.setEvent(event);
         // A null environment, object, form or event drops that column from the selection and
         // widens the match; path code and data source stay unset.
         return (CFRConfigEntry[])get(key);
      }
      finally
      {
         sKeyDispenser.releaseObject(key);
      }
   }

   /**
    * The audit settings (code 5) of a table in a data source.
    */
   CFRConfigEntry[] getAuditSettings(String tableName, String dataSource) throws JDBException
   {
      CFRConfigKey key = null;
      try
      {
         key = (CFRConfigKey)sKeyDispenser.getObject();
         clear(key);
         // Fixed at "5", the code that CFRConfigEntry's audit constructor sets.
         key.setConfigcd("5");
         key.setObjectName(tableName);
         key.setDataSource(dataSource);
         return (CFRConfigEntry[])get(key);
      }
      finally
      {
         sKeyDispenser.releaseObject(key);
      }
   }

   /**
    * A pooled key keeps the values of its last use.
    */
   private static void clear(CFRConfigKey key)
   {
      // Without this, an earlier borrower's values would narrow the query. After getAuditSettings
      // sets data source "DS", a later get("1", pathcode) would also require DATP = "DS".
      key.setConfigcd(null);
      key.setPathcode(null);
      key.setEnvironment(null);
      key.setObjectName(null);
      key.setFormOrVersion(null);
      key.setEvent(null);
      key.setDataSource(null);
      // sameEnv is reset to true as well, so every lookup starts from the same key state.
      key.setSameEnv(true);
   }
}
