package com.brivoza.base.spec;

import java.util.List;

/**
 * Generates spec objects on demand from the central objects.
 */
public interface SpecGenerator
{
   /**
    * Generates the specs of a list of SpecReferences, and the specs they need.
    * @param specReferences the specs to generate
    * @param language the language of the texts
    * @param isSeshuDetailer whether the run details the specs of a whole package
    * @param specReader reads the specs already stored
    */
   public GeneratedSpecCollection generate(List specReferences, String language, boolean isSeshuDetailer,
                                           ISerializedSpecReader specReader);
}
