package com.brivoza.base.spec;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * What one generation run produced: the generated spec objects by their references (PObjects, or
 * the error of a spec that could not be generated) and the cross references between them.
 */
public class GeneratedSpecCollection implements Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * A LinkedHashMap keeps the order in which specs were added. Adding a reference again replaces
    * its value but keeps its first place.
    */
   private final Map mGeneratedSpecs = new LinkedHashMap();
   private final Vector mCrossReferences = new Vector();

   public void addGeneratedSpec(SpecReference reference, Object spec)
   {
      mGeneratedSpecs.put(reference, spec);
   }

   /**
    * Returns the generated specs: SpecReference to PObject (or to what went wrong).
    */
   public Map getGeneratedSpecObjMap()
   {
      // Returns the live map, not a copy. Changes made through it change this collection.
      return mGeneratedSpecs;
   }

   public void addCrossReference(CrossReference crossReference)
   {
      mCrossReferences.add(crossReference);
   }

   /**
    * Returns the CrossReferences.
    */
   public Vector getCrossReferences()
   {
      // Returns the live Vector, not a copy.
      return mCrossReferences;
   }
}
