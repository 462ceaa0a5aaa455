package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A selection (criterion) record of a report section: the criteria that choose its rows.
 */
public interface IRDACriterion extends IRDARecord
{
   /**
    * The section ID ties these criteria to one report section.
    */
   public UnsignedInt getSectionID();
   public void setSectionID(UnsignedInt sectionID);

   /**
    * The criteria header has no setter, so this interface never replaces it.
    */
   public ICriteriaHeader getCriteriaHeader();
}
