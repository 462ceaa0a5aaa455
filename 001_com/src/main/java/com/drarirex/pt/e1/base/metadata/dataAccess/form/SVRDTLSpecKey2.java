package com.drarirex.pt.e1.base.metadata.dataAccess.form;

/**
 * A server side form detail key by form only.
 */
public class SVRDTLSpecKey2 extends SVRDTLPrimarySpecKey
{
   public SVRDTLSpecKey2()
   {
      super();
   }

   /**
    * This index holds the form first, then the application.
    */
   protected int[] getIndexFieldOrder()
   {
      return new int[] {1, 0};
   }
}
