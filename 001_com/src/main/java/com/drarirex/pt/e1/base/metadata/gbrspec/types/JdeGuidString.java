package com.drarirex.pt.e1.base.metadata.gbrspec.types;

import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;

/**
 * A GUID as text, for example "{00020906-0000-0000-C000-000000000046}", of up to 38 characters.
 */
public class JdeGuidString extends FixedLengthString
{
   private static final long serialVersionUID = 1L;

   /**
    * A GUID is 36 characters of hex digits and dashes plus two braces, which gives 38.
    */
   public static final int MAX_LENGTH = 38;

   /**
    * @throws IllegalArgumentException if the text is null or too long.
    */
   public JdeGuidString(String guid) throws IllegalArgumentException
   {
      super(MAX_LENGTH, guid);
   }

   /**
    * @return the GUID, or null when the text is null or too long.
    */
   public static JdeGuidString createGuidNoThrow(String guid)
   {
      // This repeats the constructor's checks, so the new below never throws for these inputs.
      if (null == guid || guid.length() > MAX_LENGTH)
      {
         return null;
      }
      return new JdeGuidString(guid);
   }
}
