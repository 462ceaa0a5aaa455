/*
 * Enumerates the failures a spec repository reports. Each failure has a readable label and an
 * explicit number from 1 to 7, and JDESpecException carries one of them.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.brivoza.base.util.EnumBase;

/**
 * What went wrong while accessing a spec repository.
 */
public final class JDESpecErrorCode extends EnumBase
{
   private static final long serialVersionUID = 1L;

   /**
    * Numbers are passed explicitly, not taken from declaration order. A new code therefore needs a
    * number that no other code uses.
    */
   public static final JDESpecErrorCode SPEC_REP_LOAD_FAILED = new JDESpecErrorCode("The spec repository could not be loaded", (short) 1);
   public static final JDESpecErrorCode FAILURE_TO_CREATE_UTILITIES = new JDESpecErrorCode("The spec utilities could not be created", (short) 2);
   public static final JDESpecErrorCode SPEC_DATA_CREATE_FAILURE = new JDESpecErrorCode("The spec data could not be created", (short) 3);
   public static final JDESpecErrorCode SPEC_TYPE_NOT_SUPPORTED = new JDESpecErrorCode("The spec type is not supported by the repository", (short) 4);
   public static final JDESpecErrorCode SPEC_READ_FAILED = new JDESpecErrorCode("The spec could not be read", (short) 5);
   public static final JDESpecErrorCode SPEC_WRITE_FAILED = new JDESpecErrorCode("The spec could not be written", (short) 6);
   public static final JDESpecErrorCode REPOSITORY_CLOSED = new JDESpecErrorCode("The spec repository is closed", (short) 7);

   /**
    * The constructor is private, so these seven constants are the only codes this class creates.
    */
   private JDESpecErrorCode(String label, short num)
   {
      super(label, JDESpecErrorCode.class, num);
   }

   /**
    * Turns a stored number back into its code; for example, 7 gives REPOSITORY_CLOSED.
    */
   public static JDESpecErrorCode getEnumFromNum(short num)
   {
      return (JDESpecErrorCode) EnumBase.getEnumFromNum(JDESpecErrorCode.class, num);
   }
}
