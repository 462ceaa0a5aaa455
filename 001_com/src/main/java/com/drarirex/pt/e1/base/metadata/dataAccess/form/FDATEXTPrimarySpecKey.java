/*
 * Builds the three-part key of a form design text record. Each setter writes one position:
 * application 0, text id 1, language 2. setFromSpec fills all three from an IFDATEXT, in that
 * order.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDATEXT;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * The key of a form design text: application, text id and language.
 */
public class FDATEXTPrimarySpecKey extends JDESpecKey
{
   public FDATEXTPrimarySpecKey()
   {
      // The field count 3 matches positions 0 to 2, which the setters below fill.
      super(JdeSpecType.FDATEXT, 3);
   }

   public void setApplicationName(NID applicationName)
   {
      setField(0, applicationName);
   }

   public void setTextID(UnsignedInt textID)
   {
      setField(1, textID);
   }

   public void setLanguage(Language language)
   {
      setField(2, language);
   }

   public void setFromSpec(IMetaDataObject spec)
   {
      // The cast on the next line assumes an IFDATEXT, so this check must stay first.
      checkType(spec, IFDATEXT.class);
      IFDATEXT text = (IFDATEXT) spec;
      setApplicationName(text.getApplicationName());
      setTextID(text.getTextID());
      setLanguage(text.getLanguage());
   }
}
