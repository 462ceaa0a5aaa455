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
}
