package com.drarirex.pt.e1.base.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.fda.IFDA;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;

/**
 * The key of a form design record: application, record type, form and the record's key within the
 * form. Setting only the first fields selects every record of a form or application.
 */
public class FDASPECPrimarySpecKey extends JDESpecKey
{
   /**
    * Kept so the getters return the NID's own text, which may keep padding that the trimmed key
    * field drops.
    */
   private NID mApplicationName;

   private NID mFormName;

   public FDASPECPrimarySpecKey()
   {
      super(JdeSpecType.FDASPEC, 6);
   }

   public String getApplicationName()
   {
      return null == mApplicationName ? null : mApplicationName.toString();
   }

   public void setApplicationName(NID applicationName)
   {
      mApplicationName = applicationName;
      setField(0, applicationName);
   }

   public void setRecordType(IFDARecord.FDARecordTypes recordType)
   {
      // Field order is application, record type, form. Selecting every record of a form needs the
      // first three set, e.g. numberOfKeys 3.
      setField(1, null == recordType ? null : Short.toString(recordType.toShort()));
   }

   public String getFormName()
   {
      return null == mFormName ? null : mFormName.toString();
   }

   public void setFormName(NID formName)
   {
      mFormName = formName;
      setField(2, formName);
   }

   /**
    * Sets the record's key within its form (the second to fourth key elements).
    */
   public void setRecordKey(IFDARecordKey recordKey)
   {
      // Only key elements 2 to 4 are stored; a null record key clears all three.
      setField(3, null == recordKey ? null : recordKey.getKeyElement2());
      setField(4, null == recordKey ? null : recordKey.getKeyElement3());
      setField(5, null == recordKey ? null : recordKey.getKeyElement4());
   }

   public void setFromSpec(IMetaDataObject spec)
   {
      checkType(spec, IFDA.class);
      IFDA fda = (IFDA) spec;
      setApplicationName(fda.getApplicationName());
      // getFDARecord must not return null here, or the next line throws NullPointerException.
      IFDARecord record = fda.getFDARecord();
      setRecordType(record.getRecordType());
      setFormName(record.getFormName());
      setRecordKey(record.getKeyInfo());
   }
}
