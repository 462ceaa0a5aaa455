package com.brivoza.base.spec;

import java.io.Serializable;
import java.util.Vector;

/**
 * The specs one spec refers to, for example the data dictionary items of a table.
 */
public class CrossReference implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final SpecReference mSpec;
   private final Vector mReferencedSpecs = new Vector();

   public CrossReference(SpecReference spec)
   {
      mSpec = spec;
   }

   public SpecReference getSpec()
   {
      return mSpec;
   }

   public void addReferencedSpec(SpecReference spec)
   {
      // Keeps each referenced spec once, compared by equals, in the order first added. The
      // contains check makes each add linear in the list size.
      if (!mReferencedSpecs.contains(spec))
      {
         mReferencedSpecs.add(spec);
      }
   }

   /**
    * Returns the SpecReferences of the specs referred to.
    */
   public Vector getReferencedSpecs()
   {
      return mReferencedSpecs;
   }

   public String toString()
   {
      return mSpec + " -> " + mReferencedSpecs;
   }
}
