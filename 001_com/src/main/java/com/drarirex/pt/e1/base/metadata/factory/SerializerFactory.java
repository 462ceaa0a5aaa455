package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.exception.SerializerNotFoundException;

/**
 * Gives the serializers of the back-end forms. They are loaded by name, so this package does not
 * depend on the back-ends.
 */
public final class SerializerFactory
{
   /**
    * Class names, not class literals, keep the back-ends optional; a renamed class fails only when
    * it is loaded.
    */
   private static final String CSTRUCT_SERIALIZER_CLASS = "com.drarirex.pt.e1.metadata.serializer.ByteBufferSerializer";

   private static final String XML_SERIALIZER_CLASS = "com.drarirex.pt.e1.metadata.castorAccess.CastorSerializer";

   private SerializerFactory()
   {
   }

   /**
    * @return the serializer of the C structure (ByteBuffer) form.
    */
   public static Serializer getCStructSerializer() throws SerializerNotFoundException
   {
      return load(CSTRUCT_SERIALIZER_CLASS);
   }

   /**
    * @return the serializer of the Castor (spec XML) form.
    */
   public static Serializer getXMLSerializer() throws SerializerNotFoundException
   {
      return load(XML_SERIALIZER_CLASS);
   }

   private static Serializer load(String className) throws SerializerNotFoundException
   {
      try
      {
         // Each call makes a new serializer; none is cached.
         return (Serializer) Class.forName(className).getConstructor((Class[]) null).newInstance((Object[]) null);
      }
      catch (ReflectiveOperationException e)
      {
         throw new SerializerNotFoundException("The serializer " + className + " cannot be loaded", e);
      }
      catch (ClassCastException e)
      {
         throw new SerializerNotFoundException(className + " is not a Serializer", e);
      }
   }
}
