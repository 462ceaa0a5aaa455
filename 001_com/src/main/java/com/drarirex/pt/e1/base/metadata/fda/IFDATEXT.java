package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A text of a form design (FDATEXT): a caption, title or label of an application, by its text id
 * and language.
 */
public interface IFDATEXT extends IMetaDataObject
{
   /**
    * Application, text id and language together pick one text, so one text id can have a text per
    * language.
    */
   public NID getApplicationName();

   public UnsignedInt getTextID();

   public Language getLanguage();

   /** @return the text. */
   public String getFDATextString();
}
