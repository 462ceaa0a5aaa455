package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import java.util.Collection;

/**
 * The data structure of a form or subform proxy: the items passed to it and the control and
 * event it belongs to.
 */
public interface IFDADSTemplateExtension extends IFDARecord
{
   /**
    * The event id is a plain int, unlike the control and child subform proxy ids.
    */
   public UnsignedInt getControlId();
   public UnsignedInt getChildSubformProxyId();
   public int getEventId();

   /**
    * @return the items (IDSItem) of the data structure.
    */
   public Collection getDSItems();
}
