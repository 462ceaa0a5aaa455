/*
 * Turns an F989998 row into the SpecReference of its owning spec. It reads only the name and type
 * columns, so the referenced spec's columns are never fetched.
 */
package com.brivoza.database.services.spec;

import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.serviceobj.F989998;

/**
 * Makes the reference of the spec that a cross reference row (F989998) belongs to.
 */
final class AppCrossRefDataFactory implements JDBServiceDataFactory
{
   static final AppCrossRefDataFactory INSTANCE = new AppCrossRefDataFactory();

   private static final JDBField[] FIELDS = { F989998.OBJECT_NAME_FIELD, F989998.OBJECT_TYPE_FIELD };

   private AppCrossRefDataFactory()
   {
   }

   public JDBField[] getFields()
   {
      return FIELDS;
   }

   public Class getType()
   {
      return SpecReference.class;
   }

   public Object newObject(JDBFieldMap map) throws JDBException
   {
      // Expects both columns to be non-null, because they are trimmed directly. The name and the
      // SpecType.getSpecType lookup therefore see no surrounding blanks.
      return new SpecReference(map.getString(F989998.OBJECT_NAME_FIELD).trim(),
                               SpecType.getSpecType(map.getString(F989998.OBJECT_TYPE_FIELD).trim()));
   }
}
