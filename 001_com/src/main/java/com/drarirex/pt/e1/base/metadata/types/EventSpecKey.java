package com.drarirex.pt.e1.base.metadata.types;

/**
 * The key (a 36 character GUID text) that ties an event to its event rules.
 */
public class EventSpecKey extends FixedLengthString
{
   private static final long serialVersionUID = 1L;

   public static final int MAX_LENGTH = 36;

   public EventSpecKey(String key) throws IllegalArgumentException
   {
      // Only the length is checked: null or more than 36 characters throws. Shorter or non-GUID
      // text is accepted.
      super(MAX_LENGTH, key);
   }
}
