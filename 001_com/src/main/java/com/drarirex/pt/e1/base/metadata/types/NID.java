package com.drarirex.pt.e1.base.metadata.types;

/**
 * A name identifier (NID) of up to 10 characters, the key of most spec objects.
 */
public class NID extends FixedLengthString
{
   private static final long serialVersionUID = 1L;

   public static final int MAX_LENGTH = 10;

   /**
    * @throws IllegalArgumentException if the name is null or longer than MAX_LENGTH.
    */
   public NID(String name) throws IllegalArgumentException
   {
      super(MAX_LENGTH, name);
   }

   /**
    * @return a NID for name, or null when name is null or too long.
    */
   public static NID createNIDNoThrow(String name)
   {
      // These are the inputs the constructor rejects; checking them first turns them into null
      // instead of an IllegalArgumentException.
      if (null == name || name.length() > MAX_LENGTH)
      {
         return null;
      }
      return new NID(name);
   }
}
