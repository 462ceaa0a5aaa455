package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * Data dictionary overrides given as an event rule literal, with the flags telling which of
 * them apply.
 */
public interface EventRuleDDOverrides
{
   /**
    * The overrides themselves; the flags are kept beside them, not inside IDdOverrides.
    */
   public IDdOverrides getDDOverrides();

   public UnsignedInt getFlags();
   public void setFlags(UnsignedInt flags);
}
