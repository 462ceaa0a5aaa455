package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * This is the interface for the data structure object GridColumn (DSOGridColumn).
 */
public interface DSOGridColumn extends DataStructObject
{
   /**
    * The column is identified by number within its grid.
    */
   UnsignedInt getGridColumnID();
}
