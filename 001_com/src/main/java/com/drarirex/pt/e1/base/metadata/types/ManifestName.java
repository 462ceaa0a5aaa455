package com.drarirex.pt.e1.base.metadata.types;

/**
 * A manifest name of up to 30 characters.
 */
public class ManifestName extends FixedLengthString
{
   private static final long serialVersionUID = 1L;

   public static final int MAX_LENGTH = 30;

   /**
    * MAX_LENGTH is the limit handed to FixedLengthString.
    */
   public ManifestName(String value) throws IllegalArgumentException
   {
      super(MAX_LENGTH, value);
   }
}
