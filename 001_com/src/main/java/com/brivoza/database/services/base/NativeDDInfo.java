package com.brivoza.database.services.base;

import com.brivoza.base.spec.DDInfo;

/**
 * The spec of a result column that stands for no data dictionary item, such as COUNT(*).
 */
public class NativeDDInfo extends DDInfo
{
   private static final long serialVersionUID = 1L;

   /**
    * @param name the name of the column
    * @param length its length
    * @param type its Everest data type
    */
   public NativeDDInfo(String name, int length, int type)
   {
      // The name is used as both alias and item name, since no data dictionary item stands behind
      // the column.
      setAlias(name);
      setDDict(name);
      setLength(length);
      setType(type);
   }
}
