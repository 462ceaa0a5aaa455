/*
 * Declares the five-column table F95921 as one shared instance, with column constants, a FIELDS
 * list and a spec array read through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F95921: Role relationships: the roles of each user, from when and until when, and whether a role is part of All My Roles.
 */
public class F95921 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   private static final F95921 INSTANCE = new F95921();

   static final String TABLE_NAME = "F95921";
   static final String TABLE_PREFIX = "RL";

   /**
    * Bound to column FRROLE, and ROLE_FIELD to TOROLE; both carry 10 and 2 and differ only by
    * column code.
    */
   public static final JDBField USER_FIELD = new JDBField(INSTANCE, "FRROLE");

   public static final JDBField ROLE_FIELD = new JDBField(INSTANCE, "TOROLE");

   public static final JDBField EFFECTIVE_DATE_FIELD = new JDBField(INSTANCE, "EFFDT");

   public static final JDBField EXPIRATION_DATE_FIELD = new JDBField(INSTANCE, "EXPIRDT");

   public static final JDBField INCLUDE_IN_ALL_ROLES_FIELD = new JDBField(INSTANCE, "FUROL1");

   public static final JDBField[] FIELDS =
   {
      USER_FIELD,
      ROLE_FIELD,
      EFFECTIVE_DATE_FIELD,
      EXPIRATION_DATE_FIELD,
      INCLUDE_IN_ALL_ROLES_FIELD
   };

   /**
    * Both date columns carry 6 and 11, the pair SNDDATE has in F90704; FUROL1 gets 1 and 1.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(USER_FIELD, 10, 2),
      new JDBDataDictionarySpec(ROLE_FIELD, 10, 2),
      new JDBDataDictionarySpec(EFFECTIVE_DATE_FIELD, 6, 11),
      new JDBDataDictionarySpec(EXPIRATION_DATE_FIELD, 6, 11),
      new JDBDataDictionarySpec(INCLUDE_IN_ALL_ROLES_FIELD, 1, 1),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   /**
    * Private, so no other class can instantiate it; INSTANCE is made once during class
    * initialization.
    */
   private F95921()
   {
      super(TABLE_NAME);
   }

   public static F95921 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
