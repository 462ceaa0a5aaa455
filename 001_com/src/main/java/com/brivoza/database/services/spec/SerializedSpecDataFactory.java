/*
 * Serves the lookup service of SerializedSpecTable both as data factory and as key factory. From
 * one F989999 row it makes the PObject (name and bytes) and the matching SerializedSpecKey
 * (reference, user, language). Cached values and their keys therefore come from the same fields.
 */
package com.brivoza.database.services.spec;

import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceKeyFactory;
import com.brivoza.database.services.serviceobj.F989999;

/**
 * Reads the rows of the serialized specs table (F989999): each row is a PObject (the spec in its
 * serialized form), keyed by its spec reference, user and language.
 */
final class SerializedSpecDataFactory implements JDBServiceDataFactory, JDBServiceKeyFactory
{
   static final SerializedSpecDataFactory INSTANCE = new SerializedSpecDataFactory();

   /**
    * DATE_UPDATED is not fetched, since neither the object nor the key uses it.
    */
   private static final JDBField[] FIELDS =
   {
      F989999.OBJECT_NAME_FIELD,
      F989999.OBJECT_TYPE_FIELD,
      F989999.USER_FIELD,
      F989999.LANGUAGE_FIELD,
      F989999.SERIALIZED_OBJECT_FIELD
   };

   private SerializedSpecDataFactory()
   {
   }

   public JDBField[] getFields()
   {
      return FIELDS;
   }

   public Class getType()
   {
      return PObject.class;
   }

   public Object newObject(JDBFieldMap map) throws JDBException
   {
      Object value = map.getValue(F989999.SERIALIZED_OBJECT_FIELD);
      // Any value that is not a byte array, such as a null column, gives a PObject with null bytes
      // rather than an error.
      byte[] bytes = value instanceof byte[] ? (byte[])value : null;
      return new PObject(trim(map.getString(F989999.OBJECT_NAME_FIELD)), bytes);
   }

   public JDBServiceKey newKey(JDBFieldMap map) throws JDBException
   {
      SpecReference specReference = new SpecReference(trim(map.getString(F989999.OBJECT_NAME_FIELD)),
         SpecType.getSpecType(trim(map.getString(F989999.OBJECT_TYPE_FIELD))));
      // The language goes through fromStoredLanguage, so a stored blank becomes "". That is the
      // same form SerializedSpecTable.read puts into its keys, so cache lookups and loaded rows
      // agree.
      return new SerializedSpecKey(specReference, trim(map.getString(F989999.USER_FIELD)),
                                   SerializedSpecTable.fromStoredLanguage(map.getString(F989999.LANGUAGE_FIELD)));
   }

   static String trim(String value)
   {
      return value == null ? null : value.trim();
   }
}
