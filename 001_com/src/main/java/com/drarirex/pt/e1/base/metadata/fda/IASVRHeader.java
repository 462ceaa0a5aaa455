package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * The server side header of an application: its processing option template.
 */
public interface IASVRHeader extends IMetaDataObject
{
   public NID getApplicationName();
   public void setApplicationName(NID applicationName);

   /**
    * Holds only the template's name, as an NID, not the template itself.
    */
   public NID getProcessingOptionTemplateName();
   public void setProcessingOptionTemplateName(NID templateName);
}
