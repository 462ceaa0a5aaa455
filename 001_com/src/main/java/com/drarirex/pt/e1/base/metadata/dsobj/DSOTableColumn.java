package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;

/**
 * This is the interface for the data structure object TableColumn (DSOTableColumn).
 */
public interface DSOTableColumn extends DataStructObject
{
   /**
    * The column is named by the database reference alone, with no view name as in
    * DSOBusViewTableColumn.
    */
   IDBREF getDBREF();
}
