/*
 * Reads and writes one processing option template text record. The getters return plain Java
 * values (String, int, long, Date), while most setters take typed values such as NID, Language and
 * UnsignedInt. So a caller holding a plain String must wrap it before setting the template name,
 * glossary override or help file name.
 */
package com.drarirex.pt.e1.base.metadata.dataStructures;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JDEDate;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import java.util.Date;

/**
 * A text of a processing option template (POTEXT): its template, text type, item, sequence and language, the page and processing option texts, glossary and help topic.
 */
public interface IPOTEXT extends IMetaDataObject
{
   public String getTemplateName();
   public POTextType getTextType();
   public int getItemNumber();
   public int getSequenceNumber();
   public String getLanguagePreference();
   public String getCreatedByUserString();
   public Date getUpdatedDateTime();
   public String getPageTextString();
   public String getGlossaryOverride();
   public long getTopicNumber();
   public String getTopicHelpFileName();
   public String getPOTextString();
   public JdeSpecType getSpecType();
   public String getID();
   public void setTemplateName(NID name);
   public void setTextType(POTextType textType);
   public void setItemNumber(int itemNumber);
   public void setSequenceNumber(int seqNum);
   /**
    * Takes a Language, while getLanguagePreference returns a String.
    */
   public void setLanguagePreference(Language languagePref);
   public void setCreatedByUserString(String createdByUser);
   public void setPageTextString(String pageText);
   public void setGlossaryOverride(NID glossaryOverride);
   public void setTopicNumber(UnsignedInt topicNumber);
   public void setTopicHelpFileName(NID helpFileName);
   public void setPOTextString(String poText);
   public JDEDate getUpdatedDate();
   /**
    * Date and time are set together, as a JDEDate plus a long. getUpdatedDate and getUpdatedTime
    * return those two parts, and getUpdatedDateTime returns a single java.util.Date.
    */
   public void setUpdatedDateTime(JDEDate date, long time);
   public long getUpdatedTime();
}
