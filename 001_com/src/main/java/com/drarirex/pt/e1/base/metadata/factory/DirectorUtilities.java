package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * Copy helpers shared by the directors.
 */
public final class DirectorUtilities
{
   private DirectorUtilities()
   {
   }

   /**
    * Copies the table, instance and dictionary alias of source into target. A source without a
    * dictionary alias clears the target instead, since a DBREF needs one.
    */
   public static void copyDBREFs(IDBREF target, IDBREF source)
   {
      // Only the dictionary alias decides. A source with a table but no alias still clears the
      // target.
      if (null == source.getSzDict())
      {
         target.clearStructure();
         return;
      }
      target.setSzTable(source.getSzTable());
      target.setIdInstance(new UnsignedInt(source.getIdInstance()));
      target.setSzDict(source.getSzDict());
   }
}
