/*
 * Builds the two-part key of a server side form detail, with the application at position 0 and the
 * form at position 1. setFromSpec copies both from an IASVRDetail. SVRDTLSpecKey2 reuses these
 * positions and orders its index form first.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.fda.IASVRDetail;

/**
 * The key of a server side form detail: application and form.
 */
public class SVRDTLPrimarySpecKey extends JDESpecKey
{
   public SVRDTLPrimarySpecKey()
   {
      // Two fields, one for each setter below.
      super(JdeSpecType.SVRDTL, 2);
   }

   public void setApplicationName(NID applicationName)
   {
      setField(0, applicationName);
   }

   public void setFormName(NID formName)
   {
      setField(1, formName);
   }

   public void setFromSpec(IMetaDataObject spec)
   {
      // Runs before the two casts below, which assume an IASVRDetail.
      checkType(spec, IASVRDetail.class);
      setApplicationName(((IASVRDetail) spec).getApplicationName());
      setFormName(((IASVRDetail) spec).getFormName());
   }
}
