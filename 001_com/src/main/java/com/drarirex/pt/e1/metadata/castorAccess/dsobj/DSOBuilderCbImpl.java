package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;

/**
 * Makes new data structure objects in the Castor form.
 */
public class DSOBuilderCbImpl implements DSOBuilder {

   /**
    * Accepts the same kinds as DataStructObjectCbFactory.createDataStructObjectCBImpl. Any other
    * kind throws IllegalArgumentException.
    */
   public DataStructObject buildDSO(DataStructObject.DataStructObjectRecordType type) {
      return DataStructObjectCbFactory.createDataStructObjectCBImpl(type);
   }
}
