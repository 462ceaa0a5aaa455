package com.brivoza.database.services.spec;

/**
 * Spec access is refused for now: the serialized specs are being brought in step with a package
 * deployment, or that could not be done. A later access may succeed.
 */
public class SpecMapTransientException extends Exception
{
   private static final long serialVersionUID = 1L;

   public SpecMapTransientException(String message)
   {
      super(message);
   }

   /**
    * Keeps the underlying failure as the cause of the refusal.
    */
   public SpecMapTransientException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
