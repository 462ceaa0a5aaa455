package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/**
 * Gives the builders of spec objects in one back-end form. The implementation of each form is
 * loaded by name, so this package does not depend on the back-ends.
 */
public abstract class MetadataFactory
{
   /**
    * A string rather than a class literal, so this package compiles without the Castor back-end.
    * Renaming or moving that class fails only at run time.
    */
   private static final String CASTOR_FACTORY_CLASS =
      "com.drarirex.pt.e1.metadata.castorAccess.CastorMetadataFactory";

   protected MetadataFactory()
   {
   }

   /**
    * @return the factory of the Castor (spec XML) form.
    * @throws IllegalStateException if the Castor back-end is not on the class path.
    */
   public static MetadataFactory createToCastorFactory()
   {
      try
      {
         // The class needs a public constructor without arguments, since getConstructor finds only
         // public ones.
         return (MetadataFactory) Class.forName(CASTOR_FACTORY_CLASS).getConstructor((Class[]) null).newInstance((Object[]) null);
      }
      catch (ReflectiveOperationException e)
      {
         throw new IllegalStateException("The Castor metadata factory, " + CASTOR_FACTORY_CLASS + ", cannot be loaded", e);
      }
   }

   /**
    * @return a builder of a new spec object of the given type.
    * @throws IllegalArgumentException if this form has no builder for the type.
    */
   public abstract Builder createBuilder(JdeSpecType specType);
}
