package com.drarirex.pt.e1.base.metadata.types;

/**
 * A language preference code of up to 2 characters; the default (base) language is blank.
 */
public class Language extends FixedLengthString
{
   private static final long serialVersionUID = 1L;

   public static final int MAX_LENGTH = 2;

   /** The default language: two blanks. */
   public static final Language DEFAULT_LANG = new Language("  ");

   /**
    * MAX_LENGTH is the limit handed to FixedLengthString; DEFAULT_LANG uses both positions as
    * blanks.
    */
   public Language(String language) throws IllegalArgumentException
   {
      super(MAX_LENGTH, language);
   }
}
