package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import java.util.Collection;

/**
 * An event rule spec: the key of the event it belongs to and its records, in order.
 */
public interface IGBR extends IMetaDataObject
{
   public Collection getGBRRecords();
   /**
    * This returns the same records as a typed array, so callers need not cast the raw Collection.
    */
   public IGBRRecord [] getGBRRecordsAsArray();
   public EventSpecKey getEventSpecKey();
   public void setEventSpecKey(EventSpecKey eventSpecKey);
   public JdeSpecType getSpecType();
   /**
    * This is a String id, separate from the event spec key.
    */
   public String getID();
}
