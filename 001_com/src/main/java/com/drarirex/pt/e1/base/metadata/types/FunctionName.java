package com.drarirex.pt.e1.base.metadata.types;

/**
 * A function name of up to 32 characters.
 */
public class FunctionName extends FixedLengthString
{
   private static final long serialVersionUID = 1L;

   public static final int MAX_LENGTH = 32;

   public FunctionName(String value) throws IllegalArgumentException
   {
      // Null or more than 32 characters throws. An empty name is accepted.
      super(MAX_LENGTH, value);
   }
}
