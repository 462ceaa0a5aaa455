/*
 * Wraps a physical access delegate so that each insert, update or delete marked AUDITED also
 * writes copies of the affected rows to the audit table. An update or delete first reads the rows
 * its selection matches, then runs the operation, then builds one audit record per row from those
 * values, with an update's assignment laid over them; an insert records its assigned values. Each
 * record gets audit columns from the connection's CFR_AUDIT_INFO property, the session user and
 * the current time, and is inserted through the delegate with status ADT.
 */
package com.brivoza.database.impl.audit;

import com.brivoza.base.audit.AuditInfo;
import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBDeleteParameters;
import com.brivoza.database.impl.condensed.JDBInsertParameters;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.condensed.JDBPhysicalAccessDelegate;
import com.brivoza.database.impl.condensed.JDBSelectParameters;
import com.brivoza.database.impl.condensed.JDBUpdateParameters;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.security.Session;

import java.util.Calendar;

/**
 * Writes the audit records of 21 CFR Part 11: after an insert, update or delete of a table that is
 * audited (audit status AUDITED, set by JDBAuditStatusAccess), the rows as they are afterwards
 * (for a delete, as they were) go into the table's audit (_ADT) table (audit status ADT), with the
 * audit columns telling who made the change, from where, in which application and when.
 */
public class JDBAuditRecordAccess extends JDBPhysicalAccessDelegate
{
   /** Audit status of an operation on a table that is not audited. */
   static final int NOT_AUDITED = 0;

   /** Audit status of an operation on an audited table. */
   static final int AUDITED = 1;

   /** Audit status of the write of an audit record: it goes to the _ADT table. */
   static final int ADT = 2;

   private final JDBDatabaseAccess mServiceAccess;
   private final SpecMap mSpecMap;
   private final JDBPhysicalAccess mPhysical;
   private final Session mSession;
   private final ObjectLookupService mObjectLookupService;

   public JDBAuditRecordAccess(JDBDatabaseAccess serviceAccess, JDBCondensedAccessHandle handle,
                               JDBPhysicalAccess delegate, SpecMap specMap, JDBPhysicalAccess physical, Session session,
                               ObjectLookupService objectLookupService)
   {
      super(handle, delegate);
      mServiceAccess = serviceAccess;
      mSpecMap = specMap;
      mPhysical = physical;
      mSession = session;
      mObjectLookupService = objectLookupService;
   }

   public long insert(JDBInsertParameters parameters) throws JDBException
   {
      // Inserts first, so an insert that fails throws before any audit record is written; when
      // there is no field assignment, there are no row values to copy.
      long count = super.insert(parameters);
      if (parameters.getAuditStatus() == AUDITED && parameters.getFieldAssignment() != null)
      {
         writeAuditRecords(parameters.getDatabaseObject(), parameters.getFieldAssignment(), null, "A");
      }
      return count;
   }

   public long update(JDBUpdateParameters parameters) throws JDBException
   {
      if (parameters.getAuditStatus() != AUDITED)
      {
         return super.update(parameters);
      }
      // Reads the matched rows before the update, because afterwards the changed values may no
      // longer satisfy the same selection; each row is then overlaid with the assignment to give
      // its new state.
      JDBFieldMap[] before = fetch(parameters.getDatabaseObject(), parameters.getSelection());
      long count = super.update(parameters);
      writeAuditRecords(parameters.getDatabaseObject(), before, parameters.getFieldAssignment(), "U");
      return count;
   }

   public long delete(JDBDeleteParameters parameters) throws JDBException
   {
      if (parameters.getAuditStatus() != AUDITED)
      {
         return super.delete(parameters);
      }
      // Reads the rows before deleting them, because after the delete the selection matches
      // nothing; the records keep the values the rows had.
      JDBFieldMap[] before = fetch(parameters.getDatabaseObject(), parameters.getSelection());
      long count = super.delete(parameters);
      writeAuditRecords(parameters.getDatabaseObject(), before, null, "D");
      return count;
   }

   private JDBFieldMap[] fetch(JDBDatabaseObject object, JDBSelection selection) throws JDBException
   {
      JDBSelectParameters select = new JDBSelectParameters(object);
      select.setSelection(selection);
      // Uses the delegate's select rather than this class's operations, and fetchNext(-1) loads
      // every matching row at once; the finally closes the result set even when fetching throws.
      JDBResultSet rows = super.select(select);
      try
      {
         return rows.fetchNext(-1);
      }
      finally
      {
         rows.close();
      }
   }

   /**
    * Writes one audit record per row: the row's values, overwritten by the changed values of an
    * update, and the audit columns.
    */
   private void writeAuditRecords(JDBDatabaseObject object, JDBFieldMap[] rows, JDBFieldMap changes, String action)
      throws JDBException
   {
      // When no rows matched there is no insert at all, so an update or delete that touched
      // nothing leaves no audit record.
      if (rows.length == 0)
      {
         return;
      }
      JDBFieldMap[] records = new JDBFieldMap[rows.length];
      for (int i = 0; i < rows.length; i++)
      {
         JDBFieldAssignment record = new JDBFieldAssignment();
         copy(rows[i], changes, record);
         addAuditColumns((JDBTable)object, record, action);
         records[i] = record;
      }
      JDBInsertParameters insert = new JDBInsertParameters(object);
      // ADT sends the rows to the table's _ADT table; the status is not AUDITED and super.insert
      // bypasses this class, so writing audit records never triggers another audit.
      insert.setAuditStatus(ADT);
      insert.setFieldAssignment(records);
      super.insert(insert);
   }

   private static void copy(JDBFieldMap row, JDBFieldMap changes, JDBFieldAssignment record) throws JDBException
   {
      JDBFieldMetaData metaData = row.getFieldMetaData();
      for (int i = 0; i < metaData.getFieldCount(); i++)
      {
         JDBField field = metaData.getField(i);
         // Audit columns read from the row are dropped here, because addAuditColumns sets them
         // fresh for each record.
         if (JDBAuditUtil.is21CFRAuditColumn(field.getField()))
         {
            continue;
         }
         Object value = row.getValue(i);
         if (changes != null)
         {
            // A negative index means the update did not assign this field, so the row's earlier
            // value stays; a row with field X = 5 under an assignment of X = 7 is recorded with 7.
            int changed = changes.getFieldMetaData().findField(field);
            if (changed >= 0)
            {
               value = changes.getValue(changed);
            }
         }
         record.addField(field, value);
      }
   }

   private void addAuditColumns(JDBTable table, JDBFieldAssignment record, String action) throws JDBException
   {
      // When no audit info or no context is set, the identifying columns fall back to a single
      // blank.
      AuditInfo auditInfo = (AuditInfo)getHandle().getConnectionProperty(JDBPropertyName.CFR_AUDIT_INFO).get();
      String guid = null;
      String ipAddress = null;
      String workstation = null;
      String objectName = null;
      String formOrVersion = null;
      String event = null;
      if (auditInfo != null)
      {
         guid = auditInfo.getGUID();
         ipAddress = auditInfo.getIPAddress();
         workstation = auditInfo.getWorkstationName();
         if (auditInfo.getContext() != null)
         {
            objectName = auditInfo.getContext().getObjectName();
            formOrVersion = auditInfo.getContext().getFormOrVersionName();
            event = auditInfo.getContext().getEvent();
         }
      }
      Calendar now = Calendar.getInstance();
      // Packs the local time as HHMMSS in one integer: 14:05:09 becomes 14*10000 + 5*100 + 9 =
      // 140509.
      int time = now.get(Calendar.HOUR_OF_DAY) * 10000 + now.get(Calendar.MINUTE) * 100 + now.get(Calendar.SECOND);
      record.addField(new JDBField(table, "ZGUID"), blankIfNull(guid));
      record.addField(new JDBField(table, "ZIPADDR"), blankIfNull(ipAddress));
      record.addField(new JDBField(table, "ZWKSTN"), blankIfNull(workstation));
      record.addField(new JDBField(table, "ZOBNM"), blankIfNull(objectName));
      record.addField(new JDBField(table, "ZFMNM"), blankIfNull(formOrVersion));
      record.addField(new JDBField(table, "ZVERS"), " ");
      record.addField(new JDBField(table, "ZEVENT"), blankIfNull(event));
      record.addField(new JDBField(table, "ZUSER"), blankIfNull(mSession == null ? null : mSession.getUser()));
      // The date and the time come from the same Calendar instance, so both describe one moment.
      record.addField(new JDBField(table, "ZAUDTDT"), new SqlDate(now.getTime()));
      record.addField(new JDBField(table, "ZAUDTTM"), new tagMathNumeric(new Integer(time), 0));
      // ZACTN holds the action code passed in: A for insert, U for update, D for delete.
      record.addField(new JDBField(table, "ZACTN"), action);
   }

   private static String blankIfNull(String value)
   {
      // Null or empty values become one space rather than null or "", so every text audit column
      // gets a non-empty value.
      return value == null || value.length() == 0 ? " " : value;
   }
}
