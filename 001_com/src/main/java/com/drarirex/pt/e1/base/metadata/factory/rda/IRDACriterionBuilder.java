package com.drarirex.pt.e1.base.metadata.factory.rda;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;

/**
 * Makes a new selection (criterion) record; createHeaderBuilder fills its criteria.
 */
public interface IRDACriterionBuilder extends RDARecordBuilder
{
   /**
    * @return a builder over the criteria header of the record made by buildRDARecord (made
    *         first if needed).
    */
   public ICriteriaHeaderBuilder createHeaderBuilder();
}
