/*
 * Builds the one-field key of a server side application header; setFromSpec takes the application
 * name from an IASVRHeader and stores it at position 0.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeader;

/**
 * The key of a server side application header: the application.
 */
public class SVRHDRPrimarySpecKey extends JDESpecKey
{
   public SVRHDRPrimarySpecKey()
   {
      // One field, matching the single position that setApplicationName sets.
      super(JdeSpecType.SVRHDR, 1);
   }

   public void setApplicationName(NID applicationName)
   {
      setField(0, applicationName);
   }

   public void setFromSpec(IMetaDataObject spec)
   {
      checkType(spec, IASVRHeader.class);
      setApplicationName(((IASVRHeader) spec).getApplicationName());
   }
}
