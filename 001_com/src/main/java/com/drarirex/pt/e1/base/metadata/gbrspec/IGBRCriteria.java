package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;

/**
 * An if, else-if or while record: the criteria it tests.
 */
public interface IGBRCriteria extends IGBRRecord
{
   public ICriteriaHeader getCriteriaHeaderObj();
   /**
    * The description text is held apart from the criteria of the header object.
    */
   public String getCriteriaDescription();
   public void setCriteriaDescription(String lpszCritDesc);
}
