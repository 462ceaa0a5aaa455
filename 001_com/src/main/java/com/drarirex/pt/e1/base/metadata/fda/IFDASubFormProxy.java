package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * A control that places a subform on a form, embedded or by alias.
 */
public interface IFDASubFormProxy extends IFDAControl
{
   public NID getSubformProxyName();
   public void setSubformProxyName(NID subformName);
   /**
    * The application name goes together with the subform name to locate the subform.
    */
   public NID getSubformProxyApplicationName();
   public void setSubformProxyApplicationName(NID applicationName);
}
