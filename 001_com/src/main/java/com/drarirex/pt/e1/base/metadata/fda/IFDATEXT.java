package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;

/**
 * A text of a form design (FDATEXT): a caption, title or label of an application, by its text id
 * and language.
 */
public interface IFDATEXT extends IMetaDataObject
{
   /** @return the text. */
   public String getFDATextString();
}
