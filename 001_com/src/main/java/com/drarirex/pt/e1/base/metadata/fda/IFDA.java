package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * A form design (FDA) spec: one record of an application's form design.
 */
public interface IFDA extends IMetaDataObject
{
   public NID getApplicationName();
   public void setApplicationName(NID applicationName);

   /**
    * No setter is declared; changes go through the returned record.
    */
   public IFDARecord getFDARecord();
}
