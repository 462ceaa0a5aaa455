package com.drarirex.pt.e1.base.metadata.types;

/**
 * A system code of up to 4 characters.
 */
public class SystemCode extends FixedLengthString
{
   private static final long serialVersionUID = 1L;

   public static final int MAX_LENGTH = 4;

   /**
    * MAX_LENGTH is the limit handed to FixedLengthString.
    */
   public SystemCode(String value) throws IllegalArgumentException
   {
      super(MAX_LENGTH, value);
   }
}
