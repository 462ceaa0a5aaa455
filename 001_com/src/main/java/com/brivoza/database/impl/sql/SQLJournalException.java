package com.brivoza.database.impl.sql;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;

/**
 * Thrown when a write failed because its AS/400 table was not journalled and journalling has now
 * been started: the write can be tried again.
 */
public class SQLJournalException extends JDBException
{
   private static final long serialVersionUID = 1L;

   /**
    * The table and library become the message arguments of JOURNAL_STARTED.
    */
   public SQLJournalException(String table, String library)
   {
      super(JDBErrorCode.JOURNAL_STARTED, table, library);
   }
}
