package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * This is the interface for the data structure object Business View Table Column
 * (DSOBusViewTableColumn): a column of a business view, by its table, instance and data item.
 */
public interface DSOBusViewTableColumn extends DataStructObject
{
   /**
    * The table reference; the business view name is kept separately through getView and setView.
    */
   IDBREF getDbref();

   NID getView();
   void setView(NID viewName);
}
