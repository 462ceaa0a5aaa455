/*
 * Maps each copyable spec type to one shared director, filled once when the class loads;
 * getDirector looks a type up and turns a missing entry into an exception rather than returning
 * null.
 */
package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.factory.bsfn.BSFNDirector;
import com.drarirex.pt.e1.base.metadata.factory.bsvw.BSVWDirector;
import com.drarirex.pt.e1.base.metadata.factory.dstemplate.DSTemplateDirector;
import com.drarirex.pt.e1.base.metadata.factory.gbrlink.GBRLinkDirector;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.util.HashMap;
import java.util.Map;

/**
 * The director of each spec type that can be copied between back-end forms.
 */
public final class Directors
{
   /**
    * Written only by the static block below and only read afterwards.
    */
   private static final Map<JdeSpecType, Director> DIRECTORS = new HashMap<JdeSpecType, Director>();

   static
   {
      DIRECTORS.put(JdeSpecType.BUSFUNC, new BSFNDirector());
      DIRECTORS.put(JdeSpecType.BUSVIEW, new BSVWDirector());
      DIRECTORS.put(JdeSpecType.DSTMPL, new DSTemplateDirector());
      DIRECTORS.put(JdeSpecType.GBRLINK, new GBRLinkDirector());
   }

   private Directors()
   {
   }

   /**
    * @throws IllegalArgumentException if the spec type cannot be copied between forms.
    */
   public static Director getDirector(JdeSpecType specType)
   {
      Director director = DIRECTORS.get(specType);
      // A null specType also lands here, since HashMap.get(null) finds nothing when no null key
      // was put.
      if (null == director)
      {
         throw new IllegalArgumentException("No director for spec type " + specType);
      }
      return director;
   }
}
