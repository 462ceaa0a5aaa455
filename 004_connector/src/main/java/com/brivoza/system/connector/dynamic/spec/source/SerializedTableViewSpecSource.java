/*
 * Reads table and business view specs through a SerializedSpecMap tied to one connector user
 * session. Each column becomes a TableViewColumnInfo holding its dictionary long name, type,
 * length, source table and primary-key flag. getInstance creates one shared instance on first use,
 * and the constructor opens the spec connection before registering the instance as a session
 * listener. An inbound terminate for that session clears the shared reference. Both column methods
 * make a separate dictionary lookup for every column and return the columns in spec order.
 */
package com.brivoza.system.connector.dynamic.spec.source;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.BusViewInfo;
import com.brivoza.base.spec.DBRef;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.spec.SerializedSpecMap;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.UserSessionEvent;
import com.brivoza.system.connector.dynamic.UserSessionListener;
import com.brivoza.system.connector.dynamic.spec.SpecFailureException;
import com.brivoza.system.security.UserOCMContextSession;

import java.util.ArrayList;
import java.util.Vector;

public class SerializedTableViewSpecSource implements UserSessionListener
{
   /**
    * Shared instance; it is null until the first successful getInstance and becomes null again
    * after its session terminates.
    */
   private static SerializedTableViewSpecSource serializedTableSpecSource = null;
   private SerializedSpecMap specMap;
   private int sessionID;
   /**
    * Labels stored as tableType on each column so callers can tell which kind of spec it came
    * from: getTableColumnsInfo uses TABLE and getViewColumnInfos uses BUSINESSVIEW.
    */
   private static String TABLE = "TABLE";
   private static String BUSINESSVIEW = "BUSINESSVIEW";

   private static final E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza.system.connector");

   /**
    *  SerializedTableViewSpecSource is a singleton class.
    *
    * @return  SerializedTableViewSpecSource instance
    * @param   sessionID  session used when the instance is first created
    * @exception  SpecFailureException  if the instance cannot be created
    */
   public static SerializedTableViewSpecSource getInstance(int sessionID) throws SpecFailureException
   {
      try
      {
         // The sessionID argument matters only when no instance exists; later calls get the
         // instance built for the first session, whatever session they pass.
         if (serializedTableSpecSource == null)
            serializedTableSpecSource = new SerializedTableViewSpecSource(sessionID);
      }
      catch (Exception ex)
      {
         // Every failure is logged here and wrapped in a new SpecFailureException with the cause
         // attached. That includes one already raised and logged by the constructor.
         String message = "Cannot create instance of SerializedTableViewSpecSource" + ex.getMessage();
         sE1Logger.severe(13, message.toString(), null, null, null);
         throw new SpecFailureException(
            message,
            ex);
      }

      return serializedTableSpecSource;
   }

   private SerializedTableViewSpecSource(int sessionID)
      throws SpecFailureException
   {
      UserSession userSession = Connector.getInstance().getUserSession(sessionID);
      Connector.getInstance().isLoggedIn(sessionID);
      this.sessionID = sessionID;

      try
      {
         UserOCMContextSession session = new UserOCMContextSession(userSession);
         com.brivoza.database.base.JDBDatabaseAccess specDB = JDBSystem.getSpecConnection(session, null);
         this.specMap = new SerializedSpecMap(session, specDB, new JDBServiceCache());
      }
      catch (Exception ex)
      {
         String message = "Cannot connect to Oneworld Spec Source:" + ex.getMessage();
         sE1Logger.severe(13, message.toString(), null, null, null);
         throw new SpecFailureException(message, ex);
      }
      // Registration comes only after the spec map is built, so a failed connection leaves no
      // listener behind.
      Connector.getInstance().addUserSessionListener(this);
   }

   public void onUserSessionEvent(UserSessionEvent event)
   {
      // Cache is unneeded once the user session has been terminated, so the
      // instance is freed.
      if ((event.getEventType() == UserSessionEvent.EventType.INBOUND_TERMINATE) &&
         (event.getUserSession().getSessionID() == this.sessionID))
      {
         // Only the static reference is cleared; the next getInstance call opens a new spec
         // connection.
         serializedTableSpecSource = null;
      }
   }

   // This method is to retrieve columns for a Table
   public ArrayList getTableColumnsInfo(String tableName)
      throws SpecFailureException
   {
      ArrayList list = new ArrayList();

      try
      {
         // In a table spec, both the column list and the primary key list hold plain alias
         // strings.
         SpecReference ref = new SpecReference(tableName, SpecType.TABLE);
         TableInfo ti = (TableInfo)this.specMap.getSpec(ref);
         Vector dicts = ti.getPrimaryKeys();
         Vector cols = ti.getColumns();
         // For each column, the dictionary spec supplies the description, type and length, and
         // then the key list is scanned in order. For example, columns [A, B, C] with keys [B]
         // flag only B. The work is one dictionary lookup per column plus up to columns times keys
         // string compares.
         for (int i = 0; i < cols.size(); ++i)
         {
            String dict_alias = (String)cols.get(i);
            SpecReference dictRef = new SpecReference(dict_alias, SpecType.DICT);
            DDInfo dictIfo = (DDInfo)this.specMap.getSpec(dictRef);
            String dict_long_desc = dictIfo.getLongName();
            int dict_type = dictIfo.getType();
            int dict_len = dictIfo.getLength();
            boolean pk = false;
            for (int y = 0; y < dicts.size(); ++y)
            {
               String pkName = (String)dicts.get(y);
               if (dict_alias.equals(pkName))
               {
                  pk = true;
                  break;
               }
            }
            // Every column is attributed to the requested table name.
            TableViewColumnInfo biew_info = new TableViewColumnInfo(dict_alias, dict_long_desc, dict_type, pk, dict_len, tableName, TABLE);
            list.add(biew_info);
         }
      }
      catch (Exception ex)
      {
         String message = ex.getMessage();
         sE1Logger.severe(13, message.toString(), null, null, null);
         throw new SpecFailureException(message, ex);
      }

      return list;
   }

   // This method is to return columns for a View
   public ArrayList getViewColumnInfos(String viewName)
      throws SpecFailureException
   {
      ArrayList list = new ArrayList();

      try
      {
         // View columns and keys are DBRef values pairing a dictionary alias with its source
         // table, unlike the plain strings in a table spec.
         SpecReference ref = new SpecReference(viewName, SpecType.VIEW);
         BusViewInfo bi = (BusViewInfo)this.specMap.getSpec(ref);
         Vector dicts = bi.getPrimaryKeys();
         Vector cols = bi.getColumns();
         for (int i = 0; i < cols.size(); ++i)
         {
            String dict_alias = (String)((DBRef)cols.get(i)).getDict();
            // Each column keeps its own source table, so a view that joins two tables returns
            // columns with different table names.
            String tab = (String)((DBRef)cols.get(i)).getTable();
            SpecReference dictRef = new SpecReference(dict_alias, SpecType.DICT);
            DDInfo dictIfo = (DDInfo)this.specMap.getSpec(dictRef);
            String dict_long_desc = dictIfo.getLongName();
            int dict_type = dictIfo.getType();
            int dict_len = dictIfo.getLength();
            boolean pk = false;
            // Key matching compares only the alias, not the table. If the same alias comes from
            // two tables and either one is a key, both columns are flagged.
            for (int y = 0; y < dicts.size(); ++y)
            {
               DBRef pkName = (DBRef)dicts.get(y);
               if (dict_alias.equals(pkName.getDict()))
               {
                  pk = true;
                  break;
               }
            }
            TableViewColumnInfo biew_info = new TableViewColumnInfo(dict_alias, dict_long_desc, dict_type, pk, dict_len, tab, BUSINESSVIEW);
            list.add(biew_info);
         }
      }
      catch (Exception ex)
      {
         // The original exception's message is both logged and rethrown, with the exception kept
         // as the cause.
         String message = ex.getMessage();
         sE1Logger.severe(13, message.toString(), null, null, null);
         throw new SpecFailureException(
            message,
            ex);
      }

      return list;
   }

}
