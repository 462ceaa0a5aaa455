package com.drarirex.pt.e1.base.metadata.factory.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;

/**
 * Makes new data structure objects in one back-end form.
 */
public interface DSOBuilder
{
   /**
    * @return a new, empty object of the given kind.
    */
   public DataStructObject buildDSO(DataStructObject.DataStructObjectRecordType type);
}
