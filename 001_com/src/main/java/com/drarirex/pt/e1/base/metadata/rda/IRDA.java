package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * A report (RDA) spec: one record of a report version.
 */
public interface IRDA extends IMetaDataObject
{
   /**
    * The report name and the version name together name the spec. Each can be replaced.
    */
   public NID getReportName();
   public void setReportName(NID reportName);

   public NID getVersionName();
   public void setVersionName(NID versionName);

   /**
    * @return the record, or null if the spec has none yet.
    */
   public IRDARecord getRDARecord();
}
