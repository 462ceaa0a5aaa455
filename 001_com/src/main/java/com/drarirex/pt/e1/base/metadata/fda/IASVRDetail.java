package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * The server side detail of a form: its form interconnect data structure and whether it is an
 * entry point.
 */
public interface IASVRDetail extends IMetaDataObject
{
   public NID getApplicationName();
   public void setApplicationName(NID applicationName);

   public NID getFormName();
   public void setFormName(NID formName);

   public NID getFormInterconnectTemplateName();
   public void setFormInterconnectTemplateName(NID templateName);

   /**
    * The getter is getIsEntryPoint but the setter is setEntryPoint, so bean introspection sees two
    * separate properties.
    */
   public boolean getIsEntryPoint();
   public void setEntryPoint(boolean entryPoint);
}
