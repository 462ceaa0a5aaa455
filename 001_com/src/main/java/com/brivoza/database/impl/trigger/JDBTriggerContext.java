package com.brivoza.database.impl.trigger;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.system.kernel.CallObjectSystemException;
import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.security.Session;

/**
 * What the trigger functions of a connection run in: the user environment of the session and a
 * transaction context. That is the external manual context the caller gave, else, while the
 * connection is in manual commit mode, a manual context of the connection (committed and rolled
 * back with it), else the session's auto commit context.
 */
class JDBTriggerContext
{
   private static final String DEFAULT_APPLICATION_NAME = "JDBj";

   private final Session mSession;
   private final JDBCondensedAccessHandle mHandle;
   /**
    * The external context belongs to the caller and is never committed or freed here. mManualRTC
    * is created on demand.
    */
   private RemoteTranContext mExternalManualRTC;
   private RemoteTranContext mManualRTC;
   private boolean mAutoCommit = true;

   JDBTriggerContext(Session session, JDBCondensedAccessHandle handle)
   {
      mSession = session;
      mHandle = handle;
   }

   void setExternalManualRTC(RemoteTranContext context)
   {
      mExternalManualRTC = context;
   }

   /**
    * Switching back to auto commit leaves an existing manual context in place until it is
    * committed, rolled back or freed.
    */
   void setAutoCommit(boolean autoCommit)
   {
      mAutoCommit = autoCommit;
   }

   UserEnv getUserEnv()
   {
      return mSession.getUserEnv();
   }

   /**
    * The context a trigger function runs in.
    */
   synchronized RemoteTranContext getTranContext() throws JDBException
   {
      // An external context wins even in auto commit mode.
      if (mExternalManualRTC != null)
      {
         return mExternalManualRTC;
      }
      if (!mAutoCommit)
      {
         // The context is made by the first trigger call in manual mode and reused until
         // freeRemoteTranContext.
         if (mManualRTC == null)
         {
            mManualRTC = new RemoteTranContext(getUserEnv(), getApplicationName(), true);
         }
         return mManualRTC;
      }
      return getAutoTranContext();
   }

   RemoteTranContext getAutoTranContext()
   {
      return mSession.getAutoRemoteTranContext();
   }

   /**
    * Commits what the trigger functions did in the connection's manual context.
    */
   synchronized void commit() throws JDBException
   {
      // With no manual context made yet, there is nothing to commit.
      if (mManualRTC != null)
      {
         try
         {
            mManualRTC.commit();
         }
         catch (CallObjectSystemException e)
         {
            throw new JDBException(JDBErrorCode.BSFN_CALLOBJECT_ERROR, "commit", e.toString());
         }
      }
   }

   /**
    * Rolls back what the trigger functions did in the connection's manual context.
    */
   synchronized void rollback() throws JDBException
   {
      if (mManualRTC != null)
      {
         try
         {
            mManualRTC.rollback();
         }
         catch (CallObjectSystemException e)
         {
            throw new JDBException(JDBErrorCode.BSFN_CALLOBJECT_ERROR, "rollback", e.toString());
         }
      }
   }

   /**
    * Frees the connection's manual context; the external one belongs to the caller.
    */
   synchronized void freeRemoteTranContext()
   {
      if (mManualRTC != null)
      {
         mManualRTC.free();
         // Clearing the field makes the next manual-mode call create a fresh context.
         mManualRTC = null;
      }
   }

   private String getApplicationName()
   {
      try
      {
         // A failed property read or an empty value falls back to "JDBj".
         Object name = mHandle.getConnectionProperty(JDBPropertyName.APPLICATION_NAME).get();
         if (name != null && name.toString().length() > 0)
         {
            return name.toString();
         }
      }
      catch (JDBException e)
      {
         // fall back to the default name
      }
      return DEFAULT_APPLICATION_NAME;
   }
}
