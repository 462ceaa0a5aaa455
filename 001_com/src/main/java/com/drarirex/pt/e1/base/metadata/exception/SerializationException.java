package com.drarirex.pt.e1.base.metadata.exception;

import com.brivoza.base.util.EnumBase;

/**
 * Thrown when a spec object cannot be read from or written to one of its forms (XML, C structure,
 * database). The error code tells what failed; the cause, if any, is the underlying exception.
 */
public class SerializationException extends Exception
{
   private static final long serialVersionUID = 1L;

   private final ErrorCode mErrorCode;

   public SerializationException(ErrorCode errorCode)
   {
      // errorCode must not be null, since its text becomes the message.
      super(errorCode.toString());
      mErrorCode = errorCode;
   }

   public SerializationException(ErrorCode errorCode, Throwable cause)
   {
      // The cause's message follows after a colon, for example "Reading or writing the data
      // failed: " and then that message. A null cause adds nothing to the message.
      super(errorCode.toString() + (null == cause ? "" : ": " + cause.getMessage()), cause);
      mErrorCode = errorCode;
   }

   public ErrorCode getErrorCode()
   {
      return mErrorCode;
   }

   /**
    * What went wrong while serializing.
    */
   public static final class ErrorCode extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * Numbers are given explicitly, so a code keeps its number when constants are reordered. A
       * new code needs a number no other code uses.
       */
      public static final ErrorCode MARSHAL_EXCEPTION = new ErrorCode("The object could not be marshalled or unmarshalled", (short) 1);
      public static final ErrorCode VALIDATION_EXCEPTION = new ErrorCode("The object or document is not valid", (short) 2);
      public static final ErrorCode IO_EXCEPTION = new ErrorCode("Reading or writing the data failed", (short) 3);
      public static final ErrorCode BAD_LIT_OFFSET = new ErrorCode("A literal offset points outside its data", (short) 4);
      public static final ErrorCode UNKNOWN_TC_REF = new ErrorCode("Unknown table conversion reference", (short) 5);
      public static final ErrorCode UNSUPPORTED_SPEC_TYPE = new ErrorCode("The spec type is not supported", (short) 6);
      public static final ErrorCode INSTANTIATION_EXCEPTION = new ErrorCode("The spec object could not be created", (short) 7);

      private ErrorCode(String label, short num)
      {
         super(label, ErrorCode.class, num);
      }

      public static ErrorCode getEnumFromNum(short num)
      {
         return (ErrorCode) EnumBase.getEnumFromNum(ErrorCode.class, num);
      }
   }
}
