/*
 * Builds the five-field key of a processing option template text, either field by field through
 * the setters or all at once from an IPOTEXT spec. Field order is template, text type, item,
 * sequence, language.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.dataStructures;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT;
import com.drarirex.pt.e1.base.metadata.dataStructures.POTextType;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * The key of a processing option template text: template, text type, item, sequence and
 * language. Setting only the template selects all its texts.
 */
public class POTEXTPrimarySpecKey extends JDESpecKey
{
   public POTEXTPrimarySpecKey()
   {
      super(JdeSpecType.POTEXT, 5);
   }

   public void setTemplateName(NID templateName)
   {
      setField(0, templateName);
   }

   public void setTextType(POTextType textType)
   {
      // The text type is stored as its number, not its label, so a key set by hand and one from
      // setFromSpec hold the same string. A null type leaves the field unset.
      setField(1, null == textType ? null : Short.toString(textType.toShort()));
   }

   /**
    * Item and sequence are ints, so once set they cannot be unset again. 0 is a real value here:
    * setItemNumber(0) stores "0".
    */
   public void setItemNumber(int itemNumber)
   {
      setField(2, Integer.toString(itemNumber));
   }

   public void setSequenceNumber(int sequenceNumber)
   {
      setField(3, Integer.toString(sequenceNumber));
   }

   public void setLanguage(Language language)
   {
      setField(4, language);
   }

   /**
    * Throws IllegalArgumentException from checkType before any field changes. Otherwise it sets
    * all five fields, so for a selection by template alone use a new key with only setTemplateName
    * called.
    */
   public void setFromSpec(IMetaDataObject spec)
   {
      checkType(spec, IPOTEXT.class);
      IPOTEXT text = (IPOTEXT) spec;
      setField(0, text.getTemplateName());
      setTextType(text.getTextType());
      setItemNumber(text.getItemNumber());
      setSequenceNumber(text.getSequenceNumber());
      // Writes the same field as setLanguage, passing the spec's language preference straight to
      // setField.
      setField(4, text.getLanguagePreference());
   }
}
