/*
 * Lists the fields of a media object's data structure as MOAttributeInfo values, read through a
 * SerializedSpecMap tied to one connector user session. getInstance builds one shared instance on
 * first use. Its constructor opens the spec connection and then registers the instance as a
 * session listener. When that session ends with an inbound terminate, onUserSessionEvent clears
 * the shared reference, so the next getInstance call builds a fresh instance for the session it is
 * given.
 */
package com.brivoza.system.connector.dynamic.spec.source;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.DSItem;
import com.brivoza.base.spec.DSTemplate2;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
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

public class SerializedMediaObjectSpecSource implements UserSessionListener
{
   /**
    * Shared instance; it is null until the first successful getInstance and becomes null again
    * after its session terminates.
    */
   private static SerializedMediaObjectSpecSource serializedMOSpecSource = null;
   private SerializedSpecMap specMap;
   /**
    * Session the spec map was built for; onUserSessionEvent compares ending sessions against it.
    */
   private int sessionID;

   private static final E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza.system.connector");


   /**
    *  SerializedMediaObjectSpecSource is a singleton class.
    *
    * @return  SerializedMediaObjectSpecSource instance
    * @param   sessionID  session used when the instance is first created
    * @exception  SpecFailureException  if the instance cannot be created
    */
   public static SerializedMediaObjectSpecSource getInstance(int sessionID) throws SpecFailureException
   {
      try
      {
         // The sessionID argument matters only when no instance exists, so a later call with a
         // different session gets the instance built for the earlier session.
         if (serializedMOSpecSource == null)
            serializedMOSpecSource = new SerializedMediaObjectSpecSource(sessionID);
      }
      catch (Exception ex)
      {
         // Every failure is logged here and wrapped in a new SpecFailureException with the cause
         // attached. That includes a SpecFailureException the constructor has already logged, so
         // such a failure is logged twice.
         String message = "Cannot create instance of SerializedMediaObjectSpecSource" + ex.getMessage();
         sE1Logger.severe(13, message.toString(), null, null, null);
         throw new SpecFailureException(
            message,
            ex);
      }

      return serializedMOSpecSource;
   }

   private SerializedMediaObjectSpecSource(int sessionID)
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
      // Registration comes only after the spec map is built, so a constructor that fails to
      // connect leaves no listener behind.
      Connector.getInstance().addUserSessionListener(this);
   }

   public void onUserSessionEvent(UserSessionEvent event)
   {
      // Cache is unneeded once the user session has been terminated, so the
      // instance is freed.
      if ((event.getEventType() == UserSessionEvent.EventType.INBOUND_TERMINATE) &&
         (event.getUserSession().getSessionID() == this.sessionID))
      {
         // Only the static reference is cleared; this object still holds its spec map for as long
         // as callers keep it.
         serializedMOSpecSource = null;
      }
   }

   // Returns the attributes of a media object's data structure
   public ArrayList getMediaObjectAttributes(String mediaObjectName)
      throws SpecFailureException
   {
      ArrayList list = new ArrayList();
      try
      {
         // The name is looked up as a BSFNUBE_DSTR spec and cast to DSTemplate2. A spec of another
         // kind fails the cast, and a null result fails at the dsItem read; both are reported
         // through the catch below.
         SpecReference ref = new SpecReference(mediaObjectName, SpecType.BSFNUBE_DSTR);
         DSTemplate2 deMO = (DSTemplate2)this.specMap.getSpec(ref);
         DSItem[] deMOitems = deMO.dsItem;
         // One attribute is produced per data structure item, in spec order, so a structure with
         // no items returns an empty list.
         for (int i = 0; i < deMOitems.length; ++i)
         {
            String mo_attribute_name = deMOitems[i].getDataItemName();
            String mo_long_name = deMOitems[i].szDict;
            int mo_length = deMOitems[i].getLength();
            int mo_type = deMOitems[i].dataType;

            MOAttributeInfo mo_info = new MOAttributeInfo(mo_long_name, mo_attribute_name, mo_type, mo_length);
            list.add(mo_info);
         }
      }
      catch (Exception ex)
      {
         // The original exception's message is both logged and used as the new exception's
         // message, with the exception kept as the cause.
         String message = ex.getMessage();
         sE1Logger.severe(13, message.toString(), null, null, null);
         throw new SpecFailureException(
            message,
            ex);
      }

      return list;
   }

}
