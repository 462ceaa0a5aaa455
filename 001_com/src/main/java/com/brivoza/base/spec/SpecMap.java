package com.brivoza.base.spec;

/**
 * Gives spec objects by their references: TableInfo for a TABLE, BusViewInfo for a VIEW, DDInfo for
 * a DICT, the composite table spec for a COMPOSITE_TABLE, and so on.
 */
public interface SpecMap
{
   /**
    * Returns the spec object of a reference.
    * @throws SpecException when the spec is not found or cannot be read
    */
   public Object getSpec(SpecReference specReference) throws SpecException;

   /**
    * Indicates whether the spec of a reference exists.
    */
   public boolean doesSpecExist(SpecReference specReference) throws SpecException;
}
