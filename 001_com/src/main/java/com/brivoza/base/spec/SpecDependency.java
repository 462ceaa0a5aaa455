package com.brivoza.base.spec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Knows which stored specs are made from a spec of the same name, and so must go when it goes: a
 * table's composite table, an application's information and event rules, a report's information,
 * selection and sequence.
 */
public class SpecDependency
{
   /**
    * Pairs of {owner kind, dependent kind}. The dependent has the owner's name. Add a row to make
    * a new kind go with its owner.
    */
   private static final SpecType[][] DEPENDENTS = {
      { SpecType.TABLE, SpecType.COMPOSITE_TABLE },
      { SpecType.APPLICATION, SpecType.APP_INFO },
      { SpecType.APPLICATION, SpecType.ER },
      { SpecType.REPORT, SpecType.REPORT_INFO },
      { SpecType.REPORT, SpecType.REPORT_SELECTION },
      { SpecType.REPORT, SpecType.REPORT_SEQUENCE },
      { SpecType.REPORT, SpecType.REPORT_JOBQUEUE },
      { SpecType.REPORT, SpecType.PRINT_INFO },
   };

   /**
    * Returns the specs to delete with the given SpecReferences: each of them followed by its
    * dependents, without repeats.
    */
   public List getDeleteDependency(List specReferences)
   {
      List result = new ArrayList();
      for (Iterator i = specReferences.iterator(); i.hasNext();)
      {
         SpecReference reference = (SpecReference) i.next();
         add(result, reference);
         for (int d = 0; d < DEPENDENTS.length; d++)
         {
            // Kinds compare with ==. A reference without a kind matches no row and gets no
            // dependents.
            if (DEPENDENTS[d][0] == reference.getType())
            {
               // For example, R01 as a REPORT adds R01 as REPORT_INFO, REPORT_SELECTION,
               // REPORT_SEQUENCE, REPORT_JOBQUEUE and PRINT_INFO.
               add(result, new SpecReference(reference.getName(), DEPENDENTS[d][1]));
            }
         }
      }
      return result;
   }

   private static void add(List list, SpecReference reference)
   {
      // contains uses SpecReference.equals (name and kind), so a repeat keeps only its first
      // place.
      if (!list.contains(reference))
      {
         list.add(reference);
      }
   }
}
