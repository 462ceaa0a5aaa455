package com.brivoza.base.spec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A spec object in its stored form: the object's name and its serialized bytes. The object is
 * read back (recycled) from the bytes once, when it is first asked for.
 */
public class PObject implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final String mName;
   private final byte[] mBytes;
   /**
    * Transient, so neither field is written. A PObject that is read back starts with the flag
    * false and reads its object from the bytes when it is first asked for.
    */
   private transient Object mObject;
   private transient boolean mRecycled = false;

   /**
    * Serializes an object.
    * @throws IllegalArgumentException when the object cannot be serialized
    */
   public PObject(String name, Object object)
   {
      mName = name;
      mBytes = serialize(object);
      // Keeps the given object itself. getRecycledObject returns that same instance, and later
      // changes to it are not in the bytes.
      mObject = object;
      mRecycled = true;
   }

   /**
    * Holds stored bytes, read back when the object is asked for.
    */
   public PObject(String name, byte[] bytes)
   {
      mName = name;
      mBytes = bytes;
   }

   private static byte[] serialize(Object object)
   {
      try
      {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         ObjectOutputStream out = new ObjectOutputStream(bytes);
         out.writeObject(object);
         // Closing flushes the stream, so toByteArray gets every byte written.
         out.close();
         return bytes.toByteArray();
      }
      catch (IOException e)
      {
         throw new IllegalArgumentException("Cannot serialize spec object " + object + ": " + e, e);
      }
   }

   public String getName()
   {
      return mName;
   }

   /**
    * Returns the stored bytes.
    */
   public byte[] getBytes()
   {
      return mBytes;
   }

   /**
    * Returns the object, or null when the bytes cannot be read back (for example when they were
    * written by a version of a class that no longer matches).
    */
   public synchronized Object getRecycledObject()
   {
      if (!mRecycled)
      {
         // Set before reading, so a failed read is not tried again. Later calls return null at
         // once.
         mRecycled = true;
         try
         {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(mBytes));
            try
            {
               mObject = in.readObject();
            }
            finally
            {
               in.close();
            }
         }
         catch (IOException e)
         {
            mObject = null;
         }
         catch (ClassNotFoundException e)
         {
            mObject = null;
         }
      }
      return mObject;
   }

   public String toString()
   {
      return "PObject[" + mName + ", " + (mBytes == null ? 0 : mBytes.length) + " bytes]";
   }
}
