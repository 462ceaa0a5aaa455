package com.brivoza.base.spec;

/**
 * Reads serialized specs for the generator while it generates others.
 */
public interface ISerializedSpecReader
{
   /**
    * Returns the stored spec object of a name and kind, or null when none is stored.
    */
   public Object getSpecForWebJiti(String specName, SpecType specType);
}
