package com.brivoza.database.base;

import java.text.MessageFormat;
import java.util.MissingResourceException;

/**
 * The exception thrown by the database layer. It carries a JDBErrorCode and the arguments that
 * fill the code's message text from JDBResourceBundle.
 */
public class JDBException extends Exception
{
   private static final long serialVersionUID = 1L;

   /** The error code; never null. */
   private JDBErrorCode mErrorCode;

   /** The message arguments, in the order of the {n} markers of the message text. */
   private Object[] mArguments;

   public JDBException(JDBErrorCode errorCode)
   {
      // An empty array rather than null, so getMessage and getArguments can use mArguments without
      // a null check.
      this(errorCode, null, new Object[0]);
   }

   public JDBException(JDBErrorCode errorCode, Object argument)
   {
      this(errorCode, null, new Object[] { argument });
   }

   public JDBException(JDBErrorCode errorCode, Object argument1, Object argument2)
   {
      this(errorCode, null, new Object[] { argument1, argument2 });
   }

   public JDBException(JDBErrorCode errorCode, Object argument1, Object argument2, Object argument3)
   {
      this(errorCode, null, new Object[] { argument1, argument2, argument3 });
   }

   /**
    * The cause is kept as the exception's cause and is also the first message argument when the
    * code's text refers to one.
    */
   public JDBException(JDBErrorCode errorCode, Throwable cause)
   {
      // The cause is also argument {0}. getMessage formats it with String.valueOf, which gives the
      // cause's toString.
      this(errorCode, cause, new Object[] { cause });
   }

   public JDBException(JDBErrorCode errorCode, Throwable cause, String message)
   {
      this(errorCode, cause, new Object[] { message });
   }

   /**
    * Wraps another exception. A JDBException keeps its code and arguments; any other exception is
    * reported as INTERNAL_ERROR with its text.
    */
   public JDBException(Throwable cause)
   {
      // codeOf and argumentsOf look only one level deep. A JDBException wrapped directly in
      // another exception keeps its code and arguments. Deeper nesting gives INTERNAL_ERROR.
      this(codeOf(cause), cause, argumentsOf(cause));
   }

   private JDBException(JDBErrorCode errorCode, Throwable cause, Object[] arguments)
   {
      super(cause);
      if (errorCode == null)
      {
         throw new NullPointerException("errorCode");
      }
      mErrorCode = errorCode;
      mArguments = arguments;
   }

   private static JDBErrorCode codeOf(Throwable cause)
   {
      if (cause instanceof JDBException)
      {
         return ((JDBException) cause).getErrorCode();
      }
      if (cause != null && cause.getCause() instanceof JDBException)
      {
         return ((JDBException) cause.getCause()).getErrorCode();
      }
      return JDBErrorCode.INTERNAL_ERROR;
   }

   private static Object[] argumentsOf(Throwable cause)
   {
      if (cause instanceof JDBException)
      {
         // The array is shared with the cause rather than copied. getArguments hands out clones,
         // so neither exception's array changes through it.
         return ((JDBException) cause).mArguments;
      }
      if (cause != null && cause.getCause() instanceof JDBException)
      {
         return ((JDBException) cause.getCause()).mArguments;
      }
      // A null cause yields one null argument, which getMessage renders as "null".
      return new Object[] { cause == null ? null : cause.toString() };
   }

   public JDBErrorCode getErrorCode()
   {
      return mErrorCode;
   }

   /**
    * Returns the name of the error code, the key of its message text.
    */
   public String getErrorCodeName()
   {
      return mErrorCode.getResourceKey();
   }

   /**
    * Returns the message arguments.
    */
   public Object[] getArguments()
   {
      // A copy of the array, so callers cannot change what the message is built from. The argument
      // objects themselves are not copied.
      return mArguments.clone();
   }

   /**
    * Returns the code's message text with the arguments filled in.
    */
   public String getMessage()
   {
      String pattern;
      try
      {
         pattern = JDBResourceBundle.getBundle().getString(mErrorCode.getResourceKey());
      }
      catch (MissingResourceException e)
      {
         // Without a text in the bundle, the key itself serves as the pattern.
         pattern = mErrorCode.getResourceKey();
      }
      Object[] args = new Object[mArguments.length];
      for (int i = 0; i < args.length; i++)
      {
         // Arguments become strings first, so no number or date is formatted by locale. A pattern
         // with a number or date format on such an argument throws IllegalArgumentException, which
         // is caught below. For example, "Field {0} not valid" with argument X gives "Field X not
         // valid".
         args[i] = mArguments[i] == null ? "null" : String.valueOf(mArguments[i]);
      }
      try
      {
         return MessageFormat.format(pattern, args);
      }
      catch (IllegalArgumentException e)
      {
         // A malformed pattern is returned unfilled rather than failing the caller.
         return pattern;
      }
   }

   public String toString()
   {
      return getClass().getName() + ": [" + mErrorCode.getResourceKey() + "] " + getMessage();
   }
}
