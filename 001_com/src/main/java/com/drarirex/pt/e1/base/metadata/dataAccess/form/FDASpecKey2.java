package com.drarirex.pt.e1.base.metadata.dataAccess.form;

/**
 * A form design key by application and record type, for example every form of an application.
 */
public class FDASpecKey2 extends FDASPECPrimarySpecKey
{
   public FDASpecKey2()
   {
      super();
   }

   /**
    * This index holds the record type first, then the application, form and record key.
    */
   protected int[] getIndexFieldOrder()
   {
      // Each entry is a field position of the primary key; all six positions 0 to 5 appear exactly
      // once.
      return new int[] {1, 0, 2, 3, 4, 5};
   }
}
