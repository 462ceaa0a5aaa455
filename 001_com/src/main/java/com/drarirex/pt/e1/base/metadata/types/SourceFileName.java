package com.drarirex.pt.e1.base.metadata.types;

/**
 * A source file (library) name of up to 80 characters.
 */
public class SourceFileName extends FixedLengthString
{
   private static final long serialVersionUID = 1L;

   public static final int MAX_LENGTH = 80;

   /**
    * MAX_LENGTH is the limit handed to FixedLengthString.
    */
   public SourceFileName(String value) throws IllegalArgumentException
   {
      super(MAX_LENGTH, value);
   }
}
