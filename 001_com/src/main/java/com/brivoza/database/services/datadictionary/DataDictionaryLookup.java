package com.brivoza.database.services.datadictionary;

import com.brivoza.base.spec.SpecMap;

/**
 * The data dictionary lookup of a user session: the data items come from the session's spec map.
 */
public class DataDictionaryLookup implements IDataDictionaryLookup
{
   private final SpecMap mSpecMap;

   /**
    * Keeps a reference to the session's spec map as passed in; no copy is made.
    */
   public DataDictionaryLookup(SpecMap specMap)
   {
      mSpecMap = specMap;
   }
}
