package com.brivoza.database.services.spec;

import com.brivoza.base.util.EnumBase;

/**
 * The states of the spec map controller: not yet known (0), failed (1), discovering the deployed
 * package (2), in step with it (3), waiting for a deployment to end (4), not kept in step (5) and
 * a deployment about to start (6).
 */
public final class SpecMapControlerStatus extends EnumBase
{
   private static final long serialVersionUID = 1L;

   /**
    * Each state has its own number from 0 to 6. A new state needs a number not yet used.
    */
   public static final SpecMapControlerStatus UNDEFINED = new SpecMapControlerStatus("UNDEFINED", (short)0);
   public static final SpecMapControlerStatus ERROR = new SpecMapControlerStatus("ERROR", (short)1);
   public static final SpecMapControlerStatus DISCOVERING = new SpecMapControlerStatus("DISCOVERING", (short)2);
   public static final SpecMapControlerStatus SYNCHRONIZED = new SpecMapControlerStatus("SYNCHRONIZED", (short)3);
   public static final SpecMapControlerStatus DEPLOYMENT = new SpecMapControlerStatus("DEPLOYMENT", (short)4);
   public static final SpecMapControlerStatus UNSYNCHRONIZED = new SpecMapControlerStatus("UNSYNCHRONIZED", (short)5);
   public static final SpecMapControlerStatus PRE_DEPLOYMENT = new SpecMapControlerStatus("PRE_DEPLOYMENT", (short)6);

   private SpecMapControlerStatus(String label, short num)
   {
      // Each constant registers with EnumBase under this class. The private constructor keeps
      // these seven as the only values.
      super(label, SpecMapControlerStatus.class, num);
   }
}
