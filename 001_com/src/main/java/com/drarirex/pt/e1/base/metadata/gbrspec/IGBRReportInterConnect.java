/*
 * Declares an event rule record that runs a report. It holds the report name, the data structure
 * template, the target section id, the version as both a VersionDesc and a DataStructObject, a
 * flag word and the parameter mappings.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VersionDesc;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import java.util.Collection;

/**
 * A report interconnect record: the report and version it runs and the parameter mapping.
 */
public interface IGBRReportInterConnect extends IGBRRecord
{
   public NID getReportName();
   public void setReportName(NID reportName);
   public NID getTmplName();
   public void setTmplName(NID templateName);
   public UnsignedInt getToSectionID();
   public void setToSectionID(UnsignedInt toSectionID);
   public VersionDesc getVersionDesc();
   public void setVersionDesc(VersionDesc version);
   public DataStructObject getVersionObject();
   public void setVersionObject(DataStructObject verObj);
   public UnsignedInt getFlagWord();
   public void setFlagWord(UnsignedInt flags);
   /**
    * Returns a raw Collection, so the interface does not fix the element type and callers must
    * cast.
    */
   public Collection getParams();
}
