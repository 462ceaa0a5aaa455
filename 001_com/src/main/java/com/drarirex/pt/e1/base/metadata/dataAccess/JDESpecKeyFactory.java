/*
 * Maps a spec type and a key number to a new key with no field set. Callers then fill the key
 * through its setters or setFromSpec and pass it to a JDESpecAccess select or count. Primary keys
 * (number 1) exist for eight spec types, and key 2 exists only for FDASPEC and SVRDTL.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.dataAccess.dataStructures.POTEXTPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.er.GBRLINKPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.er.GBRSpecPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDASPECPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDASpecKey2;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDATEXTPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.SVRDTLPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.SVRDTLSpecKey2;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.SVRHDRPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.manifest.SpecManifestPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/**
 * Makes the keys of the spec types: key number 1 is the primary key, higher numbers the
 * secondary keys of a type.
 */
public final class JDESpecKeyFactory
{
   /**
    * The class has no instances; create is static.
    */
   private JDESpecKeyFactory()
   {
   }

   /**
    * @return a new key with no field set.
    * @throws JDESpecException if the spec type has no key of that number.
    */
   public static JDESpecKey create(JdeSpecType specType, int keyNumber) throws JDESpecException
   {
      // Each call returns a new object. Keys are mutable through setField, so one shared instance
      // would carry fields set by an earlier caller.
      if (1 == keyNumber)
      {
         if (JdeSpecType.FDASPEC == specType)
         {
            return new FDASPECPrimarySpecKey();
         }
         if (JdeSpecType.FDATEXT == specType)
         {
            return new FDATEXTPrimarySpecKey();
         }
         if (JdeSpecType.SVRDTL == specType)
         {
            return new SVRDTLPrimarySpecKey();
         }
         if (JdeSpecType.SVRHDR == specType)
         {
            return new SVRHDRPrimarySpecKey();
         }
         if (JdeSpecType.GBRLINK == specType)
         {
            return new GBRLINKPrimarySpecKey();
         }
         if (JdeSpecType.GBRSPEC == specType)
         {
            return new GBRSpecPrimarySpecKey();
         }
         if (JdeSpecType.POTEXT == specType)
         {
            return new POTEXTPrimarySpecKey();
         }
         if (JdeSpecType.MANIFEST == specType)
         {
            return new SpecManifestPrimarySpecKey();
         }
      }
      else if (2 == keyNumber)
      {
         if (JdeSpecType.FDASPEC == specType)
         {
            return new FDASpecKey2();
         }
         if (JdeSpecType.SVRDTL == specType)
         {
            return new SVRDTLSpecKey2();
         }
      }
      // Reached when the type has no key of that number, for any key number other than 1 or 2, and
      // for a null spec type, since every == test fails. Examples are (FDATEXT, 2) and (FDASPEC,
      // 3). The exception's message is the SPEC_TYPE_NOT_SUPPORTED text, then ": " and the
      // IllegalArgumentException cause that names both values.
      throw new JDESpecException(JDESpecErrorCode.SPEC_TYPE_NOT_SUPPORTED,
                                 new IllegalArgumentException("No key " + keyNumber + " for spec type " + specType));
   }
}
