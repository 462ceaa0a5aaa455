/*
 * Keys an event rule spec by one field only, its event spec key.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.er;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/**
 * The key of an event rule spec: its event spec key.
 */
public class GBRSpecPrimarySpecKey extends JDESpecKey
{
   /**
    * Kept alongside field 0 so that getEventSpecKey returns the key object itself rather than the
    * trimmed string the field holds.
    */
   private EventSpecKey mEventSpecKey;

   public GBRSpecPrimarySpecKey()
   {
      super(JdeSpecType.GBRSPEC, 1);
   }

   public EventSpecKey getEventSpecKey()
   {
      return mEventSpecKey;
   }

   public void setEventSpecKey(EventSpecKey eventSpecKey)
   {
      mEventSpecKey = eventSpecKey;
      setField(0, eventSpecKey);
   }

   public void setFromSpec(IMetaDataObject spec)
   {
      // Throws IllegalArgumentException for a spec that is not an IGBR.
      checkType(spec, IGBR.class);
      setEventSpecKey(((IGBR) spec).getEventSpecKey());
   }
}
