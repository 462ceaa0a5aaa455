/*
 * Declares table F96511 and its five columns as one shared instance; it repeats the MKEY, DETTYP
 * and PORTNUM columns of F9651 and adds PATHCD and SRVSHPTH.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F96511: Machine detail by path code: where each path code's packages live on each machine.
 */
public class F96511 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Created first in the static initializer so every JDBField below can be bound to it.
    */
   private static final F96511 INSTANCE = new F96511();

   static final String TABLE_NAME = "F96511";
   static final String TABLE_PREFIX = "MD";

   public static final JDBField MACHINE_KEY_FIELD = new JDBField(INSTANCE, "MKEY");

   public static final JDBField MACHINE_DETAIL_TYPE_FIELD = new JDBField(INSTANCE, "DETTYP");

   /**
    * The column code is PATHCD, while F00950 names its path column PTHCD; code joining the two
    * must use each table's own constant.
    */
   public static final JDBField PATHCODE_FIELD = new JDBField(INSTANCE, "PATHCD");

   public static final JDBField PORT_NUMBER_FIELD = new JDBField(INSTANCE, "PORTNUM");

   public static final JDBField SERVER_SHARE_PATH_FIELD = new JDBField(INSTANCE, "SRVSHPTH");

   public static final JDBField[] FIELDS =
   {
      MACHINE_KEY_FIELD,
      MACHINE_DETAIL_TYPE_FIELD,
      PATHCODE_FIELD,
      PORT_NUMBER_FIELD,
      SERVER_SHARE_PATH_FIELD
   };

   /**
    * SRVSHPTH has 128 and 2, the same pair as DESTIN in F90704; where columns are shared, the
    * other entries match F9651.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(MACHINE_KEY_FIELD, 15, 2),
      new JDBDataDictionarySpec(MACHINE_DETAIL_TYPE_FIELD, 2, 9),
      new JDBDataDictionarySpec(PATHCODE_FIELD, 10, 2),
      new JDBDataDictionarySpec(PORT_NUMBER_FIELD, 5, 9),
      new JDBDataDictionarySpec(SERVER_SHARE_PATH_FIELD, 128, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F96511()
   {
      super(TABLE_NAME);
   }

   public static F96511 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
